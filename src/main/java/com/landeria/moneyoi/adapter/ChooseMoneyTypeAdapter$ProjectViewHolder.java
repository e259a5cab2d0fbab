/*
 * Holds the four views of a money-type row: a check icon, a money icon, a title and a description.
 * ButterKnife.bind fills them from the row layout by id when the holder is created.
 */
package com.landeria.moneyoi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

    // The views are assigned by the generated ViewBinding, which ButterKnife finds by this
    // class's name.
    public ChooseMoneyTypeAdapter$ProjectViewHolder(View view) {
        // The row view must be passed to super before bind runs, because the holder's item view
        // comes from this call.
        super(view);
        ButterKnife.bind(this, view);
    }
}
