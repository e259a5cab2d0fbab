/*
 * Binds a card layout of 13 slots under a ConstraintLayout root. Slots 1 to 12 are found by id: a
 * RoundedImageView, a CircleImageView, an ImageView, several TVBold and TVRegular texts, a bottom
 * container and a plain View. With no includes or variables, the only binding work is one dirty
 * flag that the constructor raises and executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVRegular14;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemPackageBindingImpl extends ProfileItemBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slot numbers follow the order of the ids below. The id TVRegular143 is mapped like any
        // other and lands in slot 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_package, 1);
        sViewsWithIds.put(R.id.txt_name_package, 2);
        sViewsWithIds.put(R.id.txt_package_desc, 3);
        sViewsWithIds.put(R.id.txt_expert_dert, 4);
        sViewsWithIds.put(R.id.image_avatar, 5);
        sViewsWithIds.put(R.id.txt_expert_name, 6);
        sViewsWithIds.put(R.id.view10, 7);
        sViewsWithIds.put(R.id.layout_bottom, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.img_time, 10);
        sViewsWithIds.put(R.id.TVRegular143, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
    }

    public ItemPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root plus twelve ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The first cast uses slot 11 because the parent's first parameter
        // is the TVRegular14 view; argument order follows the parent, not the slot numbers.
        super(bindingComponent, root, 0
                , (TVRegular14) bindings[11]
                , (CircleImageView) bindings[5]
                , (RoundedImageView) bindings[1]
                , (ImageView) bindings[10]
                , (ConstraintLayout) bindings[8]
                , (TVBold) bindings[12]
                , (TVRegular) bindings[9]
                , (TVBold) bindings[4]
                , (TVBold) bindings[6]
                , (TVBold) bindings[2]
                , (TVBold) bindings[3]
                , (View) bindings[7]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag tags it with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Single bit meaning a rebind is pending. It replaces the all-ones starting value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag counts, since there are no child bindings to ask.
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
