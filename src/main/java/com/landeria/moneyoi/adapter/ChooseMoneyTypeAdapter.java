/*
 * Adapts a caller's list of MoneyType to rows inflated from layout_money_type_item; the list is
 * stored by reference, not copied, so a change the caller makes shows only after it notifies the
 * adapter.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.MoneyType;

import java.util.List;

/**
 * The older list of money types (title, description, icon, check mark on the chosen one). Its
 * row holder is the class ChooseMoneyTypeAdapter$ProjectViewHolder beside it.
 */
public class ChooseMoneyTypeAdapter extends RecyclerView.Adapter<ChooseMoneyTypeAdapter$ProjectViewHolder> {
    private Activity activity;
    private List<MoneyType> moneyTypes;

    public ChooseMoneyTypeAdapter(Activity activity, List<MoneyType> moneyTypes) {
        this.activity = activity;
        this.moneyTypes = moneyTypes;
    }

    @Override
    public int getItemCount() {
        return moneyTypes.size();
    }

    @Override
    public ChooseMoneyTypeAdapter$ProjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent but not attached, so RecyclerView attaches it and the
        // layout's parameters apply.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_money_type_item, viewGroup, false);
        return new ChooseMoneyTypeAdapter$ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChooseMoneyTypeAdapter$ProjectViewHolder holder, int i) {
        MoneyType item = moneyTypes.get(i);
        holder.txt_money_title.setText(item.getTitle());
        holder.txt_money_desc.setText(item.getDesc());
        holder.image_money.setImageResource(item.getImage());
        // Set on every bind so a recycled row never keeps another item's mark; GONE leaves no
        // space where the mark would be.
        holder.image_check_type.setVisibility(item.isCheck() ? View.VISIBLE : View.GONE);
    }
}
