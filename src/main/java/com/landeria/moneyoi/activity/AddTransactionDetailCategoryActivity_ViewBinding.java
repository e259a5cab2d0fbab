/*
 * Binds fourteen views from an inflated layout onto fields of
 * AddTransactionDetailCategoryActivity, and clears them again. The constructor fills every field
 * through Utils.findRequiredViewAsType, a required lookup by id and class whose quoted string
 * names the field in its error. unbind reverses the constructor field by field. It must be called
 * at most once per instance, because the second call finds no target and throws.
 */
package com.landeria.moneyoi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.keybroad.view.FormattedNumberEditText;

public class AddTransactionDetailCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, and that null is what marks the
   * binding as already cleared.
   */
  private AddTransactionDetailCategoryActivity target;

  /**
   * Looks each view up under source rather than the activity, so the same code works for any root
   * view holding these ids.
   */
  public AddTransactionDetailCategoryActivity_ViewBinding(
      AddTransactionDetailCategoryActivity target, View source) {
    this.target = target;

    target.imageType = Utils.findRequiredViewAsType(source, R.id.image_type_total, "field 'imageType'", ImageView.class);
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_bar, "field 'txtBarTitle'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_choose_date, "field 'textDate'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
    target.txtTotalTitle = Utils.findRequiredViewAsType(source, R.id.txt_total_title, "field 'txtTotalTitle'", TextView.class);
    target.txtSave = Utils.findRequiredViewAsType(source, R.id.txt_save, "field 'txtSave'", TextView.class);
    target.image_loop = Utils.findRequiredViewAsType(source, R.id.image_loop, "field 'image_loop'", ImageButton.class);
    target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", EditText.class);
    target.layout_keybroad = Utils.findRequiredViewAsType(source, R.id.layout_keybroad, "field 'layout_keybroad'", LinearLayout.class);
    target.layout_hide_keybroad = Utils.findRequiredViewAsType(source, R.id.layout_hide_keybroad, "field 'layout_hide_keybroad'", LinearLayout.class);
    target.txt_done = Utils.findRequiredViewAsType(source, R.id.txt_done, "field 'txt_done'", TextView.class);
    target.txt_money_value = Utils.findRequiredViewAsType(source, R.id.txt_money_value, "field 'txt_money_value'", TextView.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    // The money field is the app's own FormattedNumberEditText, so the layout must declare that
    // exact class for the typed lookup to succeed.
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", FormattedNumberEditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled before the fields are cleared. A
    // repeated call therefore hits the null check and throws IllegalStateException instead of
    // clearing twice.
    AddTransactionDetailCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree, so views are not
    // kept alive through these fields after unbinding.
    target.imageType = null;
    target.txtBarTitle = null;
    target.textDate = null;
    target.txtTotal = null;
    target.txtTotalTitle = null;
    target.txtSave = null;
    target.image_loop = null;
    target.editNote = null;
    target.layout_keybroad = null;
    target.layout_hide_keybroad = null;
    target.txt_done = null;
    target.txt_money_value = null;
    target.constraintLayout2 = null;
    target.editMoney = null;
  }
}
