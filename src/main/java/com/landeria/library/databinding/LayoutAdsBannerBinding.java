/*
 * Gives typed access to icClose, imgAds and layoutAds of the layout_ads_banner layout. imgAds is
 * typed as RoundedImageView from the roundedimageview library, not a plain ImageView. Bindings
 * come from inflating layout_ads_banner through ViewDataBinding.inflateInternal or from binding an
 * existing view through ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.landeria.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.makeramen.roundedimageview.RoundedImageView;
import com.landeria.library.R;

public abstract class LayoutAdsBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icClose;

  @NonNull
  public final RoundedImageView imgAds;

  @NonNull
  public final ConstraintLayout layoutAds;

  /**
   * Arguments are stored in parameter order: icClose, then imgAds, then layoutAds.
   */
  protected LayoutAdsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icClose, RoundedImageView imgAds, ConstraintLayout layoutAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClose = icClose;
    this.imgAds = imgAds;
    this.layoutAds = layoutAds;
  }

  @NonNull
  public static LayoutAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAdsBannerBinding>inflateInternal(inflater, R.layout.layout_ads_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout attributes do not become layout parameters until
    // the view is added to a container.
    return ViewDataBinding.<LayoutAdsBannerBinding>inflateInternal(inflater, R.layout.layout_ads_banner, null, false, component);
  }

  public static LayoutAdsBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAdsBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_ads_banner, the id given to the
    // base bind.
    return (LayoutAdsBannerBinding)bind(component, view, R.layout.layout_ads_banner);
  }
}
