/*
 * Lists notifications mixed with loading and retry rows, choosing the row kind from each item's
 * typeAdapter value. A notification row shows either a message formatted from st_noti_refer and
 * the data's name, or the item's own title and body, then the formatted creation time and the
 * data's avatar. A tap opens WebviewActivity, DetailCodeActivity or MainActivity.openFacebook
 * depending on the notification type; other types do nothing. The list passed to the constructor
 * is used directly, and footerListener is handed to every retry row created.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.DetailCodeActivity;
import com.landeria.moneyoi.activity.MainActivity;
import com.landeria.moneyoi.activity.WebviewActivity;
import com.landeria.moneyoi.model.Notify;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.List;

import unnamed.ItemBottomLoadMoreBinding;
import unnamed.ItemNotifyListBinding;
import unnamed.LoadMoreViewHolder;
import unnamed.ProgressItemBinding;
import unnamed.ProgressViewHolder;

public class NotifyAdapter extends RecyclerView.Adapter {

    private List<Notify> notifications;
    private LayoutInflater inflater;
    private Activity activity;
    LoadMoreViewHolder.LoadMoreListener footerListener;

    public NotifyAdapter(Activity activity, List<Notify> notifications, NotifyClickListener listener, LoadMoreViewHolder.LoadMoreListener footerListener) {
        this.notifications = notifications;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.footerListener = footerListener;
    }


    @Override
    public int getItemCount() {
        // With a null list the count is 0, so getItemViewType, which reads the list without a
        // check, is never reached.
        if (notifications != null) {
            return notifications.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // typeAdapter 0 is a notification row, 1 the loading row, 2 the retry footer.
        return notifications.get(position).getTypeAdapter();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof NotifyViewHolder) {
                Notify notify = notifications.get(position);
                ((NotifyViewHolder) holder).notify = notify;
                // The type is compared ignoring case; a null type throws here, before any field is
                // set, and the outer catch only prints the trace.
                if (notify.getType().equalsIgnoreCase("REF_CODE_ENTERED")) {
                    ((NotifyViewHolder) holder).binding.tvBody.setText(String.format(activity.getResources().getString(R.string.st_noti_refer), notify.getData().getName()));
                    ((NotifyViewHolder) holder).binding.tvTitle.setVisibility(View.GONE);
                    ((NotifyViewHolder) holder).binding.tvBody.setVisibility(View.VISIBLE);
                } else {
                    // Title and body are each shown only when non-empty and hidden otherwise, so a
                    // reused row never shows text from the notification it held before.
                    if (notify.getTitle() != null && notify.getTitle().length() > 0) {
                        ((NotifyViewHolder) holder).binding.tvTitle.setText(notify.getTitle());
                        ((NotifyViewHolder) holder).binding.tvTitle.setVisibility(View.VISIBLE);
                    } else {
                        ((NotifyViewHolder) holder).binding.tvTitle.setVisibility(View.GONE);
                    }
                    if (notify.getBody() != null && notify.getBody().length() > 0) {
                        ((NotifyViewHolder) holder).binding.tvBody.setText(notify.getBody());
                        ((NotifyViewHolder) holder).binding.tvBody.setVisibility(View.VISIBLE);
                    } else {
                        ((NotifyViewHolder) holder).binding.tvBody.setVisibility(View.GONE);
                    }
                }

                // Any failure while parsing or formatting createdAt blanks the time instead of
                // ending the bind.
                try {
                    ((NotifyViewHolder) holder).binding.tvTime.setText(AppHelper.formatDate(AppHelper.parseIsoDate(notify.getCreatedAt()).getTime()));
                } catch (Exception e) {
                    ((NotifyViewHolder) holder).binding.tvTime.setText("");
                }
                // Runs after the time is set; a createdAt that fails to parse leaves the time empty.
                if (notify.getData() != null) {
                    // Holders are reused, so a row without data clears the image in the else
                    // branch instead of keeping an earlier avatar.
                    AppHelper.loadImage(activity, ((NotifyViewHolder) holder).binding.imgAvatar, notify.getData().getAvatar());
                } else {
                    ((NotifyViewHolder) holder).binding.imgAvatar.setImageDrawable(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        // Types 0 and 1 get the notification row and the progress row; every other value gets the
        // retry footer, wired to footerListener.
        if(viewType==0) {
            ItemNotifyListBinding notifyBinding = DataBindingUtil.inflate(inflater, R.layout.item_notify_list, parent, false);
            return new NotifyViewHolder(notifyBinding);
        }
        else if(viewType==1){
            binding = DataBindingUtil.inflate(inflater, R.layout.progress_item, parent, false);
            return new ProgressViewHolder(((ProgressItemBinding) binding).getRoot());
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.item_bottom_load_more, parent, false);
        return new LoadMoreViewHolder(((ItemBottomLoadMoreBinding) binding).getRoot(), footerListener);
    }

    public class NotifyViewHolder extends RecyclerView.ViewHolder {

        ItemNotifyListBinding binding;
        /**
         * Set on each bind so the click handler, registered once in the constructor, reads the
         * notification this holder currently shows.
         */
        Notify notify;

        public NotifyViewHolder(ItemNotifyListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // URL and FACEBOOK use the first element of the data's locArgs; a missing
                        // element or null data throws, and the empty catch drops the tap silently.
                        if (notify.getType().equalsIgnoreCase("URL")) {
                            WebviewActivity.start(notify.getData().getLocArgs()[0], "", activity);
                        } else if (notify.getType().equalsIgnoreCase("REF_CODE_ENTERED")) {
                            DetailCodeActivity.start(activity);
                        } else if (notify.getType().equalsIgnoreCase("FACEBOOK")) {
                            MainActivity.openFacebook(activity, notify.getData().getLocArgs()[0]);
                        }

                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    public interface NotifyClickListener {
    }

}
