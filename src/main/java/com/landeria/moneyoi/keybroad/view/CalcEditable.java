/*
 * Rewrites each insertion into the calculator's text before storing it. ASCII minus, star and
 * slash are swapped for their display characters. A single typed character is then checked against
 * the text before the cursor: a second decimal point in one number, a minus after a minus, or a
 * leading operator other than minus is dropped, and another operator replaces the run of operators
 * before it. The nested factory lets a text view build its buffer as this class, so each edit
 * passes through the overridden replace.
 */
package com.landeria.moneyoi.keybroad.view;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import com.xlythe.math.Constants;
import com.xlythe.math.Solver;

public class CalcEditable extends SpannableStringBuilder {
    /**
     * Parallel to DISPLAY_OPERATORS: index i here is swapped for index i there.
     */
    private static final char[] ASCII_OPERATORS = { '-', '*', '/' };
    private static final char[] DISPLAY_OPERATORS =
            { '\u2212', '\u00d7', '\u00f7' };

    /**
     * The super.replace calls in filterInput reach the overridden five-argument replace again.
     * This flag sends those inner calls straight to the superclass instead of filtering them a
     * second time.
     */
    private boolean replacing = false;

    private CalcEditable(CharSequence source) {
        super(source);
    }

    /**
     * Only one-character inputs get the checks below; longer strings, such as pasted text, only
     * get operator translation. Each path ends in one super.replace over start..end, and an empty
     * replacement still deletes any selected range.
     */
    private SpannableStringBuilder filterInput(int start, int end, String tbNhap) {
        for (int i = ASCII_OPERATORS.length - 1; i >= 0; --i) tbNhap = tbNhap.replace(ASCII_OPERATORS[i], DISPLAY_OPERATORS[i]);

        if (tbNhap.length() == 1) {
            char c = tbNhap.charAt(0);
            if (c == Constants.DECIMAL_POINT) {
                // Không cho nhập hai dấu thập phân trong cùng một số
                int i = start - 1;
                // Walks back over the characters Solver.isDigit accepts; for "1.25" with the
                // cursor at the end, the walk stops on the point and the new point is discarded.
                while (i >= 0 && Solver.isDigit(charAt(i))) {
                    --i;
                }
                if (i >= 0 && charAt(i) == Constants.DECIMAL_POINT) {
                    return super.replace(start, end, "");
                }
            }

            // 0 stands for "no character before the cursor".
            char prev = (start > 0) ? charAt(start - 1) : 0;
            if (c == '\u2212' && prev == '\u2212') {
                //Ký tự trước là dấu trừ, không cho nhập thêm dấu trừ
                return super.replace(start, end, "");
            }
            if (start == 0 && Solver.isOperator(c) && c != '\u2212') {
                //Không cho bắt đầu biểu thức bằng toán tử khác dấu trừ
                return super.replace(start, end, "");
            }
            if (Solver.isOperator(c) && c != '\u2212') {
                // Toán tử mới thay thế các toán tử liền trước nó
                while (Solver.isOperator(prev)) {
                    // If the run reaches index 0, the new operator is dropped rather than
                    // overwriting the first character, so in "−" typing "×" leaves "−".
                    if (start == 1) {
                        return super.replace(start, end, "");
                    } else {
                        --start;
                        prev = (start > 0) ? charAt(start - 1) : 0;
                    }
                }
            }
        }

        return super.replace(start, end, tbNhap);
    }

    @Override
    public SpannableStringBuilder replace(int start, int end, CharSequence tb, int tbStart, int tbEnd) {
        // Re-entrant call from filterInput: already filtered, so it is stored as is.
        if (replacing) return super.replace(start, end, tb, tbStart, tbEnd);
        replacing = true;

        // finally clears the flag even if filtering throws, so later edits are filtered again.
        try {
            return filterInput(start, end, tb.subSequence(tbStart, tbEnd).toString());
        } finally {
            replacing = false;
        }
    }

    /**
     * Hand this factory to a text view so its buffer is a CalcEditable and not a plain Editable.
     */
    public static class CalcEditableFactory extends Editable.Factory {
        @Override
        public Editable newEditable(CharSequence source) {
            return new CalcEditable(source);
        }
    }
}
