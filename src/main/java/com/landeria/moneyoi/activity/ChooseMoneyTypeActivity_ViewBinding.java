/*
 * Binds the views of ChooseMoneyTypeActivity for ButterKnife: the constructor looks up each
 * annotated view by id under the given root and stores it in the matching activity field, and
 * unbind clears those fields again. The id and type pairs here must match the @BindView
 * annotations in the activity.
 */
package com.landeria.moneyoi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class ChooseMoneyTypeActivity_ViewBinding implements Unbinder {
  private ChooseMoneyTypeActivity target;

  /**
   * findRequiredViewAsType throws if an id is missing or the view has a different type, naming the
   * field in its message, so a layout change fails at bind time rather than later.
   */
  public ChooseMoneyTypeActivity_ViewBinding(ChooseMoneyTypeActivity chooseMoneyTypeActivity, View view) {
    this.target = chooseMoneyTypeActivity;
    chooseMoneyTypeActivity.recyclerMoney = Utils.findRequiredViewAsType(view, R.id.recyclerView2, "field 'recyclerMoney'", RecyclerView.class);
    chooseMoneyTypeActivity.editSearch = Utils.findRequiredViewAsType(view, R.id.edit_search, "field 'editSearch'", EditText.class);
    chooseMoneyTypeActivity.image_back = Utils.findRequiredViewAsType(view, R.id.image_back, "field 'image_back'", ImageView.class);
    chooseMoneyTypeActivity.txtError = Utils.findRequiredViewAsType(view, R.id.txtError, "field 'txtError'", TextView.class);
    chooseMoneyTypeActivity.txtEntry = Utils.findRequiredViewAsType(view, R.id.txtEntry, "field 'txtEntry'", Button.class);
    chooseMoneyTypeActivity.pgLoading = Utils.findRequiredViewAsType(view, R.id.pgLoading, "field 'pgLoading'", ProgressBar.class);
    chooseMoneyTypeActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseMoneyTypeActivity chooseMoneyTypeActivity = this.target;
    if (chooseMoneyTypeActivity != null) {
      this.target = null;
      chooseMoneyTypeActivity.recyclerMoney = null;
      chooseMoneyTypeActivity.editSearch = null;
      chooseMoneyTypeActivity.image_back = null;
      chooseMoneyTypeActivity.txtError = null;
      chooseMoneyTypeActivity.txtEntry = null;
      chooseMoneyTypeActivity.pgLoading = null;
      chooseMoneyTypeActivity.title = null;
      return;
    }
    // Reached only on a second call, since the first call clears target; unbinding twice is an
    // error.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
