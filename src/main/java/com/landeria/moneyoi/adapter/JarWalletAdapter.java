/*
 * Lists jars as wallet rows, each with a tinted background, a name, an amount and a progress bar
 * showing how much of the jar's income is left. A tapped Jar is handed to an OnJarClickListener.
 * onBindViewHolder works out the bar value, its color and the percent label from the jar's income
 * and expensive values. It also stores the Jar on the holder for the click handler.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.Jar;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.List;

import unnamed.LayoutWalletListItemBinding;

public class JarWalletAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<Jar> jars;
    private Activity activity;
    private OnJarClickListener listener;

    public JarWalletAdapter(Activity activity, List<Jar> jars, String selectedJarKey, OnJarClickListener listener) {
        this.jars = jars;
        this.activity = activity;
        this.listener = listener;
        inflater = LayoutInflater.from(activity);
    }

    public interface OnJarClickListener {
        void onJarClick(Jar jar);
    }

    @Override
    public int getItemCount() {
        if (jars != null) {
            return jars.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof WalletViewHolder) {
                Jar jar = jars.get(position);
                ((WalletViewHolder) holder).jar = jar;
                // Every jar here gets bg_dark_jar tinted with the color for its key, whatever its
                // id. A null drawable leaves the previous background in place.
                String jarKey = AppHelper.getJarKey(jar.getJarId());
                Drawable drawable = AppHelper.tintDrawable(activity.getResources().getDrawable(R.drawable.bg_dark_jar), AppHelper.getColorId(activity, jarKey), activity);
                if(drawable != null) {
                    ((WalletViewHolder) holder).binding.layoutJar.setBackground(drawable);
                }
                AppHelper.setJarName(activity, jar, ((WalletViewHolder) holder).binding.txtJarName);
                ((WalletViewHolder) holder).rootView.setVisibility(View.VISIBLE);
                // Income and expense are doubles, so the rate keeps its fraction until it is cast
                // to int for the bar; a rate of 33.9 sets progress 33.
                double income = jar.getIncome();
                double expensive = jar.getExpensive();
                // remaining drives the bar, while the amount label shows jar.getAmount() on its
                // own.
                double remaining = income - expensive;
                AppHelper.setFormattedMoney(activity, ((WalletViewHolder) holder).binding.txtAmount, jar.getAmount());
                ((WalletViewHolder) holder).binding.txtPercent.setText("100%");
                // With both values non-zero the bar shows the share of income left. Income 1000
                // and expensive 700 leave 300, which gives a rate of 30, a yellow bar and a label
                // of 30%. Spending all of the income or more sets the bar and label to 0 and 0%.
                // The 100% label set above stays unless a branch replaces it.
                if (income != 0 && expensive != 0) {
                    if (remaining > 0){
                        // percentage of the income that is still left
                        double usageRate = remaining * 100 / income;
                        ((WalletViewHolder) holder).binding.progressJar.setProgress((int) usageRate);
                        // A rate above 20 up to 50 gets the yellow bar, 20 or less gets the red bar,
                        // and higher rates get the default bar.
                        if (usageRate > 20 && usageRate <= 50) {
                            ((WalletViewHolder) holder).binding.progressJar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.progress_yellow_bar));

                        } else if (usageRate <= 20) {
                            ((WalletViewHolder) holder).binding.progressJar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.progress_red_bar));

                        } else {
                            ((WalletViewHolder) holder).binding.progressJar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.bg_drark_progress_jar));

                        }
                        ((WalletViewHolder) holder).binding.txtPercent.setText(AppHelper.formatNoDecimals(usageRate)+"%");
                    } else {
                        ((WalletViewHolder) holder).binding.progressJar.setProgress(0);
                        ((WalletViewHolder) holder).binding.txtPercent.setText("0%");
                    }

                }else{
                    // With a zero on either side there are three cases. Both zero shows a full bar
                    // with the 100% label. Expenses with no income show an empty bar and 0%.
                    // Income with no expenses shows a full bar. All three then get the default bar
                    // drawable.
                    if (income == 0 && expensive == 0){
                        ((WalletViewHolder) holder).binding.progressJar.setProgress(100);
                    }else if (expensive != 0) {
                        if (income == 0){
                            ((WalletViewHolder) holder).binding.progressJar.setProgress(0);
                            ((WalletViewHolder) holder).binding.txtPercent.setText("0%");
                        }
                    }else{
                        ((WalletViewHolder) holder).binding.progressJar.setProgress(100);
                    }

                    ((WalletViewHolder) holder).binding.progressJar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.bg_drark_progress_jar));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are data-bound from layout_wallet_list_item, and the holder keeps both the binding
        // and its root view.
        LayoutWalletListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_wallet_list_item, parent, false);
        return new WalletViewHolder(binding);
    }

    public class WalletViewHolder extends RecyclerView.ViewHolder {

        LayoutWalletListItemBinding binding;
        View rootView;
        Jar jar;

        public WalletViewHolder(LayoutWalletListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            rootView = binding.getRoot();
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Jar from the last bind is passed on, and the call is skipped when no
                    // listener was given.
                    if (listener != null) {
                        listener.onJarClick(jar);
                    }
                }
            });
        }
    }
}
