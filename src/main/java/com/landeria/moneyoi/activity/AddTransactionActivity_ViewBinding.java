/*
 * Binds the views of AddTransactionActivity without reflection. The constructor looks up each view
 * by id inside the given root, checks its type and writes it straight into the activity's fields.
 * Those fields therefore must stay non-private and in the same package. unbind reverses this by
 * clearing the activity reference first and then every field, so the activity no longer holds the
 * views.
 */
package com.landeria.moneyoi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.keybroad.view.FormattedNumberEditText;
import com.landeria.moneyoi.utils.HashTagEditText;

public class AddTransactionActivity_ViewBinding implements Unbinder {
  private AddTransactionActivity target;

  /**
   * Each lookup fails with an exception naming the field when the id is missing from the layout or
   * the view has another type. This means a layout change that drops or retypes one of these ids
   * breaks the screen as soon as the binding is created. Any field added here must also be cleared
   * in unbind.
   */
  public AddTransactionActivity_ViewBinding(AddTransactionActivity target, View source) {
    this.target = target;

    target.image_loop = Utils.findRequiredViewAsType(source, R.id.image_loop, "field 'image_loop'", ImageButton.class);
    // Several field names differ from their ids: txtBarTitle uses txt_title_bar, txtBack uses
    // tv_cancel and txtSave uses tv_save.
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_bar, "field 'txtBarTitle'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_choose_date, "field 'textDate'", TextView.class);
    target.text_choose_jar = Utils.findRequiredViewAsType(source, R.id.text_choose_jar, "field 'text_choose_jar'", TextView.class);
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'txtBack'", TextView.class);
    target.txtSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'txtSave'", TextView.class);
    target.txt_money_value = Utils.findRequiredViewAsType(source, R.id.txt_money_value, "field 'txt_money_value'", TextView.class);
    target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", EditText.class);
    target.layout_keybroad = Utils.findRequiredViewAsType(source, R.id.layout_keybroad, "field 'layout_keybroad'", LinearLayout.class);
    target.layout_hide_keybroad = Utils.findRequiredViewAsType(source, R.id.layout_hide_keybroad, "field 'layout_hide_keybroad'", LinearLayout.class);
    target.txt_done = Utils.findRequiredViewAsType(source, R.id.txt_done, "field 'txt_done'", TextView.class);
    // The three tab views are bound separately so the activity can switch between income, expense
    // and transfer.
    target.tabIncome = Utils.findRequiredViewAsType(source, R.id.tab_income, "field 'tabIncome'", TextView.class);
    target.tabExpense = Utils.findRequiredViewAsType(source, R.id.tab_expense, "field 'tabExpense'", TextView.class);
    target.tabTransfer = Utils.findRequiredViewAsType(source, R.id.tab_transfer, "field 'tabTransfer'", TextView.class);
    target.layout_date = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layout_date'", ConstraintLayout.class);
    target.layout_tranfer = Utils.findRequiredViewAsType(source, R.id.layout_tranfer, "field 'layout_tranfer'", ConstraintLayout.class);
    target.layout_hashtag = Utils.findRequiredViewAsType(source, R.id.layout_hashtag, "field 'layout_hashtag'", ConstraintLayout.class);
    target.imgFromJar = Utils.findRequiredViewAsType(source, R.id.img_from_jar, "field 'imgFromJar'", ImageView.class);
    target.imgToJar = Utils.findRequiredViewAsType(source, R.id.img_to_jar, "field 'imgToJar'", ImageView.class);
    target.img_to_drop = Utils.findRequiredViewAsType(source, R.id.img_to_drop, "field 'img_to_drop'", ImageView.class);
    target.img_from_drop = Utils.findRequiredViewAsType(source, R.id.img_from_drop, "field 'img_from_drop'", ImageView.class);
    // The from and to labels use the tv_from_title and tv_to_title ids, not ids matching their
    // field names.
    target.tv_label_choose_from = Utils.findRequiredViewAsType(source, R.id.tv_from_title, "field 'tv_label_choose_from'", TextView.class);
    target.tv_label_choose_to = Utils.findRequiredViewAsType(source, R.id.tv_to_title, "field 'tv_label_choose_to'", TextView.class);
    target.txt_to_emoij = Utils.findRequiredViewAsType(source, R.id.txt_to_emoij, "field 'txt_to_emoij'", TextView.class);
    target.txt_from_emoij = Utils.findRequiredViewAsType(source, R.id.txt_from_emoij, "field 'txt_from_emoij'", TextView.class);
    target.txt_tooltip_hashtag = Utils.findRequiredViewAsType(source, R.id.txt_tooltip_hashtag, "field 'txt_tooltip_hashtag'", TextView.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    target.layout_choose_jar = Utils.findRequiredViewAsType(source, R.id.layout_choose_jar, "field 'layout_choose_jar'", ConstraintLayout.class);
    target.layout_choose_category = Utils.findRequiredViewAsType(source, R.id.layout_choose_category, "field 'layout_choose_category'", ConstraintLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.recycler_hashtag = Utils.findRequiredViewAsType(source, R.id.recycler_hashtag, "field 'recycler_hashtag'", RecyclerView.class);
    // The tag input and the amount field are bound as the app's own view subclasses, so the layout
    // must declare them with those exact classes for the type check to pass.
    target.tagInput = Utils.findRequiredViewAsType(source, R.id.tag_input, "field 'tagInput'", HashTagEditText.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", FormattedNumberEditText.class);
  }

  /**
   * Clears the target reference first, so a second call throws instead of clearing the fields
   * again. It then nulls the same fields the constructor set, in the same order, so the destroyed
   * activity stops referencing its views.
   */
  @Override
  public void unbind() {
    AddTransactionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_loop = null;
    target.txtBarTitle = null;
    target.textDate = null;
    target.text_choose_jar = null;
    target.txtBack = null;
    target.txtSave = null;
    target.txt_money_value = null;
    target.editNote = null;
    target.layout_keybroad = null;
    target.layout_hide_keybroad = null;
    target.txt_done = null;
    target.tabIncome = null;
    target.tabExpense = null;
    target.tabTransfer = null;
    target.layout_date = null;
    target.layout_tranfer = null;
    target.layout_hashtag = null;
    target.imgFromJar = null;
    target.imgToJar = null;
    target.img_to_drop = null;
    target.img_from_drop = null;
    target.tv_label_choose_from = null;
    target.tv_label_choose_to = null;
    target.txt_to_emoij = null;
    target.txt_from_emoij = null;
    target.txt_tooltip_hashtag = null;
    target.constraintLayout2 = null;
    target.layout_choose_jar = null;
    target.layout_choose_category = null;
    target.root = null;
    target.recycler_hashtag = null;
    target.tagInput = null;
    target.editMoney = null;
  }
}
