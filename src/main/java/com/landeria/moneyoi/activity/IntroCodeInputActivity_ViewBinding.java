/*
 * Wires the views of an IntroCodeInputActivity layout into that activity's fields, then clears
 * them again. The constructor looks up each view by its id under the given source view and casts
 * it to the field's type. unbind nulls the same fields so the activity no longer holds the views.
 */
package com.landeria.moneyoi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class IntroCodeInputActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. unbind sets this to null, which marks the binding as
     * released.
     */
    private IntroCodeInputActivity target;

    public IntroCodeInputActivity_ViewBinding(IntroCodeInputActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent under source or the view is
        // not of the requested class.
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'img_back'", ImageView.class);
        target.txt_cancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
        target.txt_error = Utils.findRequiredViewAsType(source, R.id.txt_error, "field 'txt_error'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.txtValidate = Utils.findRequiredViewAsType(source, R.id.txt_validate_code, "field 'txtValidate'", TextView.class);
        target.pgLoading = Utils.findRequiredViewAsType(source, R.id.pgLoading, "field 'pgLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        IntroCodeInputActivity target = this.target;
        // A second unbind call fails here rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editCode = null;
        target.img_back = null;
        target.txt_cancel = null;
        target.txt_error = null;
        target.title = null;
        target.txtValidate = null;
        target.pgLoading = null;
    }
}
