/*
 * Wires LoginActivity's three ButterKnife fields to their views by id when constructed, and nulls
 * them on unbind. Utils.findRequiredViewAsType throws when a view is missing or has another type,
 * so the layout must contain all three ids.
 */
package com.landeria.moneyoi.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View view) {
    this.target = target;

    target.pgLoading = Utils.findRequiredViewAsType(view, R.id.pgLoading, "field 'pgLoading'", ProgressBar.class);
    target.layoutSupport = Utils.findRequiredViewAsType(view, R.id.layout_support, "field 'layoutSupport'", ConstraintLayout.class);
    target.layoutEmail = Utils.findRequiredViewAsType(view, R.id.layout_email, "field 'layoutEmail'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pgLoading = null;
    target.layoutSupport = null;
    target.layoutEmail = null;
  }
}
