/*
 * Shows video tutorial items in a RecyclerView. Each row gets a title, a thumbnail loaded through
 * Glide, and a click that passes the item to the listener. The list starts empty and setItems
 * replaces it. The context Glide needs is taken from the parent in onCreateViewHolder, so binding
 * relies on a holder having been created first, which RecyclerView does before it binds.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.tutorial.GetVideoTutorialResponse;

import java.util.ArrayList;
import com.bumptech.glide.Glide;

public class VideoTutorialAdapter extends RecyclerView.Adapter<VideoTutorialAdapter.VideoViewHolder> {
    private ArrayList<GetVideoTutorialResponse.Item> items;
    private OnItemClickListener listener;
    /**
     * Reassigned each time a holder is created; bind reads it for Glide.
     */
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(GetVideoTutorialResponse.Item item);
    }

    public VideoTutorialAdapter(OnItemClickListener listener) {
        this.items = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, final int position) {
        // Reads the item at this position from whatever list the adapter holds at bind time.
        holder.bind(position);
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        ItemVideoTutorialBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_video_tutorial, parent, false);
        return new VideoViewHolder(binding);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        private ItemVideoTutorialBinding binding;

        public VideoViewHolder(ItemVideoTutorialBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final int position) {
            final GetVideoTutorialResponse.Item item = items.get(position);
            // A null entry leaves the holder's views and click listener as they were from its
            // previous item.
            if (item != null) {
                binding.titleText.setText(item.getTitle());
                Glide.with(context).load(item.thumb).into(binding.thumbnailImage);
                // Hidden on every bind because recycled holders reuse views that might have been
                // changed.
                binding.hiddenView.setVisibility(View.GONE);
                // A new listener is set on each bind, capturing this item, so a recycled holder
                // reports its current item rather than an old one.
                binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, a click does nothing.
                        if (listener != null)
                            listener.onItemClick(item);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Stores the given list itself and does not notify the adapter, so callers must call a notify
     * method for the RecyclerView to redraw.
     */
    public void setItems(ArrayList<GetVideoTutorialResponse.Item> items) {
        this.items = items;
    }

}
