/*
 * Connects the dialog_buy_vip views to DialogBuyVipBinding's fields. The public constructor walks
 * the inflated tree once with mapBindings, filling a 16-slot array with the root and 15 id-mapped
 * views, and the private constructor casts each slot into the matching field. No code here reads
 * variables or observable fields, so the rebind cycle only tracks a dirty flag. invalidateAll sets
 * it and requests a rebind, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package com.landeria.library.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class DialogBuyVipBindingImpl extends DialogBuyVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the numbers run from 1 to 15 and must stay below the array size of 16 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.landeria.library.R.id.imageView20, 1);
        sViewsWithIds.put(com.landeria.library.R.id.img_back, 2);
        sViewsWithIds.put(com.landeria.library.R.id.imageView19, 3);
        sViewsWithIds.put(com.landeria.library.R.id.txt_desc, 4);
        sViewsWithIds.put(com.landeria.library.R.id.txt_no_limit, 5);
        sViewsWithIds.put(com.landeria.library.R.id.view1, 6);
        sViewsWithIds.put(com.landeria.library.R.id.txt_asset_manager, 7);
        sViewsWithIds.put(com.landeria.library.R.id.view2, 8);
        sViewsWithIds.put(com.landeria.library.R.id.txt_user_account, 9);
        sViewsWithIds.put(com.landeria.library.R.id.view3, 10);
        sViewsWithIds.put(com.landeria.library.R.id.txt_data_backup, 11);
        sViewsWithIds.put(com.landeria.library.R.id.view4, 12);
        sViewsWithIds.put(com.landeria.library.R.id.txt_excel, 13);
        sViewsWithIds.put(com.landeria.library.R.id.recycler_category, 14);
        sViewsWithIds.put(com.landeria.library.R.id.txt_contact, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public DialogBuyVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 16: one slot for the root plus the 15 entries of sViewsWithIds.
        // sIncludes is null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogBuyVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow DialogBuyVipBinding's parameter order, not slot order. For example,
        // imageView19 is passed first but comes from slot 3, imageView20 from slot 1 and imgBack
        // from slot 2. The 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the root carried for mapping, so the view's tag is free after binding.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; bit 0 is the only bit set here.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id, known or not, yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observer is registered and no change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, as no view depends on bound data;
            // hasPendingBindings then returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
