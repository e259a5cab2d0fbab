/*
 * Renders one asset's transaction history in a RecyclerView that mixes data rows with loading and
 * load-more footer items, choosing each item's layout from its typeAdapter value. A data row shows
 * an asset icon and name, a label describing the movement, a signed and coloured amount, and a
 * formatted date. Direction and sign are decided relative to the asset passed to the constructor:
 * a transfer whose destination id equals that asset's id counts as incoming, and a liability
 * reverses the sign. Taps on a data row go to an optional listener with the transaction and
 * position stored by that row's last bind.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.Asset;
import com.landeria.moneyoi.model.TranstactionAsset;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.List;

import unnamed.ItemBottomLoadMoreBinding;
import unnamed.LoadMoreViewHolder;
import unnamed.ProgressItemBinding;
import unnamed.ProgressViewHolder;
import unnamed.RowInfoBinding;

public class TransactionAssetAdapter extends RecyclerView.Adapter {
    private List<TranstactionAsset> transactions;
    private LayoutInflater inflater;
    private OnTransactionClickListener listener;
    private Activity activity;
    /**
     * Handed to every load-more footer holder created below.
     */
    LoadMoreViewHolder.LoadMoreListener footerListener;
    /**
     * The asset whose history is listed. Its id decides whether a transfer is incoming, and its
     * type decides whether signs are reversed.
     */
    private Asset currentAsset;

    public interface OnTransactionClickListener {
        void onItemClick(TranstactionAsset transaction, int position);
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        RowInfoBinding binding;
        int position;
        TranstactionAsset transaction;

        public TransactionViewHolder(RowInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && transaction != null) {
                        listener.onItemClick(transaction, position);
                    }
                }
            });
        }

        /**
         * Uses the same three-way icon choice as the asset list: the built-in glyph, custom icon
         * text, or the default drawable. The drawable case returns early, so the trailing
         * visibility lines run only for the two text cases.
         */
        public void bindIcon(Asset transactionAssetInfo) {
            if (transactionAssetInfo.isBuiltin()) {
                binding.labelText.setText("💰");
            }
            else {
                if (transactionAssetInfo.getIcon() != null && transactionAssetInfo.getIcon().length() > 0) {
                    binding.labelText.setText(transactionAssetInfo.getIcon());
                }
                else {
                    binding.labelText.setVisibility(View.GONE);
                    binding.iconImage.setVisibility(View.VISIBLE);
                    binding.iconImage.setImageResource(R.drawable.ic_asset);
                    return;
                }
            }
            binding.labelText.setVisibility(View.VISIBLE);
            binding.iconImage.setVisibility(View.GONE);
        }
    }

    public TransactionAssetAdapter(Activity activity, List<TranstactionAsset> transactions, OnTransactionClickListener listener, LoadMoreViewHolder.LoadMoreListener footerListener, Asset currentAsset) {
        this.activity = activity;
        this.transactions = transactions;
        this.listener = listener;
        this.inflater = LayoutInflater.from(activity);
        this.footerListener = footerListener;
        this.currentAsset = currentAsset;
    }

    @Override
    public int getItemViewType(int position) {
        // Any typeAdapter value other than 0 or 1 falls through to footer type 2.
        TranstactionAsset transactionJar = transactions.get(position);
        // 0: list row, 1: loading progress, 2: load-more footer
        if (transactionJar.getTypeAdapter() == 0) {
            return 0;
        }
        else if (transactionJar.getTypeAdapter() == 1) {
            return 1;
        }

        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types match getItemViewType: 0 inflates a data row, 1 a progress item, and anything
        // else a load-more footer.
        if (viewType == 0) {
            RowInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_assets_chirld_list_item, parent, false);
            return new TransactionViewHolder(binding);
        }
        else if (viewType == 1) {
            ProgressItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.progress_item, parent, false);
            return new ProgressViewHolder(binding.getRoot());
        }
        else {
            ItemBottomLoadMoreBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_bottom_load_more, parent, false);
            return new LoadMoreViewHolder(binding.getRoot(), footerListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Progress and footer holders are not TransactionViewHolder, so the cast on the next
            // line throws for them. The catch checks the holder type first, so it leaves those
            // holders as they were inflated.
            TranstactionAsset transaction = transactions.get(position);
            ((TransactionViewHolder) holder).transaction = transaction;
            ((TransactionViewHolder) holder).position = position;
            // For a transfer arriving at the viewed asset, the icon and name come from the
            // destination info; every other row uses the source asset info.
            if (transaction.getType().equals("asset_to_asset") && transaction.getToAssetId().equals(currentAsset.get_id())) {
                ((TransactionViewHolder) holder).bindIcon(transaction.getToAssetInfo());
                if (transaction.getToAssetInfo().isBuiltin()) {
                    ((TransactionViewHolder) holder).binding.detailText.setText(activity.getResources().getString(R.string.st_money));
                }
                else {
                    ((TransactionViewHolder) holder).binding.detailText.setText(transaction.getToAssetInfo() != null && transaction.getToAssetInfo().getName() != null ? transaction.getToAssetInfo().getName() : "");
                }
            }
            else {
                ((TransactionViewHolder) holder).bindIcon(transaction.getAssetInfo());
                if (transaction.getAssetInfo().isBuiltin()) {
                    ((TransactionViewHolder) holder).binding.detailText.setText(activity.getResources().getString(R.string.st_money));
                }
                else {
                    ((TransactionViewHolder) holder).binding.detailText.setText(transaction.getAssetInfo() != null && transaction.getAssetInfo().getName() != null ? transaction.getAssetInfo().getName() : "");
                }
            }
            // Both branches take the transaction amount. The second branch also writes the asset's
            // own balance with "+" into the subtitle, and that text stays only when none of the
            // type branches below rewrites it.
            double amountInput = 0;
            if (transaction.getAssetInfo().getType().equals("asset") && !transaction.getAssetInfo().isCash){
                amountInput = transaction.getAmount();
            }
            else {
                amountInput = transaction.getAmount();
                AppHelper.setMoneyText(activity, ((TransactionViewHolder) holder).binding.subtitleText , transaction.getAssetInfo().getAmount(),"+");
            }
            // add_asset and remove_asset show the amount with the asset's currency unit: add_asset
            // with "+" in income colour, and remove_asset with "-" in expense colour.
            if (transaction.getType().equals("add_asset")) {
                ((TransactionViewHolder) holder).binding.subtitleText.setTextColor(activity.getResources().getColor(R.color.income));
                ((TransactionViewHolder) holder).binding.valueText.setText(activity.getResources().getString(R.string.st_add_assets));
                AppHelper.setMoneyTextWithUnit(activity, ((TransactionViewHolder) holder).binding.subtitleText, amountInput,"+",transaction.getAssetInfo().getCurrencyUnit() );
            }
            else if (transaction.getType().equals("remove_asset")) {
                ((TransactionViewHolder) holder).binding.subtitleText.setTextColor(activity.getResources().getColor(R.color.expensive));
                ((TransactionViewHolder) holder).binding.valueText.setText(activity.getResources().getString(R.string.st_remove_asset));
                AppHelper.setMoneyTextWithUnit(activity, ((TransactionViewHolder) holder).binding.subtitleText, amountInput,"-",transaction.getAssetInfo().getCurrencyUnit());
            }
            else if (transaction.getType().equals("asset_to_jar") || (transaction.getType().equals("asset_to_asset") && !transaction.getToAssetId().equals(currentAsset.get_id()))) {
                AppHelper.setMoneyText(activity, ((TransactionViewHolder) holder).binding.subtitleText , amountInput,"-");
                ((TransactionViewHolder) holder).binding.subtitleText.setTextColor(activity.getResources().getColor(R.color.expensive));
                // The jar id is held as text and parsed to an int to find the jar's string
                // resource. A non-numeric id throws, and the catch then blanks the row.
                if (transaction.getType().equals("asset_to_jar")) {
                    ((TransactionViewHolder) holder).binding.valueText.setText(activity.getResources().getString(R.string.st_tranfer_to) + " " + activity.getResources().getString(AppHelper.getStringResId(activity, AppHelper.getJarKey(Integer.parseInt(transaction.getJarId())))));
                }
                else if (transaction.getType().equals("asset_to_asset")) {
                    ((TransactionViewHolder) holder).binding.valueText.setText(activity.getResources().getString(R.string.st_tranfer_to) + " " + (transaction.getToAssetInfo().getName() != null ? transaction.getToAssetInfo().getName() : ""));
                }
                // The final sign depends on the viewed asset. Money leaving a liability shows "+"
                // in income colour. Anything else keeps the "-" in expense colour written above.
                if (currentAsset.getType().equals("liability")) {
                    ((TransactionViewHolder) holder).binding.subtitleText.setTextColor(activity.getResources().getColor(R.color.income));
                    AppHelper.setMoneyText(activity, ((TransactionViewHolder) holder).binding.subtitleText , amountInput,"+");
                }
            }
            else if (transaction.getType().equals("jar_to_asset") || (transaction.getType().equals("asset_to_asset") && transaction.getToAssetId().equals(currentAsset.get_id()))) {
                ((TransactionViewHolder) holder).binding.valueText.setText(activity.getResources().getString(R.string.st_move_money_asset));
                // Only these two types reach this block, so one of the branches below always
                // replaces the generic label set just above.
                if (transaction.getType().equals("jar_to_asset")) {
                    ((TransactionViewHolder) holder).binding.valueText.setText(activity.getResources().getString(R.string.st_tranfer_from) + " " + activity.getResources().getString(AppHelper.getStringResId(activity, AppHelper.getJarKey(Integer.parseInt(transaction.getJarId())))));
                }
                else if (transaction.getType().equals("asset_to_asset")) {
                    ((TransactionViewHolder) holder).binding.valueText.setText(activity.getResources().getString(R.string.st_tranfer_from) + " " + (transaction.getAssetInfo().getName() != null ? transaction.getAssetInfo().getName() : ""));
                }
                // The opposite of outgoing rows: money reaching a liability shows "-", and every
                // other asset shows "+".
                if (!currentAsset.getType().equals("liability")) {
                    ((TransactionViewHolder) holder).binding.subtitleText.setTextColor(activity.getResources().getColor(R.color.income));
                    AppHelper.setMoneyText(activity, ((TransactionViewHolder) holder).binding.subtitleText , amountInput,"+");
                }
                else {
                    AppHelper.setMoneyText(activity, ((TransactionViewHolder) holder).binding.subtitleText , amountInput,"-");
                    ((TransactionViewHolder) holder).binding.subtitleText.setTextColor(activity.getResources().getColor(R.color.expensive));
                }
            }
            // A non-empty note replaces whatever movement label was chosen above.
            if (transaction.getContent() != null && transaction.getContent().length() > 0) {
                ((TransactionViewHolder) holder).binding.valueText.setText(transaction.getContent());
            }
            ((TransactionViewHolder) holder).binding.footnoteText.setText(AppHelper.formatDate(AppHelper.parseIsoDate(transaction.getCreatedAt()).getTime()));
        }
        catch (Exception e) {
            // Blanks the five text fields so a recycled row does not keep the previous
            // transaction's text. The transaction and position already stored on the holder are
            // kept, so a tap on a blanked row still reports them.
            if (holder instanceof TransactionViewHolder) {
                RowInfoBinding rowBinding = ((TransactionViewHolder) holder).binding;
                rowBinding.labelText.setText("");
                rowBinding.detailText.setText("");
                rowBinding.valueText.setText("");
                rowBinding.subtitleText.setText("");
                rowBinding.footnoteText.setText("");
            }
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (transactions != null) {
            return transactions.size();
        }
        return 0;
    }
}
