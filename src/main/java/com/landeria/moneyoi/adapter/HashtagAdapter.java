/*
 * Shows Hashtag entries as tappable items and tracks at most one selected tag. setHashtags
 * replaces the adapter's own list and resets the selection. onBindViewHolder writes each tag's
 * text with a leading "#" and sets the background and text color. Each holder's click handler
 * updates the tags' check flags, refreshes the affected rows and tells the listener which tag is
 * now selected, or passes null when the selection is cleared. selectedPosition links clicks to the
 * list and has to be reset whenever the list changes.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.hastag.Hashtag;

import java.util.ArrayList;
import java.util.List;

import unnamed.SingleTextBinding;

public class HashtagAdapter extends RecyclerView.Adapter<HashtagAdapter.HashtagViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;
    private OnHashtagSelectedListener listener;
    private List<Hashtag> hashtags = new ArrayList<>();
    /**
     * Index of the selected tag in hashtags, or -1 when none is selected.
     */
    int selectedPosition = -1;

    public HashtagAdapter(Activity activity, OnHashtagSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public HashtagViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SingleTextBinding singleTextBinding = DataBindingUtil.inflate(inflater, R.layout.layout_hashtag_item, viewGroup, false);
        return new HashtagViewHolder(singleTextBinding);
    }

    @Override
    public void onBindViewHolder(HashtagViewHolder hashtagViewHolder, int i) {
        try {
            // The holder keeps both the index and the Hashtag object, so the click handler can set
            // that object's check flag directly.
            hashtagViewHolder.position = i;
            hashtagViewHolder.hashtag = hashtags.get(i);
            // A tag whose getHashTag returns "food" is shown as "#food".
            hashtagViewHolder.binding.valueText.setText("#" + hashtags.get(i).getHashTag());
            hashtagViewHolder.binding.getRoot().setBackgroundResource(R.drawable.bg_corner_20_hastag_add);
            hashtagViewHolder.binding.valueText.setTextColor(activity.getResources().getColor(R.color.colorProgresJar));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (hashtags != null) {
            return hashtags.size();
        }
        return 0;
    }

    public void setHashtags(List<Hashtag> hashtags) {
        if (this.hashtags != null) {
            this.hashtags.clear();
            // An old index would point into the new list, so the selection is dropped along with
            // the old entries.
            selectedPosition = -1;
            if (hashtags != null) {
                this.hashtags.addAll(hashtags);
            }
            notifyDataSetChanged();
        }
    }

    public class HashtagViewHolder extends RecyclerView.ViewHolder {
        SingleTextBinding binding;
        Hashtag hashtag;
        int position;

        public HashtagViewHolder(SingleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the selected tag clears the selection; tapping another tag moves it there.
                    HashtagAdapter adapter = outerAdapter();
                    // Example: with tag 1 selected, tapping tag 3 checks 3, unchecks 1, refreshes
                    // both rows and reports tag 3. Tapping tag 3 again unchecks it, resets the
                    // index to -1 and reports null.
                    if (adapter.selectedPosition != -1) {
                        if (adapter.selectedPosition == position) {
                            adapter.hashtags.get(adapter.selectedPosition).setCheck(false);
                            adapter.notifyItemChanged(adapter.selectedPosition);
                            adapter.selectedPosition = -1;
                            // Null tells the listener that no tag is selected now.
                            adapter.listener.onHashtagSelected(null);
                        } else {
                            // The new tag is checked and redrawn before the old one is cleared,
                            // and the index moves only after both rows are refreshed.
                            hashtag.setCheck(true);
                            outerAdapter().notifyItemChanged(position);
                            adapter.hashtags.get(adapter.selectedPosition).setCheck(false);
                            adapter.notifyItemChanged(adapter.selectedPosition);
                            adapter.selectedPosition = position;
                            adapter.listener.onHashtagSelected(hashtag);
                        }
                    } else {
                        // With nothing selected before, only the tapped row needs refreshing.
                        adapter.selectedPosition = position;
                        hashtag.setCheck(true);
                        outerAdapter().notifyItemChanged(position);
                        adapter.listener.onHashtagSelected(hashtag);
                    }
                }
            });
        }

        final HashtagAdapter outerAdapter() {
            return HashtagAdapter.this;
        }
    }

    public interface OnHashtagSelectedListener {
        void onHashtagSelected(Hashtag hashtag);
    }
}
