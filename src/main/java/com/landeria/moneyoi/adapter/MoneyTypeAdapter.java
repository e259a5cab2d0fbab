/*
 * Lists currency types with their plural name and code, and passes a tapped MoneyType to an
 * OnMoneyTypeClickListener. The adapter keeps its own list, filled by the constructor and replaced
 * through setItems, which then asks RecyclerView to redraw every row.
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
import com.landeria.moneyoi.model.MoneyType;

import java.util.ArrayList;
import java.util.List;

import unnamed.MoneyOptionItemBinding;

public class MoneyTypeAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<MoneyType> moneyTypes;
    private OnMoneyTypeClickListener listener;
    private Activity activity;

    public MoneyTypeAdapter(Activity activity, List<MoneyType> items, OnMoneyTypeClickListener listener) {
        this.activity = activity;
        // Copying into a new ArrayList means later changes to the caller's list do not reach the
        // adapter until setItems is called. A null items argument throws here.
        moneyTypes = new ArrayList<>();
        moneyTypes.addAll(items);
        this.listener = listener;
        inflater = LayoutInflater.from(activity);
    }

    public interface OnMoneyTypeClickListener {
        void onMoneyTypeClick(MoneyType moneyType);
    }

    public void setItems(List<MoneyType> items) {
        // clear runs before addAll, so if addAll fails, for example on a null list, the printed
        // exception leaves the adapter empty and the redraw is skipped.
        try {
            moneyTypes.clear();
            moneyTypes.addAll(items);
            this.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list shows no rows.
        if (moneyTypes.size() > 0) {
            return moneyTypes.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder type is checked before casting, and a binding error is printed instead of
        // thrown.
        if (holder instanceof MoneyTypeViewHolder) {
            try {
                MoneyType moneyType = moneyTypes.get(position);
                ((MoneyTypeViewHolder) holder).moneyType = moneyType;
                ((MoneyTypeViewHolder) holder).binding.txtName.setText(moneyType.getName_plural());
                ((MoneyTypeViewHolder) holder).binding.txtCode.setText(moneyType.getCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MoneyOptionItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_money_type_item_news, parent, false);
        return new MoneyTypeViewHolder(binding);
    }


    public class MoneyTypeViewHolder extends RecyclerView.ViewHolder {

        MoneyOptionItemBinding binding;
        private MoneyType moneyType;

        public MoneyTypeViewHolder(MoneyOptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the MoneyType stored at the last bind.
                    listener.onMoneyTypeClick(moneyType);
                }
            });
        }

    }
}
