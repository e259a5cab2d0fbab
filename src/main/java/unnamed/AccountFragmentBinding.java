/*
 * Binds an account screen layout by turning the 59 view slots of the inflated tree into typed
 * references for the superclass, and forwards binding work to two included layouts. It evaluates
 * nothing of its own. dirtyFlags only records whether this binding or either include needs a
 * rebind. An include that reports a whole-object change sets its bit through onFieldChange, and
 * executeBindings clears the bits and runs both includes' pending bindings. invalidateAll also
 * reaches both includes, and hasPendingBindings is true if any of the three is dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AccountFragmentBinding extends BaseAccountFragmentBinding {

    /**
     * Describes which layouts are included and where their bindings go in the array that
     * mapBindings returns.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 59 must match the count given to mapBindings. Index 0 is the root scroll view,
        // 1 the content layout, 2 and 3 the includes, and 4 to 58 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(59);
        // Both includes sit inside the view at index 1. Their bindings fill slots 2 and 3 in the
        // same order as the names and layout resources beside them.
        sIncludes.setIncludes(1
            , new String[] {"layout_actionbar", "layout_accout_point"}
            , new int[] {2, 3}
            , new int[] {com.landeria.moneyoi.R.layout.layout_actionbar, com.landeria.moneyoi.R.layout.layout_accout_point});
        // Maps each view id to its slot in the bindings array. The constructor reads slots by
        // these numbers, so changing a number here without changing the matching cast below hands
        // the wrong view to the superclass.
        sViewsWithIds = new SparseIntArray();
        // This id and those at slots 7 and 9 come from a different R class than the rest.
        sViewsWithIds.put(com.landeria.library.R.id.layout_vip, 4);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_moneyoi, 5);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_desc, 6);
        sViewsWithIds.put(com.landeria.library.R.id.layout_register, 7);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.imageView29, 8);
        sViewsWithIds.put(com.landeria.library.R.id.TVSemibolde5, 9);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_profile, 10);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_circle_avatar, 11);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_edit_profile, 12);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_name_user, 13);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_vip_type, 14);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_expired, 15);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_profile, 16);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_logout, 17);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_tab, 18);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tab_account, 19);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.tab_setting, 20);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_content_setting, 21);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_setting_code, 22);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_intro_code, 23);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_intro_code, 24);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.txt_referral_code, 25);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_code_input, 26);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.view_input_code, 27);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_comunity_compare, 28);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.view_comunity, 29);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_comunity, 30);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_rank, 31);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.view_rank, 32);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_rank, 33);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_setting_general, 34);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_common_setting, 35);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.imageView3, 36);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.view1, 37);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_update, 38);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.imageView4, 39);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.view2, 40);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_setting, 41);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.imageView5, 42);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.view3, 43);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_trans, 44);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_connect_question, 45);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_question, 46);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_question, 47);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_connect, 48);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.view_connect, 49);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_connect, 50);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_excel_common, 51);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_expert, 52);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_expert, 53);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_excel_person, 54);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.next_export, 55);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_about, 56);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.layout_about_moneyoi, 57);
        sViewsWithIds.put(com.landeria.moneyoi.R.id.image_about, 58);
    }
    // views
    private final androidx.core.widget.NestedScrollView rootScrollView;
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public AccountFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills a 59-element array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private AccountFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two ids handled in
        // onFieldChange. Arguments follow the superclass parameter order, not slot order; for
        // example, the first is slot 9, the view with id TVSemibolde5, cast to TVBold. A cast that
        // disagrees with the layout's view type throws ClassCastException when the binding is
        // built.
        super(bindingComponent, root, 2
            , (com.landeria.moneyoi.textview.TVBold) bindings[9]
            , (LayoutActionbarBinding) bindings[2]
            , (android.widget.ImageView) bindings[58]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (AccountPointLayoutBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[55]
            , (com.landeria.moneyoi.textview.TVSemibolde) bindings[19]
            , (com.landeria.moneyoi.textview.TVSemibolde) bindings[20]
            , (com.landeria.moneyoi.textview.TVBold) bindings[6]
            , (com.landeria.moneyoi.textview.TVRegular14) bindings[15]
            , (com.landeria.moneyoi.textview.TVBold) bindings[13]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[25]
            , (com.landeria.moneyoi.textview.TVRegular) bindings[14]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[32]
            );
        // Slot 0 is the tree's root and slot 1 the view that holds both includes; neither is
        // passed to the superclass.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that marked this view for mapBindings, so the binding markers do not stay
        // on the view.
        this.rootScrollView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Runs last so every field above is set before a rebind is requested. It also replaces the
        // all-ones initial value of dirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier include bits are dropped; the
                // invalidate-all bit alone still marks the binding as pending.
                dirtyFlags = 0x4L;
        }
        // The includes keep their own flags, so each is invalidated separately before one rebind
        // is scheduled here.
        this.actionbarLayout.invalidateAll();
        this.accountPointLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first so a dirty outer binding answers without asking the
            // includes; the lock is released before they are asked.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.actionbarLayout.hasPendingBindings()) {
            return true;
        }
        if (this.accountPointLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so both includes observe the same lifecycle owner as this binding.
        this.actionbarLayout.setLifecycleOwner(lifecycleOwner);
        this.accountPointLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the account-points include and 1 the action-bar include, matching the
        // count of 2 given to the superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountPointLayout((AccountPointLayoutBinding) object, fieldId);
            case 1 :
                return onChangeActionbarLayout((LayoutActionbarBinding) object, fieldId);
        }
        // Any other id is not observed here, so no rebind follows.
        return false;
    }
    private boolean onChangeAccountPointLayout(AccountPointLayoutBinding AccountPointLayout, int fieldId) {
        // field id 0 stands for all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: after invalidateAll the flags are 0x4. This OR makes them 0x5, and
                    // a later action-bar change makes them 0x7 until executeBindings resets them
                    // to 0.
                    dirtyFlags |= 0x1L;
            }
            // Returning true tells the data binding runtime the change matters, so it requests a
            // rebind.
            return true;
        }
        // Only whole-object changes, field id 0, mark this binding dirty.
        return false;
    }
    private boolean onChangeActionbarLayout(LayoutActionbarBinding ActionbarLayout, int fieldId) {
        // Same rule as onChangeAccountPointLayout, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change reported while they run sets
            // a fresh bit and is not lost.
            this.dirtyFlags = 0;
        }
        // Binding work here is only the includes' pending bindings, action bar first.
        executeBindingsOn(actionbarLayout);
        executeBindingsOn(accountPointLayout);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AccountPointLayout
        flag 1 (0x2L): ActionbarLayout
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
