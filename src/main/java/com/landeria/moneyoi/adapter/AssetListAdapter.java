/*
 * Shows a list of assets as rows, each with a name, an image and a formatted amount, and reports a
 * tapped row's Asset to an OnAssetClickListener. The list and the listener come in through the
 * constructor. onCreateViewHolder inflates a data-bound row, onBindViewHolder fills it and stores
 * the Asset on the holder, and the holder's click handler reads that stored Asset when the row is
 * tapped.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.Asset;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.List;

import unnamed.LayoutAssetsListItemBinding;

public class AssetListAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<Asset> assets;
    private OnAssetClickListener listener;
    private Activity activity;

    public AssetListAdapter(Activity activity, List<Asset> assets, OnAssetClickListener listener) {
        this.activity = activity;
        this.assets = assets;
        this.listener = listener;
        // The inflater is built once from the activity and reused for every row in
        // onCreateViewHolder.
        inflater = LayoutInflater.from(activity);
    }

    public interface OnAssetClickListener {
        void onAssetClick(Asset asset);
    }

    @Override
    public int getItemCount() {
        if (assets != null) {
            return assets.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding, such as a null type or an out-of-range position, is
        // printed. The steps after the failure are skipped, so those views keep whatever they
        // showed before.
        try {
            Asset asset = assets.get(position);
            ((AssetViewHolder) holder).asset = asset;
            // Built-in assets show the localized money string from resources instead of their
            // stored name.
            if(asset.isBuiltin){
                ((AssetViewHolder) holder).binding.txtName.setText(activity.getResources().getString(R.string.st_money));
            }else{
                ((AssetViewHolder) holder).binding.txtName.setText(asset.getName());
            }
            ((AssetViewHolder) holder).binding.imgAsset.setImageResource(asset.getImage());
            AppHelper.setFormattedMoney(activity, ((AssetViewHolder) holder).binding.txtAmount, asset.getAmount());
            // Any type other than liability, compared ignoring case, gets the income color;
            // liability gets the expensive color.
            if (!asset.getType().equalsIgnoreCase("liability")) {
                ((AssetViewHolder) holder).binding.txtAmount.setTextColor(activity.getResources().getColor(R.color.income));
            } else {
                ((AssetViewHolder) holder).binding.txtAmount.setTextColor(activity.getResources().getColor(R.color.expensive));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutAssetsListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_assets_list_item, parent, false);
        return new AssetViewHolder(binding);
    }

    public class AssetViewHolder extends RecyclerView.ViewHolder {

        LayoutAssetsListItemBinding binding;
        Asset asset;

        public AssetViewHolder(LayoutAssetsListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // asset stays null until the holder is first bound, so a tap before that is
                    // ignored.
                    if (listener != null && asset != null) {
                        listener.onAssetClick(asset);
                    }
                }
            });
        }
    }
}
