/*
 * Holds final, public references to the views of the guide and contact screen: an included header
 * binding, a set of ConstraintLayout rows with their icons and labels, and plain View fields. The
 * concrete binding passes each view to the constructor once, and callers read the fields directly.
 * The header binding is registered as contained.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.landeria.moneyoi.textview.TVRegular;

/**
 * View references of the layout that GuideFragmentBinding binds.
 */
public abstract class ConnectUsBinding extends ViewDataBinding {
  /**
   * This is the binding of the included header, not a view; its own views are reached through its
   * fields.
   */
  public final ButtonBarBinding headerInclude;

  public final ImageView imageComunity;

  public final ImageView imageGuide;

  public final ImageView imagePolicy;

  public final ImageView imageRank;

  /**
   * Eight ConstraintLayout fields, from feedbackButton to layoutVideoGuide, share one type. Only
   * the constructor's argument order keeps each row in its own field.
   */
  public final ConstraintLayout feedbackButton;

  public final ConstraintLayout groupButton;

  public final ConstraintLayout facebookButton;

  public final ConstraintLayout layoutPolicy;

  public final ConstraintLayout layoutRank;

  public final ConstraintLayout playStoreButton;

  public final ConstraintLayout layoutSettingCode;

  public final ConstraintLayout layoutVideoGuide;

  /**
   * The four TVRegular labels and the four plain View fields are likewise told apart only by
   * position.
   */
  public final TVRegular txtGuide;

  public final TVRegular txtPolicy;

  public final TVRegular txtRateMoney;

  public final TVRegular txtTitleGuide;

  public final View viewComunity;

  public final View viewInputCode;

  public final View viewRank;

  public final View viewVideoGuide;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding; the remaining arguments
   * are stored one per field.
   */
  protected ConnectUsBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonBarBinding headerInclude, ImageView imageComunity, ImageView imageGuide, ImageView imagePolicy, ImageView imageRank, ConstraintLayout feedbackButton, ConstraintLayout groupButton, ConstraintLayout facebookButton, ConstraintLayout layoutPolicy, ConstraintLayout layoutRank, ConstraintLayout playStoreButton, ConstraintLayout layoutSettingCode, ConstraintLayout layoutVideoGuide, TVRegular txtGuide, TVRegular txtPolicy, TVRegular txtRateMoney, TVRegular txtTitleGuide, View viewComunity, View viewInputCode, View viewRank, View viewVideoGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    // Without this call, the header binding would schedule its own rebinds instead of forwarding
    // them to this binding.
    setContainedBinding(this.headerInclude);
    this.imageComunity = imageComunity;
    this.imageGuide = imageGuide;
    this.imagePolicy = imagePolicy;
    this.imageRank = imageRank;
    this.feedbackButton = feedbackButton;
    this.groupButton = groupButton;
    this.facebookButton = facebookButton;
    this.layoutPolicy = layoutPolicy;
    this.layoutRank = layoutRank;
    this.playStoreButton = playStoreButton;
    this.layoutSettingCode = layoutSettingCode;
    this.layoutVideoGuide = layoutVideoGuide;
    this.txtGuide = txtGuide;
    this.txtPolicy = txtPolicy;
    this.txtRateMoney = txtRateMoney;
    this.txtTitleGuide = txtTitleGuide;
    this.viewComunity = viewComunity;
    this.viewInputCode = viewInputCode;
    this.viewRank = viewRank;
    this.viewVideoGuide = viewVideoGuide;
  }
}
