/*
 * Keeps typed references to the views of an overview layout: a line chart, a pull-to-refresh list,
 * two progress bars, several labelled text views and the binding of an included layout. All fields
 * are final and are filled once by the constructor. It takes the views in an order unrelated to
 * the field order and copies each one to its field.
 */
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

public abstract class ContentOverviewBinding extends ViewDataBinding {
    public final TVRegular titleText;
    public final TVSemibolde subtitleText;
    public final TVSemibolde footerText;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout summaryLayout;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final ButtonBarBinding includedInfo;
    public final ConstraintLayout chartLayout;
    public final ConstraintLayout statsLayout;
    public final ConstraintLayout listLayout;
    public final ConstraintLayout emptyLayout;
    public final LinearLayout buttonRow;
    public final ConstraintLayout footerLayout;
    public final LineChart lineChart;
    public final ProgressBar loadingBar;
    public final ProgressBar refreshBar;
    public final RecyclerView itemList;
    public final SwipeRefreshLayout swipeRefresh;
    public final ImageView closeIcon;
    public final TVRegular12 captionOne;
    public final TVRegular12 captionTwo;
    public final TVSemibolde highlightText;
    public final TVBold boldLabel;
    public final TVBold boldValue;
    public final TVRegular regularLabel;
    public final TextView statusText;
    public final Button actionButton;
    public final TextView messageText;
    public final TVRegular detailText;
    public final TVSemibolde noteText;
    public final View dividerView;

    /**
     * Arguments must arrive in exactly this order, since many neighbours share a type and a swap
     * would compile but bind the wrong view. Fields follow the numeric suffixes, not the argument
     * positions. For example, top11 comes first in the list and becomes includedInfo, top10 is
     * fifth and becomes iconFive, and top17 is eleventh and becomes refreshBar.
     */
    protected ContentOverviewBinding(Object component, View root, int index,
                                     ButtonBarBinding top11, SwipeRefreshLayout swipeRefreshLayout,
                                     ConstraintLayout top4, TextView textView3, ImageView top10,
                                     TVBold bottom4, TVSemibolde bottom3, TVBold bottom5,
                                     TVRegular bottom7, TVRegular bottom6, ProgressBar top17,
                                     ConstraintLayout top5, ImageView top6, ImageView top7, ImageView top8, ImageView top9,
                                     ConstraintLayout top12, TVRegular top, TVRegular12 bottom, TVRegular12 bottom2,
                                     LineChart lineChart1, ConstraintLayout top13, TVSemibolde top2, TVSemibolde top3,
                                     ConstraintLayout top14, TVSemibolde bottom8, View view1, RecyclerView recyclerView,
                                     ConstraintLayout top15, LinearLayout linearLayout,
                                     ConstraintLayout constraintLayout, ImageView imageView11,
                                     ProgressBar top16, TextView textView4, Button button) {
        // Hands the component, root view and index to ViewDataBinding before any field is set.
        super(component, root, index);
        this.titleText = top;
        this.subtitleText = top2;
        this.footerText = top3;
        this.headerLayout = top4;
        this.summaryLayout = top5;
        this.iconOne = top6;
        this.iconTwo = top7;
        this.iconThree = top8;
        this.iconFour = top9;
        this.iconFive = top10;
        this.includedInfo = top11;
        // Links the included binding to this one so the data binding framework treats it as a
        // child of this binding.
        setContainedBinding(top11);
        this.chartLayout = top12;
        this.statsLayout = top13;
        this.listLayout = top14;
        this.emptyLayout = top15;
        this.buttonRow = linearLayout;
        this.footerLayout = constraintLayout;
        this.lineChart = lineChart1;
        this.loadingBar = top16;
        this.refreshBar = top17;
        this.itemList = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.closeIcon = imageView11;
        // bottom through bottom8 fill the caption, highlight, bold, regular, detail and note
        // fields in numeric order, although they are scattered through the argument list.
        this.captionOne = bottom;
        this.captionTwo = bottom2;
        this.highlightText = bottom3;
        this.boldLabel = bottom4;
        this.boldValue = bottom5;
        this.regularLabel = bottom6;
        this.statusText = textView3;
        this.actionButton = button;
        this.messageText = textView4;
        this.detailText = bottom7;
        this.noteText = bottom8;
        this.dividerView = view1;
    }
}
