package com.landeria.moneyoi.keybroad.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * The calculator's equals key. Its state tells the screen whether a press evaluates the
 * expression (EQUALS) or moves the cursor on (NEXT); here it always evaluates.
 */
public class EqualsImageButton extends AppCompatImageButton {
    private final State state = State.EQUALS;

    public EqualsImageButton(Context context) {
        super(context);
    }

    public EqualsImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public State getState() {
        return state;
    }

    public enum State {
        EQUALS, NEXT
    }
}
