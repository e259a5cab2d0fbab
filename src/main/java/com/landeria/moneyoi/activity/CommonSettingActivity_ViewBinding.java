/*
 * Attaches CommonSettingActivity's @BindView fields to views in a layout and detaches them again.
 * The constructor looks up each id in source and casts the view to the field's type.
 * Utils.findRequiredViewAsType throws, naming the field in its message, when a view is missing or
 * has another type. unbind nulls the same twelve fields and the stored target, so it can succeed
 * only once per instance.
 */
package com.landeria.moneyoi.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class CommonSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private CommonSettingActivity target;

  /**
   * source is the view tree searched for every id, so the activity's layout must already be set.
   */
  public CommonSettingActivity_ViewBinding(CommonSettingActivity target, View source) {
    this.target = target;

    target.switch_pin = Utils.findRequiredViewAsType(source, R.id.switch_pin, "field 'switch_pin'", SwitchCompat.class);
    target.layout_pin = Utils.findRequiredViewAsType(source, R.id.layout_pin, "field 'layout_pin'", ConstraintLayout.class);
    target.layout_touchid = Utils.findRequiredViewAsType(source, R.id.layout_touchid, "field 'layout_touchid'", ConstraintLayout.class);
    target.layout_choose_type = Utils.findRequiredViewAsType(source, R.id.layout_choose_type, "field 'layout_choose_type'", ConstraintLayout.class);
    target.layout_language = Utils.findRequiredViewAsType(source, R.id.layout_language, "field 'layout_language'", ConstraintLayout.class);
    target.layout_restore_settings = Utils.findRequiredViewAsType(source, R.id.layout_restore_settings, "field 'layout_restore_settings'", ConstraintLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageButton.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
    target.switch_noty = Utils.findRequiredViewAsType(source, R.id.switch_noty, "field 'switch_noty'", SwitchCompat.class);
    target.switch_touchid = Utils.findRequiredViewAsType(source, R.id.switch_touchid, "field 'switch_touchid'", SwitchCompat.class);
    target.layout_everyday = Utils.findRequiredViewAsType(source, R.id.layout_everyday, "field 'layout_everyday'", ConstraintLayout.class);
    target.txt_verion = Utils.findRequiredViewAsType(source, R.id.txt_verion, "field 'txt_verion'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonSettingActivity target = this.target;
    // A second unbind call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    target.switch_pin = null;
    target.layout_pin = null;
    target.layout_touchid = null;
    target.layout_choose_type = null;
    target.layout_language = null;
    target.layout_restore_settings = null;
    target.imageBack = null;
    target.textView = null;
    target.switch_noty = null;
    target.switch_touchid = null;
    target.layout_everyday = null;
    target.txt_verion = null;
  }
}
