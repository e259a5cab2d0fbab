/*
 * Holds one bold and one regular text view of an inflated item layout in final fields set by the
 * constructor, so code filling the row uses them directly.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVBold;
import com.landeria.moneyoi.textview.TVRegular;

public abstract class ItemBoldBinding extends ViewDataBinding {
    public final TVBold boldText;
    public final TVRegular regularText;

    protected ItemBoldBinding(Object component, View root, int index,
                              TVBold bold, TVRegular regular) {
        super(component, root, index);
        this.boldText = bold;
        this.regularText = regular;
    }
}
