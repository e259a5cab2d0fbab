/*
 * Declares the views of a transfer screen with a source ("from") side and a destination ("to")
 * side. Each side has a jar image, a drop-down image, a title, a choose label, an emoji text and
 * its own layout. A concrete subclass finds the views and passes them in. This class only stores
 * them, so the subclass's call must follow the constructor's argument order.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;

/**
 * View references of the layout that TransferBinding binds.
 */
public abstract class LayoutTransferBinding extends ViewDataBinding {
  public final ImageView imageView12;

  public final ImageView imgFromDrop;

  public final ImageView imgFromJar;

  public final ImageView imgToDrop;

  public final ImageView imgToJar;

  public final ConstraintLayout fromJarLayout;

  public final ConstraintLayout toJarLayout;

  public final ConstraintLayout layoutRoot;

  public final TVBold tvFromTitle;

  public final TVRegular tvLabelChooseFrom;

  public final TVRegular tvLabelChooseTo;

  public final TVBold tvToTitle;

  public final TextView txtFromEmoij;

  public final TextView txtToEmoij;

  public final View viewTranfer;

  /**
   * Arguments are matched by position only, so two ImageViews or two TVBolds swapped in the caller
   * still compile but land in the wrong fields.
   */
  protected LayoutTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView12, ImageView imgFromDrop, ImageView imgFromJar, ImageView imgToDrop, ImageView imgToJar, ConstraintLayout fromJarLayout, ConstraintLayout toJarLayout, ConstraintLayout layoutRoot, TVBold tvFromTitle, TVRegular tvLabelChooseFrom, TVRegular tvLabelChooseTo, TVBold tvToTitle, TextView txtFromEmoij, TextView txtToEmoij, View viewTranfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView12 = imageView12;
    this.imgFromDrop = imgFromDrop;
    this.imgFromJar = imgFromJar;
    this.imgToDrop = imgToDrop;
    this.imgToJar = imgToJar;
    this.fromJarLayout = fromJarLayout;
    this.toJarLayout = toJarLayout;
    this.layoutRoot = layoutRoot;
    this.tvFromTitle = tvFromTitle;
    this.tvLabelChooseFrom = tvLabelChooseFrom;
    this.tvLabelChooseTo = tvLabelChooseTo;
    this.tvToTitle = tvToTitle;
    this.txtFromEmoij = txtFromEmoij;
    this.txtToEmoij = txtToEmoij;
    this.viewTranfer = viewTranfer;
  }
}
