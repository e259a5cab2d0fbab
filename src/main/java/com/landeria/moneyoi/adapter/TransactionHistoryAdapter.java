/*
 * Shows a paged transaction history from a list the adapter owns, which starts empty and is never
 * null. setTransactions replaces its contents, appendTransactions adds a page at the end, and
 * addLoadingItem and removeLoadingItem put a progress placeholder at the tail and take it off
 * again. Each transaction row shows the day and weekday, the jar name on a tinted background, a
 * signed and colored amount, and a gray description followed by pink hashtags. Binding the last
 * transaction row calls onReachedEnd, and a tap passes the row's transaction to
 * onTransactionClick.
 */
package com.landeria.moneyoi.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.model.Transaction;
import com.landeria.moneyoi.utils.AppHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.ItemBottomLoadMoreBinding;
import unnamed.LayoutHistoryItemBinding;
import unnamed.LoadMoreViewHolder;
import unnamed.ProgressItemBinding;
import unnamed.ProgressViewHolder;

public class TransactionHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter: setTransactions and appendTransactions copy the given elements in
     * rather than keeping the caller's list.
     */
    private List<Transaction> transactions = new ArrayList<>();
    private TransactionHistoryListener listener;
    private LayoutInflater inflater;
    private Activity activity;
    LoadMoreViewHolder.LoadMoreListener footerListener;

    public TransactionHistoryAdapter(Activity activity,LoadMoreViewHolder.LoadMoreListener footerListener, TransactionHistoryListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.footerListener = footerListener;
        inflater = LayoutInflater.from(activity);
    }

    public void appendTransactions(List<Transaction> newTransactions) {
        try{
            if(newTransactions != null){
                if(newTransactions.size() > 0){
                    // Example: with 20 rows, appending 10 places them at 20 to 29 and notifies
                    // just that range, so only the new rows are bound. A null or empty page
                    // changes nothing.
                    int startPos = transactions.size();
                    transactions.addAll(newTransactions);
                    notifyItemRangeInserted(startPos, newTransactions.size());
                }
            }
        }catch (Exception ex){
        }
    }

    public void addLoadingItem() {
        try{
            if (transactions != null) {
                // The placeholder is an empty Transaction whose typeAdapter of 1 makes
                // getItemViewType return 1, so onCreateViewHolder builds a progress row for it.
                Transaction newTransaction = new Transaction();
                newTransaction.setTypeAdapter(1);
                transactions.add(newTransaction);
                notifyItemInserted(transactions.size() - 1);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void removeLoadingItem() {
        try{
            if (transactions != null && transactions.size() > 0) {
                // Removes the last item whatever it is, so it must run while the placeholder is
                // still the tail, before appendTransactions adds the next page; otherwise a real
                // transaction would be dropped.
                int deletePos = transactions.size() - 1;
                transactions.remove(deletePos);
                notifyItemRemoved(deletePos);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void setTransactions(List<Transaction> list) {
        try{
            // The list is cleared even for null input, so setTransactions(null) empties the view.
            transactions.clear();
            if(list != null){
                transactions.addAll(list);
            }
            notifyDataSetChanged();
        }catch (Exception ex){

        }
    }

    public interface TransactionHistoryListener{
        void onTransactionClick(Transaction transaction);
        void onReachedEnd();
    }

    @Override
    public int getItemCount() {
        if (transactions != null) {
            return transactions.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        Transaction transaction = transactions.get(position);
        // typeAdapter 0 and 1 pass through; any other value becomes 2, the footer type.
        if(transaction.getTypeAdapter()==0)
            return 0;
        else if(transaction.getTypeAdapter()==1)
            return 1;
        else
            return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TransactionHistoryViewHolder) {
            try {
                Transaction transaction = transactions.get(position);
                ((TransactionHistoryViewHolder) holder).position = position;
                ((TransactionHistoryViewHolder) holder).transaction = transaction;

                // Day and weekday come from transactionTime in the device's default time zone; a
                // time on Tuesday the 14th gives "14" and Calendar.TUESDAY, which is 3, for the
                // weekday name.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(transaction.getTransactionTime());
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                ((TransactionHistoryViewHolder) holder).binding.tvDay.setText(day + "");
                ((TransactionHistoryViewHolder) holder).binding.tvDayOfWeek.setText(AppHelper.getDayOfWeekName(dayOfWeek, activity));

                // set jar content
                String jarKey = AppHelper.getJarKey(transaction.getJarId());
                ((TransactionHistoryViewHolder) holder).binding.tvJarName.setText(AppHelper.getStringResId(activity, jarKey));
                // The tint color comes from the same jar key as the name, so the name and the
                // background both follow the jar id.
                Drawable drawable = AppHelper.tintDrawable(activity.getResources().getDrawable(R.drawable.bg_dark_jar), AppHelper.getColorId(activity, jarKey), activity);
                if (drawable != null) {
                    ((TransactionHistoryViewHolder) holder).binding.jarBackground.setBackground(drawable);
                }

                // Only "income", in any case, gets a plus sign and the income color; every other
                // type, unknown ones included, is shown with a minus in the expense color.
                if (transaction.getType().equalsIgnoreCase("income")) {
                    AppHelper.setMoneyText(activity, ((TransactionHistoryViewHolder) holder).binding.tvAmount, transaction.getAmount(), "+");
                    ((TransactionHistoryViewHolder) holder).binding.tvAmount.setTextColor(activity.getResources().getColor(R.color.income));
                } else {
                    AppHelper.setMoneyText(activity, ((TransactionHistoryViewHolder) holder).binding.tvAmount, transaction.getAmount(), "-");
                    ((TransactionHistoryViewHolder) holder).binding.tvAmount.setTextColor(activity.getResources().getColor(R.color.expensive));
                }
                SpannableStringBuilder description = new SpannableStringBuilder();
                String textContent = "";
                // The transaction's own content wins; without it, exact lowercase "income" or
                // "expense" picks a default label, and any other type leaves the text empty.
                if(transaction.getContent() != null && transaction.getContent().length()>0){
                    textContent = transaction.getContent();
                } else{
                    if(transaction.getType().equals("income")){
                        textContent = activity.getResources().getString(R.string.st_income);
                    } else if(transaction.getType().equals("expense")){
                        textContent = activity.getResources().getString(R.string.st_expense);
                    }
                }
                // Example: content "Lunch" with hashtags food and work gives gray "Lunch " +
                // st_dot + " " followed by pink "#food,#work".
                if(transaction.getHashtags() != null && transaction.getHashtags().size() > 0){
                    textContent = textContent + " " + activity.getString(R.string.st_dot) + " ";
                    SpannableString contentS = new SpannableString(textContent);
                    contentS.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.textColorGray)), 0, textContent.length(), 0);
                    description.append(contentS);

                    StringBuilder strbHashTag = new StringBuilder();
                    for(String hashTag : transaction.getHashtags()){
                        strbHashTag.append("#"+hashTag);
                        strbHashTag.append(",");
                    }

                    // Drops the comma after the last tag; the size check above guarantees at least
                    // one tag, so the builder is never empty here.
                    strbHashTag.deleteCharAt(strbHashTag.length()-1);

                    textContent = strbHashTag.toString();
                    SpannableString hashTag = new SpannableString(textContent);
                    hashTag.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.textColorpink)), 0, textContent.length(), 0);
                    description.append(hashTag);
                } else {
                    SpannableString contentS = new SpannableString(textContent);
                    contentS.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.textColorGray)), 0, textContent.length(), 0);
                    description.append(contentS);
                }
                // The description is empty only when there is no content, no default label and no
                // hashtag.
                if(description.length() > 0){
                    ((TransactionHistoryViewHolder) holder).binding.tvContent.setText(description, TextView.BufferType.SPANNABLE);
                } else {
                    ((TransactionHistoryViewHolder) holder).binding.tvContent.setText("");
                }
            }catch (Exception ex){
                ex.printStackTrace();
                // Clears every field so a reused row never shows parts of the transaction it held
                // before the failing bind.
                LayoutHistoryItemBinding rowBinding = ((TransactionHistoryViewHolder) holder).binding;
                rowBinding.tvDay.setText("");
                rowBinding.tvDayOfWeek.setText("");
                rowBinding.tvJarName.setText("");
                rowBinding.jarBackground.setBackground(null);
                rowBinding.tvAmount.setText("");
                rowBinding.tvContent.setText("");
            }

            // Check lastPosition
            if (position == transactions.size()-1) {
                // Runs on every bind of the final item, rebinds included, but never for a progress
                // or footer row, since it sits inside the transaction-row check. The listener is
                // called without a null check, so the constructor needs a non-null one.
                this.listener.onReachedEnd();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        if(viewType==0) {
            binding = DataBindingUtil.inflate(inflater, R.layout.layout_history_item, parent, false);
            return new TransactionHistoryViewHolder((LayoutHistoryItemBinding) binding);
        }
        else if(viewType==1){
            binding = DataBindingUtil.inflate(inflater, R.layout.progress_item, parent, false);
            return new ProgressViewHolder(((ProgressItemBinding) binding).getRoot());
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.item_bottom_load_more, parent, false);
        return new LoadMoreViewHolder(((ItemBottomLoadMoreBinding) binding).getRoot(), footerListener);

    }

    public class TransactionHistoryViewHolder extends RecyclerView.ViewHolder {

        LayoutHistoryItemBinding binding;
        Transaction transaction;
        int position;

        public TransactionHistoryViewHolder(LayoutHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click forwards the holder's bound transaction; like onReachedEnd, it
                    // needs a non-null listener.
                    listener.onTransactionClick(transaction);
                }
            });
        }
    }

}
