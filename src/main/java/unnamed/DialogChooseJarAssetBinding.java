/*
 * Holds final references to the views of a picker layout: tabs, a list, loading, error and retry
 * views, and a confirm control. A concrete subclass's constructor hands them in once, so callers
 * reach each view directly with no lookups, and no data is bound here.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;

/**
 * View references of the layout that JarSelectionBinding binds.
 */
public abstract class DialogChooseJarAssetBinding extends ViewDataBinding {
  public final ConstraintLayout viewIndicator;

  public final ImageView imageView13;

  public final ProgressBar progressLoading;

  public final RecyclerView rvItems;

  public final TVSemibolde tabJar;

  public final TVSemibolde tabAsset;

  public final TVSemibolde btnConfirm;

  public final TVRegular tvErrorJar;

  public final TVBold tvTitle;

  public final Button tvRetry;

  public final TextView tvMessage;

  /**
   * The arguments are positional. tabJar, tabAsset and btnConfirm share one type, so swapping two
   * of them in a subclass call still compiles but stores the wrong view.
   */
  protected DialogChooseJarAssetBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout viewIndicator, ImageView imageView13, ProgressBar progressLoading, RecyclerView rvItems, TVSemibolde tabJar, TVSemibolde tabAsset, TVSemibolde btnConfirm, TVRegular tvErrorJar, TVBold tvTitle, Button tvRetry, TextView tvMessage) {
    // The local field count goes to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewIndicator = viewIndicator;
    this.imageView13 = imageView13;
    this.progressLoading = progressLoading;
    this.rvItems = rvItems;
    this.tabJar = tabJar;
    this.tabAsset = tabAsset;
    this.btnConfirm = btnConfirm;
    this.tvErrorJar = tvErrorJar;
    this.tvTitle = tvTitle;
    this.tvRetry = tvRetry;
    this.tvMessage = tvMessage;
  }
}
