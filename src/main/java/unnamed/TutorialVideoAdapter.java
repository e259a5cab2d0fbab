/*
 * Shows a numbered list of tutorial sections, each expandable to a nested list of videos, from the
 * response given to setResponse. At most one section is open at a time; expandedPosition tracks it
 * and holds -1 when none is open. A tap on a title flips it and rebinds every row. A tap on a
 * video in the nested adapter reaches the holder's onItemClick, which passes the item's value to
 * openVideo, and the OnIntentListener given at construction performs the launch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

public class TutorialVideoAdapter extends RecyclerView.Adapter<TutorialVideoAdapter.TutorialViewHolder> {
    private int expandedPosition = -1;
    private Context context;
    private GetVideoTutorialResponse response;
    private OnIntentListener listener;

    public TutorialVideoAdapter(OnIntentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull TutorialViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A missing response or data list shows an empty list instead of failing.
        if (response != null) {
            if (response.data != null) {
                return response.data.size();
            }
        }
        return 0;
    }

    @Override
    public TutorialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for bind, which needs a Context for Glide and drawables; holders are created before
        // they are bound.
        context = parent.getContext();
        TutorialItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_title_video_tutorial, parent, false);
        return new TutorialViewHolder(binding);
    }

    public void setResponse(GetVideoTutorialResponse response) {
        this.response = response;
        this.notifyDataSetChanged();
    }

    public class TutorialViewHolder extends RecyclerView.ViewHolder implements VideoTutorialAdapter.OnItemClickListener {
        private TutorialItemBinding binding;

        public TutorialViewHolder(TutorialItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onItemClick(GetVideoTutorialResponse.Item item) {
            openVideo(item.value);
        }

        public void bind(int position) {
            // Reads response directly, so it relies on getItemCount having kept position within
            // the data list.
            GetVideoTutorialResponse.Data data = response.getData().get(position);
            if (data != null) {
                binding.textTitle.setText((position + 1) + ". " + data.title);
                // The collapsed icon loads first; for the expanded row, a second load into the
                // same view replaces it.
                Glide.with(context).load(context.getDrawable(R.drawable.ic_expand_gray)).into(binding.imageExpand);
                if (position == expandedPosition) {
                    Glide.with(context).load(context.getDrawable(R.drawable.ic_un_expand_gray)).into(binding.imageExpand);
                }
                if (expandedPosition == position) {
                    binding.recyclerItems.setVisibility(View.VISIBLE);
                } else {
                    binding.recyclerItems.setVisibility(View.GONE);
                }

                binding.recyclerItems.setNestedScrollingEnabled(false);
                // A new nested adapter is built on every bind, with this holder as its click
                // listener.
                VideoTutorialAdapter adapter = new VideoTutorialAdapter(this);
                binding.recyclerItems.setAdapter(adapter);
                if (data.items != null) {
                    // items must be an ArrayList at runtime, or this cast throws.
                    adapter.setItems((ArrayList<GetVideoTutorialResponse.Item>) data.items);
                }

                // Tapping a title toggles its item list.
                binding.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: with row 2 expanded, tapping row 2 sets -1, and tapping row 4
                        // sets 4, which collapses row 2. position is the value captured when the
                        // row was bound.
                        expandedPosition = expandedPosition == position ? -1 : position;
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    public void openVideo(String value) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
        final Intent info = new Intent(Intent.ACTION_VIEW, Uri.parse(value));

        // If the listener throws on the first intent, the second, built the same way, is passed;
        // an exception from that call reaches the caller.
        try {
            listener.open(intent);
        } catch (Exception ex) {
            listener.open(info);
        }
    }

    public interface OnIntentListener {
        void open(Intent intent);
    }
}
