/*
 * Pairs a string with an ImageSpan; getSpan returns the ImageSpan held in text and getText returns
 * the string held in span.
 */
package com.landeria.moneyoi.utils;

import android.text.style.ImageSpan;

class TextImageSpan {
    private String span;
    private ImageSpan text;

    public TextImageSpan(String span, ImageSpan imageSpan) {
        this.span = span;
        this.text = imageSpan;
    }

    public ImageSpan getSpan() {
        return text;
    }

    public String getText() {
        return span;
    }
}
