/*
 * Assigns the four view fields of ChooseMoneyTypeAdapter$ProjectViewHolder from a row view by id,
 * and clears them on unbind. The constructor performs every lookup at once, so a layout missing
 * any of these ids fails when the holder is built. unbind nulls the fields and the target, and a
 * second call throws.
 */
package com.landeria.moneyoi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class ChooseMoneyTypeAdapter$ProjectViewHolder_ViewBinding implements Unbinder {
    private ChooseMoneyTypeAdapter$ProjectViewHolder target;

    public ChooseMoneyTypeAdapter$ProjectViewHolder_ViewBinding(ChooseMoneyTypeAdapter$ProjectViewHolder projectViewHolder, View view) {
        this.target = projectViewHolder;
        // The string argument names the field in the exception thrown when the lookup fails.
        projectViewHolder.image_check_type = Utils.findRequiredViewAsType(view, R.id.image_check_type, "field 'image_check_type'", ImageView.class);
        projectViewHolder.image_money = Utils.findRequiredViewAsType(view, R.id.image_money, "field 'image_money'", ImageView.class);
        projectViewHolder.txt_money_title = Utils.findRequiredViewAsType(view, R.id.txt_money_title, "field 'txt_money_title'", TextView.class);
        projectViewHolder.txt_money_desc = Utils.findRequiredViewAsType(view, R.id.txt_money_desc, "field 'txt_money_desc'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseMoneyTypeAdapter$ProjectViewHolder projectViewHolder = this.target;
        // A null target marks the bindings as already cleared.
        if (projectViewHolder != null) {
            this.target = null;
            projectViewHolder.image_check_type = null;
            projectViewHolder.image_money = null;
            projectViewHolder.txt_money_title = null;
            projectViewHolder.txt_money_desc = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
