/*
 * Shows a row of star items and keeps a selected rating that the adapter and its holders share.
 * Each holder remembers the position it was last bound to. A tap sets the rating to that position
 * plus one, rebinds every star and passes the new value to the listener. A star is filled when its
 * position is below the rating, so a rating of 3 fills positions 0, 1 and 2.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;

/**
 * The star picker of the rate dialog: numStars large stars, all filled at first. Tapping star n
 * (counting from 1) fills stars 1 to n and reports n.
 */
public class RatingAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private int numStars;
    /**
     * Starts equal to numStars, so every star is filled before the first tap. After a tap it lies
     * between 1 and numStars.
     */
    private int rating;
    private OnRatingSelected listener;

    public interface OnRatingSelected {
        void onRatingSelected(int rating);
    }

    public class StarViewHolder extends RecyclerView.ViewHolder {
        LayoutBigStarItemBinding binding;
        /**
         * Updated in onBindViewHolder, so a click reads the position the holder currently shows,
         * not the one it was created for.
         */
        int position;
        public StarViewHolder(LayoutBigStarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rating = position + 1;
                    // Rebinds every star, because one tap can switch any of them between filled
                    // and empty.
                    notifyDataSetChanged();
                    // The listener is called with no null check, so the constructor must be given
                    // a non-null listener.
                    listener.onRatingSelected(rating);
                }
            });
        }
    }

    public RatingAdapter(Activity activity, int numStars, OnRatingSelected listener) {
        this.inflater = LayoutInflater.from(activity);
        this.numStars = numStars;
        this.rating = numStars;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return numStars;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StarViewHolder) holder).position = position;
        ((StarViewHolder) holder).binding.imgStar.setImageResource(position < rating
                ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent set to false, because RecyclerView attaches the row itself.
        return new StarViewHolder((LayoutBigStarItemBinding) DataBindingUtil.inflate(this.inflater, R.layout.layout_big_star_item, parent, false));
    }
}
