/*
 * Connects MainActivity's view fields to the views in its layout. The constructor finds each
 * required id in source, checks its type and stores it on the activity, and unbind sets the same
 * fields back to null. A missing view or a view of the wrong type makes findRequiredViewAsType
 * throw, with the field name in the message.
 */
package com.landeria.moneyoi.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.landeria.moneyoi.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'",
                ViewPager.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", ImageView.class);
        target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", ImageView.class);
        target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", ImageView.class);
        target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", ImageView.class);
        target.image_float = Utils.findRequiredViewAsType(source, R.id.btn_float, "field 'image_float'",
                ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // target is cleared before the fields, so a second unbind fails with this exception
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.adView = null;
        target.one = null;
        target.two = null;
        target.three = null;
        target.four = null;
        target.image_float = null;
    }
}
