/*
 * Keeps final references to a circular avatar image and three text views, one bold and two
 * regular, of an inflated list item, so code filling the row sets them directly.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarItemBinding extends ViewDataBinding {
    public final CircleImageView avatarImage;
    public final TVBold nameText;
    public final TVRegular roleText;
    public final TVRegular dateText;

    /**
     * Views are assigned by position, so callers must pass the image, name, role and date views in
     * that order.
     */
    protected AvatarItemBinding(Object component, View root, int index,
                                CircleImageView imageView, TVBold nameView,
                                TVRegular roleView, TVRegular dateView) {
        super(component, root, index);
        this.avatarImage = imageView;
        this.nameText = nameView;
        this.roleText = roleView;
        this.dateText = dateView;
    }
}
