/*
 * Connects a layout of fourteen mapped views plus a root to the fields of LayoutTransferBinding.
 * mapBindings fills a fifteen-slot array, and the private constructor passes every slot, the root
 * at slot 0 included, into the base constructor, so this class keeps no root field of its own.
 * After the base fields are set, it clears layoutRoot's tag, attaches itself to the root and calls
 * invalidateAll. With no variables or observed fields, the only state is one dirty bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;

public class TransferBinding extends LayoutTransferBinding {

    /**
     * Constructor
     *
     * @param bindingComponent bindingComponent
     * @param root             root
     */
    public TransferBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 for the root and 1 to 14 for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludesLayouts, sViewsWithIds));
    }

    // views
    private static final ViewDataBinding.IncludedLayouts sIncludesLayouts = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_label_choose_from, 1);
        sViewsWithIds.put(R.id.layout_emoij_from_drop, 2);
        sViewsWithIds.put(R.id.txt_from_emoij, 3);
        sViewsWithIds.put(R.id.img_from_jar, 4);
        sViewsWithIds.put(R.id.tv_from_title, 5);
        sViewsWithIds.put(R.id.img_from_drop, 6);
        sViewsWithIds.put(R.id.tv_label_choose_to, 7);
        sViewsWithIds.put(R.id.layout_emoij_to_drop, 8);
        sViewsWithIds.put(R.id.txt_to_emoij, 9);
        sViewsWithIds.put(R.id.img_to_jar, 10);
        sViewsWithIds.put(R.id.img_to_drop, 11);
        // The same id is mapped in DashboardBinding2; each mapBindings call searches only its own
        // inflated tree, so both mappings hold.
        sViewsWithIds.put(R.id.imageView12, 12);
        sViewsWithIds.put(R.id.tv_to_title, 13);
        sViewsWithIds.put(R.id.view_tranfer, 14);
    }

    private long dirtyFlags = -1L;

    /**
     * @param bindingComponent bindingComponent
     * @param root             root
     * @param bindings         bindings
     */
    private TransferBinding(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root,
                            @NonNull Object[] bindings) {
        // 0 observed fields. Slot 0 is cast to ConstraintLayout, so the inflated root must be one,
        // and the remaining casts follow the base parameter order, not slot order.
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[12],
                (ImageView) bindings[6],
                (ImageView) bindings[4],
                (ImageView) bindings[11],
                (ImageView) bindings[10],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[0],
                (TVBold) bindings[5],
                (TVRegular) bindings[1],
                (TVRegular) bindings[7],
                (TVBold) bindings[13],
                (TextView) bindings[3],
                (TextView) bindings[9],
                (View) bindings[14]);
        // layoutRoot is a base-class field, so it is only usable after super has run.
        layoutRoot.setTag(null);
        setRootTag(root);
        // Marks the binding pending, so hasPendingBindings is true until the first
        // executeBindings.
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
            dirtyFlags = 0x0L;
        }
    }
}
