/*
 * Finds the four id-carrying views of a selectable jar once at construction and exposes them to
 * adapter code. That code sets the jar colour on layoutJar, the texts and the check mark itself;
 * this binding writes none of them. Its ids match those of layout_wallet_list_item, but each class
 * keeps its own static map, so the two layouts' slot numbers need not agree.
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

/**
 * Binds layout_wallet_choose_tem, one jar to choose: its name and balance on the jar's colour,
 * with a check mark on the chosen jar. No variables, includes or observed fields.
 */
public class LayoutWalletChooseTemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutJar;

    @NonNull
    public final TVBold txtJarName;

    @NonNull
    public final TVRegular txtAmount;

    /**
     * Nothing in this binding sets its visibility, so the chosen state is kept entirely by the
     * caller.
     */
    @NonNull
    public final ImageView imgCheck;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_jar, 1);
        sViewsWithIds.put(R.id.txt_jar_name, 2);
        sViewsWithIds.put(R.id.txt_amount, 3);
        sViewsWithIds.put(R.id.img_check, 4);
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param root root view
     */
    public LayoutWalletChooseTemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the root, 1 to 4 the views with ids.
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * constructor
     */
    private LayoutWalletChooseTemBinding(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutJar = (ConstraintLayout) bindings[1];
        this.txtJarName = (TVBold) bindings[2];
        this.txtAmount = (TVRegular) bindings[3];
        this.imgCheck = (ImageView) bindings[4];
        // The root is a FrameLayout that wraps layoutJar; the cast fails at construction if the
        // layout's root type changes.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; any non-zero value reads as pending.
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

    /**
     * Every id is reported as handled although nothing is stored, since the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flag so the framework sees the pass as done; no view is changed here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
