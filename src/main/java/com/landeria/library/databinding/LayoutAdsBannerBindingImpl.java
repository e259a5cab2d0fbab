/*
 * Fills LayoutAdsBannerBinding's fields from a 3-slot mapBindings array. Unlike the other
 * bindings, the root view is itself the layoutAds field, so no separate root field is kept. The
 * rebind cycle is a single dirty flag that is set, reported and cleared, since nothing here reads
 * data.
 */
package com.landeria.library.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class LayoutAdsBannerBindingImpl extends LayoutAdsBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only img_ads and ic_close are mapped by id; layoutAds is the root and takes slot 0
        // without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.landeria.library.R.id.img_ads, 1);
        sViewsWithIds.put(com.landeria.library.R.id.ic_close, 2);
    }

    public LayoutAdsBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is the root plus two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutAdsBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // layoutAds is taken from slot 0, the root, while icClose comes from slot 2 and imgAds
        // from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Because layoutAds is the root, this clears the root's tag once mapping is done.
        this.layoutAds.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending until executeBindings next runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view uses bound values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
