/*
 * Butter Knife binding for ReportCategoryActivity. The constructor finds each annotated view by id
 * inside the given root view and assigns it to the matching activity field, and unbind clears
 * those fields again. Each field here must match an @BindView in the activity, so adding or
 * renaming one there needs the same change in both methods.
 */
package com.landeria.moneyoi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.landeria.moneyoi.R;

public class ReportCategoryActivity_ViewBinding implements Unbinder {
  private ReportCategoryActivity target;

  /**
   * findRequiredViewAsType throws, naming the field, when an id is missing from the layout or the
   * view has another type, so layout mismatches show up at bind time.
   */
  public ReportCategoryActivity_ViewBinding(ReportCategoryActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.txtSave = Utils.findRequiredViewAsType(source, R.id.txt_save, "field 'txtSave'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.tx_total, "field 'txtTotal'", TextView.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'pieChart'", PieChart.class);
    target.recyclerWallet = Utils.findRequiredViewAsType(source, R.id.recycler_wallet, "field 'recyclerWallet'", RecyclerView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", ConstraintLayout.class);
    target.txtError = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txtError'", TextView.class);
    target.txtEntry = Utils.findRequiredViewAsType(source, R.id.txtEntry, "field 'txtEntry'", Button.class);
    target.pgLoading = Utils.findRequiredViewAsType(source, R.id.pgLoading, "field 'pgLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ReportCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.txtSave = null;
    target.txtTotal = null;
    target.imageView7 = null;
    target.pieChart = null;
    target.recyclerWallet = null;
    target.layoutContent = null;
    target.txtError = null;
    target.txtEntry = null;
    target.pgLoading = null;
  }
}
