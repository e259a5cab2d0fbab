/*
 * Data binding holder for a layout whose only exposed view is a regular-weight text view; the
 * constructor forwards the binding arguments to ViewDataBinding, then stores it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.landeria.moneyoi.textview.TVRegular;

public abstract class RegularTextBinding extends ViewDataBinding {
    public final TVRegular messageText;

    protected RegularTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TVRegular messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }
}
