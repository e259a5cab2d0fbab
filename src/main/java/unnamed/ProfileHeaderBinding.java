/*
 * Declares the view fields of an expert-list row (avatar, name, rating, slogan). A concrete
 * binding fills them from its mapped slots, and the constructor stores each reference once before
 * handing the rest to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract binding for one expert in a list (layout_expert_item): avatar, name, slogan and
 * rating.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final TVBold tvName;

  @NonNull
  public final TVRegular tvRating;

  @NonNull
  public final TVRegular tvSlogan;

  /**
   * The constructor takes the rating view before the slogan view, so subclasses must pass
   * tv_rating third and tv_slogan fourth.
   */
  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imageAvatar, TVBold tvName, TVRegular tvRating, TVRegular tvSlogan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatar = imageAvatar;
    this.tvName = tvName;
    this.tvRating = tvRating;
    this.tvSlogan = tvSlogan;
  }
}
