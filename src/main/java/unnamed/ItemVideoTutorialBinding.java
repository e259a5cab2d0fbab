/*
 * Maps a five-slot array by view id into the row container, thumbnail, title and an extra view,
 * and keeps the root LinearLayout from slot 0. Callers fill these public views themselves. The
 * binding's own lifecycle only moves mDirtyFlags: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVRegular;

/**
 * Binds item_video_tutorial, one tutorial video: its thumbnail and title in a tappable row, and a
 * hidden extra view. No variables, includes or observed fields.
 */
public class ItemVideoTutorialBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TVRegular titleText;

    /**
     * Typed as plain View, so any view type under hidden_view is accepted.
     */
    @NonNull
    public final View hiddenView;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Slots 1 to 4 match the four public fields in order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 1);
        sViewsWithIds.put(R.id.thumbnail_image, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.hidden_view, 4);
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param root root view
     */
    public ItemVideoTutorialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the root, 1 to 4 the views with ids.
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * constructor
     */
    private ItemVideoTutorialBinding(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        super(bindingComponent, root, 0);
        // itemLayout and the root are separate views: the row container sits inside the root
        // LinearLayout.
        this.itemLayout = (ConstraintLayout) bindings[1];
        this.thumbnailImage = (ImageView) bindings[2];
        this.titleText = (TVRegular) bindings[3];
        // This cast to View can never fail, unlike the three casts above.
        this.hiddenView = (View) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout set on the root.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than binding at once.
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
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never asks for a rebind.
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
