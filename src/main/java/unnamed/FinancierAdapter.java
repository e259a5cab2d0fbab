/*
 * RecyclerView adapter that lists Financier records and reports a tapped row to an
 * OnFinancierClickListener. setItems refills the adapter's own list and redraws every row.
 * onCreateViewHolder inflates a row binding and onBindViewHolder fills it from the item at that
 * position. Each holder's click handler reads the list again at click time rather than keeping the
 * bound item.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.expert.Financier;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One expert per row: avatar, name, slogan and the average rating out of 5 with its count.
 */
public class FinancierAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private OnFinancierClickListener listener;
    private LayoutInflater inflater;
    private List<Financier> items = new ArrayList<>();

    /**
     * Replaces the contents in place; the given elements are copied into the adapter's own list.
     */
    public void setItems(List<Financier> items) {
        if (this.items != null) {
            this.items.clear();
            // A null argument clears the list and leaves no rows.
            if (items != null) {
                this.items.addAll(items);
            }
            // Full refresh: no per-item change events are sent, so every visible row is rebound.
            notifyDataSetChanged();
        }
    }

    public interface OnFinancierClickListener {
        void onFinancierClick(Financier financier);
    }

    /**
     * The inflater is built once from the activity and reused for every row.
     */
    public FinancierAdapter(Activity activity, OnFinancierClickListener listener) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception while filling a row is printed and swallowed. A bad record then leaves
        // that row's views as they were instead of crashing the list.
        try {
            if (holder instanceof ItemViewHolder) {
                Financier item = items.get(position);
                // The rating line formats st_count_star with three arguments: the average passed
                // through Double.valueOf and AppHelper.formatAmount, the fixed maximum "5", and
                // the number of ratings.
                AppHelper.loadImage(activity, ((ItemViewHolder) holder).binding.imageAvatar, item.getAvatar());
                ((ItemViewHolder) holder).binding.tvName.setText(item.getName());
                ((ItemViewHolder) holder).binding.tvSlogan.setText(item.getSlogan());
                ((ItemViewHolder) holder).binding.tvRating.setText(String.format(activity.getResources().getString(R.string.st_count_star),
                        AppHelper.formatAmount(Double.valueOf(item.getAvgRating()), activity), "5", item.getNumRating()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        ProfileHeaderBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_expert_item, parent, false);
        return new ItemViewHolder(binding);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ProfileHeaderBinding binding;

        public ItemViewHolder(@NonNull ProfileHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read when tapped, not when bound, so a recycled row reports its
                    // current item. NO_POSITION during a pending layout is skipped, and so is a
                    // list that setItems has since shortened.
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && pos < items.size()) {
                        listener.onFinancierClick(items.get(pos));
                    }
                }
            });
        }
    }
}
