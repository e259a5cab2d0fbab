package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.landeria.moneyoi.textview.TVRegular;

/**
 * View references of activity_about: a back button and the version, device and user id lines.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  public final ImageView btnBack;

  public final TVRegular tvVersion;

  public final TVRegular tvDevice;

  public final TVRegular tvUserId;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, TVRegular tvVersion, TVRegular tvDevice, TVRegular tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvVersion = tvVersion;
    this.tvDevice = tvDevice;
    this.tvUserId = tvUserId;
  }
}
