/*
 * Builds the search screen's binding on top of ExpertSearchBinding. mapBindings gathers the search
 * bar, icons, edit field, cancel text, results list and an included layout_common_error block into
 * an eight-entry array. The private constructor passes these to the superclass. Invalidation,
 * pending checks, the lifecycle owner and executeBindings are all forwarded to the emptyState
 * binding inherited from that superclass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;

/**
 * Binds activity_search_activity. Its only observed field is the included loading / message block.
 */
public class ActivitySearchActivityBinding extends ExpertSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 for the root, 1 for the included error layout, and 2 to 7 for the six
        // id-matched views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[] {"layout_common_error"},
                new int[] {1},
                new int[] {R.layout.layout_common_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_search_bar, 2);
        sViewsWithIds.put(R.id.image_search, 3);
        sViewsWithIds.put(R.id.edit_search, 4);
        sViewsWithIds.put(R.id.image_clear, 5);
        sViewsWithIds.put(R.id.txt_cancel_search, 6);
        sViewsWithIds.put(R.id.recycler_search, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivitySearchActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySearchActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in an order that differs from the slot numbers:
        // edit_search (4), image_clear (5), image_search (3), layout_search_bar (2), the include
        // (1), recycler_search (7), txt_cancel_search (6). Reordering either side without the
        // other breaks the casts or swaps views.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (CommonErrorBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.landeria.moneyoi.textview.TVMedium) bindings[6]
            );
        // Slot 0, the root ConstraintLayout, is not passed to the superclass. Its tag is cleared
        // and then replaced by setRootTag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit; 0x1 belongs to local field 0.
            mDirtyFlags = 0x2L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in emptyState counts even when this binding's own flags are clear.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 stands for all fields of an included binding
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 1) {
            synchronized (this) {
                // Only localFieldId 0 reaches this line, giving 1L << 0 = 0x1.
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
        executeBindingsOn(emptyState);
    }
}
