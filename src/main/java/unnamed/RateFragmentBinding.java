/*
 * Data-binding class for a rating screen: the constructor maps twelve view slots and passes them
 * to the base class, including a layout_common_error include held as layoutState. The include sits
 * inside an inner container at slot 1 rather than in the root, and this class keeps both the root
 * and that container. Invalidation, pending checks, the lifecycle owner and binding passes are
 * forwarded to the include, and a change it reports marks this binding dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;

public class RateFragmentBinding extends FragmentRateExpertBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        // setIncludes is keyed by slot 1, the container holding the include, and places the
        // included binding in slot 2.
        INCLUDES.setIncludes(1, new String[]{"layout_common_error"}, new int[]{2}, new int[]{R.layout.layout_common_error});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id
            .layout_rate, 3);
        VIEW_IDS.put(R.id
            .txt_rate_user, 4);
        VIEW_IDS.put(R.id
            .recycler_star, 5);
        VIEW_IDS.put(R.id
            .tv_desc, 6);
        VIEW_IDS.put(R.id
            .layout_edit_rate, 7);
        VIEW_IDS.put(R.id
            .imageView11, 8);
        // This id comes from the library module's R class rather than the app's, but it is mapped
        // into slot 9 the same way.
        VIEW_IDS.put(com.landeria.library.R.id.TVSemibolde5, 9);
        VIEW_IDS.put(R.id
            .swipe_refresh_layout, 10);
        VIEW_IDS.put(R.id
            .recycler_other_expert, 11);
    }

    private final ConstraintLayout rootLayout;
    /**
     * The slot 1 view that hosts the error include, kept so its tag can be cleared like the
     * root's.
     */
    private final ConstraintLayout errorContainer;
    private long dirtyFlags = -1L;

    public RateFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                12, INCLUDES, VIEW_IDS));
    }

    private RateFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the error include as local field 0; bindings[9], the view from the library
        // id, is passed first.
        super(bindingComponent, root, 1,
                (TVRegular) bindings[9],
                (ImageView) bindings[8],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[3],
                (CommonErrorBinding) bindings[2],
                (RecyclerView) bindings[11],
                (RecyclerView) bindings[5],
                (SwipeRefreshLayout) bindings[10],
                (TVRegular) bindings[6],
                (TVBold) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorContainer = (ConstraintLayout) bindings[1];
        this.errorContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means the whole layout needs binding; 0x1 is reserved for changes from the error
            // include.
            dirtyFlags = 2;
        }
        layoutState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The include's own pending work also makes this binding report pending.
        if (layoutState.hasPendingBindings()) {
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
                return onChangeErrorLayout((CommonErrorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorLayout(CommonErrorBinding ErrorLayout, int fieldId) {
        // Only field id 0, data binding's id for all properties, sets bit 0x1; returning true
        // makes the binding schedule a rebind.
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
        layoutState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The flags are cleared first and then the include's bindings run, since this layout binds
        // nothing itself.
        executeBindingsOn(layoutState);
    }
}
