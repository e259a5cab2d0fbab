/*
 * Assigns the five view fields of PendingHistoryAdapter$ProjectViewHolder from a row view and
 * clears them on unbind. Fields are matched by id, not by name: textView22 takes R.id.edit_note,
 * textView23 takes R.id.text_note and image_history takes R.id.imageView10. unbind works once; it
 * nulls the target and the fields, and any later call throws.
 */
package com.landeria.moneyoi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class PendingHistoryAdapter$ProjectViewHolder_ViewBinding implements Unbinder {
    private PendingHistoryAdapter$ProjectViewHolder target;

    public PendingHistoryAdapter$ProjectViewHolder_ViewBinding(PendingHistoryAdapter$ProjectViewHolder projectViewHolder, View view) {
        this.target = projectViewHolder;
        // The view with id edit_note must be a TextView or a subclass of it, or the lookup fails.
        projectViewHolder.textView22 = Utils.findRequiredViewAsType(view, R.id.edit_note, "field 'textView22'", TextView.class);
        projectViewHolder.textView23 = Utils.findRequiredViewAsType(view, R.id.text_note, "field 'textView23'", TextView.class);
        projectViewHolder.txtTime = Utils.findRequiredViewAsType(view, R.id.txt_time, "field 'txtTime'", TextView.class);
        projectViewHolder.txtMoney = Utils.findRequiredViewAsType(view, R.id.txt_money, "field 'txtMoney'", TextView.class);
        projectViewHolder.image_history = Utils.findRequiredViewAsType(view, R.id.imageView10, "field 'image_history'", ImageView.class);
    }

    @Override
    public void unbind() {
        PendingHistoryAdapter$ProjectViewHolder projectViewHolder = this.target;
        // Checking target first lets unbind tell a first call from a repeated one.
        if (projectViewHolder != null) {
            this.target = null;
            projectViewHolder.textView22 = null;
            projectViewHolder.textView23 = null;
            projectViewHolder.txtTime = null;
            projectViewHolder.txtMoney = null;
            projectViewHolder.image_history = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
