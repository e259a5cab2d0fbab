/*
 * Connects the three view fields of ChooseLanguageAdapter.ProjectViewHolder to the views of a row
 * layout by id, and disconnects them again. The constructor fills the fields. unbind clears them
 * along with the target, and it may be called only once.
 */
package com.landeria.moneyoi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class ChooseLanguageAdapter$ProjectViewHolder_ViewBinding implements Unbinder {
    private ChooseLanguageAdapter.ProjectViewHolder target;

    public ChooseLanguageAdapter$ProjectViewHolder_ViewBinding(ChooseLanguageAdapter.ProjectViewHolder projectViewHolder, View view) {
        this.target = projectViewHolder;
        // Each lookup fails with an exception naming the field if the id is absent from the row
        // view or the view has another type.
        projectViewHolder.image_check_type = Utils.findRequiredViewAsType(view, R.id.image_check_type, "field 'image_check_type'", ImageView.class);
        projectViewHolder.image_money = Utils.findRequiredViewAsType(view, R.id.image_money, "field 'image_money'", ImageView.class);
        projectViewHolder.txt_language_title = Utils.findRequiredViewAsType(view, R.id.txt_language_title, "field 'txt_language_title'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseLanguageAdapter.ProjectViewHolder projectViewHolder = this.target;
        if (projectViewHolder != null) {
            this.target = null;
            projectViewHolder.image_check_type = null;
            projectViewHolder.image_money = null;
            projectViewHolder.txt_language_title = null;
            return;
        }
        // Reached on a second unbind, because the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
