/*
 * Holds final references to a search screen's views, set once by a concrete subclass through the
 * constructor. The back bar is kept as an included layout's binding and is registered as
 * contained.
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

/**
 * View references of activity_choose_new_type: a back bar, a search box and a result list with its
 * loading and error views.
 */
public abstract class BaseEducationSearchBinding extends ViewDataBinding {
  public final EditText editSearch;

  /**
   * This is the binding of an included layout, not a View.
   */
  public final ButtonBarBinding backActionbar;

  public final ImageView imageView27;

  public final ConstraintLayout layoutSearch;

  public final ProgressBar pgLoading;

  public final RecyclerView recyclerView2;

  public final Button txtEntry;

  public final TextView txtError;

  /**
   * The subclass must pass the views in this parameter order; backActionbar is registered right
   * after it is assigned.
   */
  protected BaseEducationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editSearch, ButtonBarBinding backActionbar, ImageView imageView27, ConstraintLayout layoutSearch, ProgressBar pgLoading, RecyclerView recyclerView2, Button txtEntry, TextView txtError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.backActionbar = backActionbar;
    setContainedBinding(this.backActionbar);
    this.imageView27 = imageView27;
    this.layoutSearch = layoutSearch;
    this.pgLoading = pgLoading;
    this.recyclerView2 = recyclerView2;
    this.txtEntry = txtEntry;
    this.txtError = txtError;
  }
}
