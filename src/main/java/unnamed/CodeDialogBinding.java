/*
 * Data-binding class for a dialog layout with a title, a description, a code label, a code input
 * and two buttons: the constructor maps the inflated views into an array of nine slots and hands
 * them to the base class. It binds no variables or observable fields, so a binding pass only
 * clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;

public class CodeDialogBinding extends CodeDialogBindingBase   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, and the
        // constructor below reads slots 1 to 8 back by these numbers, e.g. btn_cancel from slot 6.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_dialog_title, 1);
        VIEW_IDS.put(R.id.tv_dialog_desc, 2);
        VIEW_IDS.put(R.id.tv_code, 3);
        VIEW_IDS.put(R.id.edit_code, 4);
        VIEW_IDS.put(R.id.view_top, 5);
        VIEW_IDS.put(R.id.btn_cancel, 6);
        VIEW_IDS.put(R.id.view4, 7);
        VIEW_IDS.put(R.id.btn_ok, 8);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll then lowers it to 1, and
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    public CodeDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                9, INCLUDES, VIEW_IDS));
    }

    private CodeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, since this layout has no included binding
        // or observable to track.
        super(bindingComponent, root, 0,
                (TextView) bindings[6],
                (TextView) bindings[8],
                (EditText) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (View) bindings[7],
                (View) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
