/*
 * Fills a RecyclerView with a fixed number of star images. getItemCount reports MAX_STARS whatever
 * the rating. onCreateViewHolder inflates layout_star_item through data binding and wraps it in a
 * StarViewHolder. onBindViewHolder then picks the filled or empty platform star drawable by
 * comparing the row's position with numStars.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;

/**
 * A row of five small stars, the first numStars of them filled (a rating shown read-only).
 */
public class StarsAdapter extends RecyclerView.Adapter {
    /**
     * Fixed row length. A numStars of 5 or more fills every star, and 0 or a negative count fills
     * none, since positions run 0 to 4 and a star is filled only when position < numStars.
     */
    private static final int MAX_STARS = 5;
    private LayoutInflater inflater;
    private int numStars;

    public class StarViewHolder extends RecyclerView.ViewHolder {
        LayoutStarItemBinding binding;
        public StarViewHolder(LayoutStarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * numStars is set only here. The class has no setter, so a different rating needs a new
     * adapter.
     */
    public StarsAdapter(Activity activity, int numStars) {
        this.inflater = LayoutInflater.from(activity);
        this.numStars = numStars;
    }

    @Override
    public int getItemCount() {
        return MAX_STARS;
    }

    /**
     * The cast is sound because onCreateViewHolder creates nothing but StarViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StarViewHolder) holder).binding.imgStar.setImageResource(position < numStars
                ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StarViewHolder((LayoutStarItemBinding) DataBindingUtil.inflate(this.inflater, R.layout.layout_star_item, parent, false));
    }
}
