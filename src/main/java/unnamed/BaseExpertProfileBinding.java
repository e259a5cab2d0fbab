/*
 * Holds final references to an expert profile screen's views, set once by a concrete subclass:
 * three RecyclerViews, a SwipeRefreshLayout and several text views, plus the included binding
 * emptyState.
 */
package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;

/**
 * View references of the layout that ExpertProfileBinding binds.
 */
public abstract class BaseExpertProfileBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout of type CommonErrorBinding, not a View; it is
   * registered as contained in the constructor.
   */
  public final CommonErrorBinding emptyState;

  public final RecyclerView certsList;

  public final RecyclerView experiencesList;

  public final RecyclerView educationList;

  public final SwipeRefreshLayout refreshLayout;

  public final TVBold introText;

  public final TVRegular aboutText;

  public final TVBold certsHeader;

  public final TVBold experiencesHeader;

  public final TVBold educationHeader;

  /**
   * Three RecyclerView parameters come in a row, so passing them in a different order still
   * compiles but binds each list to the wrong field.
   */
  protected BaseExpertProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonErrorBinding emptyState, RecyclerView certsList, RecyclerView experiencesList, RecyclerView educationList, SwipeRefreshLayout refreshLayout, TVBold introText, TVRegular aboutText, TVBold certsHeader, TVBold experiencesHeader, TVBold educationHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    setContainedBinding(this.emptyState);
    this.certsList = certsList;
    this.experiencesList = experiencesList;
    this.educationList = educationList;
    this.refreshLayout = refreshLayout;
    this.introText = introText;
    this.aboutText = aboutText;
    this.certsHeader = certsHeader;
    this.experiencesHeader = experiencesHeader;
    this.educationHeader = educationHeader;
  }
}
