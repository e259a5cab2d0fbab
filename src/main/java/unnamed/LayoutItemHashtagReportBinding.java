package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVRegular;

/**
 * Abstract binding for one hashtag in the hashtag report (layout_item_hashtag_report): the
 * hashtag and its transaction count.
 */
public abstract class LayoutItemHashtagReportBinding extends ViewDataBinding {
  @NonNull
  public final TVRegular textHashtag;

  @NonNull
  public final TVRegular textCount;

  protected LayoutItemHashtagReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TVRegular textHashtag, TVRegular textCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textHashtag = textHashtag;
    this.textCount = textCount;
  }
}
