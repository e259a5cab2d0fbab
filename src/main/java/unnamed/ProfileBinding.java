/*
 * Keeps final references to a profile layout's circular avatar, an email text, a bold phone text
 * and a badge, plus the binding of an included layout. All of them are set once by the
 * constructor.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;
import com.landeria.moneyoi.textview.TVRegular14;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBinding extends ViewDataBinding {
    public final CircleImageView avatarImage;
    public final AvatarBinding includedInfo;
    public final TVRegular emailText;
    public final TVBold phoneText;
    public final TVRegular14 badgeText;

    protected ProfileBinding(Object component, View root, int index,
                             CircleImageView avatar, AvatarBinding avatarBinding,
                             TVRegular emailView, TVBold phoneView,
                             TVRegular14 badge) {
        super(component, root, index);
        this.avatarImage = avatar;
        this.includedInfo = avatarBinding;
        // Registers the included avatar binding as a child of this binding, so the data binding
        // framework handles the two together.
        setContainedBinding(avatarBinding);
        this.emailText = emailView;
        this.phoneText = phoneView;
        this.badgeText = badge;
    }
}
