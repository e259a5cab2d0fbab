/*
 * Wires the add-transaction form's views to the fields of AddTransactionBinding2.
 * ViewDataBinding.mapBindings fills a 43-slot array from the inflated root using two static
 * tables. sIncludes puts the layout_tranfer and layout_keyboard includes, nested in the containers
 * at slots 1 and 2, into slots 3 and 4, and sViewsWithIds maps view ids to slots 5 to 42. The two
 * includes are observed as local fields 0 and 1, whose whole-object changes set dirty bits 0x1 and
 * 0x2, while invalidateAll sets 0x4. Invalidation, pending checks and the lifecycle owner go to
 * both includes, and executeBindings only clears the flags and runs their pending bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class TransactionFormBinding extends AddTransactionBinding2 {
    
    /**
     * Sized 43 to match the slot count passed to mapBindings. Raising one without the other leaves
     * a slot outside the array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes 
                = new ViewDataBinding.IncludedLayouts(43);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The transfer include sits inside the view at slot 1 and its binding lands in slot 3. So
        // bindings[1] is cast to ConstraintLayout and bindings[3] to LayoutTransferBinding.
        sIncludes.setIncludes(1, new String[] {"layout_tranfer"}, new int[] {3}, new int[] {com.landeria.moneyoi.R.layout.layout_tranfer});
        // The keyboard follows the same pattern: its container is at slot 2, cast to LinearLayout,
        // and the included binding is at slot 4, cast to LayoutKeyboardBinding.
        sIncludes.setIncludes(2, new String[] {"layout_keyboard"}, new int[] {4}, new int[] {com.landeria.moneyoi.R.layout.layout_keyboard});
        // Entries start at slot 5 because slots 0 to 4 are the root, the two include containers
        // and the two include bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tv_save, 5);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tv_cancel, 6);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_title_bar, 7);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.constraintLayout2, 8);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tab_income, 9);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tab_expense, 10);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tab_transfer, 11);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_money_type, 12);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_title, 13);
        // edit_money at slot 14 is cast to CalculatorEditText. Each slot here must agree with the
        // cast at the same index in the constructor, or construction throws ClassCastException.
        sViewsWithIds.put(com.landeria.moneyoi.R.id.edit_money, 14);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_money_value, 15);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_choose_jar, 16);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_cate, 17);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_category, 18);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.text_choose_jar, 19);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_right_jar, 20);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_input_trans, 21);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_date, 22);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.imageView6, 23);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.text_choose_date, 24);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.view_calendar, 25);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_loop, 26);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.view1, 27);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_note, 28);
        // This id is taken from the com.zyyoona7.wheel library's R class rather than the app's
        // own. The view found at slot 29 is cast to ImageView.
        sViewsWithIds.put(com.zyyoona7.wheel.R.id.image, 29);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.edit_note, 30);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_hashtag, 31);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.view_hashtag, 32);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_hashtag, 33);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tag_input, 34);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.view_below_hashtag, 35);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.recycler_hashtag, 36);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_tooltip_hashtag, 37);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_choose_category, 38);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tv_title, 39);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.imageView13, 40);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.TVRegular, 41);
        // layout_hide_keybroad takes slot 42, the highest index a 43-slot array allows.
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_hide_keybroad, 42);
    }


    /**
     * mapBindings walks the inflated root once and returns the 43 views and include bindings that
     * the private constructor unpacks.
     */
    public TransactionFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, TransactionFormBinding.sIncludes, TransactionFormBinding.sViewsWithIds));
    }
    private TransactionFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: the two includes handled by
        // onFieldChange. The arguments that follow are in the base constructor's order, not slot
        // order; for example, slot 41 comes first.
        super(bindingComponent, root, 2
            , (com.landeria.moneyoi.textview.TVRegular) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.landeria.moneyoi.keybroad.view.CalculatorEditText) bindings[14]
            , (android.widget.EditText) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[23]
            , (LayoutKeyboardBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (LayoutTransferBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.landeria.moneyoi.textview.TVSemibolde) bindings[10]
            , (com.landeria.moneyoi.textview.TVSemibolde) bindings[9]
            , (com.landeria.moneyoi.textview.TVSemibolde) bindings[11]
            , (com.landeria.moneyoi.utils.HashTagEditText) bindings[34]
            , (com.landeria.moneyoi.textview.TVMedium) bindings[24]
            , (com.landeria.moneyoi.textview.TVMedium) bindings[19]
            , (com.landeria.moneyoi.textview.TVMedium) bindings[6]
            , (com.landeria.moneyoi.textview.TVMedium) bindings[5]
            , (com.landeria.moneyoi.textview.TVBold) bindings[39]
            , (com.landeria.moneyoi.textview.TVRegular14) bindings[15]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[13]
            , (com.landeria.moneyoi.textview.TVSemibolde18) bindings[7]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[32]
            );
        // Clears the tags on the two include containers and the root once mapping has used them.
        // The binding is then linked to the root view and the first bind is scheduled.
        this.layoutTransferContainer.setTag(null);
        this.layoutKeyboardContainer.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the 0x4 whole-binding bit from the flag table below.
                // Pending 0x1 or 0x2 bits are dropped, which changes nothing because
                // executeBindings never reads individual bits.
                mDirtyFlags = 0x4L;
        }
        // Each include keeps its own dirty state, so both are invalidated here to be rebound along
        // with this binding.
        jarSlots.invalidateAll();
        layoutKeyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own flag is set, otherwise if either include has pending work; the checks
        // stop at the first true. The field starts with every bit set and the constructor's
        // invalidateAll leaves 0x4, so a new instance is pending until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (jarSlots.hasPendingBindings()) {
            return true;
        }
        if (layoutKeyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is accepted and nothing is stored, because no variable is declared for
        // this form; the result is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both includes receive the same owner, so LiveData inside them observes this form's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        jarSlots.setLifecycleOwner(lifecycleOwner);
        layoutKeyboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is jarSlots and 1 is layoutKeyboard. This matches the count of 2
        // passed to the base constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTransfer((LayoutTransferBinding) object, fieldId);
            case 1 :
                return onChangeLayoutKeyboard((LayoutKeyboardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change id, sets bit 0x1 and returns true so the base
     * schedules a rebind. Per-property changes of this include return false and stay with the
     * include.
     */
    private boolean onChangeLayoutTransfer(LayoutTransferBinding LayoutTransfer, int fieldId) {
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
    /**
     * Same rule with bit 0x2. For example, a whole-object change here while the initial 0x4 is
     * still pending leaves the flags at 0x6 until executeBindings clears them.
     */
    private boolean onChangeLayoutKeyboard(LayoutKeyboardBinding LayoutKeyboard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing first, under the lock, means a change reported while the includes run below
        // sets its bit again instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of jarSlots, then of layoutKeyboard. With no expressions at
        // this level, this is all the work a rebind does.
        executeBindingsOn(jarSlots);
        executeBindingsOn(layoutKeyboard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutTransfer
        flag 1 (0x2L): LayoutKeyboard
        flag 2 (0x4L): null
    flag mapping end*/
}
