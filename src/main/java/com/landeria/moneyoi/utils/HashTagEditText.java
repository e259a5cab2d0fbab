package com.landeria.moneyoi.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Field for a transaction's hashtags: the user types "#words" or picks suggestions, which addTag
 * appends.
 */
public class HashTagEditText extends AppCompatEditText {
    private static final Pattern HASHTAG = Pattern.compile("#[^\\s#]+");

    public HashTagEditText(Context context) {
        this(context, null);
    }

    public HashTagEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The hashtags in the text, each once, in order, with their '#': "#food #trip #food" gives
     * [#food, #trip].
     */
    public List<String> getValues() {
        List<String> values = new ArrayList<>();
        Matcher matcher = HASHTAG.matcher(getText());
        while (matcher.find()) {
            if (!values.contains(matcher.group())) {
                values.add(matcher.group());
            }
        }
        return values;
    }

    /** Appends the tag as "#tag", after a space unless the text is empty or ends in one. */
    public void addTag(String tag) {
        String value = tag.trim();
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        CharSequence text = getText();
        if (text.length() > 0 && !Character.isWhitespace(text.charAt(text.length() - 1))) {
            value = " " + value;
        }
        append(value);
        setSelection(getText().length());
    }
}
