/*
 * Binds a dashboard card layout whose root ConstraintLayout includes layout_income_expense and
 * holds nine id-mapped views, among them a CustomGauge, balance texts and an end image. The
 * included income/expense binding is the only observed field: a whole-object change in it sets bit
 * 0x1 in mDirtyFlags, and invalidateAll sets 0x2. executeBindings resets the flags and runs the
 * included binding. No variables are bound here, so the work of a rebind lies in the included
 * layout.
 */
package unnamed;

import android.view.View;

public class OverviewBinding extends GaugeCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots: 0 is the root, 1 the included income/expense binding, and 2 to 10 the views
        // found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include lives directly in the root (index 0), so its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"layout_income_expense"},
            new int[] {1},
            new int[] {com.landeria.moneyoi.R.layout.layout_income_expense});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_overview, 2);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_one, 3);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_progress, 4);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_cent_value, 5);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.gauge_balance_home, 6);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_balance_title, 7);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_balance, 8);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_type_dashboad, 9);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.img_end, 10);
    }
    /**
     * Every bit is set at the start, so the binding reports pending work before its first
     * execution.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor; for example, bindings[6] is the
        // gauge and bindings[1] the included binding.
        super(bindingComponent, root, 1
            , (pl.pawelkleczkowski.customgauge.CustomGauge) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (IncomeExpenseBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.landeria.moneyoi.textview.TVBold) bindings[8]
            , (com.landeria.moneyoi.textview.TVRegular14) bindings[7]
            , (com.landeria.moneyoi.textview.TVBold) bindings[5]
            , (com.landeria.moneyoi.textview.TVRegular12) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the binding tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any 0x1 bit, because a full rebind already covers a
                // child change.
                mDirtyFlags = 0x2L;
        }
        // summaryBinding keeps its own flags and must be invalidated separately.
        summaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include keeps this binding pending even when its own flags are zero.
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        summaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the single observed field, declared by the 1 passed to super.
                return onChangeLayoutIncomeExpense((IncomeExpenseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutIncomeExpense(IncomeExpenseBinding LayoutIncomeExpense, int fieldId) {
        // Only field id 0, a change of the whole included binding, sets the dirty bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset before the child runs, so changes raised during execution are recorded anew.
            mDirtyFlags = 0;
        }
        executeBindingsOn(summaryBinding);
    }
}
