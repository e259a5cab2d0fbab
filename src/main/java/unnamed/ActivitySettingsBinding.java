/*
 * Binds the settings screen: an included action bar plus the text views of the language, currency
 * and reminder rows. mapBindings returns five entries that the private constructor casts into
 * fields. The bar is the single observed field, and each rebind clears the dirty flags and then
 * executes the bar. This binding computes no values, so the three texts are set by whoever holds
 * it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.textview.TVRegular;

/**
 * Binds activity_common_setting: the action bar and the values shown in the language, currency and
 * reminder rows. Its only observed field is the included action bar.
 */
public class ActivitySettingsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 for the root, 1 for the included bar, and 2 to 4 for the three text views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"layout_actionbar"},
                new int[] {1},
                new int[] {R.layout.layout_actionbar});
        sViewsWithIds = new SparseIntArray();
        // txt_language feeds languageView, txt_money_type feeds moneyTypeView and txt_time_noty
        // feeds timeView; the field names differ from the ids.
        sViewsWithIds.put(R.id.txt_language, 2);
        sViewsWithIds.put(R.id.txt_money_type, 3);
        sViewsWithIds.put(R.id.txt_time_noty, 4);
    }

    public final LayoutActionbarBinding toolbar;

    public final TVRegular languageView;

    public final TVRegular moneyTypeView;

    public final TVRegular timeView;

    @NonNull
    private final LinearLayout mboundView0;

    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivitySettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, for the bar.
        super(bindingComponent, root, 1);
        this.toolbar = (LayoutActionbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.languageView = (TVRegular) bindings[2];
        this.moneyTypeView = (TVRegular) bindings[3];
        this.timeView = (TVRegular) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 rather than OR-ing discards the starting -1L and any 0x1 left by
            // onFieldChange, since a full invalidation covers it.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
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
        // Handing the owner to the bar keeps its LiveData observers on the same lifecycle as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 stands for all fields of an included binding
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 1) {
            synchronized (this) {
                // For example, a change in the bar (localFieldId 0) sets 0x1, and
                // hasPendingBindings then returns true until executeBindings zeroes the word.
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
        executeBindingsOn(toolbar);
    }
}
