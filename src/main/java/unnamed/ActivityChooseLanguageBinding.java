package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references of activity_choose_language: the back / title / save bar and the language list.
 */
public abstract class ActivityChooseLanguageBinding extends ViewDataBinding {
  public final LayoutBackSaveBinding toolbar;

  public final RecyclerView recyclerLanguage;

  protected ActivityChooseLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutBackSaveBinding toolbar, RecyclerView recyclerLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.recyclerLanguage = recyclerLanguage;
  }
}
