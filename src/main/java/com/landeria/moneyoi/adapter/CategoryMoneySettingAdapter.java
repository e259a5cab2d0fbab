/*
 * RecyclerView adapter that lists Jar items, each row showing its amount field only while the jar
 * is checked. A tap flips the jar's check flag, calls notifyItemChanged so onBindViewHolder
 * redraws the row, and reports the jar to OnItemCheckedListener. Rows are inflated with data
 * binding, and the holder also binds the same view tree with Butter Knife. Typing in the amount
 * field goes through a NumberTextWatcher rebuilt on each bind for the row's current jar.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.utils.AppHelper;
import com.landeria.moneyoi.utils.NumberTextWatcher;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import unnamed.LayoutWalletSettingMoneyBinding;

public class CategoryMoneySettingAdapter extends RecyclerView.Adapter {

    private List<Jar> items;
    private String unit;
    private LayoutInflater inflater;
    private Activity activity;
    private OnItemCheckedListener listener;

    public interface OnItemCheckedListener {
        void onItemChecked(Jar item, int position);
    }

    /**
     * Non-static inner class because the click handler uses the adapter's notifyItemChanged and
     * listener.
     */
    public class ProjectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_category_name)
        TextView txt_category_name;
        @BindView(R.id.tv_percent)
        TextView tv_percent;
        @BindView(R.id.edit_money)
        EditText edit_money;
        @BindView(R.id.image_category)
        ImageView imageCategory;
        View rootView;
        Jar jar;
        LayoutWalletSettingMoneyBinding binding;
        /**
         * Set in onBindViewHolder. The click handler uses it to name the row to redraw and report.
         */
        int position;
        NumberTextWatcher moneyWatcher;

        public ProjectViewHolder(View itemView, LayoutWalletSettingMoneyBinding binding) {
            super(itemView);
            this.rootView = itemView;
            this.binding = binding;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The catch also covers a tap before any bind, when jar is still null.
                        jar.setCheck(!jar.isCheck());
                        notifyItemChanged(position);
                        listener.onItemChecked(jar, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        public void bindMoneyWatcher() {
            // A recycled holder keeps its EditText, so the old watcher is removed first. Otherwise
            // edits would also update the jar this view showed before.
            if (moneyWatcher != null) {
                edit_money.removeTextChangedListener(moneyWatcher);
            }
            moneyWatcher = new NumberTextWatcher(edit_money, jar, listener, position);
            edit_money.addTextChangedListener(moneyWatcher);
        }
    }

    public CategoryMoneySettingAdapter(Activity activity, List<Jar> items, OnItemCheckedListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
        this.unit = unit;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof ProjectViewHolder) {
                Jar item = items.get(position);
                ((ProjectViewHolder) holder).jar = item;
                ((ProjectViewHolder) holder).bindMoneyWatcher();
                AppHelper.setJarName(activity, item, ((ProjectViewHolder) holder).txt_category_name);
                AppHelper.setJarBackgroundForJar(item, activity, ((ProjectViewHolder) holder).binding.jarLayout);
                // Only checked jars fill and show the money layout. Unchecked rows just hide it,
                // and the EditText keeps whatever text it had.
                if (item.isCheck()) {

                    // Groups digits by three and keeps at most two decimals. In an English locale
                    // 1234567.5 shows as 1,234,567.5 and 1500.0 as 1,500.
                    NumberFormat format = new DecimalFormat("####,###,###.##");
                    ((ProjectViewHolder) holder).edit_money.setText("" + format.format(item.getIncome()));
                    AppHelper.logDebug("devtag", "edit_money: " + format.format(item.getIncome()));
                    // The percent becomes text with a sign, so 20 gives "20%".
                    item.getNumberPercent().set(item.getPercent() + "%");
                    ((ProjectViewHolder) holder).binding.setJar(item);
                    ((ProjectViewHolder) holder).binding.moneyLayout.setVisibility(View.VISIBLE);
                } else {
                    ((ProjectViewHolder) holder).binding.moneyLayout.setVisibility(View.GONE);
                }
                ((ProjectViewHolder) holder).position = position;
            }
        } catch (Exception e) {
            // A failure while binding is printed, leaving that row partly filled rather than
            // crashing the list.
            e.printStackTrace();
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutWalletSettingMoneyBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_wallet_setting_money, parent, false);
        // The binding's root is the row view, so binding fields and Butter Knife fields refer to
        // the same views.
        return new ProjectViewHolder(binding.getRoot(), binding);
    }
}
