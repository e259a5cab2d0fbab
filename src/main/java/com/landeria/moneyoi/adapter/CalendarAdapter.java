/*
 * Shows a fixed set of twelve numbered cells and highlights the one whose zero-based index equals
 * selectedDay. A tapped cell's index is passed to an OnDayClickListener. Each holder stores the
 * index from its last bind so its click handler can report it.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;

public class CalendarAdapter extends RecyclerView.Adapter {

    private OnDayClickListener listener;
    private Activity activity;
    private int selectedDay;

    public CalendarAdapter(Activity activity, int selectedDay, OnDayClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.selectedDay = selectedDay;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at twelve whatever selectedDay holds.
        return 12;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CalendarAdapter.CalendarViewHolder) {
            // selectedDay is zero-based while the label is one-based. A selectedDay of 0
            // highlights the cell labelled 1 with colorCalendar, and all other cells get
            // text_color.
            if(selectedDay == position){
                ((CalendarViewHolder) holder).dayText.setTextColor(activity.getResources().getColor(R.color.colorCalendar));
            }else{
                ((CalendarViewHolder) holder).dayText.setTextColor(activity.getResources().getColor(R.color.text_color));
            }
            ((CalendarViewHolder) holder).dayText.setText((position + 1) + "");
            ((CalendarViewHolder) holder).day = position;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar, parent, false);
        return new CalendarViewHolder(itemView);
    }

    public interface OnDayClickListener {
        void onDayClick(int day);
    }

    public class CalendarViewHolder extends RecyclerView.ViewHolder {

        public TextView dayText;
        int day;

        public CalendarViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.txt_calendar);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // day is the zero-based index, so tapping the cell labelled 5 reports 4.
                    listener.onDayClick(day);
                }
            });
        }
    }
}
