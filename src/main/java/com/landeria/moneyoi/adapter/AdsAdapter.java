/*
 * Shows a list of Ads as image tiles in a RecyclerView and reports taps back to the owner through
 * OnAdClickListener. setAds copies the given ads into the adapter's own list and refreshes every
 * row. onCreateViewHolder inflates one image layout per row. onBindViewHolder loads the ad's image
 * and records the row index in the holder, and the holder's click handler later uses that index to
 * look up the tapped ad.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.library.ads.Ads;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageBinding;

public class AdsAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own list of ads. It starts empty, so getItemCount returns 0 until setAds is
     * called.
     */
    private List<Ads> ads = new ArrayList<>();
    private Activity activity;
    private LayoutInflater inflater;
    private OnAdClickListener listener;

    public AdsAdapter(Activity activity, OnAdClickListener listener) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.listener = listener;
    }

    /**
     * Replaces the list's contents but keeps the same list object, so later changes to the
     * caller's list do not reach the rows. A null argument leaves the adapter empty.
     */
    public void setAds(List<Ads> ads) {
        if (this.ads != null) {
            this.ads.clear();
            if (ads != null) {
                this.ads.addAll(ads);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (ads != null) {
            return ads.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // An exception while binding, such as a failed image load, is printed and swallowed, so
        // that row keeps whatever it showed before.
        try {
            if (viewHolder instanceof AdsViewHolder) {
                Ads item = ads.get(i);
                AppHelper.loadImage(activity, ((AdsViewHolder) viewHolder).binding.imageView, item.getImage());
                ((AdsViewHolder) viewHolder).position = i;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ImageBinding imageBinding = DataBindingUtil.inflate(inflater, R.layout.layout_ads_jar_item, viewGroup, false);
        return new AdsViewHolder(imageBinding);
    }

    public class AdsViewHolder extends RecyclerView.ViewHolder {
        ImageBinding binding;
        int position;

        public AdsViewHolder(ImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the ad at the position stored by the last bind, so the current entry
                    // of the adapter's list is reported.
                    listener.onAdClicked(ads.get(position));
                }
            });
        }
    }

    public interface OnAdClickListener {
        void onAdClicked(Ads ads);
    }

}
