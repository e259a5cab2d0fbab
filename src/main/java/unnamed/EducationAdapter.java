/*
 * Shows a list of Education entries in a RecyclerView, one AvatarItemBinding row per entry.
 * setEducations replaces the adapter's own list and redraws every row. onBindViewHolder copies the
 * school name, the specialization, a formatted time range and the school image into the row. A tap
 * on any row calls the listener with no argument, so the listener cannot tell which row was
 * tapped.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.expert.Education;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class EducationAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * Owned by the adapter: callers' lists are copied in, never kept.
     */
    private List<Education> educations = new ArrayList<>();
    private LayoutInflater inflater;
    private OnEducationClickListener listener;

    public class EducationViewHolder extends RecyclerView.ViewHolder {
        AvatarItemBinding binding;
        public EducationViewHolder(AvatarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click handler is set once, when the holder is made, so it never knows the row's
            // position.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener turns taps into no-ops.
                    if (EducationAdapter.this.listener != null) {
                        EducationAdapter.this.listener.onItemClick();
                    }
                }
            });
        }
    }

    public interface OnEducationClickListener {
        void onItemClick();
    }

    public EducationAdapter(Activity context, OnEducationClickListener listener) {
        this.activity = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Clears before copying, so the new list replaces the old one; a null argument leaves the
     * adapter empty. notifyDataSetChanged then redraws every row, whether or not its content
     * changed.
     */
    public void setEducations(List<Education> educations) {
        if (this.educations != null) {
            this.educations.clear();
            if (educations != null) {
                this.educations.addAll(educations);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return this.educations != null ? this.educations.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An error while binding a row is printed and swallowed, and the row is cleared so it
        // doesn't show a previous entry.
        try {
            if (holder instanceof EducationViewHolder) {
                // Throws IndexOutOfBoundsException if the list shrank since the row was laid out,
                // and the catch below then blanks the row.
                Education education = this.educations.get(position);
                if (holder instanceof EducationViewHolder) {
                    ((EducationViewHolder) holder).binding.nameText.setText(education.getSchoolName());
                    ((EducationViewHolder) holder).binding.dateText.setText(education.getSpecialized());
                    ((EducationViewHolder) holder).binding.roleText.setText(AppHelper.formatDateRange(education.getTimes(), this.activity));
                    AppHelper.loadImage(this.activity, ((EducationViewHolder) holder).binding.avatarImage, education.getSchoolImage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (holder instanceof EducationViewHolder) {
                AvatarItemBinding binding = ((EducationViewHolder) holder).binding;
                binding.nameText.setText("");
                binding.dateText.setText("");
                binding.roleText.setText("");
                binding.avatarImage.setImageDrawable(null);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToParent because RecyclerView adds rows itself; viewType is
        // ignored, so every row uses layout_expert_study_item.
        return new EducationViewHolder((AvatarItemBinding) DataBindingUtil.inflate(this.inflater, R.layout.layout_expert_study_item, parent, false));
    }
}
