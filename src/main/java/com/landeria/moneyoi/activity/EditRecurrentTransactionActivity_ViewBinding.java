/*
 * Looks up fourteen views by id in a source view and stores each in a field of
 * EditRecurrentTransactionActivity. unbind sets them all back to null. The source must already
 * contain every view, and unbind may run only once per binding.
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

public class EditRecurrentTransactionActivity_ViewBinding implements Unbinder {
	private EditRecurrentTransactionActivity target;

	/**
	 * Each lookup throws, naming the field, when the id is absent or the view isn't of the stated
	 * type, so the source must hold the complete layout.
	 */
	public EditRecurrentTransactionActivity_ViewBinding(EditRecurrentTransactionActivity target, View source) {
		this.target = target;

		target.image_loop = Utils.findRequiredViewAsType(source, R.id.image_loop, "field 'image_loop'", ImageButton.class);
		target.imageType = Utils.findRequiredViewAsType(source, R.id.image_type_total, "field 'imageType'", ImageView.class);
		target.txtBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_bar, "field 'txtBarTitle'", TextView.class);
		target.textDate = Utils.findRequiredViewAsType(source, R.id.text_choose_date, "field 'textDate'", TextView.class);
		target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
		target.txtTotalTitle = Utils.findRequiredViewAsType(source, R.id.txt_total_title, "field 'txtTotalTitle'", TextView.class);
		target.txtSave = Utils.findRequiredViewAsType(source, R.id.txt_save, "field 'txtSave'", TextView.class);
		target.txt_money_value = Utils.findRequiredViewAsType(source, R.id.txt_money_value, "field 'txt_money_value'", TextView.class);
		target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", EditText.class);
		target.layout_keybroad = Utils.findRequiredViewAsType(source, R.id.layout_keybroad, "field 'layout_keybroad'", LinearLayout.class);
		target.layout_hide_keybroad = Utils.findRequiredViewAsType(source, R.id.layout_hide_keybroad, "field 'layout_hide_keybroad'", LinearLayout.class);
		target.txt_done = Utils.findRequiredViewAsType(source, R.id.txt_done, "field 'txt_done'", TextView.class);
		target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
		// The view at edit_money must be a FormattedNumberEditText, not just any EditText, for
		// this lookup to pass.
		target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", FormattedNumberEditText.class);
	}

	@Override
	public void unbind() {
		EditRecurrentTransactionActivity target = this.target;
		// A second call throws instead of clearing the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The activity reference is dropped before the fields are cleared, so this binding no
		// longer holds the activity.
		this.target = null;

		target.image_loop = null;
		target.imageType = null;
		target.txtBarTitle = null;
		target.textDate = null;
		target.txtTotal = null;
		target.txtTotalTitle = null;
		target.txtSave = null;
		target.txt_money_value = null;
		target.editNote = null;
		target.layout_keybroad = null;
		target.layout_hide_keybroad = null;
		target.txt_done = null;
		target.constraintLayout2 = null;
		target.editMoney = null;
	}
}
