/*
 * Looks up the five views FilterRankingFragment uses inside a given root view, assigns them to its
 * fields, and sets those fields back to null on unbind.
 */
package com.landeria.moneyoi.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class FilterRankingFragment_ViewBinding implements Unbinder {
  private FilterRankingFragment target;

  @UiThread
  public FilterRankingFragment_ViewBinding(FilterRankingFragment target, View source) {
    this.target = target;

    // Each view is found by id and cast to the given class; the quoted field name appears in the
    // error raised when a required view is missing.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_users, "field 'recyclerView'", RecyclerView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.txtEntry = Utils.findRequiredViewAsType(source, R.id.txtEntry, "field 'txtEntry'", Button.class);
    target.pgLoading = Utils.findRequiredViewAsType(source, R.id.pgLoading, "field 'pgLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterRankingFragment target = this.target;
    // target is nulled on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.txtError = null;
    target.txtEntry = null;
    target.pgLoading = null;
  }
}
