/*
 * Data binding class for a category list item. It maps the item's layout views into fields, and
 * since it has no variables or observed fields, it keeps only one dirty flag. mapBindings fills a
 * four-slot array, the private constructor casts those slots into the base class fields, and
 * invalidateAll schedules a rebind that executeBindings answers by clearing the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold12;

public class CategoryItemBinding extends AbstractCategoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each id's value is its slot in the array mapBindings returns. Slot 0 is the root, which
        // is found by its binding tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_cate, 1);
        sViewsWithIds.put(R.id.img_check, 2);
        sViewsWithIds.put(R.id.txt_name, 3);
    }

    public CategoryItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CategoryItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] objects) {
        // The 0 is the number of observed local fields, which fits onFieldChange always returning
        // false.
        super(bindingComponent, view, 0, (ImageView) objects[1], (ImageView) objects[2], (TVBold12) objects[3]);
        this.mboundView0 = (ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        // Invalidation comes last, after the view fields are set, so the first rebind sees a fully
        // built object.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 1 bit means everything is stale. No expression reads it, so executeBindings only
            // resets it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Returns true for any variable id but stores nothing, because this layout declares no
        // variables.
        return true;
    }
}
