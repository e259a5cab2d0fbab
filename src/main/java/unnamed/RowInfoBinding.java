/*
 * Holds an icon and five text views of a row, assigned once from positional constructor arguments.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;

public abstract class RowInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TVRegular footnoteText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TVSemibolde detailText;

  @NonNull
  public final TVSemibolde subtitleText;

  @NonNull
  public final TVRegular valueText;

  /**
   * detailText and subtitleText are both TVSemibolde, and footnoteText and valueText are both
   * TVRegular. Swapping either pair compiles but exchanges the views.
   */
  protected RowInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TVRegular footnoteText, TextView labelText,
      TVSemibolde detailText, TVSemibolde subtitleText, TVRegular valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.footnoteText = footnoteText;
    this.labelText = labelText;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
