/*
 * Binds activity_add_liability by mapping its views into an 11-slot array. Slot 0 is the root,
 * slot 1 the keypad container, slots 2 and 3 the included toolbar and keypad bindings, and slots 4
 * to 10 the id-marked views. Both included bindings are registered as contained, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass on to both,
 * toolbar first. The dirty flags give bits 0 and 1 to the included bindings' local fields and bit
 * 2 to a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.keybroad.view.CalculatorEditText;

/**
 * Binds activity_add_liability: name, icon and amount of a liability, with the calculator keypad.
 * Its only observed fields are the two included bindings.
 */
public class ActivityAddLiabilityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array size matches the 11 slots. setIncludes(0, …) puts lay_back_save in slot 2
        // under the root, and setIncludes(1, …) puts layout_keyboard in slot 3 under the view in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[] {"lay_back_save"},
                new int[] {2},
                new int[] {R.layout.lay_back_save});
        sIncludes.setIncludes(1,
                new String[] {"layout_keyboard"},
                new int[] {3},
                new int[] {R.layout.layout_keyboard});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_name, 4);
        sViewsWithIds.put(R.id.layout_choose_icon, 5);
        sViewsWithIds.put(R.id.txt_emoij, 6);
        sViewsWithIds.put(R.id.img_emoij, 7);
        sViewsWithIds.put(R.id.layout_money, 8);
        sViewsWithIds.put(R.id.edit_money, 9);
        sViewsWithIds.put(R.id.layout_hide_keybroad, 10);
    }

    public final LayoutBackSaveBinding toolbar;

    public final EditText editName;

    public final ConstraintLayout layoutChooseIcon;

    public final TextView txtIcon;

    public final ImageView imageIcon;

    public final ConstraintLayout layoutMoney;

    public final CalculatorEditText editMoney;

    public final LinearLayout layoutKeyboard;

    public final LinearLayout layoutHideKeyboard;

    public final LayoutKeyboardBinding keyboard;

    @NonNull
    private final ConstraintLayout mboundView0;

    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityAddLiabilityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityAddLiabilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields, one per included binding, matching the range that
        // onFieldChange accepts.
        super(bindingComponent, root, 2);
        this.toolbar = (LayoutBackSaveBinding) bindings[2];
        setContainedBinding(this.toolbar);
        this.editName = (EditText) bindings[4];
        this.layoutChooseIcon = (ConstraintLayout) bindings[5];
        this.txtIcon = (TextView) bindings[6];
        this.imageIcon = (ImageView) bindings[7];
        this.layoutMoney = (ConstraintLayout) bindings[8];
        this.editMoney = (CalculatorEditText) bindings[9];
        // Slot 1 is the LinearLayout that hosts the keypad include, a different object from the
        // keyboard binding in slot 3.
        this.layoutKeyboard = (LinearLayout) bindings[1];
        this.layoutHideKeyboard = (LinearLayout) bindings[10];
        this.keyboard = (LayoutKeyboardBinding) bindings[3];
        setContainedBinding(this.keyboard);
        // Both tagged views, slot 1 and the root, have their layout tags cleared after mapping.
        this.layoutKeyboard.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 (0x4) marks a full invalidation, and bits 0 and 1 are left for changes in the
            // included bindings.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        keyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind pending in either included binding counts as pending for this one.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (keyboard.hasPendingBindings()) {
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
        toolbar.setLifecycleOwner(lifecycleOwner);
        keyboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 stands for all fields of an included binding
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 2) {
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
            mDirtyFlags = 0;
        }
        // Nothing is bound at this level, so executing bindings means clearing the flags, then
        // running the toolbar's bindings and then the keypad's.
        executeBindingsOn(toolbar);
        executeBindingsOn(keyboard);
    }
}
