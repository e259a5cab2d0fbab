/*
 * Holds typed references to an included header bound through TitleBadgeBinding2, a RecyclerView
 * and a TVRegular text; the header binding is registered as contained right after it is assigned
 * in the constructor.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.textview.TVRegular;

public abstract class SectionListBinding extends ViewDataBinding {
  public final TitleBadgeBinding2 headerBinding;

  public final RecyclerView listView;

  public final TVRegular emptyText;

  protected SectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBadgeBinding2 headerBinding, RecyclerView listView, TVRegular emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    setContainedBinding(this.headerBinding);
    this.listView = listView;
    this.emptyText = emptyText;
  }
}
