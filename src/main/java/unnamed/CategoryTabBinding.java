/*
 * Connects an inflated category-tab layout to its views and to an included action-bar binding,
 * found by tag and id through mapBindings into a 14-slot array. The constructor casts the slots
 * into the base class fields, clears the lookup tags and calls invalidateAll. Dirty state lives in
 * mDirtyFlags under the object lock. Each rebind clears the flags and runs the header binding's
 * pending work, because this layout binds nothing of its own.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;

public class CategoryTabBinding extends FinancialExpertsBinding {
    /**
     * Sized to the 14 binding slots; only slot 1 holds an include.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Bit 1 means the included header changed and value 2 means a full rebind was asked for; the
     * -1 start counts as dirty until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mRootView;

    static {
        // The container in slot 1 includes layout_actionbar, and mapBindings puts that layout's
        // binding in slot 2.
        INCLUDES.setIncludes(1, new String[]{"layout_actionbar"}, new int[]{2}, new int[]{R.layout.layout_actionbar});
        // Each id maps to the slot it fills in the bindings array: slots 3 to 13 come from these
        // ids, and slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.TVBold2, 3);
        VIEWS_WITH_IDS.put(R.id.layout_edit_search, 4);
        VIEWS_WITH_IDS.put(R.id.img_search, 5);
        VIEWS_WITH_IDS.put(R.id.edit_name, 6);
        VIEWS_WITH_IDS.put(R.id.layout_spin, 7);
        VIEWS_WITH_IDS.put(R.id.spinner_cout, 8);
        VIEWS_WITH_IDS.put(R.id.recyclerCategory, 9);
        VIEWS_WITH_IDS.put(R.id.constraintLayout2, 10);
        VIEWS_WITH_IDS.put(R.id.tab_list, 11);
        VIEWS_WITH_IDS.put(R.id.tab_package, 12);
        VIEWS_WITH_IDS.put(R.id.viewpager, 13);
    }

    public CategoryTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private CategoryTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to watch one local field, the header binding, which later
        // reaches onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1, (TVBold) bindings[3], (ConstraintLayout) bindings[10], (TVRegular) bindings[6], (LayoutActionbarBinding) bindings[2], (ImageView) bindings[5], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[1], (RecyclerView) bindings[9], (Spinner) bindings[8], (TVSemibolde) bindings[11], (TVSemibolde) bindings[12], (ViewPager) bindings[13]);
        // Clears the tag that mapBindings used to find this container.
        this.actionbarContainer.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a pass, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if this binding has any flag set or if the header still has work of
            // its own.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops bit 1, since a full rebind covers a header
            // change; the header is invalidated too because it keeps its own flags.
            this.mDirtyFlags = 2;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included header uses the same lifecycle as this binding.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedBinding((LayoutActionbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludedBinding(LayoutActionbarBinding IncludedBinding, int fieldId) {
        // Only fieldId 0 sets the header bit; any other id returns false, so no rebind is
        // requested for it.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the work starts, so a change that
            // arrives during the pass is kept for the next one.
            this.mDirtyFlags = 0;
        }
        // Nothing else is bound here; the pass only flushes the header's pending bindings.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }
}
