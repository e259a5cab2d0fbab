/*
 * Maps the inflated item layout into ten slots by view id. It passes slots 1 to 9 to
 * ExpertCardBinding in that constructor's parameter order and keeps slot 0 as the root.
 * mDirtyFlags is the only shared state: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reads it, and executeBindings clears it. No view receives a value during a
 * bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVSemibolde;
import com.landeria.moneyoi.textview.TVSemibolde14;

/**
 * Binds item_finalized_layout, one finalized entry: the jar's icon, name and amount in the header,
 * and below it the row of jars to move the money to. No variables, includes or observed fields.
 */
public class ItemFinalizedLayoutBinding extends ExpertCardBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Keys are view ids and values are the slot that mapBindings stores each view in; every
        // slot must stay below the array size of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 1);
        sViewsWithIds.put(R.id.image_jar, 2);
        sViewsWithIds.put(R.id.txt_jar_name, 3);
        sViewsWithIds.put(R.id.txt_amount, 4);
        sViewsWithIds.put(R.id.layout_body, 5);
        sViewsWithIds.put(R.id.txt_move_label, 6);
        sViewsWithIds.put(R.id.rv_jar, 7);
        sViewsWithIds.put(R.id.txt_to_label, 8);
        sViewsWithIds.put(R.id.txt_to_jar, 9);
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param root root view
     */
    public ItemFinalizedLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 is the root, 1 to 9 the views with ids.
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * constructor
     */
    private ItemFinalizedLayoutBinding(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // Slots reach the base in its parameter order, not slot order: 2, 1, 5, 7, 4, 6, 8, 3, 9.
        // TVSemibolde and TVSemibolde14 alternate, so a cast paired with the wrong slot throws
        // ClassCastException on construction.
        super(
                bindingComponent
                , root
                , 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (RecyclerView) bindings[7]
                , (TVSemibolde) bindings[4]
                , (TVSemibolde14) bindings[6]
                , (TVSemibolde) bindings[8]
                , (TVSemibolde14) bindings[3]
                , (TVSemibolde) bindings[9]
        );
        // Slot 0 is the root, and this clears the tag the layout placed on it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the layout's one dirty flag.
            mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings on a later frame.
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }
}
