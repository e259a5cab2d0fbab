package com.landeria.moneyoi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landeria.moneyoi.R;

public class ChooseMoneyTypeAdapter$ProjectViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image_check_type)
    ImageView image_check_type;
    @BindView(R.id.image_money)
    ImageView image_money;
    @BindView(R.id.txt_money_title)
    TextView txt_money_title;
    @BindView(R.id.txt_money_desc)
    TextView txt_money_desc;

    // Field holder only; views are assigned by the generated ViewBinding.
    protected ChooseMoneyTypeAdapter$ProjectViewHolder() {
        super(null);
    }
}
