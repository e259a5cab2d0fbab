/*
 * Declares typed fields for a login layout. A subclass inflates the views and hands them to the
 * constructor, which stores them in final fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.landeria.moneyoi.textview.MavenProVFBeta;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVRegular16;

/**
 * View references of the layout that LoginFragmentBinding binds.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * btnFacebook and btnGoogle are typed as ImageView, not Button, although they are named as
   * buttons.
   */
  public final ImageView btnFacebook;

  public final ImageView btnGoogle;

  public final LinearLayout center;

  public final ImageView imageView25;

  public final ImageView imageView26;

  public final ImageView imgLogo;

  public final ConstraintLayout layoutEmail;

  public final ConstraintLayout layoutSupport;

  public final ProgressBar pgLoading;

  public final TVRegular textView4;

  public final TVRegular textView5;

  public final TVRegular16 txtLaterRegister;

  /**
   * Uses the MavenProVFBeta text view type rather than one of the TV classes.
   */
  public final MavenProVFBeta txtLoginDesc;

  /**
   * There is no include here, so this constructor registers no contained binding; _localFieldCount
   * is passed to the base class unchanged.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnFacebook, ImageView btnGoogle, LinearLayout center, ImageView imageView25, ImageView imageView26, ImageView imgLogo, ConstraintLayout layoutEmail, ConstraintLayout layoutSupport, ProgressBar pgLoading, TVRegular textView4, TVRegular textView5, TVRegular16 txtLaterRegister, MavenProVFBeta txtLoginDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are stored as given, without null checks, so a null view stays null in its field.
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.center = center;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.imgLogo = imgLogo;
    this.layoutEmail = layoutEmail;
    this.layoutSupport = layoutSupport;
    this.pgLoading = pgLoading;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.txtLaterRegister = txtLaterRegister;
    this.txtLoginDesc = txtLoginDesc;
  }
}
