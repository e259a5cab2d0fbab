/*
 * Binds the add-transaction screen layout. It finds each view by id or by binding tag, passes them
 * to the parent class, and keeps two included layout bindings, LayoutTransferBinding and
 * LayoutKeyboardBinding, in step with itself. The public constructor has mapBindings fill a
 * 37-slot array, and the private constructor casts each slot and hands it up. A long of dirty
 * bits, guarded by synchronizing on this, records pending work: 0x1 for the transfer include, 0x2
 * for the keyboard include and 0x4 for a full rebind. executeBindings clears the bits and then
 * runs each include's pending bindings, binding no variables of its own.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landeria.moneyoi.keybroad.view.CalculatorEditText;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVMedium;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVRegular14;
import com.landeria.moneyoi.textview.TVSemibolde;

public class AddTransactionBinding extends AbstractAddTransactionBinding {

    // includes
    /** layout data binding */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /** views with id */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the same 37 slots as the bindings array. Each setIncludes call names the slot
        // of the parent view, the include's layout name, the slot its binding fills and its layout
        // resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        // The transfer include sits inside the view at slot 1, and its binding fills slot 3, which
        // the constructor casts to LayoutTransferBinding.
        sIncludes.setIncludes(
                1
                , new String[]{"layout_tranfer"}
                , new int[]{3}
                , new int[]{
                        com.landeria.moneyoi.R.layout.layout_tranfer
                });
        // The keyboard include sits inside the view at index 2, and its binding fills slot 4,
        // which the constructor casts to LayoutKeyboardBinding.
        sIncludes.setIncludes(
                2
                , new String[]{"layout_keyboard"}
                , new int[]{4}
                , new int[]{
                        com.landeria.moneyoi.R.layout.layout_keyboard
                });

        // Maps view ids to slots 5 through 36. Slots 0 to 4 have no id entry: the root and the two
        // containers are matched by their binding tags, and slots 3 and 4 take the include
        // bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tv_save, 5);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_back, 6);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_title_bar, 7);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.constraintLayout2, 8);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tab_income, 9);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tab_expense, 10);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tab_transfer, 11);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_money_type, 12);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_title, 13);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.edit_money, 14);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_money_value, 15);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_choose_jar, 16);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_cate, 17);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_category, 18);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_choose_emoij, 19);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.text_choose_jar, 20);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_right_jar, 21);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_input_trans, 22);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_date, 23);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.imageView6, 24);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.text_choose_date, 25);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.view_calendar, 26);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_loop, 27);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.view1, 28);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_note, 29);
        sViewsWithIds.put(com.zyyoona7.wheel.R.id.image, 30);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.edit_note, 31);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_choose_category, 32);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tv_title, 33);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.imageView13, 34);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.TVRegular, 35);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_hide_keybroad, 36);
    }

    //views
    @NonNull
    private final ConstraintLayout rootLayout;

    /** dirty flags */
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param root root view
     */
    public AddTransactionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an Object array of length 37, indexed by the
        // slot numbers set up in the static block.
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    /**
     * constructor
     */
    private AddTransactionBinding(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // The 2 is the count of local observable fields, matching the two ids that onFieldChange
        // tells apart. Each cast must agree with the view class declared in the layout, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 2
                , (TVRegular) bindings[35]
                , (ConstraintLayout) bindings[8]
                , (CalculatorEditText) bindings[14]
                , (EditText) bindings[31]
                , (ImageView) bindings[30]
                , (ImageView) bindings[6]
                , (ImageView) bindings[18]
                , (ImageButton) bindings[27]
                , (ImageView) bindings[21]
                , (ImageView) bindings[34]
                , (ImageView) bindings[24]
                , (LayoutKeyboardBinding) bindings[4]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[32]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[36]
                , (ConstraintLayout) bindings[22]
                , (LinearLayout) bindings[2]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[29]
                , (LayoutTransferBinding) bindings[3]
                , (TVSemibolde) bindings[10]
                , (TVSemibolde) bindings[9]
                , (TVSemibolde) bindings[11]
                , (TVMedium) bindings[25]
                , (TVMedium) bindings[20]
                , (TVBold) bindings[5]
                , (TVBold) bindings[33]
                , (TextView) bindings[19]
                , (TVRegular14) bindings[15]
                , (TVRegular) bindings[13]
                , (TVBold) bindings[7]
                , (View) bindings[28]
                , (View) bindings[26]
        );
        // Slots 1 and 2 were located through their binding tags. Clearing those tags leaves the
        // views' tags free for other use.
        this.layoutTransferContainer.setTag(null);
        this.layoutKeyboardContainer.setTag(null);

        // Slot 0 is the root view itself. Its binding tag is cleared for the same reason.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as the root's tag, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so the first binding pass runs without the
        // caller requesting it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 stands for a full rebind and makes the
            // per-include bits 0x1 and 0x2 redundant. The initial -1 already reads as dirty before
            // this runs.
            mDirtyFlags = 0x4L;
        }
        // The includes keep their own dirty state, so each must be invalidated separately for a
        // full rebind to reach their views.
        transferLayout.invalidateAll();
        layoutKeyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's bits under the lock first, then asks each include in turn. Any
            // one pending is enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (transferLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutKeyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, and the value is not stored or read by any
        // method here.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes, so their observed data follows the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        transferLayout.setLifecycleOwner(lifecycleOwner);
        layoutKeyboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the transfer include and 1 is the keyboard include. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onTransferChanged((LayoutTransferBinding) object, fieldId);
            case 1 :
                return onKeyboardChanged((LayoutKeyboardBinding) object, fieldId);
        }
        return false;
    }

    /**
     * transfer changed
     */
    private boolean onTransferChanged(LayoutTransferBinding Transfer, int fieldId) {
        // Only field id 0, the id meaning any change, marks this binding dirty; any other field id
        // returns false. Example: flags of 0x4 become 0x5 after this runs.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * keyboard changed
     */
    private boolean onKeyboardChanged(LayoutKeyboardBinding Keyboard, int fieldId) {
        // Follows the same rule as the transfer handler but sets bit 0x2. Example: flags of 0
        // become 0x2, so hasPendingBindings turns true.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the includes bind, so a change reported during the pass
            // sets a fresh bit that is kept for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs only the include's pending bindings, transfer first and then
        // keyboard, after this binding's own flags are cleared.
        ViewDataBinding.executeBindingsOn(transferLayout);
        ViewDataBinding.executeBindingsOn(layoutKeyboard);
    }
}
