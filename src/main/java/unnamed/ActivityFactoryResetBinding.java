/*
 * Gives the factory-reset screen typed access to its action bar binding and its reset button.
 * mapBindings returns three entries (root, included bar and button), and the private constructor
 * casts them by index. This binding has no expressions of its own, so each rebind only clears its
 * dirty flags and executes the included bar. The bar is the one observed field and is reported
 * through onFieldChange.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;

/**
 * Binds activity_factory_reset: the action bar and the reset button. Its only observed field is the
 * included action bar.
 */
public class ActivityFactoryResetBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"layout_actionbar"},
                new int[] {1},
                new int[] {R.layout.layout_actionbar});
        sViewsWithIds = new SparseIntArray();
        // btn_reset goes to slot 2 and is exposed as resetButton; the field name differs from the
        // layout id.
        sViewsWithIds.put(R.id.btn_reset, 2);
    }

    public final LayoutActionbarBinding toolbar;

    public final Button resetButton;

    @NonNull
    private final LinearLayout mboundView0;

    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityFactoryResetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityFactoryResetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the count of observed local fields: here only the included
        // bar.
        super(bindingComponent, root, 1);
        this.toolbar = (LayoutActionbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.resetButton = (Button) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit for a full invalidation, one position above the 0x1 bit that
            // onFieldChange uses for the bar.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if either this binding or the bar has unbound changes. The own flags are read
     * under the same lock that writes them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any variable id is reported as set and its value is ignored, since the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 stands for all fields of an included binding
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 1) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
