/*
 * Binds a row holding a RoundedImageView and two TVRegular texts in slots 1 to 3 under a
 * ConstraintLayout root. With no includes, variables or observed fields, the only binding state is
 * the dirty flag set by invalidateAll in the constructor, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVRegular;

public class ItemVideoBindingImpl extends AvatarRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
    sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_video, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_view, 3);
    }

    public ItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots, the root and three ids. The null include table means no child bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Here the argument order happens to match the slot order 1, 2, 3.
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (TVRegular) bindings[2]
                , (TVRegular) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root tag is cleared and then set to this binding by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single pending bit, replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and ignores the value, since the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change notification is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the bind; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // nonzero while a rebind is pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
