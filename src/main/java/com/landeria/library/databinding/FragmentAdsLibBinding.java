/*
 * Gives typed access to icClose, imgAds and layoutAds from the fragment_ads_lib layout. A binding
 * is obtained either by inflating fragment_ads_lib or by attaching to a view already inflated from
 * it. Inflate overloads funnel into ViewDataBinding.inflateInternal and bind overloads into
 * ViewDataBinding.bind, with DataBindingUtil.getDefaultComponent() filling in a missing component.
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

import com.landeria.library.R;

public abstract class FragmentAdsLibBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imgAds;

  @NonNull
  public final ConstraintLayout layoutAds;

  /**
   * Fields are assigned in parameter order. icClose and imgAds are both ImageView, so passing them
   * in swapped order would compile but give each field the other's view.
   */
  protected FragmentAdsLibBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icClose, ImageView imgAds, ConstraintLayout layoutAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClose = icClose;
    this.imgAds = imgAds;
    this.layoutAds = layoutAds;
  }

  @NonNull
  public static FragmentAdsLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root, but the binding still holds the
    // views of the inflated layout itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdsLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdsLibBinding>inflateInternal(inflater, R.layout.fragment_ads_lib, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdsLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdsLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentAdsLibBinding>inflateInternal(inflater, R.layout.fragment_ads_lib, null, false, component);
  }

  public static FragmentAdsLibBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdsLibBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should have been inflated from fragment_ads_lib, the layout id handed to the base
    // bind.
    return (FragmentAdsLibBinding)bind(component, view, R.layout.fragment_ads_lib);
  }
}
