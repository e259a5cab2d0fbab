/*
 * Shows a list of expert ratings. setRatings copies each list it is given into the adapter's own
 * list and redraws all rows. Each bind sets the comment text and gives the row's nested star list
 * a horizontal layout manager and a new StarsAdapter for the rate. It then blanks the time, name
 * and avatar before filling them, so a recycled row never keeps an earlier rating's values. Errors
 * while binding are printed and swallowed, which can leave a row partly filled.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.expert.RatingItem;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One rating of an expert per row: who rated, their stars, the comment and when.
 */
public class RatingsAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Never reassigned after construction, so the null checks in setRatings and getItemCount
     * always find it set.
     */
    private List<RatingItem> ratings = new ArrayList<>();

    public class RatingViewHolder extends RecyclerView.ViewHolder {
        LayoutRatingItemBinding binding;
        public RatingViewHolder(LayoutRatingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public RatingsAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * A null argument empties the list. For example, setRatings(null) leaves zero rows after the
     * redraw.
     */
    public void setRatings(List<RatingItem> ratings) {
        // The entries are copied into the adapter's own list.
        if (this.ratings != null) {
            this.ratings.clear();
            if (ratings != null) {
                this.ratings.addAll(ratings);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.ratings != null ? this.ratings.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof RatingViewHolder) {
                RatingItem rating = this.ratings.get(position);
                LayoutRatingItemBinding binding = ((RatingViewHolder) holder).binding;
                binding.txtContent.setText(rating.getContent());
                // A new layout manager and a new StarsAdapter are created on every bind, so the
                // nested list is rebuilt rather than reused.
                binding.rvStars.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
                // intValue truncates the rate toward zero, so a rate of 4.7 shows four stars.
                binding.rvStars.setAdapter(new StarsAdapter(this.activity, Double.valueOf(rating.getRate()).intValue()));
                // These are cleared first, so a failed date parse or a missing rater leaves blanks
                // rather than another row's values.
                binding.txtTime.setText("");
                binding.txtName.setText("");
                binding.imageAvatar.setImageDrawable(null);
                try {
                    // Parsed and formatted inside its own try, so a bad timestamp only blanks the
                    // time, and the name and avatar are still set.
                    binding.txtTime.setText(AppHelper.formatDateTime(AppHelper.parseIsoDate(rating.getCreatedAt()).getTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With no rater info, the name stays empty and the avatar stays cleared.
                if (rating.getRatedByUserInfo() != null) {
                    binding.txtName.setText(rating.getRatedByUserInfo().getName());
                    AppHelper.loadImage(this.activity, binding.imageAvatar, rating.getRatedByUserInfo().getAvatar());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RatingViewHolder((LayoutRatingItemBinding) DataBindingUtil.inflate(this.inflater, R.layout.layout_rating_item, parent, false));
    }
}
