/*
 * Drives a single-choice list of export period presets. Each label from a string array becomes a
 * radio-style row, and the last label becomes a footer row that also shows start and end date
 * fields. Tapping any row stores its position in selectedIndex, redraws the list so only that row
 * shows the checked icon, and reports the index through Listener. Tapping a date field asks the
 * listener to open a picker, and the host sends the chosen dates back through setDateRange.
 */
package com.landeria.moneyoi.activity.export;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;

import unnamed.BaseTransferItemBinding;
import unnamed.TitleBadgeBinding;

public class ExportDaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private String[] dayLabels;
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder builds an item holder only
     * for viewTypeItem and treats every other code as the footer.
     */
    private int viewTypeFooter = 1;
    private int viewTypeItem = 2;

    private LayoutInflater inflater;
    private Listener listener;
    /**
     * -1 matches no position, so every row starts with the unchecked icon until the first tap.
     */
    private int selectedIndex = -1;
    /**
     * Both date texts stay empty until setDateRange is first called; the footer shows them as they
     * are.
     */
    private String startDateText = "";
    private String endDateText = "";

    public ExportDaysAdapter(Activity activity, Listener listener) {
        this.activity = activity;
        dayLabels = activity.getResources().getStringArray(R.array.list_day_export);
        inflater = LayoutInflater.from(activity);
        this.listener = listener;
    }

    public void setDateRange(String start, String end) {
        startDateText = start;
        endDateText = end;
        // The footer is always the last position, so only that row is rebound to show the new
        // dates.
        notifyItemChanged(dayLabels.length - 1);
    }

    @Override
    public int getItemCount() {
        return dayLabels.length;
    }

    @Override
    public int getItemViewType(int position) {
        // With 8 labels, position 7 is the footer and positions 0 to 6 are plain rows.
        if (position == dayLabels.length - 1) {
            return viewTypeFooter;
        } else {
            return viewTypeItem;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            // Holders are reused for different positions, so the current position is saved here
            // for the click handler to report.
            viewHolder.position = position;
            viewHolder.footerBinding.titleText.setText(dayLabels[position]);
            if (selectedIndex == position) {
                viewHolder.footerBinding.iconImage.setImageResource(R.drawable.ic_radio_button_checked);
            } else {
                viewHolder.footerBinding.iconImage.setImageResource(R.drawable.ic_radio_button_unchecked);
            }
            // The dates are written on every bind, so a rebind after setDateRange shows the latest
            // texts.
            viewHolder.footerBinding.startDateView.setText(startDateText);
            viewHolder.footerBinding.endDateView.setText(endDateText);
        } else if (holder instanceof DayViewHolder) {
            DayViewHolder viewHolder = (DayViewHolder) holder;
            viewHolder.position = position;
            viewHolder.itemBinding.titleText.setText(dayLabels[position]);
            if (selectedIndex == position) {
                viewHolder.itemBinding.iconImage.setImageResource(R.drawable.ic_radio_button_checked);
            } else {
                viewHolder.itemBinding.iconImage.setImageResource(R.drawable.ic_radio_button_unchecked);
            }
        }
    }

    /**
     * Plain preset row; its root view is the click target.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder {
        int position;
        TitleBadgeBinding itemBinding;

        public DayViewHolder(TitleBadgeBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;

            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the row that is already selected does nothing, so the listener
                    // never gets the same index twice in a row.
                    if (position != outerAdapter().selectedIndex) {
                        outerAdapter().selectedIndex = position;
                        // The whole list is redrawn because the previously checked row must also
                        // switch back to the unchecked icon.
                        notifyDataSetChanged();
                        listener.onPresetSelected(selectedIndex);
                    }
                }
            });

        }

        /**
         * Gives the click handler the enclosing adapter so it can read and write selectedIndex.
         */
        private ExportDaysAdapter outerAdapter() {
            return ExportDaysAdapter.this;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewTypeItem == viewType) {
            TitleBadgeBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_export_excel,
                    parent, false);
            return new DayViewHolder(itemBinding);
        } else {
            BaseTransferItemBinding footerBinding = DataBindingUtil.inflate(inflater, R.layout.item_export_excel_footer,
                    parent, false);
            return new FooterViewHolder((footerBinding));
        }
    }

    /**
     * Implemented by the host; the two pick methods come from the footer's date fields, and
     * onPresetSelected receives the position of the tapped row.
     */
    interface Listener {
        void onStartDatePick();

        void onEndDatePick();

        void onPresetSelected(int index);
    }

    /**
     * The footer selects its own index like a plain row and also owns the two date fields.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        BaseTransferItemBinding footerBinding;
        int position;

        public FooterViewHolder(BaseTransferItemBinding footerBinding) {
            super(footerBinding.getRoot());
            this.footerBinding = footerBinding;

            footerBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (position != outerAdapter().selectedIndex) {
                        outerAdapter().selectedIndex = position;
                        notifyDataSetChanged();
                        listener.onPresetSelected(selectedIndex);
                    }
                }
            });

            // The date fields only ask the host to open a picker and leave selectedIndex as it is.
            this.footerBinding.startDateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onStartDatePick();
                }
            });

            this.footerBinding.endDateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEndDatePick();
                }
            });
        }

        private ExportDaysAdapter outerAdapter() {
            return ExportDaysAdapter.this;
        }
    }
}
