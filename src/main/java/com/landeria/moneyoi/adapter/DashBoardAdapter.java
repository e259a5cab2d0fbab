/*
 * Fills two dashboard gauge cards: position 0 summarises expenses, and position 1 summarises
 * assets against debts. Binding reads the card's DashBoard entry by position, draws a percentage
 * gauge and two summary amounts, and then sets the title and labels for that position. The holder
 * stores the bound position, so its two summary buttons, which are wired once at creation, open
 * the matching screen for whichever card they sit on.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.activity.AddAssetsActivity;
import com.landeria.moneyoi.activity.AddLiabilityActivity;
import com.landeria.moneyoi.activity.AddTransactionActivity;
import com.landeria.moneyoi.model.DashBoard;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.List;

import unnamed.GaugeCardBinding;

public class DashBoardAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<DashBoard> dashboards;
    private LayoutInflater inflater;
    private String title;

    public class DashBoardViewHolder extends RecyclerView.ViewHolder {
        GaugeCardBinding binding;
        /**
         * Set on every bind and read by both button handlers. It stays 0 until the first bind, so
         * before then the handlers behave as they do on the expense card.
         */
        int position;

        public DashBoardViewHolder(GaugeCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.summaryBinding.incomeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On the expense card the income-side button opens a new transaction with
                    // argument 1; on the asset card it opens the add-asset screen.
                    if (position == 0) {
                        AddTransactionActivity.startForNewExpense(activity,1);
                    }
                    else if (position == 1) {
                        AddAssetsActivity.start(activity);
                    }
                }
            });
            binding.summaryBinding.expenseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On the expense card the expense-side button opens a new transaction with
                    // argument 2; on the asset card it asks the liability screen to open if
                    // allowed.
                    if (position == 0) {
                        AddTransactionActivity.startForNewExpense(activity,2);
                    }
                    else if (position == 1) {
                        AddLiabilityActivity.openIfAllowed(activity);
                    }
                }
            });
        }
    }

    public DashBoardAdapter(Activity activity, List<DashBoard> dashboards) {
        this.activity = activity;
        this.title = title;
        this.dashboards = dashboards;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GaugeCardBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_home_dashboard, parent, false);
        return new DashBoardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof DashBoardViewHolder) {
                // The list must hold at least two entries; with a shorter list this lookup throws
                // and the catch leaves that card unbound.
                DashBoard dashboard = dashboards.get(position);
                ((DashBoardViewHolder) holder).position = position ;
                // Card 0 computes the gauge percent as amount divided by (amount plus expensive),
                // times 100. Card 1 divides amount by income, so amount 200 with income 100 gives
                // 200, which the cap below turns into 100.
                if (dashboard.getAmount() > 0) {
                    double percentResult = 0;
                    if (position == 0) {
                        percentResult = dashboard.getAmount() / (dashboard.getAmount()+ dashboard.getExpensive())  *100;
                    }
                    else {
                        percentResult = dashboard.getAmount() / dashboard.getIncome() * 100;
                    }
                    if (percentResult > 100) {
                        percentResult = 100;
                    }
                    // The amount text, the gauge value (the percent cast to an int) and the
                    // no-decimal percent text all come from the same computed percent.
                    AppHelper.setFormattedMoney(activity, ((DashBoardViewHolder) holder).binding.amountText, dashboard.getAmount());
                    ((DashBoardViewHolder) holder).binding.progressBar.setValue((int)percentResult);
                    ((DashBoardViewHolder) holder).binding.percentText.setText(AppHelper.formatNoDecimals(percentResult)+ "%");
                }
                else {
                    // A zero or negative amount skips the division and shows an empty gauge at 0%.
                    AppHelper.setFormattedMoney(activity, ((DashBoardViewHolder) holder).binding.amountText, dashboard.getAmount());
                    ((DashBoardViewHolder) holder).binding.progressBar.setValue(0);
                    ((DashBoardViewHolder) holder).binding.percentText.setText(0+ "%");
                }
                // Both cards take the left and right amounts from income and expensive. Only the
                // labels set below change per card.
                AppHelper.setFormattedMoney(activity, ((DashBoardViewHolder) holder).binding.summaryBinding.incomeText, dashboard.getIncome());
                AppHelper.setFormattedMoney(activity, ((DashBoardViewHolder) holder).binding.summaryBinding.expenseText, dashboard.getExpensive());
                // Any position other than 0 gets the asset card's title and the assets and debt
                // labels.
                if (position == 0) {
                    ((DashBoardViewHolder) holder).binding.cardTitleText.setText(activity.getString(R.string.text_card_expense));
                    ((DashBoardViewHolder) holder).binding.summaryBinding.incomeLabel.setText(activity.getString(R.string.st_income));
                    ((DashBoardViewHolder) holder).binding.summaryBinding.expenseLabel.setText(activity.getString(R.string.st_expense));
                }
                else {
                    ((DashBoardViewHolder) holder).binding.cardTitleText.setText(activity.getString(R.string.text_card_asset));
                    ((DashBoardViewHolder) holder).binding.summaryBinding.incomeLabel.setText(activity.getString(R.string.st_assets));
                    ((DashBoardViewHolder) holder).binding.summaryBinding.expenseLabel.setText(activity.getString(R.string.st_dept));
                }

            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Always two cards: expenses (position 0) and assets (position 1)
        return 2;
    }
}
