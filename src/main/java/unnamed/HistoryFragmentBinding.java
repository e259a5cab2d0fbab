/*
 * Data-binding class for a history list screen: the constructor maps seven view slots and passes
 * them to the base class. These slots include a swipe-refresh container, a list, a progress bar,
 * an error text, a button and an included back action bar, which the base class holds as header.
 * The binding has no variables; invalidation, pending checks, the lifecycle owner and binding
 * passes are forwarded to the header, and a change it reports marks this binding dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landeria.moneyoi.R;

public class HistoryFragmentBinding extends ActivityHistoryPendingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // The include entry binds the layout_back_actionbar include found in the root, slot 0,
        // into slot 1, which becomes the header.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"layout_back_actionbar"}, new int[]{1}, new int[]{R.layout.layout_back_actionbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.swipe_refresh_layout, 2);
        VIEW_IDS.put(R.id.recyclerHistory, 3);
        VIEW_IDS.put(R.id.pgLoading, 4);
        VIEW_IDS.put(R.id.txtError, 5);
        VIEW_IDS.put(R.id.txtEntry, 6);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public HistoryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                7, INCLUDES, VIEW_IDS));
    }

    private HistoryFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts one observed local field, the header include, which onFieldChange receives
        // as local field id 0.
        super(bindingComponent, root, 1,
                (ButtonBarBinding) bindings[1],
                (ProgressBar) bindings[4],
                (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[2],
                (Button) bindings[6],
                (TextView) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind of this layout; 0x1 is set only when the header reports a
            // change.
            dirtyFlags = 2;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in the header also count as pending for this binding.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBackActionbar((ButtonBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBackActionbar(ButtonBarBinding BackActionbar, int fieldId) {
        // Only field id 0, data binding's id for all properties, marks this binding dirty;
        // returning true makes it schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the header's pending bindings as part of this pass.
        executeBindingsOn(header);
    }
}
