/*
 * Declares typed fields for an expert-detail layout: avatar images, back / follow / star icons,
 * like, rate and star sections, a tab strip and a view pager, and bold or regular text views for
 * the name, fields and rating numbers. A subclass inflates the layout and hands every view to the
 * protected constructor, which stores each in a final field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View references of the layout that ProfileFragmentBinding binds.
 */
public abstract class ActivityDetailExpertBinding extends ViewDataBinding {
  /**
   * Both avatars use CircleImageView from the hdodenhof library, not ImageView.
   */
  public final CircleImageView imgAvatar;

  public final CircleImageView imgHeaderAvatar;

  public final ImageView imgBack;

  public final ImageView imgFollow;

  public final ImageView imgStar;

  public final ConstraintLayout layoutPageOther;

  public final ConstraintLayout layoutBack;

  public final ConstraintLayout layoutPageFirst;

  public final ConstraintLayout layoutLike;

  public final ConstraintLayout layoutRate;

  public final ConstraintLayout layoutStar;

  /**
   * line1 and line2 are typed only as View.
   */
  public final View line1;

  public final View line2;

  /**
   * Nothing in this class links tabLayout with viewPager.
   */
  public final TabLayout tabLayout;

  public final TVRegular tvRateTitle;

  public final TVRegular tvTitleLike;

  public final TVRegular txtFields;

  public final TVBold txtName;

  public final TVBold txtTitle;

  /**
   * The rating counts use the bold type, TVBold, while their titles use TVRegular.
   */
  public final TVBold txtNumRating;

  public final TVBold txtAvgRating;

  public final TVRegular txtStarNumTitle;

  public final ViewPager viewPager;

  /**
   * With no included layouts, no contained binding is registered, and _localFieldCount goes
   * straight to the base class.
   */
  protected ActivityDetailExpertBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView imgAvatar, CircleImageView imgHeaderAvatar, ImageView imgBack, ImageView imgFollow, ImageView imgStar, ConstraintLayout layoutPageOther, ConstraintLayout layoutBack, ConstraintLayout layoutPageFirst, ConstraintLayout layoutLike, ConstraintLayout layoutRate, ConstraintLayout layoutStar, View line1, View line2, TabLayout tabLayout, TVRegular tvRateTitle, TVRegular tvTitleLike, TVRegular txtFields, TVBold txtName, TVBold txtTitle, TVBold txtNumRating, TVBold txtAvgRating, TVRegular txtStarNumTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are stored as given. Many share a type, so swapping two ConstraintLayout arguments
    // in the subclass would compile and put views in the wrong fields.
    this.imgAvatar = imgAvatar;
    this.imgHeaderAvatar = imgHeaderAvatar;
    this.imgBack = imgBack;
    this.imgFollow = imgFollow;
    this.imgStar = imgStar;
    this.layoutPageOther = layoutPageOther;
    this.layoutBack = layoutBack;
    this.layoutPageFirst = layoutPageFirst;
    this.layoutLike = layoutLike;
    this.layoutRate = layoutRate;
    this.layoutStar = layoutStar;
    this.line1 = line1;
    this.line2 = line2;
    this.tabLayout = tabLayout;
    this.tvRateTitle = tvRateTitle;
    this.tvTitleLike = tvTitleLike;
    this.txtFields = txtFields;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
    this.txtNumRating = txtNumRating;
    this.txtAvgRating = txtAvgRating;
    this.txtStarNumTitle = txtStarNumTitle;
    this.viewPager = viewPager;
  }
}
