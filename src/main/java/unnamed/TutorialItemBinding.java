package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.textview.TVRegular14;

/**
 * Abstract binding for one tutorial group (item_title_video_tutorial): a numbered title with an
 * expand icon, and the list of its videos below. contentView is the root row.
 */
public abstract class TutorialItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView imageExpand;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final TVRegular14 textTitle;

  @NonNull
  public final View dividerView;

  protected TutorialItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentView, ImageView imageExpand, RecyclerView recyclerItems,
      TVRegular14 textTitle, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.imageExpand = imageExpand;
    this.recyclerItems = recyclerItems;
    this.textTitle = textTitle;
    this.dividerView = dividerView;
  }
}
