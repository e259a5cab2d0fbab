/*
 * Connects the views of a PlusAssetActivity layout to that activity's fields and later releases
 * them. The constructor looks up each view by resource id inside the given root view, checks its
 * class and stores it in the matching field of the target. unbind sets those same fields back to
 * null. The constructor runs once after the layout is inflated and unbind at most once afterwards,
 * because the stored target doubles as the marker of whether the binding is still live.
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

public class PlusAssetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are already
   * gone, so a second unbind call fails instead of passing silently.
   */
  private PlusAssetActivity target;

  /**
   * Each lookup searches source for the id and casts the view to the given class.
   * Utils.findRequiredViewAsType throws IllegalStateException when the id is absent or the view
   * has another class, and the quoted field name is the text used in that message. Binding stops
   * at the first such failure, leaving the later fields unset.
   */
  public PlusAssetActivity_ViewBinding(PlusAssetActivity target, View source) {
    this.target = target;

    target.image_loop = Utils.findRequiredViewAsType(source, R.id.image_loop, "field 'image_loop'", ImageButton.class);
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_bar, "field 'txtBarTitle'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_choose_date, "field 'textDate'", TextView.class);
    target.text_choose_jar = Utils.findRequiredViewAsType(source, R.id.text_choose_jar, "field 'text_choose_jar'", TextView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.txtSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'txtSave'", TextView.class);
    target.txt_money_value = Utils.findRequiredViewAsType(source, R.id.txt_money_value, "field 'txt_money_value'", TextView.class);
    target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", EditText.class);
    target.layout_keybroad = Utils.findRequiredViewAsType(source, R.id.layout_keybroad, "field 'layout_keybroad'", LinearLayout.class);
    target.layout_hide_keybroad = Utils.findRequiredViewAsType(source, R.id.layout_hide_keybroad, "field 'layout_hide_keybroad'", LinearLayout.class);
    target.txt_done = Utils.findRequiredViewAsType(source, R.id.txt_done, "field 'txt_done'", TextView.class);
    target.tabIncome = Utils.findRequiredViewAsType(source, R.id.tab_income, "field 'tabIncome'", TextView.class);
    target.tabExpense = Utils.findRequiredViewAsType(source, R.id.tab_expense, "field 'tabExpense'", TextView.class);
    target.tabTransfer = Utils.findRequiredViewAsType(source, R.id.tab_transfer, "field 'tabTransfer'", TextView.class);
    target.txt_to_emoij = Utils.findRequiredViewAsType(source, R.id.txt_to_emoij, "field 'txt_to_emoij'", TextView.class);
    target.txt_from_emoij = Utils.findRequiredViewAsType(source, R.id.txt_from_emoij, "field 'txt_from_emoij'", TextView.class);
    target.layout_note = Utils.findRequiredViewAsType(source, R.id.layout_note, "field 'layout_note'", ConstraintLayout.class);
    target.layout_tranfer = Utils.findRequiredViewAsType(source, R.id.layout_tranfer, "field 'layout_tranfer'", ConstraintLayout.class);
    target.imgFromJar = Utils.findRequiredViewAsType(source, R.id.img_from_jar, "field 'imgFromJar'", ImageView.class);
    target.imgToJar = Utils.findRequiredViewAsType(source, R.id.img_to_jar, "field 'imgToJar'", ImageView.class);
    target.img_to_drop = Utils.findRequiredViewAsType(source, R.id.img_to_drop, "field 'img_to_drop'", ImageView.class);
    target.img_from_drop = Utils.findRequiredViewAsType(source, R.id.img_from_drop, "field 'img_from_drop'", ImageView.class);
    // Field names and ids need not match: this label is found under tv_from_title, and the next
    // under tv_to_title.
    target.tv_label_choose_from = Utils.findRequiredViewAsType(source, R.id.tv_from_title, "field 'tv_label_choose_from'", TextView.class);
    target.tv_label_choose_to = Utils.findRequiredViewAsType(source, R.id.tv_to_title, "field 'tv_label_choose_to'", TextView.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    target.layout_choose_jar = Utils.findRequiredViewAsType(source, R.id.layout_choose_jar, "field 'layout_choose_jar'", ConstraintLayout.class);
    target.layout_choose_category = Utils.findRequiredViewAsType(source, R.id.layout_choose_category, "field 'layout_choose_category'", ConstraintLayout.class);
    target.txt_choose_emoij = Utils.findRequiredViewAsType(source, R.id.txt_choose_emoij, "field 'txt_choose_emoij'", TextView.class);
    // This field is filled from the view with id image_category, not from an id named after the
    // field.
    target.image_choose_jar = Utils.findRequiredViewAsType(source, R.id.image_category, "field 'image_choose_jar'", ImageView.class);
    // The view under edit_money must be the custom FormattedNumberEditText, so a plain EditText
    // under this id fails the type check.
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", FormattedNumberEditText.class);
    target.layout_date = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layout_date'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PlusAssetActivity target = this.target;
    // Reading target into a local and nulling the field before clearing the views makes a repeated
    // call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no reference to the
    // released view tree.
    target.image_loop = null;
    target.txtBarTitle = null;
    target.textDate = null;
    target.text_choose_jar = null;
    target.image_back = null;
    target.txtSave = null;
    target.txt_money_value = null;
    target.editNote = null;
    target.layout_keybroad = null;
    target.layout_hide_keybroad = null;
    target.txt_done = null;
    target.tabIncome = null;
    target.tabExpense = null;
    target.tabTransfer = null;
    target.txt_to_emoij = null;
    target.txt_from_emoij = null;
    target.layout_note = null;
    target.layout_tranfer = null;
    target.imgFromJar = null;
    target.imgToJar = null;
    target.img_to_drop = null;
    target.img_from_drop = null;
    target.tv_label_choose_from = null;
    target.tv_label_choose_to = null;
    target.constraintLayout2 = null;
    target.layout_choose_jar = null;
    target.layout_choose_category = null;
    target.txt_choose_emoij = null;
    target.image_choose_jar = null;
    target.editMoney = null;
    target.layout_date = null;
  }
}
