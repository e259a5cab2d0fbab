/*
 * RecyclerView adapter that shows hashtags grouped by jar id, one row per map entry. setGroups
 * copies the map and its key order into jarIds, which gives each row position its jar. Binding
 * looks up that jar's hashtags and gives them to a fresh HashtagAdapter in the row's nested
 * flexbox list, passing the shared hashtag listener down.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.hastag.Hashtag;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One row per jar: the jar's header and the grid of its hashtags. Tapping the header reports the
 * jar id; tapping a hashtag goes to the hashtag listener.
 */
public class GroupedHashtagAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private LayoutInflater inflater;
    private OnJarClickListener jarListener;
    private HashtagAdapter.OnHashtagClickListener hashtagListener;
    /**
     * Keys of groups in iteration order, so a position maps to a jar without walking the map.
     */
    private List<Integer> jarIds = new ArrayList<>();
    /**
     * Insertion-ordered, so copied entries keep the order in which the caller's map iterated them.
     */
    private Map<Integer, List<Hashtag>> groups = new LinkedHashMap<>();

    public interface OnJarClickListener {
        void onJarClick(int jarId);
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        LayoutItemHashtagReportRecyclerBinding binding;
        /**
         * Set on every bind, so a recycled row's header reports the jar it shows now.
         */
        int jarId;
        public GroupViewHolder(LayoutItemHashtagReportRecyclerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The flexbox manager is attached once per holder and lets hashtags wrap across lines.
            binding.rvHashtag.setLayoutManager(new FlexboxLayoutManager(activity));
            binding.layoutJar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jarListener.onJarClick(jarId);
                }
            });
        }
    }

    public GroupedHashtagAdapter(Activity activity, OnJarClickListener jarListener, HashtagAdapter.OnHashtagClickListener hashtagListener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.jarListener = jarListener;
        this.hashtagListener = hashtagListener;
    }

    /**
     * Copies the groups, keeping the map's order of jars.
     */
    public void setGroups(Map<Integer, List<Hashtag>> groups) {
        this.groups.clear();
        this.jarIds.clear();
        if (groups != null) {
            this.groups.putAll(groups);
            // Keys come from the same map that was copied, so jarIds and groups share one order.
            // For example, keys 3 then 1 give row 0 jar 3 and row 1 jar 1.
            this.jarIds.addAll(groups.keySet());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return jarIds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Exceptions from any step, such as the jar helpers, are printed and swallowed so one row
        // cannot crash the list.
        try {
            if (holder instanceof GroupViewHolder) {
                int jarId = jarIds.get(position);
                GroupViewHolder groupHolder = (GroupViewHolder) holder;
                groupHolder.jarId = jarId;
                AppHelper.setJarNameById(activity, jarId, groupHolder.binding.txtJarName);
                AppHelper.setJarBackground(jarId, activity, groupHolder.binding.layoutJar);
                // A new HashtagAdapter is built on every bind. A jar with no entry in groups gives
                // it null.
                groupHolder.binding.rvHashtag.setAdapter(new HashtagAdapter(activity, hashtagListener, groups.get(jarId)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder((LayoutItemHashtagReportRecyclerBinding) DataBindingUtil.inflate(this.inflater, R.layout.layout_item_hashtag_report_recycler, parent, false));
    }
}
