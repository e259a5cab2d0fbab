/*
 * Connects a two-view layout, a ConstraintLayout root and an ImageView at slot 1, to
 * ToolbarBackBindingBase. mapBindings fills a two-slot array, and the private constructor hands
 * slot 1 to the base and keeps slot 0 as rootLayout. One dirty bit tracks whether a rebind is
 * pending.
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

import com.landeria.moneyoi.R;

public class ToolbarBackBinding extends ToolbarBackBindingBase {

    /**
     * Constructor
     *
     * @param bindingComponent bindingComponent
     * @param root             root
     */
    public ToolbarBackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for img_back from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludesLayouts, sViewsWithIds));}
    // view holders
    private final ConstraintLayout rootLayout;
    // views
    private static final ViewDataBinding.IncludedLayouts sIncludesLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {sIncludesLayouts = null;
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.img_back, 1);}
    private long dirtyFlags = -1L;

    /**
     * @param bindingComponent bindingComponent
     * @param root             root
     * @param bindings         bindings
     */
    private ToolbarBackBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull Object[] bindings)
    {
        super(bindingComponent,
          root,
              0,
              (ImageView) bindings[1]);
        // A root of another type makes this cast throw ClassCastException.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Last step, after every field is set, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
return true;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * @return hasPendingBinding
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // The flags are 0 only after executeBindings; before that, both -1 and 0x1 report
            // pending.
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            this.dirtyFlags = 0;
        }

    }
}
