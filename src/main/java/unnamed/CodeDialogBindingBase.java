/*
 * Stores the views of the code confirmation dialog: the code shown to the user, the field where it
 * is typed back, the title and description texts, and the OK and Cancel buttons. ConfirmDialog
 * reads tvCode, editCode, btnOk and btnCancel after inflating the layout.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * View references of the layout that CodeDialogBinding binds.
 */
public abstract class CodeDialogBindingBase extends ViewDataBinding {
  public final TextView btnCancel;

  public final TextView btnOk;

  public final EditText editCode;

  public final TextView tvCode;

  public final TextView tvDialogDesc;

  public final TextView tvDialogTitle;

  public final View view4;

  public final View viewTop;

  /**
   * The views are stored in parameter order. The two buttons and the three TextViews all share one
   * type, so swapping those arguments would still compile.
   */
  protected CodeDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnOk, EditText editCode, TextView tvCode, TextView tvDialogDesc, TextView tvDialogTitle, View view4, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.editCode = editCode;
    this.tvCode = tvCode;
    this.tvDialogDesc = tvDialogDesc;
    this.tvDialogTitle = tvDialogTitle;
    this.view4 = view4;
    this.viewTop = viewTop;
  }
}
