/*
 * Fills and clears the three view fields that WalkThroughFragment fills with text and an image in
 * onViewCreated. The constructor uses typed id lookups, and unbind nulls the fields.
 */
package com.landeria.moneyoi.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class WalkThroughFragment_ViewBinding implements Unbinder {
    private WalkThroughFragment target;

    /**
     * Throws if source lacks any of the three ids, so a wrong layout fails at bind time rather
     * than at setText.
     */
    public WalkThroughFragment_ViewBinding(WalkThroughFragment target, View source) {
        this.target = target;

        target.image_walk = Utils.findRequiredViewAsType(source, R.id.image_walk, "field 'image_walk'", ImageView.class);
        target.txt_walk_title = Utils.findRequiredViewAsType(source, R.id.txt_walk_title, "field 'txt_walk_title'", TextView.class);
        target.txt_walk_desc = Utils.findRequiredViewAsType(source, R.id.txt_walk_desc, "field 'txt_walk_desc'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one nulls target.
        WalkThroughFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_walk = null;
        target.txt_walk_title = null;
        target.txt_walk_desc = null;
    }
}
