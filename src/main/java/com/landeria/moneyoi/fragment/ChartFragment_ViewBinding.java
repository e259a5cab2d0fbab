/*
 * Binds ChartFragment's two tab TextViews from the inflated view; findRequiredViewAsType fails if
 * an id is missing or of another type. unbind nulls both fields and throws if called a second
 * time.
 */
package com.landeria.moneyoi.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class ChartFragment_ViewBinding implements Unbinder {
  private ChartFragment target;

  public ChartFragment_ViewBinding(ChartFragment target, View source) {
    this.target = target;

    target.txt_tab_one = Utils.findRequiredViewAsType(source, R.id.txt_tab_one, "field 'txt_tab_one'", TextView.class);
    target.txt_tab_two = Utils.findRequiredViewAsType(source, R.id.txt_tab_two, "field 'txt_tab_two'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_tab_one = null;
    target.txt_tab_two = null;
  }
}
