/*
 * Binds ChooseCategoryActivity's list, title text and back icon from a view tree, and clears them
 * on unbind. The lookups are required and typed by id. A second unbind throws, because the target
 * is already null.
 */
package com.landeria.moneyoi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class ChooseCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; the null marks the bindings as already cleared.
   */
  private ChooseCategoryActivity target;

  public ChooseCategoryActivity_ViewBinding(ChooseCategoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied locally and the field nulled first, so a repeated call fails fast
    // instead of clearing again.
    ChooseCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textView = null;
    target.image_back = null;
  }
}
