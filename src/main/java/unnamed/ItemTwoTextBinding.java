/*
 * Holds two regular text views of an inflated item layout in final fields; the first constructor
 * view becomes primaryText and the second becomes secondaryText.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVRegular;

public abstract class ItemTwoTextBinding extends ViewDataBinding {
    public final TVRegular primaryText;
    public final TVRegular secondaryText;

    protected ItemTwoTextBinding(Object component, View root, int index,
                                 TVRegular primary, TVRegular secondary) {
        super(component, root, index);
        this.primaryText = primary;
        this.secondaryText = secondary;
    }
}
