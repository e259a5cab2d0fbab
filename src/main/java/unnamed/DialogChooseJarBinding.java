package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;

/**
 * View references of dialog_choose_jar, the jar picker sheet: the jar list, its loading / status / retry views, a not-enough-money note and the confirm button.
 */
public abstract class DialogChooseJarBinding extends ViewDataBinding {
  public final RecyclerView recyclerJars;

  public final ProgressBar progressBar;

  public final TextView txtStatus;

  public final TextView txtRetry;

  public final TVRegular txtNotEnough;

  public final TVBold btnConfirm;

  protected DialogChooseJarBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerJars, ProgressBar progressBar, TextView txtStatus, TextView txtRetry, TVRegular txtNotEnough, TVBold btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerJars = recyclerJars;
    this.progressBar = progressBar;
    this.txtStatus = txtStatus;
    this.txtRetry = txtRetry;
    this.txtNotEnough = txtNotEnough;
    this.btnConfirm = btnConfirm;
  }
}
