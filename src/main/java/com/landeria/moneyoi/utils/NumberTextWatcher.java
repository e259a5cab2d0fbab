/*
 * Reformats a money EditText with grouping separators as the user types and stores the parsed
 * amount as a Jar's income. onTextChanged records whether the text contains the locale's decimal
 * separator. afterTextChanged uses that flag to pick the decimal or integer format, rewrites the
 * text and restores the caret. It then always passes the Jar and its position to the adapter
 * listener.
 */
package com.landeria.moneyoi.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.landeria.moneyoi.adapter.CategoryMoneySettingAdapter;
import com.landeria.moneyoi.model.Jar;

import java.text.DecimalFormat;

public class NumberTextWatcher implements TextWatcher {

    private DecimalFormat decimalFormat;
    private DecimalFormat integerFormat;
    private boolean showsDecimal;
    private EditText editText;
    private Jar jar;
    private CategoryMoneySettingAdapter.OnItemCheckedListener adapter;
    int position;

    public NumberTextWatcher(EditText editText, Jar jar, CategoryMoneySettingAdapter.OnItemCheckedListener adapter, int position) {
        decimalFormat = new DecimalFormat("####,###,###.##");
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        integerFormat = new DecimalFormat("####,###,###");
        this.editText = editText;
        this.jar = jar;
        this.adapter = adapter;
        this.position = position;
        this.showsDecimal = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs before afterTextChanged for the same edit, so the flag describes the text about to
        // be reformatted.
        this.showsDecimal = s.toString()
                .contains(String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator()));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Detached while setText runs so the rewrite does not re-enter this method; it is
        // re-attached after the finally block even when parsing fails.
        editText.removeTextChangedListener(this);
        try {
            int inilen, endlen;
            inilen = editText.getText().length();

            String v = s.toString().replace(
                    String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator()), "");
            AppHelper.logDebug("thaond", "replace: " + v);
            // Commas left after stripping the grouping separator are decimal commas, turned into
            // dots for Double.valueOf; empty text throws here and skips reformatting.
            String replace = v.replace(",", ".");
            jar.setIncome(Double.valueOf(replace));
            AppHelper.logDebug("thaond", "replacejar: " + jar.getIncome());
            Number n = decimalFormat.parse(v);
            int cp = editText.getSelectionStart();
            if (showsDecimal) {
                String sep = String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
                int fraction = v.length() - v.indexOf(sep) - 1;
                // Keeps the fraction digits already typed, capped at the pattern's two, with dot
                // decimals and comma grouping: 1234.5 gives 1 and shows 1,234.5, while 1234.567
                // gives 3, capped to 2, and rounds to 1,234.57; 1234. gives 0 and the always-shown
                // separator keeps the trailing dot.
                decimalFormat.setMinimumFractionDigits(Math.min(fraction, decimalFormat.getMaximumFractionDigits()));
                String formatted = decimalFormat.format(n);
                editText.setText(formatted);
                jar.setIncome(decimalFormat.parse(formatted).doubleValue());
            } else {
                editText.setText(integerFormat.format(n));
            }
            endlen = editText.getText().length();
            // Shifts the caret by the change in length so it keeps its distance from the end:
            // typing 1234 with the caret at 4 becomes 1,234, and the caret moves to 5.
            int sel = (cp + (endlen - inilen));
            if (sel > 0 && sel <= editText.getText().length()) {
                editText.setSelection(sel);
            } else {
                editText.setSelection(editText.getText().length() - 1);
            }
        } catch (Exception e) {
            AppHelper.logDebug("thaond", "replaceNumberFormatException: " + e.toString());
        } finally {
            // Runs even when parsing failed, so the listener gets the jar with the last income
            // that was set successfully.
            adapter.onItemChecked(jar, position);
        }
        editText.addTextChangedListener(this);
    }
}
