/*
 * Connects an inflated education-search layout to its views, with a back action bar included
 * directly in the root view. mapBindings fills a 9-slot array by tag and id, and the constructor
 * casts the slots into the base class fields and then calls invalidateAll. Dirty state is kept in
 * mDirtyFlags under the object lock. Each pass clears the flags and runs only the included bar's
 * bindings, because this layout has no bound expressions.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;

public class EducationSearchBinding extends BaseEducationSearchBinding {
    /**
     * Sized to the 9 binding slots; the single include sits in the root at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Bit 1 means the included bar changed and value 2 means a full rebind was asked for; the -1
     * start stays dirty until the constructor resets it.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mRootView;

    static {
        // The root in slot 0 includes layout_back_actionbar, whose binding mapBindings puts in
        // slot 1.
        INCLUDES.setIncludes(0, new String[]{"layout_back_actionbar"}, new int[]{1}, new int[]{R.layout.layout_back_actionbar});
        // These ids give slots 2 to 8, and the constructor casts them in that order.
        VIEWS_WITH_IDS.put(R.id.layout_search, 2);
        VIEWS_WITH_IDS.put(R.id.imageView27, 3);
        VIEWS_WITH_IDS.put(R.id.edit_search, 4);
        VIEWS_WITH_IDS.put(R.id.recyclerView2, 5);
        VIEWS_WITH_IDS.put(R.id.pgLoading, 6);
        VIEWS_WITH_IDS.put(R.id.txtError, 7);
        VIEWS_WITH_IDS.put(R.id.txtEntry, 8);
    }

    public EducationSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private EducationSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 makes the base class watch one local field, the included bar binding, which
        // reaches onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1, (EditText) bindings[4], (ButtonBarBinding) bindings[1], (ImageView) bindings[3], (ConstraintLayout) bindings[2], (ProgressBar) bindings[6], (RecyclerView) bindings[5], (Button) bindings[8], (TextView) bindings[7]);
        this.mRootView = (ConstraintLayout) bindings[0];
        // The include is inside the root, so clearing the root's lookup tag is the only tag reset
        // needed.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bar keeps its own flags, so it is asked separately.
        if (this.backActionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; a full rebind replaces any single-field change, and the
            // bar is invalidated as well.
            this.mDirtyFlags = 2;
        }
        this.backActionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included bar follows the same lifecycle.
        this.backActionbar.setLifecycleOwner(lifecycleOwner);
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
                return onChangeIncludedBinding((ButtonBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludedBinding(ButtonBarBinding IncludedBinding, int fieldId) {
        // Only fieldId 0 sets bit 1; other ids return false and cause no rebind.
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
            // Cleared under the lock before the work, so a change that arrives during the pass
            // stays pending for the next one.
            this.mDirtyFlags = 0;
        }
        // The only work of a pass: flush the included bar's pending bindings.
        ViewDataBinding.executeBindingsOn(this.backActionbar);
    }
}
