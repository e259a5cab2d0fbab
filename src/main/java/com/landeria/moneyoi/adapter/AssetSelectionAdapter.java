/*
 * Shows assets as selectable tiles, keeps a single checked asset at a time and reports each pick
 * to an OnAssetSelectedListener. The checked state lives on the Asset objects through setCheck,
 * and onBindViewHolder reads isCheck to choose the tile background. A tap therefore changes the
 * models and then asks RecyclerView to rebind the affected rows. Each holder keeps the position
 * and Asset from its last bind for its click handler to use.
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

public class AssetSelectionAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<Asset> assets;
    private Activity activity;
    private OnAssetSelectedListener listener;
    /**
     * Index of the last picked row, or -1 when none. Any other value is used as an index into
     * assets when the next tap arrives.
     */
    public int selectedPosition = -1;

    public AssetSelectionAdapter(Activity activity, List<Asset> assets, OnAssetSelectedListener listener) {
        this.activity = activity;
        this.assets = assets;
        this.listener = listener;
        inflater = LayoutInflater.from(activity);
    }

    public interface OnAssetSelectedListener {
        void onAssetSelected(Asset asset);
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
        try {
            Asset asset = assets.get(position);
            ((AssetSelectionViewHolder) holder).asset = asset;
            ((AssetSelectionViewHolder) holder).position = position;
            // The background follows the model's check flag, so a recycled tile shows the right
            // state after each rebind.
            if (asset.isCheck()){
                ((AssetSelectionViewHolder) holder).binding.layoutAsset.setBackgroundResource(R.drawable.bg_asset_checked);
            }else{
                ((AssetSelectionViewHolder) holder).binding.layoutAsset.setBackgroundResource(R.drawable.bg_asset);
            }
            // Built-ins always show a fixed text icon. Other assets show their own icon text when
            // it is non-empty, or the default ic_asset image otherwise. Each branch sets both
            // visibilities because a recycled tile may hold either state.
            if(asset.isBuiltin()){
                ((AssetSelectionViewHolder) holder).binding.txtIcon.setText("\uD83D\uDCB0" );
                ((AssetSelectionViewHolder) holder).binding.txtIcon.setVisibility(View.VISIBLE);
                ((AssetSelectionViewHolder) holder).binding.imgAsset.setVisibility(View.GONE);
            }else {
                if (asset.getIcon() != null && asset.getIcon().length() > 0) {
                    ((AssetSelectionViewHolder) holder).binding.txtIcon.setText(asset.getIcon());
                    ((AssetSelectionViewHolder) holder).binding.txtIcon.setVisibility(View.VISIBLE);
                    ((AssetSelectionViewHolder) holder).binding.imgAsset.setVisibility(View.GONE);
                } else {
                    ((AssetSelectionViewHolder) holder).binding.txtIcon.setVisibility(View.GONE);
                    ((AssetSelectionViewHolder) holder).binding.imgAsset.setVisibility(View.VISIBLE);
                    ((AssetSelectionViewHolder) holder).binding.imgAsset.setImageResource(R.drawable.ic_asset);
                }
            }
            if(asset.isBuiltin){
                ((AssetSelectionViewHolder) holder).binding.txtName.setText(activity.getResources().getString(R.string.st_money));
            }else{
                ((AssetSelectionViewHolder) holder).binding.txtName.setText(asset.getName());
            }
            // Only an asset whose type equals asset exactly (case-sensitive) and that is not cash
            // is converted, by multiplying its amount by the exchange ratio. An amount of 2 with a
            // ratio of 1.5 shows 3; cash and other types show the raw amount.
            if (asset.getType().equals("asset") && !asset.isCash) {
                AppHelper.setFormattedMoney(activity, ((AssetSelectionViewHolder) holder).binding.txtAmount, asset.getAmount() * Double.valueOf(asset.getExchangeRatioToCurrency()));
            } else {
                AppHelper.setFormattedMoney(activity, ((AssetSelectionViewHolder) holder).binding.txtAmount, asset.getAmount());
            }
            ((AssetSelectionViewHolder) holder).binding.txtAmount.setTextColor(activity.getResources().getColor(R.color.color_859498));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutAssetsListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_assets_list_item, parent, false);
        return new AssetSelectionViewHolder(binding);
    }

    public class AssetSelectionViewHolder extends RecyclerView.ViewHolder {

        LayoutAssetsListItemBinding binding;
        Asset asset;
        int position;

        public AssetSelectionViewHolder(LayoutAssetsListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null && asset != null) {
                        // uncheck the previously selected item, then check this one
                        if (selectedPosition != -1 && selectedPosition != position) {
                            assets.get(selectedPosition).setCheck(false);
                            notifyItemChanged(selectedPosition);
                            asset.setCheck(true);
                        } else {
                            assets.get(position).setCheck(true);
                        }
                        // This row is rebound in both branches so its checked background appears,
                        // and selectedPosition moves here before the listener hears of the pick.
                        notifyItemChanged(position);
                        selectedPosition = position;
                        listener.onAssetSelected(asset);
                    }
                }
            });
        }
    }
}
