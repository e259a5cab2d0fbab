/*
 * Binds the seven RankingActivity fields marked with BindView to their views inside a given root
 * view, and clears them again on unbind. The constructor looks up each view by id with a class
 * check, throwing when a view is missing or of another type. unbind nulls the target first, so a
 * second call throws, and then nulls every field.
 */
package com.landeria.moneyoi.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.landeria.moneyoi.R;

public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  public RankingActivity_ViewBinding(RankingActivity target, View source) {
    this.target = target;

    // Each field is filled from the id named in its BindView annotation in RankingActivity.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageButton.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.txt_ranking_desc = Utils.findRequiredViewAsType(source, R.id.txt_ranking_desc, "field 'txt_ranking_desc'", TextView.class);
    target.image_tab_one = Utils.findRequiredViewAsType(source, R.id.image_tab_one, "field 'image_tab_one'", ImageView.class);
    target.image_tab_two = Utils.findRequiredViewAsType(source, R.id.image_tab_two, "field 'image_tab_two'", ImageView.class);
    target.image_tab_three = Utils.findRequiredViewAsType(source, R.id.image_tab_three, "field 'image_tab_three'", ImageView.class);
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.imageBack = null;
    target.textView = null;
    target.txt_ranking_desc = null;
    target.image_tab_one = null;
    target.image_tab_two = null;
    target.image_tab_three = null;
  }
}
