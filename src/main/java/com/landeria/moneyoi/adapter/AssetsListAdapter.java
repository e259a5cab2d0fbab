/*
 * Binds a list of assets to RecyclerView rows that show an icon, a name and a formatted amount,
 * and passes row taps to an optional listener. Each holder installs its click handler once, when
 * it is created. The handler reads the asset that the latest bind stored on the holder, so a
 * recycled row reports the asset it currently shows. The list is held by reference, so the row
 * count follows whatever the caller puts in it.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.Asset;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.List;

import unnamed.LayoutAssetsListItemBinding;

public class AssetsListAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<Asset> assets;
    private LayoutInflater inflater;
    private OnAssetClickListener listener;

    public interface OnAssetClickListener {
        void onAssetClick(Asset asset);
    }

    public class AssetViewHolder extends RecyclerView.ViewHolder {
        LayoutAssetsListItemBinding binding;
        Asset asset;

        public AssetViewHolder(LayoutAssetsListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is reported when no listener was given or when no bind has got past
                    // the list lookup, because asset stays null until then.
                    if (listener != null && asset != null) {
                        listener.onAssetClick(asset);
                    }
                }
            });
        }
    }

    public AssetsListAdapter(Activity activity, List<Asset> assets, OnAssetClickListener listener) {
        this.activity = activity;
        this.assets = assets;
        this.listener = listener;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutAssetsListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_assets_list_item, parent, false);
        return new AssetViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            Asset asset = assets.get(position);
            ((AssetViewHolder) holder).asset = asset;
            // There are three icon cases: a built-in asset gets a fixed glyph, a custom asset with
            // a non-empty icon string shows that text, and any other asset shows the default
            // drawable. Every branch sets the visibility of both views because a recycled row
            // keeps the state of its previous asset.
            if (asset.isBuiltin()) {
                ((AssetViewHolder) holder).binding.txtIcon.setText("💰");
                ((AssetViewHolder) holder).binding.txtIcon.setVisibility(View.VISIBLE);
                ((AssetViewHolder) holder).binding.imgAsset.setVisibility(View.GONE);
            }
            else {
                if (asset.getIcon() != null && asset.getIcon().length() > 0) {
                    ((AssetViewHolder) holder).binding.txtIcon.setText(asset.getIcon());
                    ((AssetViewHolder) holder).binding.txtIcon.setVisibility(View.VISIBLE);
                    ((AssetViewHolder) holder).binding.imgAsset.setVisibility(View.GONE);
                }
                else {
                    ((AssetViewHolder) holder).binding.txtIcon.setVisibility(View.GONE);
                    ((AssetViewHolder) holder).binding.imgAsset.setVisibility(View.VISIBLE);
                    ((AssetViewHolder) holder).binding.imgAsset.setImageResource(R.drawable.ic_asset);
                }
            }
            if (asset.isBuiltin) {
                ((AssetViewHolder) holder).binding.txtName.setText(activity.getResources().getString(R.string.st_money));
            }
            else {
                ((AssetViewHolder) holder).binding.txtName.setText(asset.getName());
            }

            ((AssetViewHolder) holder).binding.txtAmount.setText("");
            // Non-cash assets of type "asset" show their amount multiplied by the exchange ratio,
            // so amount 2 at ratio 1.5 shows 3. Cash assets and other types show the raw amount.
            if (asset.getType().equals("asset") && !asset.isCash){
                AppHelper.setFormattedMoney(activity, ((AssetViewHolder) holder).binding.txtAmount, asset.getAmount() * Double.valueOf(asset.getExchangeRatioToCurrency()));
            }
            else {
                AppHelper.setFormattedMoney(activity, ((AssetViewHolder) holder).binding.txtAmount, asset.getAmount());
            }
            ((AssetViewHolder) holder).binding.txtAmount.setTextColor(activity.getResources().getColor(R.color.color_859498));
        }
        catch (Exception e) {
            // Any bind failure is only logged, and the row keeps whatever was set before the
            // throw. For example, the amount stays empty if reading the ratio throws.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        if (assets != null) {
            return assets.size();
        }
        return 0;
    }
}
