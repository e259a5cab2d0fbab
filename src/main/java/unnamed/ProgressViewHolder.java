package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The loading row (progress_item) of the paged lists, shown while the next page is fetched.
 */
public class ProgressViewHolder extends RecyclerView.ViewHolder {

    public ProgressViewHolder(View itemView) {
        super(itemView);
    }
}
