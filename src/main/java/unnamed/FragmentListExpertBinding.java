/*
 * Concrete data binding for the expert list layout. It holds the swipe-refresh container, the
 * expert RecyclerView and the included loading / message binding layoutState. The constructor
 * fills these from four slots found by mapBindings, registers layoutState as contained and
 * requests a first bind. Dirty bits track a whole invalidation (0x2) and changes in layoutState
 * (0x1). executeBindings clears them and runs layoutState's own bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landeria.moneyoi.R;

/**
 * Binds fragment_list_expert: the pull-to-refresh expert list and the shared loading / message
 * block. Its only observed field is the included loading / message block.
 */
public class FragmentListExpertBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 the included block, 2 the refresh container and 3 the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"layout_common_error"},
                new int[] {1},
                new int[] {R.layout.layout_common_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_expert, 3);
    }

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final RecyclerView recyclerView;

    public final CommonErrorBinding layoutState;

    @NonNull
    private final ConstraintLayout mboundView0;

    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentListExpertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentListExpertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included binding at id 0.
        super(bindingComponent, root, 1);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.layoutState = (CommonErrorBinding) bindings[1];
        // Contained, so rebinds that layoutState requests reach this binding.
        setContainedBinding(this.layoutState);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits above the observed field's bit 0x1 and stands for everything.
            mDirtyFlags = 0x2L;
        }
        // layoutState is invalidated as well, so the included block is redrawn on a full rebind.
        layoutState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in layoutState also counts as pending here.
        if (layoutState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to layoutState, so LiveData bound there follows this lifecycle.
        layoutState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 stands for all fields of an included binding
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 1) {
            synchronized (this) {
                // Only localFieldId 0 with a whole-object change sets bit 0x1. Anything else
                // returns false.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before layoutState binds means a change raised during that pass marks this
            // binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutState);
    }
}
