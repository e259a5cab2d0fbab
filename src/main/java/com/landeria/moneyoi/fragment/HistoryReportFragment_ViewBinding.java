/*
 * Finds the RecyclerView with id recyclerView in a root view, assigns it to the recyclerHistory
 * field of HistoryReportFragment, and sets that field back to null on unbind.
 */
package com.landeria.moneyoi.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class HistoryReportFragment_ViewBinding implements Unbinder {
  private HistoryReportFragment target;

  @UiThread
  public HistoryReportFragment_ViewBinding(HistoryReportFragment target, View source) {
    this.target = target;

    target.recyclerHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryReportFragment target = this.target;
    // The first unbind nulls target, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHistory = null;
  }
}
