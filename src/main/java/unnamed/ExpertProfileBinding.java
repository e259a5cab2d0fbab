/*
 * Binds an inflated layout to its views and to one included layout, and declares no variables. The
 * static tables tell mapBindings where each view lands in an 11-slot array, and the private
 * constructor hands those slots to the base class. The dirtyFlags field is read and written only
 * under the lock on this binding, and the include's change callback, invalidateAll and
 * executeBindings each use it. Each of these steps also forwards to emptyState, so invalidating,
 * checking or rebinding this binding reaches the included one too.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landeria.moneyoi.R;

public class ExpertProfileBinding extends BaseExpertProfileBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // bit 0: included error layout changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    static {
        // Eleven slots: the root at 0, the included binding at 1, and the nine views with ids at 2
        // to 10.
        includes = new ViewDataBinding.IncludedLayouts(11);
        // The first argument is the slot of the parent view, so the include sits directly under
        // the root.
        includes.setIncludes(0, new String[] {"layout_common_error"},
                new int[] {1}, new int[] {R.layout.layout_common_error});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swipe_refresh_layout, 2);
        viewsWithIds.put(R.id.tv_about_expert, 3);
        viewsWithIds.put(R.id.tv_about_expert_more, 4);
        viewsWithIds.put(R.id.tv_exper, 5);
        viewsWithIds.put(R.id.recycler_experience, 6);
        viewsWithIds.put(R.id.tv_study, 7);
        viewsWithIds.put(R.id.recycler_study, 8);
        viewsWithIds.put(R.id.tv_certificate, 9);
        viewsWithIds.put(R.id.recycler_certificate, 10);
    }

    public ExpertProfileBinding(final DataBindingComponent bindingComponent,
            final View root) {
        // mapBindings walks the view tree once and fills the array from both tables, and the
        // private constructor then reads it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private ExpertProfileBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the number of observed local fields, and field 0 is the CommonErrorBinding that
        // onFieldChange casts. The view arguments follow the base constructor's order, not slot
        // order.
        super(bindingComponent, root, 1
                , (CommonErrorBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
                , (com.landeria.moneyoi.textview.TVBold) bindings[3]
                , (com.landeria.moneyoi.textview.TVRegular) bindings[4]
                , (com.landeria.moneyoi.textview.TVBold) bindings[9]
                , (com.landeria.moneyoi.textview.TVBold) bindings[5]
                , (com.landeria.moneyoi.textview.TVBold) bindings[7]
        );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then stores this binding on the root
        // so it can be found from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs last so every field is set before a rebind is requested, and it replaces the
        // initial -1 with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending bit 0 is replaced by the full-rebind bit.
            dirtyFlags = 0x2L;
        }
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock, so pending work in the include counts as pending here even when
        // this binding's own flags are 0.
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
            case 0 :
                return onCommonErrorChanged(((CommonErrorBinding) object), fieldId);
        }
        return false;
    }

    private boolean onCommonErrorChanged(CommonErrorBinding CommonError, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, 0x2 after construction becomes 0x3, and executeBindings clears
                    // both bits at once.
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before delegating, so a change during the include's rebind sets a
            // fresh bit instead of being wiped.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(emptyState);
    }
}
