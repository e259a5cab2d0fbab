// Stand-in for com.xlythe:math-library (not served): evaluates a calculator expression.
// Accepts digits, the decimal point ('.' or Constants.DECIMAL_POINT), + and - (also '\u2212'),
// * and / (also '\u00d7' and '\u00f7'), parentheses and unary minus/plus, with the usual
// precedence. Operators left at the end are dropped; an empty expression gives "". The result is a
// plain decimal string (ASCII minus, at most 12 significant digits, no trailing zeros) that
// Double.valueOf reads. A malformed expression, a division by zero or an overflow throws
// IllegalArgumentException.
package com.xlythe.math;

import java.math.BigDecimal;
import java.math.MathContext;

public class Solver {
    private String text;
    private int pos;

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isOperator(char c) {
        return "+-*/\u2212\u00d7\u00f7".indexOf(c) != -1;
    }

    /**
     * Only arithmetic is parsed here. The library's Solver also evaluates functions such as sin or
     * sqrt, and a name like these makes this stub throw at its first letter.
     */
    public synchronized String solve(String input) {
        StringBuilder normalized = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == '\u2212') {
                c = '-';
            } else if (c == '\u00d7') {
                c = '*';
            } else if (c == '\u00f7') {
                c = '/';
            } else if (c == Constants.DECIMAL_POINT) {
                c = '.';
            } else if (Character.isWhitespace(c)) {
                continue;
            }
            normalized.append(c);
        }
        while (normalized.length() > 0 && isOperator(normalized.charAt(normalized.length() - 1))) {
            normalized.setLength(normalized.length() - 1);
        }
        if (normalized.length() == 0) {
            return "";
        }
        text = normalized.toString();
        pos = 0;
        double value = expression();
        if (pos != text.length()) {
            throw error();
        }
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException("no finite result: " + input);
        }
        BigDecimal result = new BigDecimal(value).round(new MathContext(12)).stripTrailingZeros();
        return result.signum() == 0 ? "0" : result.toPlainString();
    }

    private double expression() {
        double value = term();
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '+') {
                pos++;
                value += term();
            } else if (c == '-') {
                pos++;
                value -= term();
            } else {
                break;
            }
        }
        return value;
    }

    private double term() {
        double value = unary();
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '*') {
                pos++;
                value *= unary();
            } else if (c == '/') {
                pos++;
                value /= unary();
            } else {
                break;
            }
        }
        return value;
    }

    private double unary() {
        if (pos < text.length() && text.charAt(pos) == '-') {
            pos++;
            return -unary();
        }
        if (pos < text.length() && text.charAt(pos) == '+') {
            pos++;
            return unary();
        }
        return primary();
    }

    private double primary() {
        if (pos < text.length() && text.charAt(pos) == '(') {
            pos++;
            double value = expression();
            if (pos >= text.length() || text.charAt(pos) != ')') {
                throw error();
            }
            pos++;
            return value;
        }
        int start = pos;
        boolean point = false;
        while (pos < text.length() && (isDigit(text.charAt(pos)) || (text.charAt(pos) == '.' && !point))) {
            point |= text.charAt(pos) == '.';
            pos++;
        }
        String number = text.substring(start, pos);
        if (number.length() == 0 || number.equals(".")) {
            throw error();
        }
        return Double.parseDouble(number);
    }

    private IllegalArgumentException error() {
        return new IllegalArgumentException("bad expression at " + pos + ": " + text);
    }
}
