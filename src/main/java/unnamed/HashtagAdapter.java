/*
 * Shows a list of hashtags as RecyclerView rows and reports taps on a row to a listener. Each
 * holder inflates the hashtag report item layout once and attaches one click handler.
 * onBindViewHolder stores the row's Hashtag in the holder, so that handler passes whichever item
 * the holder currently shows. The list is kept as passed and read again at each count and bind.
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

import java.util.List;

public class HashtagAdapter extends RecyclerView.Adapter<HashtagAdapter.HashtagViewHolder> {
    private Activity activity;
    private OnHashtagClickListener listener;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    List<Hashtag> hashtags;
    private LayoutInflater inflater;

    public HashtagAdapter(Activity activity, OnHashtagClickListener onHashtagClickListener, List<Hashtag> list) {
        this.activity = activity;
        this.listener = onHashtagClickListener;
        this.hashtags = list;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onBindViewHolder(HashtagViewHolder hashtagViewHolder, int i) {
        // For a tag "food" with 3 transactions, this writes "#food" and "3 " followed by the
        // localized transaction word. Any exception is printed, and the row's text is left as it
        // was.
        try {
            hashtagViewHolder.hashtag = hashtags.get(i);
            hashtagViewHolder.binding.textHashtag.setText("#" + hashtags.get(i).getHashTag());
            hashtagViewHolder.binding.textCount.setText(hashtags.get(i).getTotalTransaction() + " " + this.activity.getResources().getString(R.string.st_transaction_single));
        } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public HashtagViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutItemHashtagReportBinding abstractHashtagItemBinding = (LayoutItemHashtagReportBinding) DataBindingUtil.inflate(this.inflater, R.layout.layout_item_hashtag_report, viewGroup, false);
        return new HashtagViewHolder(abstractHashtagItemBinding);
    }

    @Override
    public int getItemCount() {
        List<Hashtag> list = this.hashtags;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public interface OnHashtagClickListener {
        void onHashtagClick(Hashtag hashtag);
    }

    public class HashtagViewHolder extends RecyclerView.ViewHolder {
        Hashtag hashtag;
        LayoutItemHashtagReportBinding binding;

        public HashtagViewHolder(LayoutItemHashtagReportBinding abstractHashtagItemBinding) {
            super(abstractHashtagItemBinding.getRoot());
            this.binding = abstractHashtagItemBinding;
            abstractHashtagItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps when no listener was given or the holder has not yet been bound
                    // to a hashtag.
                    if (listener != null && HashtagViewHolder.this.hashtag != null) {
                        HashtagAdapter.this.listener.onHashtagClick(HashtagViewHolder.this.hashtag);
                    }
                }
            });
        }
    }
}
