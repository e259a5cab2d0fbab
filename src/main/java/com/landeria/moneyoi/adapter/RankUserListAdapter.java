/*
 * Shows a ranked list of User entries with a position number, name, avatar and score, backed
 * directly by the caller's list. onCreateViewHolder chooses the layout by view type: 0 gives a
 * rank row, 1 a progress row, and any other value a load-more row that receives the listener.
 * onBindViewHolder fills only rank rows. Names and avatars come from each user's UserInfo, and the
 * score comes from getNextLevelScore.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.User;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.List;

import unnamed.LoadMoreViewHolder;
import unnamed.ProgressViewHolder;

public class RankUserListAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<User> users;
    /**
     * Passed only to load-more holders built in onCreateViewHolder; the adapter never calls it
     * itself.
     */
    private LoadMoreViewHolder.LoadMoreListener listener;

    public RankUserListAdapter(Activity activity, List<User> users, String q, LoadMoreViewHolder.LoadMoreListener listener) {
        this.users = users;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null users list gives zero rows.
        if (users != null) {
            return users.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Any exception during binding is printed and swallowed, so one bad entry does not stop
        // the list.
        try {
            // Only ranked user rows are bound. A user without user info gets an empty name and no
            // avatar.
            if (viewHolder instanceof ProjectViewHolder) {
                User user = users.get(i);
                ((ProjectViewHolder) viewHolder).txt_user_name.setText(user.getUserInfo() != null ? user.getUserInfo().getName() : "");
                ((ProjectViewHolder) viewHolder).txt_index.setText(i + 1 + "");
                // Without UserInfo the avatar source is null. The score on the next line is the
                // value of getNextLevelScore turned into text.
                AppHelper.loadImage(activity, ((ProjectViewHolder) viewHolder).image_avatar, user.getUserInfo() != null ? user.getUserInfo().getAvatar() : null);
                ((ProjectViewHolder) viewHolder).txt_score.setText(user.getNextLevelScore() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        // The view type selects both the layout and the holder class.
        if (i == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rank_user_list_item, viewGroup, false);
            viewHolder = new ProjectViewHolder(view);
        } else if (i == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progress_item, viewGroup, false);
            viewHolder = new ProgressViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bottom_load_more, viewGroup, false);
            viewHolder = new LoadMoreViewHolder(view, listener);
        }
        return viewHolder;
    }

    public class ProjectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_avatar)
        ImageView image_avatar;
        @BindView(R.id.txt_user_name)
        TextView txt_user_name;
        @BindView(R.id.txt_index)
        TextView txt_index;
        @BindView(R.id.txt_score)
        TextView txt_score;

        public ProjectViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
