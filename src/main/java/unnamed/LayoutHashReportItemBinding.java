/*
 * Binds one hashtag row of the hashtag report, holding the hashtag, transaction-count, percent and
 * total views as public fields. mapBindings fills five slots from the inflated row. The private
 * constructor casts slots 1 to 4 into those fields, keeps slot 0 as the root and tags the root
 * with this binding. Afterwards only the dirty flag changes: invalidateAll sets it and a rebind
 * clears it.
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
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;

/**
 * Binds layout_hash_report_item, one hashtag of the hashtag report: the hashtag, its number of
 * transactions, its share in percent and its total. No variables, includes or observed fields.
 */
public class LayoutHashReportItemBinding extends ViewDataBinding {

    @NonNull
    public final TVBold txtHashtag;

    @NonNull
    public final TVRegular txtTransactionCount;

    @NonNull
    public final TVRegular txtPercent;

    @NonNull
    public final TVBold txtAmount;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Ids map to slots 1 to 4; the casts in the private constructor read the same numbers, so
        // both must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_hashtag, 1);
        sViewsWithIds.put(R.id.txt_transaction_count, 2);
        sViewsWithIds.put(R.id.txt_percent, 3);
        sViewsWithIds.put(R.id.txt_amount, 4);
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param root root view
     */
    public LayoutHashReportItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the root, 1 to 4 the views with ids.
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * constructor
     */
    private LayoutHashReportItemBinding(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        super(bindingComponent, root, 0);
        this.txtHashtag = (TVBold) bindings[1];
        this.txtTransactionCount = (TVRegular) bindings[2];
        this.txtPercent = (TVRegular) bindings[3];
        // txt_amount is cast to TVBold while the count and percent are TVRegular; the layout must
        // declare matching types or the cast throws.
        this.txtAmount = (TVBold) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means work is pending: 0x1 right after construction or
            // invalidateAll, 0 once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change notification never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
