/*
 * Connects the views of the edit-transaction screen to fields of an EditTransactionActivity, and
 * later disconnects them. The constructor looks up each view by its resource id under the given
 * root view and stores it in the matching activity field. unbind() then sets those same fields
 * back to null. The two must be called in that order, once each, so the activity keeps no
 * references to its views after they are gone.
 */
package com.landeria.moneyoi.activity;

import android.view.View;
import android.widget.EditText;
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

public class EditTransactionActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind() runs; it is null afterwards, which is how a second unbind() call is
   * detected.
   */
  private EditTransactionActivity target;

  public EditTransactionActivity_ViewBinding(EditTransactionActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view is not of
    // the given class, so every one of these ids must exist in the layout in use.
    target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_bar, "field 'txtBarTitle'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_choose_date, "field 'textDate'", TextView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.txtSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'txtSave'", TextView.class);
    target.txt_money_value = Utils.findRequiredViewAsType(source, R.id.txt_money_value, "field 'txt_money_value'", TextView.class);
    target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", EditText.class);
    target.layout_keybroad = Utils.findRequiredViewAsType(source, R.id.layout_keybroad, "field 'layout_keybroad'", LinearLayout.class);
    target.layout_hide_keybroad = Utils.findRequiredViewAsType(source, R.id.layout_hide_keybroad, "field 'layout_hide_keybroad'", LinearLayout.class);
    target.layout_note = Utils.findRequiredViewAsType(source, R.id.layout_note, "field 'layout_note'", ConstraintLayout.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", FormattedNumberEditText.class);
    target.recycler_hashtag = Utils.findRequiredViewAsType(source, R.id.recycler_hashtag, "field 'recycler_hashtag'", RecyclerView.class);
    target.tagInput = Utils.findRequiredViewAsType(source, R.id.tag_input, "field 'tagInput'", HashTagEditText.class);
  }

  @Override
  public void unbind() {
    EditTransactionActivity target = this.target;
    // Clearing target before the fields makes a repeated call fail here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBarTitle = null;
    target.textDate = null;
    target.image_back = null;
    target.txtSave = null;
    target.txt_money_value = null;
    target.editNote = null;
    target.layout_keybroad = null;
    target.layout_hide_keybroad = null;
    target.layout_note = null;
    target.constraintLayout2 = null;
    target.editMoney = null;
    target.recycler_hashtag = null;
    target.tagInput = null;
  }
}
