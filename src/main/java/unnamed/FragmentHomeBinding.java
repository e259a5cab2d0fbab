/*
 * Binds the home screen layout: it resolves 42 view slots from the inflated root, hands them to
 * the base binding, and drives two included income/expense sub-bindings. It declares no variables
 * of its own, so its work is tracking dirtiness and forwarding lifecycle, invalidation and
 * execution to the two includes. A dirty bitmask is shared by invalidateAll, the change callbacks
 * and executeBindings. The callbacks set bits in it, invalidateAll sets its own bit and requests a
 * rebind, and executeBindings clears it before running the children.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVRegular14;
import com.landeria.moneyoi.textview.TVSemibolde;

public class FragmentHomeBinding extends BaseHomeBinding {

    /**
     * Describes the two included layouts: slots 1 and 2 each hold one layout_income_expense
     * include, whose bindings land in slots 3 and 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 5 through 41; mapBindings uses it to place each view it finds
     * at that index of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Root and inner container views kept by this class; the constructor clears their tags.
     */
    private final ConstraintLayout boundView0;
    private final ConstraintLayout boundView1;

    /**
     * Dirty bits: 0x1 means the include watched as field 0 changed, 0x2 the include watched as
     * field 1, and 0x4 a full invalidation. The mask starts at -1 (all bits) and is reset to 0x4
     * by invalidateAll at the end of construction.
     */
    private long mDirtyFlags = -1;

    static {
        // The slot count 42 must match the count passed to mapBindings and cover indices 0 through
        // 41.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(1, new String[]{"layout_income_expense"}, new int[]{3}, new int[]{R.layout.layout_income_expense});
        sIncludes.setIncludes(2, new String[]{"layout_income_expense"}, new int[]{4}, new int[]{R.layout.layout_income_expense});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.constraint_header, 6);
        sViewsWithIds.put(R.id.image_back, 7);
        sViewsWithIds.put(R.id.tv_category_name, 8);
        sViewsWithIds.put(R.id.image_menu, 9);
        sViewsWithIds.put(R.id.txt_title_balance, 10);
        sViewsWithIds.put(R.id.txt_num_balance, 11);
        sViewsWithIds.put(R.id.image_up_down, 12);
        sViewsWithIds.put(R.id.txt_value_change, 13);
        sViewsWithIds.put(R.id.recycler_ads, 14);
        sViewsWithIds.put(R.id.tv_balance, 15);
        sViewsWithIds.put(R.id.layout_history, 16);
        sViewsWithIds.put(R.id.layout_more_history, 17);
        sViewsWithIds.put(R.id.imageView11, 18);
        sViewsWithIds.put(com.landeria.library.R.id.TVSemibolde5, 19);
        sViewsWithIds.put(R.id.tv_title_history, 20);
        sViewsWithIds.put(R.id.tv_no_history, 21);
        sViewsWithIds.put(R.id.barrieHistory, 22);
        sViewsWithIds.put(R.id.recyclerHistory, 23);
        sViewsWithIds.put(R.id.line_hastag, 24);
        sViewsWithIds.put(R.id.tv_hashtag, 25);
        sViewsWithIds.put(R.id.layout_hashtag, 26);
        sViewsWithIds.put(R.id.layout_more_hashtag, 27);
        sViewsWithIds.put(R.id.imageView12, 28);
        sViewsWithIds.put(R.id.TVSemibolde6, 29);
        sViewsWithIds.put(R.id.tv_title_hastag, 30);
        sViewsWithIds.put(R.id.tv_no_hashtag, 31);
        sViewsWithIds.put(R.id.barrieHastag, 32);
        sViewsWithIds.put(R.id.recycler_hashtag, 33);
        sViewsWithIds.put(R.id.line_chart, 34);
        sViewsWithIds.put(R.id.tv_chart, 35);
        sViewsWithIds.put(R.id.chart, 36);
        sViewsWithIds.put(R.id.layout_more_chart, 37);
        sViewsWithIds.put(R.id.adView, 38);
        sViewsWithIds.put(R.id.pgLoading, 39);
        sViewsWithIds.put(R.id.txtError, 40);
        sViewsWithIds.put(R.id.txtEntry, 41);
    }

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Finds every view in root once, producing the array that the private constructor casts
        // slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }


    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases handled in
        // onFieldChange. Each cast depends on the slot numbers assigned in the static block, so
        // changing a slot there means changing the matching index here.
        super(bindingComponent, root, 2
                , (TVSemibolde) bindings[19]
                , (TVSemibolde) bindings[29]
                , (com.google.android.gms.ads.AdView) bindings[38]
                , (Barrier) bindings[32]
                , (Barrier) bindings[22]
                , (BarChart) bindings[36]
                , (ConstraintLayout) bindings[6]
                , (ImageButton) bindings[7]
                , (ImageButton) bindings[9]
                , (ImageView) bindings[12]
                , (ImageView) bindings[18]
                , (ImageView) bindings[28]
                , (ConstraintLayout) bindings[26]
                , (ConstraintLayout) bindings[16]
                , (IncomeExpenseBinding) bindings[3]
                , (IncomeExpenseBinding) bindings[4]
                , (ConstraintLayout) bindings[37]
                , (ConstraintLayout) bindings[27]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[2]
                , (View) bindings[34]
                , (View) bindings[24]
                , (ProgressBar) bindings[39]
                , (RecyclerView) bindings[14]
                , (RecyclerView) bindings[33]
                , (RecyclerView) bindings[23]
                , (SwipeRefreshLayout) bindings[5]
                , (TVSemibolde) bindings[15]
                , (TVSemibolde) bindings[8]
                , (TVSemibolde) bindings[35]
                , (TVSemibolde) bindings[25]
                , (TVRegular14) bindings[31]
                , (TVRegular14) bindings[21]
                , (TVSemibolde) bindings[30]
                , (TVSemibolde) bindings[20]
                , (Button) bindings[41]
                , (TextView) bindings[40]
                , (TVBold) bindings[11]
                , (TVRegular) bindings[10]
                , (TVRegular) bindings[13]
        );
        chartSummaryContainer.setTag(null);
        boundView0 = (ConstraintLayout) bindings[0];
        boundView0.setTag(null);
        boundView1 = (ConstraintLayout) bindings[1];
        boundView1.setTag(null);
        // Tags the root with this binding; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the mask rather than OR-ing into it, so any pending child-change bits
        // collapse into the single full-invalidation bit. The children are invalidated after the
        // lock is released.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        layoutSummary.invalidateAll();
        layoutChartSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own mask is checked under the lock, and then each include is asked in
        // turn. A pending change in either include reports true even when this mask is zero.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSummary.hasPendingBindings()) {
            return true;
        }
        if (layoutChartSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, and nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to both includes.
        super.setLifecycleOwner(lifecycleOwner);
        layoutSummary.setLifecycleOwner(lifecycleOwner);
        layoutChartSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 are the two observed includes; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeIncome((IncomeExpenseBinding) object, fieldId);
            case 1:
                return onChangeExpense((IncomeExpenseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncome(IncomeExpenseBinding incomeExpense, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the mask. A single-property change
        // returns false and sets nothing. For example, fieldId 0 sets bit 0x1, turning a mask of
        // 0x4 into 0x5.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeExpense(IncomeExpenseBinding incomeExpense, int fieldId) {
        // Same rule as the income callback, setting bit 0x2 instead.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared before the children run, so a change signalled while they execute
        // sets a fresh bit and is not lost. This binding sets no views itself; its only work is
        // running each include's pending bindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(layoutSummary);
        ViewDataBinding.executeBindingsOn(layoutChartSummary);
    }
}
