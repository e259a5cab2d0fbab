/*
 * Holds the back button and the two bold text views of a bar layout for data binding; the
 * protected constructor passes the binding component, root view and local field count to
 * ViewDataBinding, then stores the views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVBold;

public abstract class ButtonBarBinding extends ViewDataBinding {
    public final ImageButton backButton;

    public final TVBold titleText;

    public final TVBold subtitleText;

    protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton backButton, TVBold titleText, TVBold subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
