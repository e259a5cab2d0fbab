/*
 * Holds one hashtag along with a selection flag, a jar id and totals for the amount and number of
 * transactions linked to it.
 */
package com.landeria.moneyoi.model.hastag;

import com.google.gson.annotations.SerializedName;

public class Hashtag {
    /**
     * The only field annotated with SerializedName, which gives it the name content instead of hashTag.
     */
    @SerializedName("content")
    private String hashTag;
    /**
     * isCheck is a selection flag with no JSON name mapping of its own; its accessors are
     * isCheck() and setCheck(boolean).
     */
    private boolean isCheck;
    /**
     * jarId, totalAmount and totalTransaction keep their zero defaults until set, so a hashtag
     * built through the constructor starts with all three at zero.
     */
    private int jarId;
    /**
     * totalAmount is a double, so sums of money can pick up binary rounding error.
     */
    private double totalAmount;
    private long totalTransaction;

    /**
     * The only constructor takes just the tag text, so the class has no no-argument constructor.
     */
    public Hashtag(String hashTag) {
        this.hashTag = hashTag;
    }

    public String getHashTag() {
        return hashTag;
    }

    public int getJarId() {
        return jarId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public long getTotalTransaction() {
        return totalTransaction;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setHashTag(String hashTag) {
        this.hashTag = hashTag;
    }

    public void setJarId(int jarId) {
        this.jarId = jarId;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalTransaction(long totalTransaction) {
        this.totalTransaction = totalTransaction;
    }
}
