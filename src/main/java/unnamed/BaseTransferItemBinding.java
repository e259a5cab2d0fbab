package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVMedium;
import com.landeria.moneyoi.textview.TVRegular;

/**
 * Abstract binding for the export footer row (item_export_excel_footer): a radio icon, the
 * period title and the custom start and end date fields with their labels.
 */
public abstract class BaseTransferItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TVRegular fromLabel;

  @NonNull
  public final TVMedium startDateView;

  @NonNull
  public final TVMedium titleText;

  @NonNull
  public final TVRegular toLabel;

  @NonNull
  public final TVMedium endDateView;

  protected BaseTransferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TVRegular fromLabel, TVMedium startDateView, TVMedium titleText,
      TVRegular toLabel, TVMedium endDateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.fromLabel = fromLabel;
    this.startDateView = startDateView;
    this.titleText = titleText;
    this.toLabel = toLabel;
    this.endDateView = endDateView;
  }
}
