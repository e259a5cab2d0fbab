/*
 * Holds typed references to the views of the dialog_buy_vip layout and offers static entry points
 * that either inflate that layout or attach to a view tree already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, both given dialog_buy_vip as the layout. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() in its place. All fields are final and set
 * once in the protected constructor, so a subclass must supply every view when it is constructed.
 */
package com.landeria.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.library.R;

public abstract class DialogBuyVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerCategory;

  @NonNull
  public final TextView txtAssetManager;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtDataBackup;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtExcel;

  @NonNull
  public final TextView txtNoLimit;

  @NonNull
  public final TextView txtUserAccount;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Views arrive by position and are stored in the same order, so a caller must pass them in
   * exactly this order. Several parameters share a type, such as the three ImageView and seven
   * TextView ones, so a swap would still compile. _localFieldCount tells the base class how many
   * observable local fields to track.
   */
  protected DialogBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView19, ImageView imageView20, ImageView imgBack,
      RecyclerView recyclerCategory, TextView txtAssetManager, TextView txtContact,
      TextView txtDataBackup, TextView txtDesc, TextView txtExcel, TextView txtNoLimit,
      TextView txtUserAccount, View view1, View view2, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imgBack = imgBack;
    this.recyclerCategory = recyclerCategory;
    this.txtAssetManager = txtAssetManager;
    this.txtContact = txtContact;
    this.txtDataBackup = txtDataBackup;
    this.txtDesc = txtDesc;
    this.txtExcel = txtExcel;
    this.txtNoLimit = txtNoLimit;
    this.txtUserAccount = txtUserAccount;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBuyVipBinding>inflateInternal(inflater, R.layout.dialog_buy_vip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout attributes are not turned into layout
    // parameters until the view is added to some container.
    return ViewDataBinding.<DialogBuyVipBinding>inflateInternal(inflater, R.layout.dialog_buy_vip, null, false, component);
  }

  public static DialogBuyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBuyVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from dialog_buy_vip, the layout id handed to the base bind, and
    // the result is cast to this type.
    return (DialogBuyVipBinding)bind(component, view, R.layout.dialog_buy_vip);
  }
}
