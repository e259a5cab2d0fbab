package com.landeria.moneyoi.keybroad.view;

import com.landeria.moneyoi.R;
import com.xlythe.math.Solver;

/**
 * Turns displayed text into canonical form and solves it. The listener is called exactly once per
 * call, and -1 as errorResId means no error.
 */
public class ExpressionEvaluator {
    private final Solver solver = new Solver();

    private final com.landeria.moneyoi.keybroad.view.SymbolMapper mapper;

    public interface ResultListener {
        /** Dùng để trả về kết quả hoặc lỗi sau khi giải biểu thức */
        void onResult(String processedExpr, String result, int errorResId);
    }

    public ExpressionEvaluator(com.landeria.moneyoi.keybroad.view.SymbolMapper mapper) {
        this.mapper = mapper;
    }

    /** Giải biểu thức tính */
    public void evaluate(CharSequence exprSeq, ResultListener listener) {
        String expr = exprSeq.toString();
        evaluateString(expr, listener);
    }

    /** Giải biểu thức ở dạng chuỗi */
    public void evaluateString(String expr, ResultListener listener) {
        // Chuyển ký tự hiển thị → ký tự tính toán
        String canonical = mapper.toCanonical(expr);

        try {
            // Nếu rỗng hoặc là số → không cần giải
            if (canonical.length() == 0 || Double.valueOf(canonical) != null) {
                listener.onResult(canonical, null, -1);
                return;
            }
        } catch (NumberFormatException ignore) {}

        // Giải biểu thức
        try {
            String value = solver.solve(canonical);
            listener.onResult(canonical, value, -1);
        } catch (Exception e) {
            listener.onResult(canonical, null, R.string.error);
        }
    }

    /** Trả về Solver dùng để giải biểu thức */
    public Solver getSolver() {
        return solver;
    }
}
