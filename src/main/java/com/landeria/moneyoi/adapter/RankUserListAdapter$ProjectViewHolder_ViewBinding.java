/*
 * Fills the avatar, name, index and score views of RankUserListAdapter.ProjectViewHolder by id
 * from a rank row, and clears them on unbind. A rank row layout therefore has to contain all four
 * ids. unbind may run once; afterwards target is null and a second call throws
 * IllegalStateException.
 */
package com.landeria.moneyoi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeria.moneyoi.R;

public class RankUserListAdapter$ProjectViewHolder_ViewBinding implements Unbinder {
    private RankUserListAdapter.ProjectViewHolder target;

    public RankUserListAdapter$ProjectViewHolder_ViewBinding(RankUserListAdapter.ProjectViewHolder projectViewHolder, View view) {
        this.target = projectViewHolder;
        projectViewHolder.image_avatar = Utils.findRequiredViewAsType(view, R.id.image_avatar, "field 'image_avatar'", ImageView.class);
        projectViewHolder.txt_user_name = Utils.findRequiredViewAsType(view, R.id.txt_user_name, "field 'txt_user_name'", TextView.class);
        projectViewHolder.txt_index = Utils.findRequiredViewAsType(view, R.id.txt_index, "field 'txt_index'", TextView.class);
        // txt_score is the field that sets a rank row apart from a user row, and a layout without
        // this id fails here.
        projectViewHolder.txt_score = Utils.findRequiredViewAsType(view, R.id.txt_score, "field 'txt_score'", TextView.class);
    }

    @Override
    public void unbind() {
        RankUserListAdapter.ProjectViewHolder projectViewHolder = this.target;
        if (projectViewHolder != null) {
            this.target = null;
            projectViewHolder.image_avatar = null;
            projectViewHolder.txt_user_name = null;
            projectViewHolder.txt_index = null;
            projectViewHolder.txt_score = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
