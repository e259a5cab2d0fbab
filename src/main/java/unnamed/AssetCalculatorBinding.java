/*
 * Wires the asset calculator screen's views to the fields of AssetCalculatorBindingBase. Two
 * static tables tell ViewDataBinding.mapBindings where each view goes in a 48-slot array: one
 * places the lay_back_save include, and the other maps view ids to slots 2 to 47. The private
 * constructor casts each slot to the type the base constructor expects. The include is observed as
 * local field 0, and its whole-object changes set dirty bit 0x1, while invalidateAll sets 0x2.
 * Invalidation, pending-binding checks and the lifecycle owner are passed on to the include, and
 * executeBindings only clears the flags and runs the include's own pending bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class AssetCalculatorBinding extends AssetCalculatorBindingBase {
    
    /**
     * Sized 48 to match the slot count later passed to mapBindings. If a view is added, both
     * numbers must rise together, or its slot index falls outside the array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes 
                = new ViewDataBinding.IncludedLayouts(48);
    /**
     * Maps each view's resource id to its slot in the bindings array. Slot 0 is the root and slot
     * 1 is filled from sIncludes, so the entries here start at 2.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The lay_back_save include sits inside the view at slot 0, and its binding lands in slot
        // 1. That is why the constructor casts bindings[1] to LayoutBackSaveBinding.
        sIncludes.setIncludes(0, new String[] {"lay_back_save"}, new int[] {1}, new int[] {com.landeria.moneyoi.R.layout.lay_back_save});
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must agree with the cast applied to the same index in the
        // constructor. For example, tv_info_assets goes to slot 2 and bindings[2] is cast to
        // TVSemibolde, so a different view type under this id would throw ClassCastException at
        // construction.
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tv_info_assets, 2);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_input_trans, 3);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_emoij, 4);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.edit_name_asset, 5);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.view7, 6);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.img_emoij, 7);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.img_down, 8);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_money_type, 9);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tv_type_asset, 10);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.constraint_choose, 11);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tab_money, 12);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tab_other, 13);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tv_type_desc, 14);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_value_unit, 15);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_title_unit, 16);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_unit_asset, 17);
        // TVRegular7 lands in slot 18, which the constructor passes as the first view argument to
        // the base class. Argument order follows the base constructor, not slot order.
        sViewsWithIds.put(com.landeria.moneyoi.R.id.TVRegular7, 18);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.view1, 19);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_plus, 20);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_percentage, 21);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_minus, 22);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_change_value, 23);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_title_value, 24);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.view9, 25);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.edit_money, 26);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_keybroad, 27);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_hide_keybroad, 28);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_done, 29);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.digit_c, 30);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.op_div, 31);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.op_mul, 32);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.del, 33);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.digit_7, 34);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.digit_8, 35);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.digit_9, 36);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.op_sub, 37);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.digit_4, 38);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.digit_5, 39);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.digit_6, 40);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.op_add, 41);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.digit_2, 42);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.digit_3, 43);
        // key_one maps to slot 44, which is cast to LinearLayout rather than to Button like the
        // digit slots around it.
        sViewsWithIds.put(com.landeria.moneyoi.R.id.key_one, 44);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.dec_threezero, 45);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.dec_point, 46);
        // eq takes slot 47, the highest index a 48-slot array allows, and is cast to
        // EqualsImageButton.
        sViewsWithIds.put(com.landeria.moneyoi.R.id.eq, 47);
    }

    /**
     * The root ConstraintLayout from slot 0; it is held here rather than passed to the base
     * constructor.
     */
    private final ConstraintLayout rootLayout;

    /**
     * mapBindings walks the inflated root once, using the two static tables, and returns the 48
     * found views and include bindings for the private constructor to unpack.
     */
    public AssetCalculatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 48, AssetCalculatorBinding.sIncludes, AssetCalculatorBinding.sViewsWithIds));
    }    private AssetCalculatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: the single include, which onFieldChange
        // handles as id 0. The remaining arguments are slot lookups cast to the types the base
        // constructor declares.
        super(bindingComponent, root, 1
            , (com.landeria.moneyoi.textview.TVRegular) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.Button) bindings[46]
            , (android.widget.Button) bindings[45]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[43]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[30]
            , (com.landeria.moneyoi.keybroad.view.CalculatorEditText) bindings[26]
            , (android.widget.EditText) bindings[5]
            , (com.landeria.moneyoi.keybroad.view.EqualsImageButton) bindings[47]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[44]
            , (LayoutBackSaveBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[37]
            , (com.landeria.moneyoi.textview.TVSemibolde) bindings[12]
            , (com.landeria.moneyoi.textview.TVSemibolde) bindings[13]
            , (com.landeria.moneyoi.textview.TVSemibolde) bindings[2]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[10]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[14]
            , (com.landeria.moneyoi.textview.TVSemibolde16) bindings[29]
            , (android.widget.EditText) bindings[21]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[16]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[24]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[25]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read to find the root. setRootTag then links this binding to
        // the root view so the binding can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the include gets bound even though no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the whole-binding bit from the flag table below,
                // and any pending 0x1 bit is dropped because executeBindings never reads
                // individual bits.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty state, so it is invalidated separately to be rebound
        // along with this binding.
        layBackSave.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any flag set, or otherwise if the include reports pending
        // work. The field starts with every bit set and the constructor's invalidateAll then
        // leaves 0x2, so a new instance is pending until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layBackSave.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and stores nothing, because no variable is declared for this
        // layout; callers always get true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so LiveData bound inside the include observes the same lifecycle.
        layBackSave.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include counted by the 1 given to the base constructor; any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBackSave((LayoutBackSaveBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBackSave(LayoutBackSaveBinding LayoutBackSave, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks bit 0x1 and returns true so the base
        // schedules a rebind. A change to a single property of the include returns false here and
        // is left to the include itself.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before binding, so a change that arrives during
            // executeBindingsOn sets its bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // There are no expressions at this level, so the only work is letting the include run its
        // own pending bindings.
        executeBindingsOn(layBackSave);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutBackSave
        flag 1 (0x2L): null
    flag mapping end*/
}
