/*
 * Data binding class for a hashtag report row that holds two text views, one for the tag and one
 * for its count. mapBindings fills three slots (the root plus the two ids), and the private
 * constructor casts them into the base class fields. With no variables or observed fields, a
 * single dirty flag just records whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVRegular;

public class HashtagItemBinding extends LayoutItemHashtagReportBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * -1 sets every bit, so a new binding reports pending work until executeBindings runs once.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's array slot. Slot 0 is the root, found through its binding tag.
        sViewsWithIds.put(R.id.txt_hashtag, 1);
        sViewsWithIds.put(R.id.txt_num_hashtag, 2);
    }

    public HashtagItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HashtagItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] objects) {
        // The 0 is the number of observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0, (TVRegular) objects[1], (TVRegular) objects[2]);
        this.mboundView0 = (ConstraintLayout) objects[0];
        // The mapped root's binding tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        // Invalidating last means the first scheduled rebind runs only after every field is
        // assigned.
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
            // Bit 1 means everything is stale. executeBindings has nothing to write, so it only
            // resets the flags.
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
        // Accepts every variable id by returning true but keeps nothing, as the layout declares no
        // variables.
        return true;
    }
}
