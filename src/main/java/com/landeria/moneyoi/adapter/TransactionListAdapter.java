/*
 * Shows transactions from a list handed in by the caller, mixed with progress and retry rows
 * picked by each item's typeAdapter. Transaction rows are drawn the same way as in
 * TransactionHistoryAdapter: day and weekday, jar name on a tinted background, a signed and
 * colored amount, and a gray description with pink hashtags. Unlike that adapter, each bind first
 * derives the transaction time from createdAt, and a tap reaches the TransactionClickListener only
 * when one was given. The adapter has no method to change its list, so changes go through the list
 * the caller passed in.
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

import java.util.Calendar;
import java.util.List;

import unnamed.ItemBottomLoadMoreBinding;
import unnamed.LayoutHistoryItemBinding;
import unnamed.LoadMoreViewHolder;
import unnamed.ProgressItemBinding;
import unnamed.ProgressViewHolder;

public class TransactionListAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list itself; it may be null, which getItemCount treats as empty.
     */
    private List<Transaction> transactions;
    private TransactionClickListener listener;
    private LayoutInflater inflater;
    private Activity activity;
    LoadMoreViewHolder.LoadMoreListener footerListener;

    /**
     * footerListener goes to every retry row and listener to every transaction row; listener may
     * be null.
     */
    public TransactionListAdapter(Activity activity, List<Transaction> transactions,LoadMoreViewHolder.LoadMoreListener footerListener, TransactionClickListener listener) {
        this.transactions = transactions;
        this.activity = activity;
        this.listener = listener;
        this.footerListener = footerListener;
        inflater = LayoutInflater.from(activity);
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
        // typeAdapter 0 and 1 pass through; anything else becomes the footer type 2.
        Transaction transaction = transactions.get(position);
        if(transaction.getTypeAdapter()==0)
            return 0;
        else if(transaction.getTypeAdapter()==1)
            return 1;
        else
            return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Progress and footer rows have nothing to bind here; their holders are complete once
        // onCreateViewHolder builds them.
        if (holder instanceof TransactionListViewHolder) {
            try {
                // Stored so the click handler, set once per holder, reports the transaction this
                // holder shows now.
                Transaction transaction = transactions.get(position);
                ((TransactionListViewHolder) holder).position = position;
                ((TransactionListViewHolder) holder).transaction = transaction;

                // Rebuilt from createdAt on every bind and written back into the model. A date
                // that fails to parse throws, and the catch clears this row.
                transaction.setTransactionTime(AppHelper.parseIsoDate(transaction.getCreatedAt()).getTime());

                // A createdAt on Sunday the 3rd gives tvDay "3" and Calendar.SUNDAY, which is 1,
                // for the weekday lookup; the default time zone decides which day that is.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(transaction.getTransactionTime());
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                ((TransactionListViewHolder) holder).binding.tvDay.setText(day + "");
                ((TransactionListViewHolder) holder).binding.tvDayOfWeek.setText(AppHelper.getDayOfWeekName(dayOfWeek, activity));

                // set jar content
                String jarKey = AppHelper.getJarKey(transaction.getJarId());
                ((TransactionListViewHolder) holder).binding.tvJarName.setText(AppHelper.getStringResId(activity, jarKey));
                // Tint color and name both come from the jar key derived from the jar id.
                Drawable drawable = AppHelper.tintDrawable(activity.getResources().getDrawable(R.drawable.bg_dark_jar), AppHelper.getColorId(activity, jarKey), activity);
                if (drawable != null) {
                    ((TransactionListViewHolder) holder).binding.jarBackground.setBackground(drawable);
                }

                // Case is ignored here, so "INCOME" still shows "+" in the income color; every
                // other type is shown as an expense with "-".
                if (transaction.getType().equalsIgnoreCase("income")) {
                    AppHelper.setMoneyText(activity, ((TransactionListViewHolder) holder).binding.tvAmount, transaction.getAmount(), "+");
                    ((TransactionListViewHolder) holder).binding.tvAmount.setTextColor(activity.getResources().getColor(R.color.income));
                } else {
                    AppHelper.setMoneyText(activity, ((TransactionListViewHolder) holder).binding.tvAmount, transaction.getAmount(), "-");
                    ((TransactionListViewHolder) holder).binding.tvAmount.setTextColor(activity.getResources().getColor(R.color.expensive));
                }
                SpannableStringBuilder description = new SpannableStringBuilder();
                String textContent = "";
                // A default label is used only for exact lowercase "income" or "expense", so an
                // "INCOME" with no content gets an amount sign but no label.
                if(transaction.getContent() != null && transaction.getContent().length()>0){
                    textContent = transaction.getContent();
                } else{
                    if(transaction.getType().equals("income")){
                        textContent = activity.getResources().getString(R.string.st_income);
                    } else if(transaction.getType().equals("expense")){
                        textContent = activity.getResources().getString(R.string.st_expense);
                    }

                }
                // With content "Taxi" and hashtags trip and work, the gray part is "Taxi " +
                // st_dot + " " and the pink part is "#trip,#work". With hashtags but no content,
                // the gray part starts with a space.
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

                    // Removes the trailing comma; at least one tag was appended, so the builder is
                    // never empty.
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
                // An empty description sets plain empty text instead of an empty spannable.
                if(description.length() > 0){
                    ((TransactionListViewHolder) holder).binding.tvContent.setText(description, TextView.BufferType.SPANNABLE);
                } else {
                    ((TransactionListViewHolder) holder).binding.tvContent.setText("");
                }
            }catch (Exception ex){
                ex.printStackTrace();
                // Every field is reset, the background included, so a reused holder keeps nothing
                // from the transaction it showed before.
                LayoutHistoryItemBinding rowBinding = ((TransactionListViewHolder) holder).binding;
                rowBinding.tvDay.setText("");
                rowBinding.tvDayOfWeek.setText("");
                rowBinding.tvJarName.setText("");
                rowBinding.jarBackground.setBackground(null);
                rowBinding.tvAmount.setText("");
                rowBinding.tvContent.setText("");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        // Types 0 and 1 build the transaction and progress rows; any other type builds a retry
        // footer wired to footerListener.
        if(viewType==0) {
            binding = DataBindingUtil.inflate(inflater, R.layout.layout_history_item, parent, false);
            return new TransactionListViewHolder((LayoutHistoryItemBinding) binding);
        }
        else if(viewType==1) {
            binding = DataBindingUtil.inflate(inflater, R.layout.progress_item, parent, false);
            return new ProgressViewHolder( ((ProgressItemBinding) binding).getRoot());
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.item_bottom_load_more, parent, false);
        return new LoadMoreViewHolder( ((ItemBottomLoadMoreBinding) binding).getRoot(), footerListener);

    }

    public class TransactionListViewHolder extends RecyclerView.ViewHolder {

        LayoutHistoryItemBinding binding;
        Transaction transaction;
        int position;

        public TransactionListViewHolder(LayoutHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // Without a listener the tap is ignored.
                  if(listener != null) {
                      listener.onTransactionClick(transaction);
                  }
                }
            });
        }
    }

    public interface TransactionClickListener{
        void onTransactionClick(Transaction transaction);
    }

}
