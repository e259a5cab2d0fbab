package com.landeria.moneyoi.adapter;

import android.app.Activity;

import com.landeria.moneyoi.model.Transaction;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCallbacks;

/**
 * The month's transactions of one hashtag (DetailHashtagActivity): the rows of
 * TransactionListAdapter over a list of its own that setData replaces. A tap on a row goes to the
 * OnItemClickListener.
 */
public class TransactionAdapter extends TransactionListAdapter {

    private final List<Transaction> transactions;

    /**
     * callbacks is the screen's ActivityCallbacks listener; these rows start no long action, so
     * nothing is reported to it.
     */
    public TransactionAdapter(Activity activity, ActivityCallbacks.Listener callbacks, OnItemClickListener listener) {
        this(activity, new ArrayList<Transaction>(), listener);
    }

    private TransactionAdapter(Activity activity, List<Transaction> transactions, OnItemClickListener listener) {
        super(activity, transactions, null, listener);
        this.transactions = transactions;
    }

    /**
     * Replaces every row with a copy of data.
     */
    public void setData(List<Transaction> data) {
        transactions.clear();
        transactions.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener extends TransactionListAdapter.TransactionClickListener {
    }
}
