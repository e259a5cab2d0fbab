/*
 * Connects WalkFirstThroughActivity's two TextView fields to the views with the same ids in the
 * source view, and clears them in unbind().
 */
package com.landeria.moneyoi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class WalkFirstThroughActivity_ViewBinding implements Unbinder {
  private WalkFirstThroughActivity target;

  public WalkFirstThroughActivity_ViewBinding(WalkFirstThroughActivity target, View source) {
    this.target = target;

    // Required lookups throw if either id is missing from the layout or is not a TextView.
    target.txt_cancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
    target.txt_next = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txt_next'", TextView.class);
  }

  @Override
  public void unbind() {
    WalkFirstThroughActivity target = this.target;
    // Clearing the target first makes a second unbind() call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_cancel = null;
    target.txt_next = null;
  }
}
