/*
 * Connects a FrameLayout-rooted list item with eight mapped views to the fields of
 * LayoutHistoryItemBinding. The public constructor lets mapBindings fill a nine-slot array from
 * sViewsWithIds. The private constructor casts slots 1 to 8 into the base constructor and keeps
 * slot 0 as rootLayout, and invalidateAll then marks the binding pending. No variables or observed
 * fields are bound, so executeBindings only clears the dirty bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;

public class TransactionItemBinding extends LayoutHistoryItemBinding {

    /**
     * Constructor
     *
     * @param bindingComponent bindingComponent
     * @param root             root
     */
    public TransactionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 for the root and 1 to 8 for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludesLayouts, sViewsWithIds));
    }

    // view holders
    private final FrameLayout rootLayout;

    // views
    private static final ViewDataBinding.IncludedLayouts sIncludesLayouts = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_foreground, 1);
        sViewsWithIds.put(R.id.txt_day, 2);
        sViewsWithIds.put(R.id.txt_day_of_month, 3);
        sViewsWithIds.put(R.id.layout_cate, 4);
        sViewsWithIds.put(R.id.image_category, 5);
        sViewsWithIds.put(R.id.txt_name, 6);
        sViewsWithIds.put(R.id.text_note, 7);
        sViewsWithIds.put(R.id.txt_money, 8);
    }

    /**
     * Starts with all bits set; invalidateAll in the constructor replaces it with 0x1.
     */
    private long dirtyFlags = -1L;

    /**
     * @param bindingComponent bindingComponent
     * @param root             root
     * @param bindings         bindings
     */
    private TransactionItemBinding(@NonNull DataBindingComponent bindingComponent,
                                   @NonNull View root,
                                   @NonNull Object[] bindings) {
        // 0 observed fields. The casts follow the base parameter order (slot 5 first and slot 1
        // last), so reordering them hands views to the wrong fields or throws ClassCastException.
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[5],
                (ConstraintLayout) bindings[4],
                (TVRegular) bindings[7],
                (TVRegular) bindings[2],
                (TVBold) bindings[3],
                (TVSemibolde) bindings[8],
                (TVBold) bindings[6],
                (ConstraintLayout) bindings[1]);
        rootLayout = (FrameLayout) bindings[0];
        // Clears the tag the layout gave the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the 0 local fields given to the base constructor.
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
            // Clearing the bit is the whole pass, after which hasPendingBindings returns false.
            dirtyFlags = 0x0L;
        }
    }
}
