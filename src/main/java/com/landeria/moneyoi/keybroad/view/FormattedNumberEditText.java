package com.landeria.moneyoi.keybroad.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.xlythe.math.Solver;

import java.text.DecimalFormatSymbols;

/**
 * The calculator's display. Its text is a CalcEditable, so keys typed or inserted follow the
 * calculator's input rules. A result may be shown with grouping separators; getCleanText() gives
 * the text without them.
 */
public class FormattedNumberEditText extends ResizingEditText {
    /** The solver of the screen's evaluator; the display keeps it like the calculator it follows. */
    private Solver solver;

    public FormattedNumberEditText(Context context) {
        this(context, null);
    }

    public FormattedNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEditableFactory(new CalcEditable.CalcEditableFactory());
    }

    public void setSolver(Solver solver) {
        this.solver = solver;
    }

    /** The text without the default locale's grouping separators, e.g. "1,234.5" gives "1234.5". */
    public String getCleanText() {
        char grouping = DecimalFormatSymbols.getInstance().getGroupingSeparator();
        return getText().toString().replace(String.valueOf(grouping), "");
    }

    /** Replaces the selection, or inserts at the cursor (at the end when there is none). */
    public void insert(String delta) {
        Editable text = getText();
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (start < 0) {
            start = end = text.length();
        }
        text.replace(Math.min(start, end), Math.max(start, end), delta);
    }

    /** Deletes the selection, or the character before the cursor. */
    public void backspace() {
        Editable text = getText();
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (start < 0) {
            start = end = text.length();
        }
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            text.delete(start - 1, start);
        }
    }

    public void clear() {
        setText("");
    }

    /** True when the user has moved the cursor away from the end of the text. */
    public boolean isCursorModified() {
        int cursor = getSelectionStart();
        return cursor >= 0 && cursor != getText().length();
    }

    /** Moves the cursor one character on; from the end it goes back to the start. */
    public void next() {
        int cursor = getSelectionStart();
        if (cursor < 0 || cursor >= getText().length()) {
            setSelection(0);
        } else {
            setSelection(cursor + 1);
        }
    }
}
