/*
 * Locates the code and name texts of a currency row through mapBindings with 3 slots and hands
 * them to the base constructor, keeping only the ConstraintLayout root itself. No data is bound,
 * so the dirty flag only marks that the first pass, requested in the constructor, is pending.
 * executeBindings clears it.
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
 * Binds layout_money_type_item_news, one currency row. No variables, includes or observed fields.
 */
public class MoneyOptionItemBindingImpl extends MoneyOptionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the indexes the private constructor casts: slot 1 to TVBold and slot 2
        // to TVRegular.
        sViewsWithIds.put(R.id.txt_code, 1);
        sViewsWithIds.put(R.id.txt_name, 2);
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param root root view
     */
    public MoneyOptionItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root, 1 to 2 the views with ids.
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * constructor
     */
    private MoneyOptionItemBindingImpl(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // Views go to the base in its parameter order, and 0 local fields means nothing is ever
        // observed.
        super(
                bindingComponent
                , root
                , 0
                , (TVBold) bindings[1]
                , (TVRegular) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The layout tag is cleared from the root, then setRootTag attaches this binding to it for
        // later lookup from the view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Claims every id as set but stores nothing, because the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Never asks for a rebind, as no field is registered.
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
