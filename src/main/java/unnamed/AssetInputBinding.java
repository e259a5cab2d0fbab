/*
 * Binds the asset-input screen layout to its views and its two included layouts, the back/save
 * toolbar and the keyboard. The static tables tell ViewDataBinding.mapBindings which of 40 slots
 * each view lands in, and the private constructor hands those slots to the superclass fields. No
 * variables are bound. The only dirty state is a bit mask with one bit per included binding plus
 * one for a full refresh. invalidateAll, or a change reported by an include, marks the mask and
 * schedules a rebind; executeBindings clears it and forwards execution to both included bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landeria.moneyoi.R;

public class AssetInputBinding extends ViewDataBindingBase {

  /**
   * Slot layout for includes: index 0, the root, contains lay_back_save at slot 2, and index 1
   * contains layout_keyboard at slot 3; the size 40 must match the 40 passed to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts includes;
  /**
   * Maps view ids to binding slots 4 through 39; slots 0 to 3 are not listed here, so each slot
   * number must stay unique and below 40.
   */
  private static final SparseIntArray sViewsWithIds;
  
  static {
    includes = new ViewDataBinding.IncludedLayouts(40);
    includes.setIncludes(0, new String[] {"lay_back_save"},
               new int[] {2},
               new int[] {R.layout.lay_back_save});
    includes.setIncludes(1, new String[] {"layout_keyboard"},
               new int[] {3},
               new int[] {R.layout.layout_keyboard});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_info_assets, 4);
    sViewsWithIds.put(R.id.tv_name_asset, 5);
    sViewsWithIds.put(R.id.layout_name, 6);
    sViewsWithIds.put(R.id.edit_name_asset, 7);
    sViewsWithIds.put(R.id.view7, 8);
    sViewsWithIds.put(R.id.layout_emoij, 9);
    sViewsWithIds.put(R.id.txt_emoij, 10);
    sViewsWithIds.put(R.id.img_emoij, 11);
    sViewsWithIds.put(R.id.layout_money_type, 12);
    sViewsWithIds.put(R.id.tv_type_asset, 13);
    sViewsWithIds.put(R.id.constraint_choose, 14);
    sViewsWithIds.put(R.id.tab_money, 15);
    sViewsWithIds.put(R.id.image_money, 16);
    sViewsWithIds.put(R.id.TVSemibolde, 17);
    sViewsWithIds.put(R.id.tab_other, 18);
    sViewsWithIds.put(R.id.image_other, 19);
    sViewsWithIds.put(R.id.TVSemibolde2, 20);
    sViewsWithIds.put(R.id.tv_type_desc, 21);
    sViewsWithIds.put(R.id.layout_unit_asset, 22);
    sViewsWithIds.put(R.id.TVRegular7, 23);
    sViewsWithIds.put(R.id.image_plus, 24);
    sViewsWithIds.put(R.id.txt_percentage, 25);
    sViewsWithIds.put(R.id.image_minus, 26);
    sViewsWithIds.put(R.id.layout_input_trans, 27);
    sViewsWithIds.put(R.id.layout_value_unit, 28);
    sViewsWithIds.put(R.id.txt_title_unit, 29);
    sViewsWithIds.put(R.id.edit_current_money, 30);
    sViewsWithIds.put(R.id.layout_change_value, 31);
    sViewsWithIds.put(R.id.txt_title_value, 32);
    sViewsWithIds.put(R.id.view9, 33);
    sViewsWithIds.put(R.id.edit_money, 34);
    sViewsWithIds.put(R.id.layout_decimal, 35);
    sViewsWithIds.put(R.id.view10, 36);
    sViewsWithIds.put(R.id.txt_decimal, 37);
    sViewsWithIds.put(R.id.edit_decimal, 38);
    sViewsWithIds.put(R.id.layout_hide_keybroad, 39);
  }
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public AssetInputBinding(DataBindingComponent bindingComponent, View root) {
    // Walks the inflated hierarchy once, filling a 40-element array by slot number, then delegates
    // to the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, includes, sViewsWithIds));
  }
  private AssetInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of observed local fields, matching the two include ids 0 and 1 handled in
    // onFieldChange. The remaining arguments are slot entries cast in the order the superclass
    // constructor declares its views, so reordering either side breaks the casts.
    super(bindingComponent, root, 2
        , (com.landeria.moneyoi.textview.TVRegular) bindings[23]
        , (com.landeria.moneyoi.textview.TVBold) bindings[17]
        , (com.landeria.moneyoi.textview.TVBold) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.EditText) bindings[30]
        , (android.widget.EditText) bindings[38]
        , (com.landeria.moneyoi.keybroad.view.CalculatorEditText) bindings[34]
        , (android.widget.EditText) bindings[7]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[11]
        , (LayoutKeyboardBinding) bindings[3]
        , (LayoutBackSaveBinding) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[39]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (com.landeria.moneyoi.textview.TVSemibolde) bindings[4]
        , (com.landeria.moneyoi.textview.TVRegular) bindings[5]
        , (com.landeria.moneyoi.textview.TVRegular) bindings[13]
        , (com.landeria.moneyoi.textview.TVRegular) bindings[21]
        , (com.landeria.moneyoi.textview.TVRegular) bindings[37]
        , (android.widget.TextView) bindings[10]
        , (android.widget.EditText) bindings[25]
        , (com.landeria.moneyoi.textview.TVRegular) bindings[29]
        , (com.landeria.moneyoi.textview.TVRegular) bindings[32]
        , (android.view.View) bindings[36]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[33]
        );
    // Slot 0 holds the layout root, which has no entry in sViewsWithIds.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the view tags on the two containers that are not reached by id.
    this.rootLayout.setTag(null);
    this.keyboardLayout.setTag(null);
    // Tags the root with this binding so the binding can be looked up from the view later.
    setRootTag(root);
    // Runs after field initialisers, so mDirtyFlags goes from all ones to 0x4 and a first rebind
    // is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so the full-refresh bit replaces any pending include bits. That
        // is enough because executeBindings runs both includes whichever bit is set.
        mDirtyFlags = 0x4L;
    }
    // The includes keep their own dirty state, so they are invalidated separately before the
    // rebind is scheduled.
    toolbar.invalidateAll();
    keyboard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either include also counts, since executeBindings forwards to both of them.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (keyboard.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable is stored; every id is reported as handled.
    return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included bindings observe with the same owner.
    toolbar.setLifecycleOwner(lifecycleOwner);
    keyboard.setLifecycleOwner(lifecycleOwner);
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the keyboard include and 1 is the back/save include, the two fields
        // counted in the constructor; any other id reports no change.
        switch (localFieldId) {
      case 0 :
        return onChangeIncludeKeyboard((LayoutKeyboardBinding) object, fieldId);
      case 1 :
        return onChangeLayBackSave((LayoutBackSaveBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeKeyboard(LayoutKeyboardBinding keyboardBinding, int fieldId) {
    // Only fieldId 0 sets the keyboard bit 0x1. Other field ids return false, so no rebind is
    // requested for them.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayBackSave(LayoutBackSaveBinding backSaveBinding, int fieldId) {
    // Same rule for the toolbar, using bit 0x2. Example: a keyboard change followed by a toolbar
    // change leaves the mask at 0x3 until executeBindings clears it.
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
      // Cleared before the work, so a change reported while bindings run sets a fresh bit and is
      // not lost.
      mDirtyFlags = 0;
    }
    // Nothing is passed to either include from here; running them only flushes their own pending
    // bindings.
    executeBindingsOn(toolbar);
    executeBindingsOn(keyboard);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): keyboard
      flag 1 (0x2L): toolbar
      flag 2 (0x4L): null
    flag mapping end*/
}
