/*
 * Connects DetailCodeActivity's annotated view fields to views under a given root and later clears
 * them. ButterKnife.bind(this) in the activity's onCreate creates it, and the constructor fills
 * every field at once, so the activity can use them right after binding.
 */
package com.landeria.moneyoi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class DetailCodeActivity_ViewBinding implements Unbinder {
  private DetailCodeActivity target;

  /**
   * findRequiredViewAsType fails if a view is missing or of another type, and the quoted field
   * name goes into that error message.
   */
  public DetailCodeActivity_ViewBinding(DetailCodeActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_users, "field 'recyclerView'", RecyclerView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageButton.class);
    target.tittle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tittle'", TextView.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.txt_copy = Utils.findRequiredViewAsType(source, R.id.txt_copy, "field 'txt_copy'", TextView.class);
    target.txt_code = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txt_code'", TextView.class);
    target.txtEntry = Utils.findRequiredViewAsType(source, R.id.txtEntry, "field 'txtEntry'", Button.class);
    target.txt_share = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txt_share'", TextView.class);
    target.pgLoading = Utils.findRequiredViewAsType(source, R.id.pgLoading, "field 'pgLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // target is cleared first so a second call hits the null check and throws; each field is then
    // nulled so the activity no longer holds the views.
    DetailCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.imageBack = null;
    target.tittle = null;
    target.txtError = null;
    target.txt_copy = null;
    target.txt_code = null;
    target.txtEntry = null;
    target.txt_share = null;
    target.pgLoading = null;
  }
}
