/*
 * Adapts a caller's list of HistoryPending to rows inflated from layout_history_pending_item,
 * reading each entry only when its row is bound; the list is stored by reference, not copied, so
 * changes show only after the caller notifies the adapter.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.HistoryPending;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.List;

/**
 * The older list of the local pending (recurring) entries: name, jar, time, amount and the jar's
 * icon. Its row holder is the class PendingHistoryAdapter$ProjectViewHolder beside it.
 */
public class PendingHistoryAdapter extends RecyclerView.Adapter<PendingHistoryAdapter$ProjectViewHolder> {
    private Activity activity;
    private List<HistoryPending> pendings;

    public PendingHistoryAdapter(Activity activity, List<HistoryPending> pendings) {
        this.activity = activity;
        this.pendings = pendings;
    }

    @Override
    public int getItemCount() {
        return pendings.size();
    }

    @Override
    public PendingHistoryAdapter$ProjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_history_pending_item, viewGroup, false);
        return new PendingHistoryAdapter$ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PendingHistoryAdapter$ProjectViewHolder holder, int i) {
        HistoryPending item = pendings.get(i);
        holder.textView22.setText(item.getHistoryName());
        holder.textView23.setText(item.getCategoryName());
        // The entry's time is shown through the app's shared date format.
        holder.txtTime.setText(AppHelper.formatDate(item.getTime()));
        // type 1 is income, as in the transaction screens.
        AppHelper.setMoneyText(activity, holder.txtMoney, item.getMoney(), item.getType() == 1 ? "+" : "-");
        // The category id is turned into a jar key, and that key into the drawable resource that
        // is shown.
        holder.image_history.setImageResource(AppHelper.getDrawableId(activity, AppHelper.getJarKey(item.getCategoryId())));
    }
}
