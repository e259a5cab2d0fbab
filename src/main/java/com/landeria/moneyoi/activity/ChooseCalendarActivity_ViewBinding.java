/*
 * Binds ChooseCalendarActivity's grid, year label and two arrow buttons from a view tree, and
 * clears them on unbind. Each lookup is a required, typed lookup by id. unbind may run only once,
 * because the cleared target makes any later call throw.
 */
package com.landeria.moneyoi.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class ChooseCalendarActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a later unbind uses this null to detect that the bindings are already
   * cleared.
   */
  private ChooseCalendarActivity target;

  public ChooseCalendarActivity_ViewBinding(ChooseCalendarActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_calendar, "field 'recyclerView'", RecyclerView.class);
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'txtYear'", TextView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageButton.class);
    target.imageNext = Utils.findRequiredViewAsType(source, R.id.image_next, "field 'imageNext'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // The target is copied and nulled before the fields are cleared, so a second call throws
    // instead of clearing twice.
    ChooseCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txtYear = null;
    target.imageBack = null;
    target.imageNext = null;
  }
}
