/*
 * Fills a RecyclerView from a list of work entries. setExperiences copies the entries into the
 * adapter's own list and refreshes the view. onCreateViewHolder inflates one row binding per
 * holder, and onBindViewHolder writes the company, position, date range and logo into it. A row
 * tap calls the one listener given at construction, without saying which row was tapped.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.expert.Experience;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one avatar row per work entry of an expert: company, position and period.
 */
public class ExperienceAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * Starts empty, so getItemCount is 0 before the first setExperiences call.
     */
    private List<Experience> experiences = new ArrayList<>();
    private LayoutInflater inflater;
    private OnExperienceClickListener listener;

    public class ExperienceViewHolder extends RecyclerView.ViewHolder {
        AvatarItemBinding binding;
        public ExperienceViewHolder(AvatarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click listener is attached once per holder, not on each bind, and it reads the
            // adapter's current listener, which may be null.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ExperienceAdapter.this.listener != null) {
                        ExperienceAdapter.this.listener.onClick();
                    }
                }
            });
        }
    }

    public interface OnExperienceClickListener {
        void onClick();
    }

    public ExperienceAdapter(Activity context, OnExperienceClickListener listener) {
        this.activity = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setExperiences(List<Experience> experiences) {
        // The entries are copied into the adapter's own list.
        if (this.experiences != null) {
            // The list is cleared before adding, so a null argument empties it. Example: after
            // three entries, a call with null gives getItemCount 0 and the rows disappear.
            this.experiences.clear();
            if (experiences != null) {
                this.experiences.addAll(experiences);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.experiences != null ? this.experiences.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any failure while binding, such as a null field on an entry, is printed and the row may
        // be left partly filled.
        try {
            if (holder instanceof ExperienceViewHolder) {
                Experience experience = this.experiences.get(position);
                ((ExperienceViewHolder) holder).binding.nameText.setText(experience.getCompanyName());
                ((ExperienceViewHolder) holder).binding.roleText.setText(experience.getPosition());
                ((ExperienceViewHolder) holder).binding.dateText.setText(AppHelper.formatDateRange(experience.getTime(), this.activity));
                // The logo load is delegated to AppHelper, with the activity as its context.
                AppHelper.loadImage(this.activity, ((ExperienceViewHolder) holder).binding.avatarImage, experience.getCompanyImage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast assumes this layout produces an AvatarItemBinding. Passing false for attach
        // leaves adding the row to the RecyclerView.
        return new ExperienceViewHolder((AvatarItemBinding) DataBindingUtil.inflate(this.inflater, R.layout.layout_expert_experience_item, parent, false));
    }
}
