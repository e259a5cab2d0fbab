/*
 * Shows a list of DocsFinancier packages in a RecyclerView, inflating each row from
 * layout_package_advisory_item through data binding. onBindViewHolder fills a row's images, title,
 * author name and avatar, fields, duration text and formatted price from the item at that
 * position. setItems replaces the contents of the adapter's own list and refreshes every row. A
 * tap on a row hands the item at its current position to the listener given to the constructor.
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

public class PackageAdvisoryAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private OnItemClickListener listener;
    private LayoutInflater inflater;
    /**
     * Starts empty and is only mutated in place, never reassigned, so the null checks in setItems
     * and getItemCount always find a list.
     */
    private List<DocsFinancier> items = new ArrayList<>();

    /**
     * Copies the given elements into the adapter's list, so later changes to the caller's list do
     * not show until setItems is called again. A null argument empties the list.
     */
    public void setItems(List<DocsFinancier>items){
        if(this.items != null ) {
            this.items.clear();
            if( items != null ) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener{
        void onItemClick(DocsFinancier item) ;
    }

    public PackageAdvisoryAdapter(Activity activity, OnItemClickListener listener) {
        this.activity = activity;
        // One inflater, built from the activity, is reused for every row created.
        inflater = LayoutInflater.from(activity);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if(items != null){
            return items.size();
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position ) {
        // Any exception while binding is printed, and the row keeps whatever was set before the
        // failure. For example, a price of "abc" makes Double.parseDouble throw
        // NumberFormatException, which leaves the price text empty from the setText("") just
        // before it.
        try{
                if( holder instanceof ItemViewHolder) {
                    DocsFinancier item = items.get(position);
                    AppHelper.loadImage(activity, ((ItemViewHolder) holder).binding.imagePackage, item.getImage());
                    ((ItemViewHolder) holder).binding.textTitle.setText(item.getTitle());
                    ((ItemViewHolder) holder).binding.textName.setText(item.getUserInfo() != null ? item.getUserInfo().getName() : "");
                    // With no user info, the name becomes an empty string and the avatar URL
                    // passed to loadImage is null.
                    AppHelper.loadImage(activity, ((ItemViewHolder) holder).binding.imageAvatar, item.getUserInfo() != null ? item.getUserInfo().getAvatar() : null);

                    ((ItemViewHolder) holder).binding.textFields.setText(AppHelper.joinLocalizedNames(activity, item.getFields()));
                    ((ItemViewHolder) holder).binding.textTitle.setText(item.getTitle());
                    ((ItemViewHolder) holder).binding.textTime.setText(item.getTime()+" "+activity.getResources().getString(R.string.st_time_service));
                    ((ItemViewHolder) holder).binding.textPrice.setText("");
                    ((ItemViewHolder) holder).binding.textPrice.setText(AppHelper.formatMoneyPlain(Double.parseDouble(item.getPrice()),activity)+"");

        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        PackageItemBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.layout_package_advisory_item,parent,false);
        return new ItemViewHolder(binding);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        PackageItemBindingBase binding ;

        public ItemViewHolder(@NonNull PackageItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;


            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks on a row whose position is not yet known after a list change are ignored.
                    int pos = getAdapterPosition();
                    // The size check also covers a position that is stale because setItems shrank
                    // the list before the row was rebound.
                    if (pos != RecyclerView.NO_POSITION && pos < items.size()) {
                        listener.onItemClick(items.get(pos));
                    }
                }
            });
        }
    }
}
