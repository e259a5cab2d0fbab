/*
 * RecyclerView adapter that draws Hashtag chips from its own list and keeps their checked state in
 * the Hashtag objects themselves. Binding reads each chip's flag to pick its background. A tap
 * flips the flag, applies the rule between chip 0 and the rest, redraws every chip and then tells
 * the listener. getHashtags hands out the live list, so callers see the flags that taps changed.
 */
package unnamed;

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

/**
 * Hashtag filter chips of the history screen, several checked at once. The first chip is the
 * "no tag" filter: checking it clears the others and goes to onHashtagToggled; checking any other
 * chip clears the first one and goes to onFilterChanged.
 */
public class HashtagFilterAdapter extends RecyclerView.Adapter<HashtagFilterAdapter.HashtagViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;
    private Listener listener;
    private List<Hashtag> hashtags = new ArrayList<>();

    public interface Listener {
        void onHashtagToggled(Hashtag hashtag);

        void onFilterChanged();
    }

    public HashtagFilterAdapter(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public HashtagViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SingleTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_hashtag_item, viewGroup, false);
        return new HashtagViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(HashtagViewHolder holder, int position) {
        try {
            // The holder keeps the bound position for its click handler. It is refreshed on each
            // bind, and every tap triggers a full rebind.
            holder.position = position;
            holder.binding.valueText.setText("#" + hashtags.get(position).getHashTag());
            // Only the background shows the checked state; the text color is the same either way.
            holder.binding.getRoot().setBackgroundResource(hashtags.get(position).isCheck()
                    ? R.drawable.bg_dark_stroke_hashtag_checked : R.drawable.bg_dark_stroke_hashtag);
            holder.binding.valueText.setTextColor(activity.getResources().getColor(R.color.textColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return hashtags != null ? hashtags.size() : 0;
    }

    public List<Hashtag> getHashtags() {
        // Returns the adapter's live list, not a copy, so its check flags reflect every tap.
        return hashtags;
    }

    public void setHashtags(List<Hashtag> hashtags) {
        // The caller's list is copied into the adapter's own.
        if (this.hashtags != null) {
            this.hashtags.clear();
            if (hashtags != null) {
                // A null argument leaves no chips.
                this.hashtags.addAll(hashtags);
            }
            notifyDataSetChanged();
        }
    }

    public class HashtagViewHolder extends RecyclerView.ViewHolder {
        SingleTextBinding binding;
        int position;

        public HashtagViewHolder(SingleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Hashtag hashtag = hashtags.get(position);
                    // The tapped chip flips first, so tapping chip 0 while it is checked unchecks
                    // it but still clears the rest. For example, with chips none, a and b where a
                    // is checked, tapping b checks b, unchecks none and calls onFilterChanged.
                    // Tapping none then checks it, unchecks a and b and calls
                    // onHashtagToggled(none).
                    hashtag.setCheck(!hashtag.isCheck());
                    if (position == 0) {
                        for (int i = 1; i < hashtags.size(); i++) {
                            hashtags.get(i).setCheck(false);
                        }
                        // Every chip is redrawn because one tap can change several flags. The
                        // listener runs afterwards and sees the final flags.
                        notifyDataSetChanged();
                        listener.onHashtagToggled(hashtag);
                    } else {
                        hashtags.get(0).setCheck(false);
                        notifyDataSetChanged();
                        listener.onFilterChanged();
                    }
                }
            });
        }
    }
}
