package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The "load more / retry" footer row (item_bottom_load_more) of the paged lists. A tap on the row
 * asks the listener for the next page.
 */
public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public LoadMoreViewHolder(View itemView, final LoadMoreListener listener) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLoadMore();
            }
        });
    }
}
