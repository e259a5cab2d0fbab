/*
 * Shows expert links in a RecyclerView. setItems copies a new list in and refreshes all rows, and
 * onCreateViewHolder inflates layout_expert_link_item into an AbstractProfileHeaderBinding.
 * onBindViewHolder then fills the image, title and link from the DocsFinancier at that position. A
 * tap on a row is turned back into the item at the holder's current position and passed to the
 * listener given to the constructor.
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
import com.landeria.moneyoi.model.expert.DocsFinancier;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One link of an expert per row: its image, title and address.
 */
public class LinkAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private OnItemClickListener listener;
    private LayoutInflater inflater;
    /**
     * Created once and changed only through clear and addAll, so it is never null and the null
     * checks below always take their first branch.
     */
    private List<DocsFinancier> items = new ArrayList<>();

    /**
     * Replaces the contents in place; the given elements are copied into the adapter's own list.
     */
    public void setItems(List<DocsFinancier> items) {
        if (this.items != null) {
            this.items.clear();
            // A null argument leaves the list empty; for example, setItems(null) after three links
            // shows no rows.
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(DocsFinancier item);
    }

    public LinkAdapter(Activity activity, OnItemClickListener listener) {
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
        // Any exception while binding is printed and dropped, so a failing item leaves that row
        // showing whatever its recycled view held before.
        try {
            if (holder instanceof ItemViewHolder) {
                DocsFinancier item = items.get(position);
                AppHelper.loadImage(activity, ((ItemViewHolder) holder).binding.imageAvatar, item.getImage());
                ((ItemViewHolder) holder).binding.tvName.setText(item.getTitle());
                ((ItemViewHolder) holder).binding.tvTitle.setText(item.getLink());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbstractProfileHeaderBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_expert_link_item, parent, false);
        return new ItemViewHolder(binding);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        AbstractProfileHeaderBinding binding;

        public ItemViewHolder(@NonNull AbstractProfileHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // NO_POSITION occurs while the adapter is being updated; the size check covers
                    // a list that setItems has shortened since the row was laid out.
                    if (pos != RecyclerView.NO_POSITION && pos < items.size()) {
                        listener.onItemClick(items.get(pos));
                    }
                }
            });
        }
    }
}
