/*
 * Data binding class for an expandable video list item. It maps a five-slot view array into the
 * base class fields: the root layout, the title, the expand icon, a RecyclerView and a plain view.
 * It has no variables or observed fields, so one dirty flag only tracks whether a rebind is
 * pending, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVRegular14;

public class ExpandableVideoItemBinding extends TutorialItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Values are array slots 1 to 4. Slot 0 is the root, located by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivExpand, 2);
        sViewsWithIds.put(R.id.rlVideo, 3);
        sViewsWithIds.put(R.id.view8, 4);
    }

    public ExpandableVideoItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 5 is the slot count: the root plus the four views that have ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ExpandableVideoItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] objects) {
        // Slot order differs from argument order. The title in slot 1 is passed after the layout,
        // icon and list in slots 0, 2 and 3, to match the base constructor's parameters.
        super(bindingComponent, view, 0, (ConstraintLayout) objects[0], (ImageView) objects[2], (RecyclerView) objects[3], (TVRegular14) objects[1], (View) objects[4]);
        // The root's binding tag is cleared once it is mapped. setRootTag then attaches this
        // binding to the root view.
        this.contentView.setTag(null);
        this.setRootTag(view);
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
            // Any nonzero value marks the binding pending. 1 is the only bit used here, and
            // executeBindings resets it to 0.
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
        // Returns true for every id without storing a value, since this layout has no variables.
        return true;
    }
}
