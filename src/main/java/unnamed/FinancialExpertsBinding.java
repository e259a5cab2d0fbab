/*
 * Abstract data-binding base that keeps final references to one layout's views: a title, a search
 * bar with its name field and search icon, a country spinner in its own container, a field list,
 * two text tabs and a view pager, all under an included action bar. A concrete subclass finds the
 * views and hands them to the protected constructor. The constructor stores each reference once,
 * and nothing here reads or changes them afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVSemibolde;

/**
 * View references of the layout that CategoryTabBinding binds.
 */
public abstract class FinancialExpertsBinding extends ViewDataBinding {
  public final TVBold tvBold2;

  public final ConstraintLayout constraintLayout2;

  public final TVRegular editName;

  public final LayoutActionbarBinding headerBinding;

  public final ImageView imgSearch;

  public final ConstraintLayout searchBar;

  public final ConstraintLayout layoutSpin;

  public final ConstraintLayout actionbarContainer;

  public final RecyclerView fieldList;

  public final Spinner countrySpinner;

  public final TVSemibolde tabOne;

  public final TVSemibolde tabTwo;

  public final ViewPager viewPager;

  /**
   * Views arrive in field order. _localFieldCount goes to ViewDataBinding unchanged and sets how
   * many observable fields the subclass tracks.
   */
  protected FinancialExpertsBinding(Object _bindingComponent, View _root, int _localFieldCount, TVBold tvBold2, ConstraintLayout constraintLayout2, TVRegular editName, LayoutActionbarBinding headerBinding, ImageView imgSearch, ConstraintLayout searchBar, ConstraintLayout layoutSpin, ConstraintLayout actionbarContainer, RecyclerView fieldList, Spinner countrySpinner, TVSemibolde tabOne, TVSemibolde tabTwo, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBold2 = tvBold2;
    this.constraintLayout2 = constraintLayout2;
    this.editName = editName;
    this.headerBinding = headerBinding;
    // Marks the included action-bar binding as contained, so rebinds it requests are routed
    // through this binding. It must run after the assignment above because it reads the field.
    setContainedBinding(this.headerBinding);
    this.imgSearch = imgSearch;
    this.searchBar = searchBar;
    this.layoutSpin = layoutSpin;
    this.actionbarContainer = actionbarContainer;
    this.fieldList = fieldList;
    this.countrySpinner = countrySpinner;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.viewPager = viewPager;
  }
}
