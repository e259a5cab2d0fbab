/*
 * Holds final references to the rating dialog's views: a header and description, a list, a comment
 * field and a submit control, inside content and edit layouts. The protected constructor only
 * stores them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVSemibolde;

/**
 * View references of the layout that RateDialogBinding binds.
 */
public abstract class AbstractRateDialogBinding extends ViewDataBinding {
  /**
   * The submit control is a TVSemibolde text view rather than a Button, so any click listener has
   * to go on this text view.
   */
  public final TVSemibolde submitButton;

  public final EditText commentInput;

  public final ImageView imageView24;

  public final ConstraintLayout layoutContent;

  public final ConstraintLayout layoutEditRate;

  public final RecyclerView recyclerView;

  public final TextView txtDesc;

  public final TVBold txtTop;

  /**
   * Arguments follow field order. The two ConstraintLayouts share a type, so swapping them would
   * compile but bind the wrong view.
   */
  protected AbstractRateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TVSemibolde submitButton, EditText commentInput, ImageView imageView24, ConstraintLayout layoutContent, ConstraintLayout layoutEditRate, RecyclerView recyclerView, TextView txtDesc, TVBold txtTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.commentInput = commentInput;
    this.imageView24 = imageView24;
    this.layoutContent = layoutContent;
    this.layoutEditRate = layoutEditRate;
    this.recyclerView = recyclerView;
    this.txtDesc = txtDesc;
    this.txtTop = txtTop;
  }
}
