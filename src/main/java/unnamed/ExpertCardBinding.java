/*
 * Holds the views of an expert card layout for data binding: an avatar image, header and body
 * containers, an item RecyclerView and five semibold text views in two sizes.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.textview.TVSemibolde;
import com.landeria.moneyoi.textview.TVSemibolde14;

public abstract class ExpertCardBinding extends ViewDataBinding {
    public final ImageView avatar;

    public final ConstraintLayout headerContainer;

    public final ConstraintLayout bodyContainer;

    public final RecyclerView itemList;

    public final TVSemibolde titleText;

    public final TVSemibolde14 subtitleText;

    public final TVSemibolde priceText;

    public final TVSemibolde14 detailText;

    public final TVSemibolde footerText;

    protected ExpertCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, ConstraintLayout headerContainer, ConstraintLayout bodyContainer,
        RecyclerView itemList, TVSemibolde titleText, TVSemibolde14 subtitleText,
        TVSemibolde priceText, TVSemibolde14 detailText, TVSemibolde footerText) {
        // ViewDataBinding gets the binding component, root view and local field count first; the
        // nine views are then stored exactly as passed, with no null checks, so each field is
        // whatever view the caller supplied.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.headerContainer = headerContainer;
        this.bodyContainer = bodyContainer;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.footerText = footerText;
    }
}
