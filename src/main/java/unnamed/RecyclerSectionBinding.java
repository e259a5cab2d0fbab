/*
 * Holds typed references to an included header, bound through TitleBadgeBinding2 and registered as
 * contained in the constructor, and a RecyclerView.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSectionBinding extends ViewDataBinding {
  public final TitleBadgeBinding2 headerBinding;

  public final RecyclerView listView;

  protected RecyclerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBadgeBinding2 headerBinding, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    setContainedBinding(this.headerBinding);
    this.listView = listView;
  }
}
