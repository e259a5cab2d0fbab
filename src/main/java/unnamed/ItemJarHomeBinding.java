package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVRegular;

/**
 * Abstract binding for one jar tile on the home screen (item_jar_home): the jar name on a
 * background tinted with the jar's colour.
 */
public abstract class ItemJarHomeBinding extends ViewDataBinding {
  @NonNull
  public final TVRegular jarName;

  @NonNull
  public final ConstraintLayout jarBackground;

  protected ItemJarHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TVRegular jarName, ConstraintLayout jarBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jarName = jarName;
    this.jarBackground = jarBackground;
  }
}
