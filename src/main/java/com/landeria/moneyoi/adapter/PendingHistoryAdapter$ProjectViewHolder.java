package com.landeria.moneyoi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.landeria.moneyoi.R;

/**
 * Field names do not follow the ids: textView22 is bound to edit_note, textView23 to text_note,
 * and image_history to imageView10. Binding is by id.
 */
public class PendingHistoryAdapter$ProjectViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.edit_note)
    TextView textView22;
    @BindView(R.id.text_note)
    TextView textView23;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.imageView10)
    ImageView image_history;

    // Field holder only; views are assigned by the generated ViewBinding.
    protected PendingHistoryAdapter$ProjectViewHolder() {
        super(null);
    }

}
