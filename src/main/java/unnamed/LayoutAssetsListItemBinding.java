/*
 * Maps a six-slot array by view id and exposes the asset's container, emoji text, icon image, name
 * and amount for the list adapter to fill. The container is a separate view inside the root
 * FrameLayout, which is kept only to clear its tag. mDirtyFlags is the only state: invalidateAll
 * sets it and requests a rebind, hasPendingBindings reads it, and executeBindings clears it
 * without writing to any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;

/**
 * Binds layout_assets_list_item, one asset: its emoji or icon, name and amount on a background
 * that marks the selected asset. No variables, includes or observed fields.
 */
public class LayoutAssetsListItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutAsset;

    /**
     * A plain TextView, unlike the custom text types used for name and amount.
     */
    @NonNull
    public final TextView txtIcon;

    @NonNull
    public final ImageView imgAsset;

    @NonNull
    public final TVBold txtName;

    @NonNull
    public final TVRegular txtAmount;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout rootLayout;

    static {
        // Slots 1 to 5 follow the field order above; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_asset, 1);
        sViewsWithIds.put(R.id.txt_icon, 2);
        sViewsWithIds.put(R.id.img_asset, 3);
        sViewsWithIds.put(R.id.txt_name, 4);
        sViewsWithIds.put(R.id.txt_amount, 5);
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param root root view
     */
    public LayoutAssetsListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 is the root, 1 to 5 the views with ids.
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * constructor
     */
    private LayoutAssetsListItemBinding(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutAsset = (ConstraintLayout) bindings[1];
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        this.txtIcon = (TextView) bindings[2];
        this.imgAsset = (ImageView) bindings[3];
        this.txtName = (TVBold) bindings[4];
        // txtName and txtAmount differ in type, so swapping their slots fails at runtime, not
        // silently.
        this.txtAmount = (TVRegular) bindings[5];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings on a later frame.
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
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag ends the bind, since no view receives a value.
            mDirtyFlags = 0;
        }
    }
}
