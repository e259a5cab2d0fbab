/*
 * Holds typed, final references to the views of a searchable list screen: a text input, back and
 * clear images, two containers, a loading indicator, two lists in a refresh layout, a retry button
 * and texts. It also holds an included header layout with its own ButtonBarBinding. A concrete
 * subclass passes each view once through the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landeria.moneyoi.textview.TVRegular;

public abstract class ListScreenBinding extends ViewDataBinding {
  public final EditText searchInput;

  public final ButtonBarBinding headerBinding;

  public final ImageView backButton;

  public final ImageView clearButton;

  public final ConstraintLayout emptyContainer;

  public final ConstraintLayout contentContainer;

  public final ProgressBar loadingIndicator;

  public final RecyclerView itemList;

  public final RecyclerView historyList;

  public final SwipeRefreshLayout refreshLayout;

  public final Button retryButton;

  public final TextView titleText;

  public final TVRegular countText;

  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ButtonBarBinding headerBinding, ImageView backButton,
      ImageView clearButton, ConstraintLayout emptyContainer, ConstraintLayout contentContainer,
      ProgressBar loadingIndicator, RecyclerView itemList, RecyclerView historyList,
      SwipeRefreshLayout refreshLayout, Button retryButton, TextView titleText,
      TVRegular countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.headerBinding = headerBinding;
    // Links the included header binding to this one; it comes after the assignment, since before
    // it the final field is still null.
    setContainedBinding(this.headerBinding);
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.emptyContainer = emptyContainer;
    this.contentContainer = contentContainer;
    this.loadingIndicator = loadingIndicator;
    this.itemList = itemList;
    this.historyList = historyList;
    this.refreshLayout = refreshLayout;
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.countText = countText;
  }
}
