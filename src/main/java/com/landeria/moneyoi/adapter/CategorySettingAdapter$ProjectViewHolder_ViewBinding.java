/*
 * Connects the six widgets of a category row to a CategorySettingAdapter.ProjectViewHolder and
 * releases them again. The constructor finds each view by id under the root and assigns it to the
 * holder field of the same name. unbind nulls those fields and the holder link, and it can be
 * called only once.
 */
package com.landeria.moneyoi.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class CategorySettingAdapter$ProjectViewHolder_ViewBinding implements Unbinder {
    private CategorySettingAdapter.ProjectViewHolder target;

    public CategorySettingAdapter$ProjectViewHolder_ViewBinding(CategorySettingAdapter.ProjectViewHolder target, View source) {
        this.target = target;
        // Each lookup throws when the id is absent or the view has another class, so the row
        // layout must provide all six ids.
        target.txt_category_name = Utils.findRequiredViewAsType(source, R.id.txt_category_name, "field 'txt_category_name'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.txt_percentage = Utils.findRequiredViewAsType(source, R.id.txt_percentage, "field 'txt_percentage'", EditText.class);
        target.imageCategory = Utils.findRequiredViewAsType(source, R.id.image_category, "field 'imageCategory'", ImageView.class);
        target.image_minus = Utils.findRequiredViewAsType(source, R.id.image_minus, "field 'image_minus'", ImageView.class);
        target.image_plus = Utils.findRequiredViewAsType(source, R.id.image_plus, "field 'image_plus'", ImageView.class);
    }

    @Override
    public void unbind() {
        CategorySettingAdapter.ProjectViewHolder target = this.target;
        // A cleared target marks an earlier unbind, and calling unbind again throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txt_category_name = null;
        target.tv_money = null;
        target.txt_percentage = null;
        target.imageCategory = null;
        target.image_minus = null;
        target.image_plus = null;
    }
}
