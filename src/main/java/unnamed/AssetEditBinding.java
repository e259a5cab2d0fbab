/*
 * Connects the layout's view tree to the ScreenDetailBinding fields. The static tables say which
 * view or included layout goes in each of 30 slots, mapBindings fills the slots, and the private
 * constructor hands slots 1 to 29 to the superclass. After that the class tracks one observed
 * field, the included back / save bar, through a bit in mDirtyFlags; a change there marks the
 * binding dirty, and executeBindings clears the flags and runs that bar's own bindings.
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
 * Binds activity_plus_other_asset. Its only observed field is the included back / save bar.
 */
public class AssetEditBinding extends ScreenDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 30 slots: slot 0 is the root, slot 1 the include, and slots 2 to 29 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The root view (slot 0) contains one include, tagged lay_back_save, whose binding is
        // stored in slot 1.
        sIncludes.setIncludes(0,
                new String[] {"lay_back_save"},
                new int[] {1},
                new int[] {R.layout.lay_back_save});
        // Each id maps to the slot the constructor reads its view from, so these numbers must stay
        // in step with the casts below or a view goes to the wrong parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title_asset, 2);
        sViewsWithIds.put(R.id.layout_checked, 3);
        sViewsWithIds.put(R.id.txt_emoij, 4);
        sViewsWithIds.put(R.id.img_emoij, 5);
        sViewsWithIds.put(R.id.edit_name_asset, 6);
        sViewsWithIds.put(R.id.layout_quantity, 7);
        sViewsWithIds.put(R.id.txt_quantity_title, 8);
        sViewsWithIds.put(R.id.image_minus, 9);
        sViewsWithIds.put(R.id.edit_amount, 10);
        sViewsWithIds.put(R.id.image_plus, 11);
        sViewsWithIds.put(R.id.view_divider_one, 12);
        sViewsWithIds.put(R.id.layout_exchange, 13);
        sViewsWithIds.put(R.id.txt_exchange_title, 14);
        sViewsWithIds.put(R.id.txt_exchange_rate, 15);
        sViewsWithIds.put(R.id.txt_currency, 16);
        sViewsWithIds.put(R.id.view_divider_two, 17);
        sViewsWithIds.put(R.id.layout_total, 18);
        sViewsWithIds.put(R.id.txt_total_title, 19);
        sViewsWithIds.put(R.id.txt_total_value, 20);
        sViewsWithIds.put(R.id.layout_date_other, 21);
        sViewsWithIds.put(R.id.image_date_other, 22);
        sViewsWithIds.put(R.id.txt_date_other, 23);
        sViewsWithIds.put(R.id.layout_note_other, 24);
        sViewsWithIds.put(R.id.txt_note_title, 25);
        sViewsWithIds.put(R.id.layout_jar_other, 26);
        sViewsWithIds.put(R.id.txt_jar_other, 27);
        sViewsWithIds.put(R.id.layout_extra_other, 28);
        sViewsWithIds.put(R.id.view_divider_three, 29);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flags
    private long mDirtyFlags = -1L;

    public AssetEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 30-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private AssetEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the included bar is observed, under local field id
        // 0.
        super(bindingComponent, root, 1
            , (LayoutBackSaveBinding) bindings[1]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.landeria.moneyoi.textview.TVSemibolde) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.landeria.moneyoi.textview.TVSemibolde) bindings[14]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[15]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[16]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.landeria.moneyoi.textview.TVSemibolde) bindings[19]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.view.View) bindings[29]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared once its view is found, and setRootTag then links the
        // root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for the whole binding, apart from bit 0x1, which onFieldChange sets
            // for the included bar; the -1 start value keeps hasPendingBindings true until this
            // first call.
            mDirtyFlags = 0x2L;
        }
        // The included bar is invalidated too, so its own bindings also rerun.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding's bits are set, or else when the included bar has work of its
        // own; the flags are read under the same lock their writers use.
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
        // Passes the owner down so the included bar observes under the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 stands for all fields of an included binding
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 1) {
            // Example: the bar reports fieldId 0 for local field 0, so 1L << 0 sets 0x1 and
            // returning true lets the base class schedule a rebind; any other fieldId returns
            // false and changes nothing.
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the bar's bindings run, so a change reported during the run
            // sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
