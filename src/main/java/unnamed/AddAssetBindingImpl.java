/*
 * Wires a form layout of 22 slots to a parent binding class. A static table maps view ids to
 * slots, and two included layouts become child bindings; the views found are handed to the parent
 * constructor. Rebinding runs through one dirty-flag word. invalidateAll sets this binding's bit,
 * and change callbacks from the two children set their bits. executeBindings clears the word and
 * then runs both children. No variables or expressions are bound here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.keybroad.view.CalculatorEditText;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;

public class AddAssetBindingImpl extends CalculatorScreenBinding  {

    /**
     * Size 22 matches the slot count given to mapBindings. Each entry names the slot holding the
     * parent view of an include and the slot its child binding lands in.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The layout included under the root (slot 0) is bound into slot 2, and the one under slot
        // 1 goes into slot 3. That is why the constructor casts those two slots to the child
        // binding types.
        sIncludes.setIncludes(0, new String[]{"lay_back_save"}, new int[]{2}, new int[]{R.layout.lay_back_save});
        sIncludes.setIncludes(1, new String[]{"layout_keyboard"}, new int[]{3}, new int[]{R.layout.layout_keyboard});
        // Slots 4 to 21 are found by id. Slots 0 and 1 have no entry here and are found through
        // the tags on those views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_info_assets, 4);
        sViewsWithIds.put(R.id.layout_input_trans, 5);
        sViewsWithIds.put(R.id.tv_asset_name_title, 6);
        sViewsWithIds.put(R.id.layout_name, 7);
        sViewsWithIds.put(R.id.edit_name_asset, 8);
        sViewsWithIds.put(R.id.view7, 9);
        sViewsWithIds.put(R.id.layout_emoij, 10);
        sViewsWithIds.put(R.id.txt_emoij, 11);
        sViewsWithIds.put(R.id.img_emoij, 12);
        sViewsWithIds.put(R.id.tv_value_unit_title, 13);
        sViewsWithIds.put(R.id.layout_value_unit, 14);
        sViewsWithIds.put(R.id.txt_title_unit, 15);
        sViewsWithIds.put(R.id.edit_current_money, 16);
        sViewsWithIds.put(R.id.tv_change_value_title, 17);
        sViewsWithIds.put(R.id.layout_change_value, 18);
        sViewsWithIds.put(R.id.txt_title_value, 19);
        sViewsWithIds.put(R.id.edit_target_money, 20);
        sViewsWithIds.put(R.id.layout_hide_keybroad, 21);
    }

    public AddAssetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The view tree is walked once here. The filled array is then passed to the private
        // constructor, which does all the casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private AddAssetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching the child ids 0 and 1 handled in
        // onFieldChange. Arguments follow the parent's parameter order, not the slot order, so a
        // wrong index shows up as a ClassCastException at inflation.
        super(bindingComponent, root, 2
                , (CalculatorEditText) bindings[16]
                , (EditText) bindings[8]
                , (CalculatorEditText) bindings[20]
                , (ImageView) bindings[12]
                , (LayoutKeyboardBinding) bindings[3]
                , (LayoutBackSaveBinding) bindings[2]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[10]
                , (LinearLayout) bindings[21]
                , (ConstraintLayout) bindings[5]
                , (LinearLayout) bindings[1]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[14]
                , (TVRegular) bindings[6]
                , (TVRegular) bindings[17]
                , (TVSemibolde) bindings[4]
                , (TVRegular) bindings[13]
                , (TextView) bindings[11]
                , (TVRegular) bindings[15]
                , (TVRegular) bindings[19]
                , (View) bindings[9]
        );
        // The tags on slot 1 and the root were only needed to find those views during mapping.
        // They are cleared before setRootTag marks the root as belonging to this binding.
        this.keyboardLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending, so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the child bits. The two children are
                // invalidated directly just below and track their own pending state.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        keypad.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes the whole binding report pending. The children are asked
        // only after this binding's own flags are read under the lock.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (keypad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id is reported as set and the value is
        // ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so both child bindings observe with the same owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
        keypad.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two child bindings. Any other id is not observed and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBackSave((LayoutBackSaveBinding) object, fieldId);
            case 1 :
                return onChangeLayoutKeyboard((LayoutKeyboardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBackSave(LayoutBackSaveBinding LayoutBackSave, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records a change in the back-save child. Returning true lets
                    // ViewDataBinding schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutKeyboard(LayoutKeyboardBinding LayoutKeyboard, int fieldId) {
        // Same rule with bit 0x2 for the keyboard child; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change raised while they execute sets a fresh
            // bit and is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings now, in this same pass; this binding has no
        // expressions of its own.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(keypad);
    }
    // one bit per included layout, 0x4L for the binding itself
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
