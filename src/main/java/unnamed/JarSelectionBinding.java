/*
 * Connects an inflated jar-chooser dialog layout to its views, with no included layouts and no
 * bound variables. mapBindings fills a 12-slot array by tag and id, and the constructor casts the
 * slots into the base class fields. A single dirty flag under the object lock records that a pass
 * is due. Because nothing is bound, a pass only clears that flag, and field changes never cause a
 * rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;

public class JarSelectionBinding extends DialogChooseJarAssetBinding {
    /**
     * Null because this layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only value 1 is ever set, meaning a full rebind; the -1 start stays dirty until the
     * constructor resets it.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mRootView;

    static {
        // These ids fill slots 1 to 11, and slot 0 is the root, which together make the 12 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.constraint_choose, 2);
        sViewsWithIds.put(R.id.tab_money, 3);
        sViewsWithIds.put(R.id.tab_other, 4);
        sViewsWithIds.put(R.id.recycler_jar, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
        sViewsWithIds.put(R.id.pgLoading, 7);
        sViewsWithIds.put(R.id.txtError, 8);
        sViewsWithIds.put(R.id.txtEntry, 9);
        sViewsWithIds.put(R.id.imageView13, 10);
        sViewsWithIds.put(R.id.tv_error_jar, 11);
    }

    public JarSelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private JarSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the base class watches no local fields, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (ImageView) bindings[10], (ProgressBar) bindings[7], (RecyclerView) bindings[5], (TVSemibolde) bindings[3], (TVSemibolde) bindings[4], (TVSemibolde) bindings[6], (TVRegular) bindings[11], (TVBold) bindings[1], (Button) bindings[9], (TextView) bindings[8]);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            // No included binding exists, so this binding's own flag is the whole answer.
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the one bit exists, so there is nothing to keep or merge.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields, no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only resets the flag; no view is written.
            this.mDirtyFlags = 0;
        }
    }
}
