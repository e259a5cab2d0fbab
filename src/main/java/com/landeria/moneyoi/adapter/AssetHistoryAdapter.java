/*
 * Supplies rows for a RecyclerView of asset history items, inflating
 * layout_assets_history_list_item for each row and wrapping it in a holder that ButterKnife binds.
 */
package com.landeria.moneyoi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.Jar;

import java.util.List;

public class AssetHistoryAdapter extends RecyclerView.Adapter {

    private List<Jar> jars;

    @Override
    public int getItemCount() {
        // The count follows jars when that list is set; when jars is null the list still shows
        // five rows.
        if (jars != null) {
            return jars.size();
        }
        return 5;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_assets_history_list_item, parent, false);
        return new HistoryViewHolder(itemView);
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // ButterKnife binds this holder's annotated fields to views inside itemView, and the
            // holder keeps the row root in rootView.
            ButterKnife.bind(this, itemView);
        }
    }
}
