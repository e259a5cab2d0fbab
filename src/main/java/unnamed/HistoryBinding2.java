/*
 * Binds a history list screen layout that has one included layout, held in the toolbar field and
 * cast to ButtonBarBinding. The public constructor maps the view tree into 16 slots, and the
 * private one casts them and hands them to the parent class. Dirty bits, guarded by synchronizing
 * on this, use 0x1 for a change reported by the include and 0x2 for a full rebind. executeBindings
 * clears them and runs the include's pending bindings, binding no variables of its own.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVMedium16;
import com.landeria.moneyoi.textview.TVRegular;

public class HistoryBinding2 extends AbstractHistoryBinding {

    // views for binding
    @NonNull
    private final RelativeLayout rootLayout;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Uses 16 slots. The include sits directly in slot 0, the root, and its binding fills slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(
                0, new String[] {"layout_back_actionbar"}, new int[] {1}, new int[] {R.layout.layout_back_actionbar});
        // Ids map to slots 2 through 15. Slot 0 is the root, matched by its layout tag, and slot 1
        // is the include binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.coordinator_layout, 3);
        sViewsWithIds.put(R.id.layout_category, 4);
        sViewsWithIds.put(R.id.TVRegular9, 5);
        sViewsWithIds.put(R.id.txt_total_value, 6);
        sViewsWithIds.put(R.id.view11, 7);
        sViewsWithIds.put(R.id.txt_label_num, 8);
        sViewsWithIds.put(R.id.txt_num_transaction, 9);
        sViewsWithIds.put(R.id.layout_time, 10);
        sViewsWithIds.put(R.id.txt_time, 11);
        sViewsWithIds.put(R.id.recyclerHistory, 12);
        sViewsWithIds.put(R.id.pgLoading, 13);
        sViewsWithIds.put(R.id.txtError, 14);
        sViewsWithIds.put(R.id.txtEntry, 15);
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    public HistoryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 16-element array indexed by these slots.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private HistoryBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 is the number of local observable fields, the single include that onFieldChange
        // knows as id 0. A cast that does not match the layout fails with ClassCastException.
        super(bindingComponent, root, 1
                , (TVRegular) bindings[5]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ButtonBarBinding) bindings[1]
                , (ConstraintLayout) bindings[10]
                , (ProgressBar) bindings[13]
                , (RecyclerView) bindings[12]
                , (SwipeRefreshLayout) bindings[2]
                , (Button) bindings[15]
                , (TextView) bindings[14]
                , (TVRegular) bindings[8]
                , (TVBold) bindings[9]
                , (TVMedium16) bindings[11]
                , (TVBold) bindings[6]
                , (View) bindings[7]
        );
        // Slot 0 is the root RelativeLayout. Its binding tag is cleared, and this binding is then
        // stored as the root's tag.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, so callers need not request it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, and assigning it replaces the -1 set at field
            // initialization. The include tracks its own state, so it is invalidated next.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is asked only when this binding has no pending bits of its own.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted, and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the include observes with the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBackActionbarChanged((ButtonBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onBackActionbarChanged(ButtonBarBinding BackActionbar, int fieldId) {
        // Only field id 0, a change to any field, sets 0x1. Example: flags of 0 become 0x1, and
        // hasPendingBindings then returns true.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the include binds, so a change reported during the pass leaves a bit
            // set for the next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
