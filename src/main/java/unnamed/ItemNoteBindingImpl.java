/*
 * Binds a row layout whose image view and five text views fill slots 1 to 6 under a
 * ConstraintLayout root at slot 0. It has no includes, variables or observed fields. The single
 * dirty flag marks that the first bind is pending, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;

public class ItemNoteBindingImpl extends RowInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
    sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_emoij, 1);
        sViewsWithIds.put(R.id.image_category, 2);
        sViewsWithIds.put(R.id.txt_name, 3);
        sViewsWithIds.put(R.id.text_note, 4);
        sViewsWithIds.put(R.id.txt_money, 5);
        sViewsWithIds.put(R.id.txt_time, 6);
    }

    public ItemNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots, the root plus six ids; no include table is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The casts follow the parent's parameter order, so slot 2
        // (image_category) comes first as the ImageView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TVRegular) bindings[4]
                , (TextView) bindings[1]
                , (TVSemibolde) bindings[5]
                , (TVSemibolde) bindings[3]
                , (TVRegular) bindings[6]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending after construction. hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Every id is reported as set and nothing is stored, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, any change notification is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind; no view is touched here.
            mDirtyFlags = 0;
        }
    }
    // nonzero while a rebind is pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
