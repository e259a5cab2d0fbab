/*
 * Checks ExpressionEvaluator on input built from the app's own operator strings: the listener
 * copies each reported value and error code into fields, and the asserts read those fields right
 * after evaluateString, so they expect the callback to have run by then.
 */
package com.landeria.moneyoi.keybroad.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.landeria.moneyoi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The calculator keypad evaluates what is typed with its display symbols. */
@RunWith(RobolectricTestRunner.class)
public class ExpressionEvaluatorTest {
    private String result;
    private int errorResId;

    @Test
    public void multiplicationBindsTighterAndBadInputGivesError() {
        Context context = RuntimeEnvironment.getApplication();
        ExpressionEvaluator evaluator = new ExpressionEvaluator(new SymbolMapper(context));
        ExpressionEvaluator.ResultListener listener = new ExpressionEvaluator.ResultListener() {
            @Override
            public void onResult(String processedExpr, String value, int error) {
                result = value;
                errorResId = error;
            }
        };
        String mul = context.getString(R.string.op_mul);
        String div = context.getString(R.string.op_div);
        String sub = context.getString(R.string.op_sub);

        // Multiplication and division go first: 3×4 = 12 and 10÷4 = 2.5, so 2 + 12 − 2.5 = 11.5,
        // while left-to-right order would give 2.5.
        evaluator.evaluateString("2+3" + mul + "4" + sub + "10" + div + "4", listener);
        assertEquals(11.5, Double.parseDouble(result), 0);
        // -1 is the error code reported when evaluation succeeds.
        assertEquals(-1, errorResId);

        evaluator.evaluateString("2" + mul + div + "3", listener);
        assertNull(result);
        assertEquals(R.string.error, errorResId);
    }
}
