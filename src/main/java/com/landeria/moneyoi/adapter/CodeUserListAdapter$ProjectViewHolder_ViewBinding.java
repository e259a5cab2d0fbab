/*
 * Fills the avatar, name and index views of CodeUserListAdapter.ProjectViewHolder from a row by
 * id, and empties them on unbind. unbind leaves the holder's fields null and works only once; a
 * second call throws IllegalStateException.
 */
package com.landeria.moneyoi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class CodeUserListAdapter$ProjectViewHolder_ViewBinding implements Unbinder {
    private CodeUserListAdapter.ProjectViewHolder target;

    public CodeUserListAdapter$ProjectViewHolder_ViewBinding(CodeUserListAdapter.ProjectViewHolder projectViewHolder, View view) {
        this.target = projectViewHolder;
        // Lookups run in field order, and the first missing or mistyped view aborts the
        // constructor with an exception.
        projectViewHolder.image_avatar = Utils.findRequiredViewAsType(view, R.id.image_avatar, "field 'image_avatar'", ImageView.class);
        projectViewHolder.txt_user_name = Utils.findRequiredViewAsType(view, R.id.txt_user_name, "field 'txt_user_name'", TextView.class);
        projectViewHolder.txt_index = Utils.findRequiredViewAsType(view, R.id.txt_index, "field 'txt_index'", TextView.class);
    }

    @Override
    public void unbind() {
        CodeUserListAdapter.ProjectViewHolder projectViewHolder = this.target;
        if (projectViewHolder != null) {
            this.target = null;
            projectViewHolder.image_avatar = null;
            projectViewHolder.txt_user_name = null;
            projectViewHolder.txt_index = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
