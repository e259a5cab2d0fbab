/*
 * Connects SplashActivity's view fields to the views in its layout, and later clears them. The
 * constructor looks up each view by id in the given source view and stores it on the target
 * activity. unbind() drops the target and sets the same fields to null.
 */
package com.landeria.moneyoi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Looks up each field's view by id under source. Butter Knife's required lookups throw when an
   * id is absent and use the quoted field name in the message, so a layout missing any of these
   * ids fails here. The TextView and ImageView fields also get a type check.
   */
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.viewHineOne = Utils.findRequiredView(source, R.id.view_hide_one, "field 'viewHineOne'");
    target.viewHineTwo = Utils.findRequiredView(source, R.id.view_hide_two, "field 'viewHineTwo'");
    target.viewHineThree = Utils.findRequiredView(source, R.id.view_hide_three, "field 'viewHineThree'");
    target.viewHineFour = Utils.findRequiredView(source, R.id.view_hide_four, "field 'viewHineFour'");
    target.txt_zero = Utils.findRequiredViewAsType(source, R.id.txt_zero, "field 'txt_zero'", TextView.class);
    target.txt_one = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txt_one'", TextView.class);
    target.txt_two = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'txt_two'", TextView.class);
    target.txt_three = Utils.findRequiredViewAsType(source, R.id.txt_three, "field 'txt_three'", TextView.class);
    target.txt_four = Utils.findRequiredViewAsType(source, R.id.txt_four, "field 'txt_four'", TextView.class);
    target.txt_five = Utils.findRequiredViewAsType(source, R.id.txt_five, "field 'txt_five'", TextView.class);
    target.txt_six = Utils.findRequiredViewAsType(source, R.id.txt_six, "field 'txt_six'", TextView.class);
    target.txt_seven = Utils.findRequiredViewAsType(source, R.id.txt_seven, "field 'txt_seven'", TextView.class);
    target.txt_eight = Utils.findRequiredViewAsType(source, R.id.txt_eight, "field 'txt_eight'", TextView.class);
    target.txt_nice = Utils.findRequiredViewAsType(source, R.id.txt_nice, "field 'txt_nice'", TextView.class);
    target.txt_touchid = Utils.findRequiredViewAsType(source, R.id.txt_touchid, "field 'txt_touchid'", TextView.class);
    target.image_clear = Utils.findRequiredViewAsType(source, R.id.image_clear, "field 'image_clear'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target reference is cleared before the fields are nulled. A second call finds it null
    // and throws instead of clearing twice.
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor bound, so the activity keeps no views once unbound.
    target.viewHineOne = null;
    target.viewHineTwo = null;
    target.viewHineThree = null;
    target.viewHineFour = null;
    target.txt_zero = null;
    target.txt_one = null;
    target.txt_two = null;
    target.txt_three = null;
    target.txt_four = null;
    target.txt_five = null;
    target.txt_six = null;
    target.txt_seven = null;
    target.txt_eight = null;
    target.txt_nice = null;
    target.txt_touchid = null;
    target.image_clear = null;
  }
}
