/*
 * Shows one row per hashtag group with the group's net amount, its transaction count and its share
 * of the grand total. setGroups copies the given map, records its keys in iteration order as row
 * positions and sums every transaction amount into totalAmount. onBindViewHolder then looks up a
 * group by position, totals it and divides by that sum. Any exception while binding a row blanks
 * that row's texts instead of failing.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.hastag.TransactionHashtag;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HashtagReportAdapter extends RecyclerView.Adapter<HashtagReportAdapter.HashtagViewHolder> {
    /**
     * LinkedHashMap keeps keys in insertion order, so groupKeys follows the order of the map
     * passed to setGroups.
     */
    Map<String, List<TransactionHashtag>> hashtagGroups = new LinkedHashMap<>();
    List<String> groupKeys = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Sum of getTotalAmount over every transaction of every group, rebuilt by each setGroups call;
     * it is the denominator for each row's percentage.
     */
    double totalAmount = 0;

    public HashtagReportAdapter(Activity activity, HashtagListener hashtagListener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onBindViewHolder(final HashtagReportAdapter.HashtagViewHolder holder, int position) {
        try {
            List<TransactionHashtag> groupTransactionChildList = hashtagGroups.get(groupKeys.get(position));
            double totalExpensive = 0;
            double totalIncome = 0;
            double totalPercent = 0;
            long totalTransactions = 0;

            // Amounts are split by type only for the net figure; totalPercent and the count
            // include every transaction, so a type other than income or expense still counts
            // toward the share but not toward the net.
            for(TransactionHashtag trans : groupTransactionChildList){
                // equals is called on the type itself, so a transaction with a null type throws
                // and the catch blanks the whole row.
                if(trans.getTransactionType().equals("income")) {
                    totalIncome = totalIncome + trans.getTotalAmount();
                }else if (trans.getTransactionType().equals("expense")){
                    totalExpensive = totalExpensive + trans.getTotalAmount();
                }

                totalPercent = totalPercent + trans.getTotalAmount();
                totalTransactions = totalTransactions + trans.getTotalTransaction();
            }

            double totalPriceDate = totalIncome - totalExpensive;

            // Example: income 300 and expense 100 give 200, shown with a plus sign in the income
            // color; a net of exactly 0 takes the minus branch and the expense color.
            if (totalPriceDate > 0) {
                AppHelper.setMoneyText(activity, holder.binding.txtAmount, totalPriceDate, "+");
                holder.binding.txtAmount.setTextColor(activity.getResources().getColor(R.color.income));
            } else {
                AppHelper.setMoneyText(activity, holder.binding.txtAmount, totalPriceDate, "-");
                holder.binding.txtAmount.setTextColor(activity.getResources().getColor(R.color.expensive));
            }

            // The label comes from the first transaction. An empty group throws here, and the
            // catch clears the texts of this row.
            holder.binding.txtHashtag.setText("#"+groupTransactionChildList.get(0).getContent());

            holder.binding.txtTransactionCount.setText(totalTransactions + " "+activity.getResources().getString(R.string.st_transaction_single));

            // Example: a group totaling 400 out of a grand total of 1000 gives 40 before
            // formatting.
            double percent = totalPercent / totalAmount * 100;


            holder.binding.txtPercent.setText(AppHelper.formatMoneyPlain(percent, activity)+"%");
        } catch (Exception e) {
            e.printStackTrace();
            holder.binding.txtAmount.setText("");
            holder.binding.txtHashtag.setText("");
            holder.binding.txtTransactionCount.setText("");
            holder.binding.txtPercent.setText("");
        }
    }

    @Override
    public HashtagReportAdapter.HashtagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutHashReportItemBinding homepageParentBinding = (LayoutHashReportItemBinding) DataBindingUtil.inflate(inflater,
                R.layout.layout_hash_report_item, parent, false);
        return new HashtagReportAdapter.HashtagViewHolder(homepageParentBinding);
    }

    public class HashtagViewHolder extends RecyclerView.ViewHolder {
        LayoutHashReportItemBinding binding;

        public HashtagViewHolder(LayoutHashReportItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }


    public void setGroups(Map<String, List<TransactionHashtag>> groups) {
        if (hashtagGroups != null) {
            hashtagGroups.clear();
            // Keys and the grand total are reset before copying, so a null argument leaves an
            // empty key list and zero rows.
            groupKeys = new ArrayList<>();
            totalAmount = 0;

            if (groups != null) {
                hashtagGroups.putAll(groups);
                groupKeys = new ArrayList<>(hashtagGroups.keySet());
                notifyDataSetChanged();
                
                for(int i = 0; i< groupKeys.size(); i++){
                    List<TransactionHashtag> groupTransactionChildList = hashtagGroups.get(groupKeys.get(i));
                    for(TransactionHashtag trans : groupTransactionChildList){
                        totalAmount = totalAmount +trans.getTotalAmount();
                    }
                }
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        if (groupKeys != null) {
            return groupKeys.size();
        } else {
            return 0;
        }
    }


    public interface HashtagListener{
    }
}
