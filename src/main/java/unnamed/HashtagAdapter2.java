/*
 * Shows a list of hashtags as single-text rows where at most one can be selected. Each bind copies
 * the item and its position into the view holder, prefixes the text with '#', and picks a checked
 * or unchecked background from the item's check flag. A click toggles that flag, moves
 * selectedPosition, redraws the affected rows and passes the listener the chosen hashtag, or null
 * when the selection is cleared. setHashtags replaces the contents and resets the selection.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.hastag.Hashtag;

import java.util.ArrayList;
import java.util.List;

public class HashtagAdapter2 extends RecyclerView.Adapter<HashtagAdapter2.HashtagViewHolder> {

    /**
     * Owned by the adapter: setHashtags copies into it, and clicks look up the previous selection
     * in it by selectedPosition.
     */
    private List<Hashtag> hashtags = new ArrayList<>();
    private Activity activity;
    private LayoutInflater inflater;
    // -1 while no hashtag is selected
    int selectedPosition = -1;

    /**
     * Called on each click with the selected hashtag, or null when a click clears the selection.
     */
    private OnHashtagClickListener listener;

    public HashtagAdapter2(Activity activity, OnHashtagClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onBindViewHolder(final HashtagViewHolder holder, int position) {
        try {
            holder.setPosition(position);
            // The holder keeps the position and item so its click handler, set once at creation,
            // acts on whichever row it currently shows.
            holder.setHashtag(hashtags.get(position));

            holder.getBinding().valueText.setText("#" + hashtags.get(position).getHashTag());
            if (holder.getHashtag().isCheck()) {
                holder.getBinding().getRoot().setBackgroundResource(R.drawable.bg_dark_stroke_hashtag_checked);
                // Both branches set the same text color, so only the background shows the
                // selection.
                holder.getBinding().valueText.setTextColor(activity.getResources().getColor(R.color.textColor));
            } else {
                holder.getBinding().getRoot().setBackgroundResource(R.drawable.bg_dark_stroke_hashtag);
                holder.getBinding().valueText.setTextColor(activity.getResources().getColor(R.color.textColor));
            }

        } catch (Exception ex) {
            // A failure while binding is printed and not rethrown, so the row may show partial
            // content.
            ex.printStackTrace();
        }

    }

    @Override
    public HashtagViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated through data binding and cast to SingleTextBinding, the type the holder
        // exposes.
        SingleTextBinding binding = (SingleTextBinding) DataBindingUtil.inflate(inflater, R.layout.layout_hashtag_item, viewGroup, false);
        return new HashtagViewHolder(binding);
    }

    /**
     * Fills the adapter's own list, so later edits to the caller's list do not show here. A null
     * argument empties the list.
     */
    public void setHashtags(List<Hashtag> hashtags) {
        if (this.hashtags != null) {
            this.hashtags.clear();
            // Old positions no longer apply once the contents are replaced, so the selection is
            // reset.
            selectedPosition = -1;
            if (hashtags != null) {
                this.hashtags.addAll(hashtags);
            }
            // A full refresh is used because any row may have changed.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return hashtags != null ? hashtags.size() : 0;
    }

    public class HashtagViewHolder extends RecyclerView.ViewHolder {

        private Hashtag hashtag;
        private SingleTextBinding binding;
        /**
         * Last bound position; the click handler uses it rather than asking the adapter.
         */
        private int position;

        public SingleTextBinding getBinding() {
            return binding;
        }

        public Hashtag getHashtag() {
            return hashtag;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setHashtag(Hashtag hashtag) {
            this.hashtag = hashtag;
        }

        public HashtagAdapter2 outerAdapter() {
            return HashtagAdapter2.this;
        }

        public HashtagViewHolder(SingleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With nothing selected, the clicked row becomes the selection. Example:
                    // clicking row 2 sets selectedPosition to 2, checks its item and redraws row
                    // 2.
                    if (outerAdapter().selectedPosition == -1) {
                        outerAdapter().selectedPosition = position;
                        hashtag.setCheck(true);
                        outerAdapter().notifyItemChanged(position);
                        listener.onHashtagClick(hashtag);
                    } else {
                        // make previous selected to unselected
                        if (outerAdapter().selectedPosition == position) {
                            // Clicking the selected row again unchecks it, redraws it, clears the
                            // selection and reports null.
                            hashtags.get(selectedPosition).setCheck(false);
                            notifyItemChanged(selectedPosition);
                            outerAdapter().selectedPosition = -1;
                            listener.onHashtagClick(null);
                        } else {
                            // make new selected to selected and send back callback
                            hashtag.setCheck(true);
                            outerAdapter().notifyItemChanged(position);

                            // make previous selected color to unselected
                            hashtags.get(selectedPosition).setCheck(false);
                            // Both rows are redrawn so only one shows the checked background.
                            // Example: with row 2 selected, clicking row 5 checks row 5, unchecks
                            // row 2 and sets selectedPosition to 5 before reporting row 5's
                            // hashtag.
                            notifyItemChanged(selectedPosition);
                            // update position
                            outerAdapter().selectedPosition = position;
                            listener.onHashtagClick(hashtag);
                        }
                    }
                }
            });
        }
    }

    public interface OnHashtagClickListener {
        void onHashtagClick(Hashtag hashtag);
    }
}
