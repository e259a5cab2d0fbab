/*
 * Holds final references to the views of a tabbed jar input layout: two tab items in a TabLayout,
 * a list, a total row, and loading, error and retry views. A concrete subclass's constructor sets
 * them once, so callers use the views directly.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;

/**
 * View references of the layout that JarFragmentBinding binds.
 */
public abstract class DialogInputJarBinding extends ViewDataBinding {
  public final TVRegular tvRegular;

  public final ConstraintLayout layoutTotal;

  public final ProgressBar progressBar;

  public final RecyclerView rvJars;

  public final TabItem tab1;

  public final TabItem tab2;

  public final TabLayout tabLayout;

  public final TVBold tvConfirm;

  public final TVRegular tvError;

  public final TVBold tvTitle;

  public final Button tvRetry;

  public final TextView tvMessage;

  public final TVSemibolde tvTotal;

  /**
   * The arguments are positional, and several share a type: tvRegular and tvError, tvConfirm and
   * tvTitle, tab1 and tab2. A swapped pair in a subclass call compiles but wires the wrong view.
   */
  protected DialogInputJarBinding(Object _bindingComponent, View _root, int _localFieldCount, TVRegular tvRegular, ConstraintLayout layoutTotal, ProgressBar progressBar, RecyclerView rvJars, TabItem tab1, TabItem tab2, TabLayout tabLayout, TVBold tvConfirm, TVRegular tvError, TVBold tvTitle, Button tvRetry, TextView tvMessage, TVSemibolde tvTotal) {
    // The local field count is passed to ViewDataBinding unchanged, and each view is only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRegular = tvRegular;
    this.layoutTotal = layoutTotal;
    this.progressBar = progressBar;
    this.rvJars = rvJars;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabLayout = tabLayout;
    this.tvConfirm = tvConfirm;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.tvRetry = tvRetry;
    this.tvMessage = tvMessage;
    this.tvTotal = tvTotal;
  }
}
