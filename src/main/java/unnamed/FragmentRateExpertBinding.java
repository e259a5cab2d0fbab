/*
 * Abstract data-binding base with final references to a rating layout's views. These are the rate
 * button and its area, a text and an image, a ratings list and a star list, a swipe-refresh
 * container, a summary text, txtRateUser and the included loading / message binding. A concrete
 * subclass hands the views to the protected constructor, which only stores them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;

/**
 * View references of the layout that RateFragmentBinding binds.
 */
public abstract class FragmentRateExpertBinding extends ViewDataBinding {
  public final TVRegular tvSemibolde5;

  public final ImageView imageView11;

  public final ConstraintLayout btnRate;

  public final ConstraintLayout layoutRate;

  public final CommonErrorBinding layoutState;

  public final RecyclerView rvRatings;

  public final RecyclerView rvStars;

  public final SwipeRefreshLayout swipeRefresh;

  public final TVRegular tvRatingSummary;

  public final TVBold txtRateUser;

  /**
   * Views arrive in field order. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentRateExpertBinding(Object _bindingComponent, View _root, int _localFieldCount, TVRegular tvSemibolde5, ImageView imageView11, ConstraintLayout btnRate, ConstraintLayout layoutRate, CommonErrorBinding layoutState, RecyclerView rvRatings, RecyclerView rvStars, SwipeRefreshLayout swipeRefresh, TVRegular tvRatingSummary, TVBold txtRateUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSemibolde5 = tvSemibolde5;
    this.imageView11 = imageView11;
    this.btnRate = btnRate;
    this.layoutRate = layoutRate;
    this.layoutState = layoutState;
    // layoutState is registered as contained, so rebinds it requests go through this binding.
    setContainedBinding(this.layoutState);
    this.rvRatings = rvRatings;
    this.rvStars = rvStars;
    this.swipeRefresh = swipeRefresh;
    this.tvRatingSummary = tvRatingSummary;
    this.txtRateUser = txtRateUser;
  }
}
