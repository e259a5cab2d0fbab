/*
 * Connects the view fields of DetailProfileActivity to the views of an inflated layout, and
 * disconnects them again. The constructor looks up each field's view in source by id and assigns
 * it cast to the field's type; the string argument names the field in the error raised when a
 * required view is missing or has the wrong type. unbind reverses this by nulling the same 18
 * fields and dropping its reference to the activity.
 */
package com.landeria.moneyoi.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class DetailProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private DetailProfileActivity target;

  public DetailProfileActivity_ViewBinding(DetailProfileActivity target, View source) {
    this.target = target;

    // Every lookup is required, so the activity's layout must contain all 18 of these ids or
    // binding fails in the constructor.
    target.txtNameUser = Utils.findRequiredViewAsType(source, R.id.txt_name_user, "field 'txtNameUser'", TextView.class);
    target.txt_logout = Utils.findRequiredViewAsType(source, R.id.txt_logout, "field 'txt_logout'", TextView.class);
    target.txtPointTotal = Utils.findRequiredViewAsType(source, R.id.txt_point_total, "field 'txtPointTotal'", TextView.class);
    target.txtVipType = Utils.findRequiredViewAsType(source, R.id.txt_vip_type, "field 'txtVipType'", TextView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", ImageView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageButton.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.txt_experience_point = Utils.findRequiredViewAsType(source, R.id.txt_experience_point, "field 'txt_experience_point'", TextView.class);
    target.txt_accumulate_point = Utils.findRequiredViewAsType(source, R.id.txt_accumulate_point, "field 'txt_accumulate_point'", TextView.class);
    target.txt_influence_point = Utils.findRequiredViewAsType(source, R.id.txt_influence_point, "field 'txt_influence_point'", TextView.class);
    target.txt_user_id = Utils.findRequiredViewAsType(source, R.id.txt_user_id, "field 'txt_user_id'", TextView.class);
    target.txt_experience_level = Utils.findRequiredViewAsType(source, R.id.txt_experience_level, "field 'txt_experience_level'", TextView.class);
    target.txt_accumulate_level = Utils.findRequiredViewAsType(source, R.id.txt_accumulate_level, "field 'txt_accumulate_level'", TextView.class);
    target.txt_influence_level = Utils.findRequiredViewAsType(source, R.id.txt_influence_level, "field 'txt_influence_level'", TextView.class);
    target.progress_experience = Utils.findRequiredViewAsType(source, R.id.progress_experience, "field 'progress_experience'", ProgressBar.class);
    target.progress_accumulate = Utils.findRequiredViewAsType(source, R.id.progress_accumulate, "field 'progress_accumulate'", ProgressBar.class);
    target.progress_influence = Utils.findRequiredViewAsType(source, R.id.progress_influence, "field 'progress_influence'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DetailProfileActivity target = this.target;
    // A second unbind call throws instead of doing nothing, because target is already null after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNameUser = null;
    target.txt_logout = null;
    target.txtPointTotal = null;
    target.txtVipType = null;
    target.profile_image = null;
    target.imageBack = null;
    target.textView = null;
    target.txt_experience_point = null;
    target.txt_accumulate_point = null;
    target.txt_influence_point = null;
    target.txt_user_id = null;
    target.txt_experience_level = null;
    target.txt_accumulate_level = null;
    target.txt_influence_level = null;
    target.progress_experience = null;
    target.progress_accumulate = null;
    target.progress_influence = null;
    target.progressBar = null;
  }
}
