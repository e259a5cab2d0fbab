/*
 * Connects a three-view item layout to the fields of ItemJarHomeBinding. The public constructor
 * lets mapBindings fill a three-slot array from the id map. The private constructor passes slots 2
 * and 1 to the base class and keeps slot 0 as the root. No variables or observed fields are bound,
 * so the only state is one dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVRegular;

public class ImageTitleItemBinding extends ItemJarHomeBinding {

    /**
     * Constructor
     *
     * @param bindingComponent bindingComponent
     * @param root             root
     */
    public ImageTitleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; slots 1 and 2 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludesLayouts, sViewsWithIds));
    }

    // view holders
    private final ConstraintLayout rootLayout;

    // views
    private static final ViewDataBinding.IncludedLayouts sIncludesLayouts = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_image, 1);
        sViewsWithIds.put(R.id.tittle, 2);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1L;

    /**
     * @param bindingComponent bindingComponent
     * @param root             root
     * @param bindings         bindings
     */
    private ImageTitleItemBinding(@NonNull DataBindingComponent bindingComponent,
                        @NonNull View root,
                        @NonNull Object[] bindings) {
        // 0 observed fields. The TVRegular at slot 2 comes before the ConstraintLayout at slot 1,
        // matching the base parameter order.
        super(bindingComponent,
                root,
                0,
                (TVRegular) bindings[2],
                (ConstraintLayout) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the base constructor was told 0 local fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * @return hasPendingBinding
     */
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
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the bit is the whole pass, and hasPendingBindings then
            // returns false.
            dirtyFlags = 0x0L;
        }
    }
}
