/*
 * Lists Language entries as a single-choice list, showing a title, an icon and a check mark on the
 * entry whose check flag is set. The adapter keeps the caller's list itself, not a copy, and
 * changes its check flags when the user taps a row. selectedPosition is shared between binding and
 * click handling. Binding sets it to any checked row it draws. The click handler compares against
 * it to ignore taps on the current choice; otherwise it moves the check, refreshes all rows and
 * passes the new index to the listener.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.Language;

import java.util.List;

public class ChooseLanguageAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<Language> languages;
    private OnLanguageSelectedListener listener;
    /**
     * -1 means no selected row is known yet. It changes only when a checked row is bound or a row
     * is tapped.
     */
    private int selectedPosition = -1;

    public ChooseLanguageAdapter(Activity activity, List<Language> languages, OnLanguageSelectedListener listener) {
        this.activity = activity;
        this.languages = languages;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so languages must not be null.
        if (languages.size() > 0) {
            return languages.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ProjectViewHolder) {
            try {
                Language item = languages.get(i);
                ((ProjectViewHolder) viewHolder).txt_language_title.setText(item.getTitle());
                ((ProjectViewHolder) viewHolder).image_money.setImageResource(item.getImage());
                if (item.isCheck()) {
                    ((ProjectViewHolder) viewHolder).image_check_type.setImageResource(R.drawable.ic_dark_checked_common);
                    ((ProjectViewHolder) viewHolder).image_check_type.setVisibility(View.VISIBLE);
                    // Picks up the initial selection from the data. For example, if item 2 arrives
                    // checked, binding it sets selectedPosition to 2, and a later tap on row 2
                    // does nothing.
                    selectedPosition = i;
                } else {
                    ((ProjectViewHolder) viewHolder).image_check_type.setVisibility(View.GONE);
                }
                ((ProjectViewHolder) viewHolder).position = i;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_language_choose_item, viewGroup, false);
        return new ProjectViewHolder(view);
    }

    public class ProjectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_check_type)
        ImageView image_check_type;
        @BindView(R.id.image_money)
        ImageView image_money;
        @BindView(R.id.txt_language_title)
        TextView txt_language_title;
        /**
         * Index of the row last bound to this holder; the click handler reads it.
         */
        int position;

        public ProjectViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row that is already selected changes nothing and does not call
                    // the listener.
                    if (position != outerAdapter().selectedPosition) {
                        // Clears every flag before setting the tapped one, so exactly one entry
                        // ends up checked.
                        for (Language language : languages) {
                            language.setCheck(false);
                        }
                        languages.get(position).setCheck(true);
                        outerAdapter().selectedPosition = position;
                        // A full refresh redraws both the previously checked row and the newly
                        // checked row.
                        notifyDataSetChanged();
                        // selectedPosition was just set to position, so the listener receives the
                        // tapped index.
                        listener.onLanguageSelected(selectedPosition);
                    }
                }
            });
        }

        final ChooseLanguageAdapter outerAdapter() {
            return ChooseLanguageAdapter.this;
        }
    }

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(int position);
    }
}
