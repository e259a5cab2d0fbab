/*
 * Binds a 42-slot layout whose single include is nested inside a container view, and declares no
 * variables. The static tables place each view in a slot, and mapBindings fills the array. The
 * private constructor casts those slots for the base class and clears the tags on the container
 * and the root. The dirtyFlags field, read and written under the lock on this binding, and the
 * includeKeyboard binding together decide whether a rebind is pending. Invalidation, lifecycle
 * ownership and rebinding are each passed on to includeKeyboard.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landeria.moneyoi.R;

public class TransactionInputBinding extends BaseTransactionBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // bit 0: included keyboard layout changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    static {
        // Forty-two slots: the root at 0, the include's container at 1, the keyboard binding at 2,
        // and thirty-nine views with ids at 3 to 41.
        includes = new ViewDataBinding.IncludedLayouts(42);
        // The include sits inside the view at slot 1 and its binding takes slot 2. That is why
        // slot 2 is absent from viewsWithIds and is cast to LayoutKeyboardBinding below.
        includes.setIncludes(1, new String[] {"layout_keyboard"},
                new int[] {2}, new int[] {R.layout.layout_keyboard});
        // Slot 1 has no id entry, so mapBindings finds that view by its layout tag and not by id.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_save, 3);
        viewsWithIds.put(R.id.image_back, 4);
        viewsWithIds.put(R.id.txt_title_bar, 5);
        viewsWithIds.put(R.id.constraintLayout2, 6);
        viewsWithIds.put(R.id.tab_income, 7);
        viewsWithIds.put(R.id.tab_expense, 8);
        viewsWithIds.put(R.id.tab_transfer, 9);
        viewsWithIds.put(R.id.layout_input_trans, 10);
        viewsWithIds.put(R.id.layout_tranfer, 11);
        viewsWithIds.put(R.id.img_from_jar, 12);
        viewsWithIds.put(R.id.img_to_drop, 13);
        viewsWithIds.put(R.id.img_to_jar, 14);
        viewsWithIds.put(R.id.tv_label_choose_to, 15);
        viewsWithIds.put(R.id.tv_label_choose_from, 16);
        viewsWithIds.put(R.id.tv_from_title, 17);
        viewsWithIds.put(R.id.img_from_drop, 18);
        viewsWithIds.put(R.id.imageView12, 19);
        viewsWithIds.put(R.id.tv_to_title, 20);
        viewsWithIds.put(R.id.view_tranfer, 21);
        viewsWithIds.put(R.id.layout_money_type, 22);
        viewsWithIds.put(R.id.edit_money, 23);
        viewsWithIds.put(R.id.txt_money_value, 24);
        viewsWithIds.put(R.id.layout_note, 25);
        viewsWithIds.put(R.id.view3, 26);
        viewsWithIds.put(R.id.layout_date, 27);
        viewsWithIds.put(R.id.imageView6, 28);
        viewsWithIds.put(R.id.text_choose_date, 29);
        viewsWithIds.put(R.id.view_calendar, 30);
        viewsWithIds.put(R.id.image_loop, 31);
        viewsWithIds.put(R.id.view1, 32);
        viewsWithIds.put(R.id.layout_unit_asset, 33);
        // This id comes from another package's R class, and mapBindings compares only its int
        // value against view ids.
        viewsWithIds.put(com.zyyoona7.wheel.R.id.image, 34);
        viewsWithIds.put(R.id.edit_note, 35);
        viewsWithIds.put(R.id.layout_hashtag, 36);
        viewsWithIds.put(R.id.view_hashtag, 37);
        viewsWithIds.put(R.id.image_hashtag, 38);
        viewsWithIds.put(R.id.tag_input, 39);
        viewsWithIds.put(R.id.recycler_hashtag, 40);
        viewsWithIds.put(R.id.layout_hide_keybroad, 41);
    }

    public TransactionInputBinding(final DataBindingComponent bindingComponent,
            final View root) {
        // The count of 42 must equal the highest slot plus one, or the array has no room for slot
        // 41.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, includes, viewsWithIds));
    }
    private TransactionInputBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One observed local field, the LayoutKeyboardBinding from slot 2. Slot 1 is passed as a
        // LinearLayout, and slot 2 is never cast to a view.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.landeria.moneyoi.keybroad.view.CalculatorEditText) bindings[23]
                , (android.widget.EditText) bindings[35]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.ImageButton) bindings[31]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (LayoutKeyboardBinding) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[41]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (androidx.recyclerview.widget.RecyclerView) bindings[40]
                , (com.landeria.moneyoi.textview.TVSemibolde) bindings[8]
                , (com.landeria.moneyoi.textview.TVSemibolde) bindings[7]
                , (com.landeria.moneyoi.textview.TVSemibolde) bindings[9]
                , (com.landeria.moneyoi.utils.HashTagEditText) bindings[39]
                , (com.landeria.moneyoi.textview.TVMedium) bindings[29]
                , (com.landeria.moneyoi.textview.TVRegular14) bindings[17]
                , (com.landeria.moneyoi.textview.TVSemibolde) bindings[16]
                , (com.landeria.moneyoi.textview.TVSemibolde) bindings[15]
                , (com.landeria.moneyoi.textview.TVMedium) bindings[3]
                , (com.landeria.moneyoi.textview.TVRegular14) bindings[20]
                , (com.landeria.moneyoi.textview.TVRegular14) bindings[24]
                , (com.landeria.moneyoi.textview.TVSemibolde18) bindings[5]
                , (android.view.View) bindings[32]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[30]
                , (android.view.View) bindings[37]
                , (android.view.View) bindings[21]
        );
        // Clears the container's mapping tag, as is done for the root below, so no mapping tag is
        // left on the view.
        this.keyboardContainer.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root view so it can be looked up later.
        setRootTag(root);
        // Runs after every field, including rootView, is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1, and any pending bit 0, with the full-rebind bit.
            dirtyFlags = 0x2L;
        }
        // The keyboard binding keeps separate flags and must be invalidated on its own before the
        // rebind request.
        this.includeKeyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the keyboard include makes this binding report pending, even when its
        // own flags are 0.
        if (this.includeKeyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the keyboard layout's observers follow the same lifecycle.
        this.includeKeyboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // Local field 0 is the only registered field, so every other id falls through and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onKeyboardChanged(((LayoutKeyboardBinding) object), fieldId);
        }
        return false;
    }

    private boolean onKeyboardChanged(LayoutKeyboardBinding Keyboard, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-include change, for example 0x0 becoming 0x1, marks this binding
                    // dirty, so a later executeBindings runs.
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Changes to single fields inside the keyboard binding return false and leave this
        // binding's flags unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting before delegating means a change raised during the keyboard's rebind sets
            // a fresh bit and is not erased.
            this.dirtyFlags = 0;
        }
        // The keyboard include holds the only bindings to run, since no expressions are evaluated
        // here.
        executeBindingsOn(includeKeyboard);
    }
}
