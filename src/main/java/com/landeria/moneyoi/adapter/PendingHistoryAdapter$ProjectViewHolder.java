/*
 * Holds the five views of a pending-history row: two text views bound to the note ids, a time, an
 * amount and an image. ButterKnife.bind assigns them from the row layout when the holder is
 * constructed.
 */
package com.landeria.moneyoi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeria.moneyoi.R;

public class PendingHistoryAdapter$ProjectViewHolder extends RecyclerView.ViewHolder {
    /**
     * The field names do not follow the ids: textView22 takes R.id.edit_note and textView23 takes
     * R.id.text_note.
     */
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

    // The views are assigned by the generated ViewBinding, which ButterKnife finds by this
    // class's name.
    public PendingHistoryAdapter$ProjectViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
