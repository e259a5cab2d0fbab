/*
 * Holds typed, final references to the views of a home screen: an ad banner, five card containers,
 * two lists inside a swipe-refresh layout, a progress bar, several texts and a button. It also
 * holds an included action bar layout with its own LayoutActionbarBinding. A concrete subclass
 * passes each view once through the constructor, and callers read and update the views through
 * these fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.landeria.moneyoi.textview.TVMedium16;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVRegular16;

public abstract class HomeScreenBinding2 extends ViewDataBinding {
  /**
   * The Google Mobile Ads banner view; this class only holds the reference.
   */
  public final AdView adView;

  public final ConstraintLayout rootLayout;

  public final LayoutActionbarBinding summaryBinding;

  public final ImageView avatarImage;

  public final ImageView bannerImage;

  public final ConstraintLayout firstCard;

  public final ConstraintLayout secondCard;

  public final ConstraintLayout thirdCard;

  public final ConstraintLayout fourthCard;

  public final ConstraintLayout fifthCard;

  public final ProgressBar progressBar;

  public final RecyclerView topList;

  public final RecyclerView bottomList;

  public final SwipeRefreshLayout swipeRefresh;

  public final TVRegular nameText;

  public final TVRegular16 balanceText;

  public final Button actionButton;

  public final TextView headingText;

  public final TVMedium16 subtitleText;

  public final TVRegular dateText;

  public final TVRegular amountText;

  /**
   * Every argument after _localFieldCount lands in the field of the same name; the first three go
   * unchanged to ViewDataBinding.
   */
  protected HomeScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ConstraintLayout rootLayout, LayoutActionbarBinding summaryBinding,
      ImageView avatarImage, ImageView bannerImage, ConstraintLayout firstCard,
      ConstraintLayout secondCard, ConstraintLayout thirdCard, ConstraintLayout fourthCard,
      ConstraintLayout fifthCard, ProgressBar progressBar, RecyclerView topList,
      RecyclerView bottomList, SwipeRefreshLayout swipeRefresh, TVRegular nameText,
      TVRegular16 balanceText, Button actionButton, TextView headingText, TVMedium16 subtitleText,
      TVRegular dateText, TVRegular amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.rootLayout = rootLayout;
    this.summaryBinding = summaryBinding;
    // Registers the included action bar binding as contained by this one; it has to follow the
    // assignment, since before it the final field is still null.
    setContainedBinding(this.summaryBinding);
    this.avatarImage = avatarImage;
    this.bannerImage = bannerImage;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.fifthCard = fifthCard;
    this.progressBar = progressBar;
    this.topList = topList;
    this.bottomList = bottomList;
    this.swipeRefresh = swipeRefresh;
    this.nameText = nameText;
    this.balanceText = balanceText;
    this.actionButton = actionButton;
    this.headingText = headingText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.amountText = amountText;
  }
}
