/*
 * Finds the five id-carrying views of a wallet list row once, through mapBindings with 6 slots. It
 * exposes them so adapter code can write the name, the balance, the bar progress and the
 * percentage text itself. The binding never sets those values. Its dirty flag only marks that the
 * first pass, scheduled by the constructor, has not yet run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;

/**
 * Binds layout_wallet_list_item, one jar in the wallet list: its name, balance, and how much of
 * it is used as a bar and a percentage. No variables, includes or observed fields.
 */
public class LayoutWalletListItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutJar;

    @NonNull
    public final TVBold txtJarName;

    @NonNull
    public final TVRegular txtAmount;

    /**
     * Shows the used share as a bar; its max and progress come from the caller, as nothing here
     * sets them.
     */
    @NonNull
    public final ProgressBar progressJar;

    @NonNull
    public final TVRegular txtPercent;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes must match the casts in the private constructor: layout_jar at 1 becomes a
        // ConstraintLayout, progress_jar at 4 a ProgressBar, and so on.
        sViewsWithIds.put(R.id.layout_jar, 1);
        sViewsWithIds.put(R.id.txt_jar_name, 2);
        sViewsWithIds.put(R.id.txt_amount, 3);
        sViewsWithIds.put(R.id.progress_jar, 4);
        sViewsWithIds.put(R.id.txt_percent, 5);
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param root root view
     */
    public LayoutWalletListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 is the root, 1 to 5 the views with ids.
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * constructor
     */
    private LayoutWalletListItemBinding(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutJar = (ConstraintLayout) bindings[1];
        this.txtJarName = (TVBold) bindings[2];
        this.txtAmount = (TVRegular) bindings[3];
        this.progressJar = (ProgressBar) bindings[4];
        this.txtPercent = (TVRegular) bindings[5];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the root's layout tag and then calling setRootTag leaves the root holding this
        // binding, so it can be fetched from the view.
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
        // Read under the lock so that a flag set by invalidateAll on another thread is seen.
        synchronized (this) {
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

    /**
     * Always false: with zero local fields passed to super, no observable is registered here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
