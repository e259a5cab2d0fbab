/*
 * Converts expression text between the characters a solver reads and the characters shown to the
 * user. It uses a table of pairs: comma and point mapped to the matrix separator and decimal
 * point, ten digits and three operators mapped to string resources. Each public call rebuilds the
 * table from the stored context and then runs plain string replacement for every pair in list
 * order. toLocalized replaces symbol with localized, and toCanonical goes back.
 */
package com.landeria.moneyoi.keybroad.view;

import android.content.Context;

import com.landeria.moneyoi.R;
import com.xlythe.math.Constants;

import java.util.LinkedList;
import java.util.List;

public class SymbolMapper {
    /**
     * One canonical symbol paired with the text shown for it.
     */
    private class SymbolPair {
        String symbol;
        String localized;

        SymbolPair(String symbol, String localized) {
            this.symbol = symbol;
            this.localized = localized;
        }
    }

    private final Context context;
    /**
     * Cleared and refilled on every conversion, so it reflects the resources at the time of the
     * call.
     */
    private final List<SymbolPair> pairs;

    public SymbolMapper(Context context) {
        this.context = context;
        this.pairs = new LinkedList<>();
    }

    /** Load lại bảng ký tự theo ngôn ngữ hiện tại */
    private void loadSymbols(Context context) {
        // Clearing first keeps repeated loads from stacking duplicate pairs.
        pairs.clear();
        pairs.add(new SymbolPair(",", String.valueOf(Constants.MATRIX_SEPARATOR)));
        pairs.add(new SymbolPair(".", String.valueOf(Constants.DECIMAL_POINT)));
        pairs.add(new SymbolPair("0", context.getString(R.string.digit0)));
        pairs.add(new SymbolPair("1", context.getString(R.string.digit1)));
        pairs.add(new SymbolPair("2", context.getString(R.string.digit2)));
        pairs.add(new SymbolPair("3", context.getString(R.string.digit3)));
        pairs.add(new SymbolPair("4", context.getString(R.string.digit4)));
        pairs.add(new SymbolPair("5", context.getString(R.string.digit5)));
        pairs.add(new SymbolPair("6", context.getString(R.string.digit6)));
        pairs.add(new SymbolPair("7", context.getString(R.string.digit7)));
        pairs.add(new SymbolPair("8", context.getString(R.string.digit8)));
        pairs.add(new SymbolPair("9", context.getString(R.string.digit9)));
        pairs.add(new SymbolPair("/", context.getString(R.string.op_div)));
        pairs.add(new SymbolPair("*", context.getString(R.string.op_mul)));
        pairs.add(new SymbolPair("-", context.getString(R.string.op_sub)));
    }

    /** Chuyển ký tự chuẩn sang ký tự hiển thị theo locale */
    public String toLocalized(String symbol) {
        loadSymbols(this.context);
        String result = symbol;
        // Replacements run one after another on the growing result, so a pair later in the list
        // also rewrites text produced by an earlier pair; reordering the list can change the
        // output.
        for (SymbolPair it : pairs)
            result = result.replace(it.symbol, it.localized);
        return result;
    }

    /** Chuyển ký tự hiển thị locale sang ký tự chuẩn */
    public String toCanonical(String symbol) {
        loadSymbols(this.context);
        String result = symbol;
        // Same chained replacement in reverse direction, also applied in list order.
        for (SymbolPair it : pairs)
            result = result.replace(it.localized, it.symbol);
        return result;
    }
}
