/*
 * Binds a rating dialog layout: eight views found by id, plus the root, fill a 9-slot array whose
 * entries the private constructor casts and passes to the parent class. There are no includes,
 * variables or observed fields. A single dirty bit tracks whether a pass is pending, and
 * executeBindings clears it without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVSemibolde;

public class RateDialogBinding extends AbstractRateDialogBinding {

    /**
     * There are no includes, so this null reaches mapBindings unchanged.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Slots 1 to 8 come from ids, and slot 0 is the root, so the array has 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_top, 1);
        sViewsWithIds.put(R.id.recycler_star, 2);
        sViewsWithIds.put(R.id.txt_desc, 3);
        sViewsWithIds.put(R.id.layout_content, 4);
        sViewsWithIds.put(R.id.imageView24, 5);
        sViewsWithIds.put(R.id.edit_desc, 6);
        sViewsWithIds.put(R.id.layout_edit_rate, 7);
        sViewsWithIds.put(com.landeria.library.R.id.TVSemibolde5, 8);
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param root root view
     */
    public RateDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * constructor
     */
    private RateDialogBinding(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // The argument order must match the parent constructor. Each cast must match the view
        // class in the layout, or construction fails with ClassCastException.
        super(
                bindingComponent
                , root
                , 0
                , (TVSemibolde) bindings[8]
                , (EditText) bindings[6]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[7]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
                , (TVBold) bindings[1]
        );
        // Slot 0 is the root. Its tag is cleared, and this binding is stored on it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 replaces the initial -1, and both values mean dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the parent was given a count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the only bit, and no view is set.
            mDirtyFlags = 0;
        }
    }
}
