/*
 * Holds typed, final references to an icon and a TVSemibolde18 title; RecyclerSectionBinding and
 * SectionListBinding include this layout as their contained header binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVSemibolde18;

public abstract class TitleBadgeBinding2 extends ViewDataBinding {
  public final ImageView iconImage;

  public final TVSemibolde18 titleText;

  protected TitleBadgeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TVSemibolde18 titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }
}
