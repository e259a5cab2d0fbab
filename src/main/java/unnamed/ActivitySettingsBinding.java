package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.landeria.moneyoi.textview.TVRegular;

/**
 * View references of activity_common_setting: the action bar and the values shown in the language, currency and reminder rows.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  public final LayoutActionbarBinding toolbar;

  public final TVRegular languageView;

  public final TVRegular moneyTypeView;

  public final TVRegular timeView;

  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutActionbarBinding toolbar, TVRegular languageView, TVRegular moneyTypeView, TVRegular timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.languageView = languageView;
    this.moneyTypeView = moneyTypeView;
    this.timeView = timeView;
  }
}
