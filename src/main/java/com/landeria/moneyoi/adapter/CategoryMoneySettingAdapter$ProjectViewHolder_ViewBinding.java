/*
 * Butter Knife view binder for a category row holder. The constructor looks up four views in the
 * row by id and stores them in the holder's fields, and unbind() clears them.
 * findRequiredViewAsType throws if an id is missing or a view has another type, so the layout and
 * the fields must match.
 */
package com.landeria.moneyoi.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class CategoryMoneySettingAdapter$ProjectViewHolder_ViewBinding implements Unbinder {
  private CategoryMoneySettingAdapter.ProjectViewHolder target;

  public CategoryMoneySettingAdapter$ProjectViewHolder_ViewBinding(CategoryMoneySettingAdapter.ProjectViewHolder target,
      View source) {
    this.target = target;

    target.txt_category_name = Utils.findRequiredViewAsType(source, R.id.txt_category_name, "field 'txt_category_name'", TextView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
    target.imageCategory = Utils.findRequiredViewAsType(source, R.id.image_category, "field 'imageCategory'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoryMoneySettingAdapter.ProjectViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws here instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_category_name = null;
    target.tv_percent = null;
    target.edit_money = null;
    target.imageCategory = null;
  }
}
