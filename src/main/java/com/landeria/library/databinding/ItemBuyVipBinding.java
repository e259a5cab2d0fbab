/*
 * Exposes txtNumberMonth and txtPrice from the item_buy_vip layout and creates bindings either by
 * inflating item_buy_vip or by binding an existing view from it. The four-argument inflate and
 * two-argument bind do the work through ViewDataBinding, and the shorter overloads pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.landeria.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.landeria.library.R;

public abstract class ItemBuyVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtNumberMonth;

  @NonNull
  public final TextView txtPrice;

  /**
   * Both parameters are TextView, so swapping them at a call site compiles but puts each view in
   * the other's field.
   */
  protected ItemBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtNumberMonth, TextView txtPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtNumberMonth = txtNumberMonth;
    this.txtPrice = txtPrice;
  }

  @NonNull
  public static ItemBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The root argument may be null, in which case nothing
    // is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBuyVipBinding>inflateInternal(inflater, R.layout.item_buy_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to add the returned root
    // view to a container.
    return ViewDataBinding.<ItemBuyVipBinding>inflateInternal(inflater, R.layout.item_buy_vip, null, false, component);
  }

  public static ItemBuyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuyVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, and the view is expected to come from item_buy_vip, the
    // layout id passed down.
    return (ItemBuyVipBinding)bind(component, view, R.layout.item_buy_vip);
  }
}
