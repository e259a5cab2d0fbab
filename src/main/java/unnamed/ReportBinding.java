/*
 * Binds the report screen, whose layout holds two included layouts (the back action bar and the
 * income/expense summary) alongside twelve views with ids. mapBindings fills seventeen slots.
 * Slots 0 to 2 are unnamed containers kept here, slots 3 and 4 are the included bindings, and
 * slots 5 to 16 are the views with ids. Dirty state uses three bits: bits 0 and 1 are set when an
 * included binding reports a change, and bit 2 is the rebind-all flag. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to both included
 * bindings, so those stay in step with this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;

/**
 * Binds fragment_report. Its observed fields are the two included bindings.
 */
public class ReportBinding extends ReportBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Creates seventeen slots. Each setIncludes call gives the container slot that holds the
        // include, the include's tag name, the slot its binding lands in and its layout. For
        // example, layout_income_expense inside slot 2 is bound into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1,
                new String[] {"layout_back_actionbar"},
                new int[] {3},
                new int[] {R.layout.layout_back_actionbar});
        sIncludes.setIncludes(2,
                new String[] {"layout_income_expense"},
                new int[] {4},
                new int[] {R.layout.layout_income_expense});
        sViewsWithIds = new SparseIntArray();
        // The slot numbers are what the constructor casts. For example, R.id.chart lands in slot
        // 13 and becomes barChart.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.layout_choose_jar, 6);
        sViewsWithIds.put(R.id.layout_cate, 7);
        sViewsWithIds.put(R.id.tv_jarname, 8);
        sViewsWithIds.put(R.id.image_export, 9);
        sViewsWithIds.put(R.id.tab_week, 10);
        sViewsWithIds.put(R.id.tab_month, 11);
        sViewsWithIds.put(R.id.txt_time, 12);
        sViewsWithIds.put(R.id.chart, 13);
        sViewsWithIds.put(R.id.tv_no_data, 14);
        sViewsWithIds.put(R.id.pgLoading, 15);
        sViewsWithIds.put(R.id.txtError, 16);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    // dirty flags
    private long mDirtyFlags = -1L;

    public ReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves one observed field per included binding. Slot 4 is
        // passed tenth because the base constructor takes the summary after dateText.
        super(bindingComponent, root, 2
            , (ButtonBarBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.landeria.moneyoi.textview.TVRegular16) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.landeria.moneyoi.textview.TVSemibolde) bindings[10]
            , (com.landeria.moneyoi.textview.TVSemibolde) bindings[11]
            , (com.landeria.moneyoi.textview.TVMedium16) bindings[12]
            , (IncomeExpenseBinding) bindings[4]
            , (com.github.mikephil.charting.charts.BarChart) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Slots 0 to 2 are the root and the two include containers. They have no ids, so they are
        // kept here and only have their tags cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is bit 2, the rebind-all flag. Bits 0 and 1 are left for the two included
            // bindings.
            mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated as well; otherwise their own views would keep
        // stale values after a full rebind.
        toolbar.invalidateAll();
        summary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the screen, even when this
        // binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (summary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that the included layouts share this binding's lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
        summary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 stands for all fields of an included binding
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 2) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all three bits before handing off to the includes.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each included binding's pending work within this pass, the
        // toolbar first.
        executeBindingsOn(toolbar);
        executeBindingsOn(summary);
    }
}
