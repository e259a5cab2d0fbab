package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVRegular12;
import com.landeria.moneyoi.textview.TVSemibolde;

/**
 * Holds one reference per view of the asset detail layout (activity_details_asset_chird). Every field is final and set only in the constructor, so the views a caller reaches never change after binding.
 */
public abstract class ContentOverviewBinding extends ViewDataBinding {
  public final ButtonBarBinding includedInfo;

  public final SwipeRefreshLayout swipeRefresh;

  public final ConstraintLayout headerLayout;

  public final TextView statusText;

  public final ImageView iconFive;

  public final TVBold boldLabel;

  public final TVSemibolde highlightText;

  public final TVBold boldValue;

  public final TVRegular detailText;

  public final TVRegular regularLabel;

  public final ProgressBar refreshBar;

  public final ConstraintLayout summaryLayout;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final ImageView iconFour;

  public final ConstraintLayout chartLayout;

  public final TVRegular titleText;

  public final TVRegular12 captionOne;

  public final TVRegular12 captionTwo;

  public final LineChart lineChart;

  public final ConstraintLayout statsLayout;

  public final TVSemibolde subtitleText;

  public final TVSemibolde footerText;

  public final ConstraintLayout listLayout;

  public final TVSemibolde noteText;

  public final View dividerView;

  public final RecyclerView itemList;

  public final ConstraintLayout emptyLayout;

  public final LinearLayout buttonRow;

  public final ConstraintLayout footerLayout;

  public final ImageView closeIcon;

  public final ProgressBar loadingBar;

  public final TextView messageText;

  public final Button actionButton;

  protected ContentOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonBarBinding includedInfo, SwipeRefreshLayout swipeRefresh, ConstraintLayout headerLayout, TextView statusText, ImageView iconFive, TVBold boldLabel, TVSemibolde highlightText, TVBold boldValue, TVRegular detailText, TVRegular regularLabel, ProgressBar refreshBar, ConstraintLayout summaryLayout, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ConstraintLayout chartLayout, TVRegular titleText, TVRegular12 captionOne, TVRegular12 captionTwo, LineChart lineChart, ConstraintLayout statsLayout, TVSemibolde subtitleText, TVSemibolde footerText, ConstraintLayout listLayout, TVSemibolde noteText, View dividerView, RecyclerView itemList, ConstraintLayout emptyLayout, LinearLayout buttonRow, ConstraintLayout footerLayout, ImageView closeIcon, ProgressBar loadingBar, TextView messageText, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedInfo = includedInfo;
    setContainedBinding(this.includedInfo);
    this.swipeRefresh = swipeRefresh;
    this.headerLayout = headerLayout;
    this.statusText = statusText;
    this.iconFive = iconFive;
    this.boldLabel = boldLabel;
    this.highlightText = highlightText;
    this.boldValue = boldValue;
    this.detailText = detailText;
    this.regularLabel = regularLabel;
    this.refreshBar = refreshBar;
    this.summaryLayout = summaryLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.chartLayout = chartLayout;
    this.titleText = titleText;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.lineChart = lineChart;
    this.statsLayout = statsLayout;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.listLayout = listLayout;
    this.noteText = noteText;
    this.dividerView = dividerView;
    this.itemList = itemList;
    this.emptyLayout = emptyLayout;
    this.buttonRow = buttonRow;
    this.footerLayout = footerLayout;
    this.closeIcon = closeIcon;
    this.loadingBar = loadingBar;
    this.messageText = messageText;
    this.actionButton = actionButton;
  }
}
