/*
 * Binds a small action bar layout: an image button and a bold text view, found by id in slots 1
 * and 2, plus the root in slot 0. There are no includes, variables or observed fields. The dirty
 * bit 0x1 set by invalidateAll is the only state, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold;

public class ToolbarBinding extends LayoutActionbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_back, 1);
        // This id comes from a different package's R class. mapBindings matches a view by its id
        // value alone.
        sViewsWithIds.put(com.tooltip.R.id.title, 2);
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param root root view
     */
    public ToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * constructor
     */
    private ToolbarBinding(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // The casts must match the layout, slot 1 as ImageButton and slot 2 as TVBold, or
        // construction fails with ClassCastException.
        super(
                bindingComponent
                , root
                , 0
                , (ImageButton) bindings[1]
                , (TVBold) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag and stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1, and either value makes hasPendingBindings true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as accepted, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, and no view is updated.
            mDirtyFlags = 0;
        }
    }
}
