/*
 * Binds a small layout with six views that have ids, no includes and no variables. It observes no
 * fields, so its rebind does nothing but clear the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;

public class TransferItemBinding extends BaseTransferItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // bit 0: full rebind requested
    private long dirtyFlags = -1L;

    static {
        // No includes, so mapBindings places views only by the id table.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txt_name, 1);
        viewsWithIds.put(R.id.radioButton, 2);
        viewsWithIds.put(R.id.txt_from, 3);
        viewsWithIds.put(R.id.txt_to, 4);
        viewsWithIds.put(R.id.txt_from_value, 5);
        viewsWithIds.put(R.id.txt_to_value, 6);
    }

    public TransferItemBinding(final DataBindingComponent bindingComponent,
            final View root) {
        // Seven slots: the root at 0 and the six views with ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private TransferItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero observed local fields, because there is no include or observable to register.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.landeria.moneyoi.textview.TVRegular) bindings[3]
                , (com.landeria.moneyoi.textview.TVMedium) bindings[5]
                , (com.landeria.moneyoi.textview.TVMedium) bindings[1]
                , (com.landeria.moneyoi.textview.TVRegular) bindings[4]
                , (com.landeria.moneyoi.textview.TVMedium) bindings[6]
        );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, and setRootTag then stores this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough here, because with no include only the full-rebind request is
            // tracked.
            dirtyFlags = 0x1L;
        }
        // With no include to invalidate, only this binding's rebind is requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // The switch has no cases, so every call returns false and nothing is marked dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so the views keep whatever values other code gives them.
            this.dirtyFlags = 0;
        }
    }
}
