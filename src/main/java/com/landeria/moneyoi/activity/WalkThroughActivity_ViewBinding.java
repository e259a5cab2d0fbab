/*
 * Binds the two text buttons of WalkThroughActivity's layout to the activity's fields and clears
 * them again. The constructor looks each one up by id in the given view and checks its type.
 */
package com.landeria.moneyoi.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class WalkThroughActivity_ViewBinding implements Unbinder {
  private WalkThroughActivity target;

  public WalkThroughActivity_ViewBinding(WalkThroughActivity target, View source) {
    this.target = target;

    target.txt_cancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
    target.txt_next = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txt_next'", TextView.class);
  }

  @Override
  public void unbind() {
    WalkThroughActivity target = this.target;
    // A second unbind is rejected, because the target reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_cancel = null;
    target.txt_next = null;
  }
}
