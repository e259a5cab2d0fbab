/*
 * Holds totals for one hashtag: the tag's text, the summed amount, the number of transactions and
 * a transaction type string, each exposed through a getter and setter.
 */
package com.landeria.moneyoi.model.hastag;

public class TransactionHashtag {
    private String content;
    /**
     * The amount is a double and the count a long, so the two totals are kept separately and no
     * average is computed here.
     */
    private double totalAmount;
    private long totalTransaction;
    /**
     * The transaction type is free text; no set of allowed values is defined or checked in this
     * class.
     */
    private String transactionType;

    public String getContent() {
        return content;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public long getTotalTransaction() {
        return totalTransaction;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalTransaction(long totalTransaction) {
        this.totalTransaction = totalTransaction;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
