package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.textview.TVRegular;

/**
 * Binds layout_wallet_setting_money, one jar in the jar amount settings: the jar's background and
 * the amount row, whose percentage text is bound to the jar variable's numberPercent.
 * Dirty bits are 0x1 when numberPercent changes, 0x2 when jar is set, and 0x4 from invalidateAll.
 */
public class LayoutWalletSettingMoneyBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout jarLayout;

    @NonNull
    public final LinearLayout moneyLayout;

    @NonNull
    public final TVRegular tvPercent;

    @Nullable
    protected Jar jar;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 (tvPercent) is located by its binding tag, not by id.
        sViewsWithIds.put(R.id.jar_layout, 2);
        sViewsWithIds.put(R.id.money_layout, 3);
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param root root view
     */
    public LayoutWalletSettingMoneyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the bound text at 1, and id views at 2 and 3.
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * constructor
     */
    private LayoutWalletSettingMoneyBinding(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // 1 observed field: local id 0 is the Jar's numberPercent.
        super(bindingComponent, root, 1);
        this.jarLayout = (ConstraintLayout) bindings[2];
        this.moneyLayout = (LinearLayout) bindings[3];
        this.tvPercent = (TVRegular) bindings[1];
        this.tvPercent.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setJar(@Nullable Jar jar) {
        this.jar = jar;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 1 is the variable id that setVariable maps to jar.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setJar((Jar) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Jar jar = this.jar;
        String percent = null;
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> numberPercent = null;
            if (jar != null) {
                numberPercent = jar.getNumberPercent();
            }
            // Re-registered on every pass, so a new Jar's field replaces the old listener.
            updateRegistration(0, numberPercent);
            if (numberPercent != null) {
                percent = numberPercent.get();
            }
            TextViewBindingAdapter.setText(tvPercent, percent);
        }
    }
}
