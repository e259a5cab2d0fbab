/*
 * Holds asset and liability totals under one balance key; accessors only, with the fields declared
 * after them.
 */
package com.landeria.moneyoi.model;

public class AssetStatS {
    private String balanceKey;

    public String getBalanceKey() {
        return balanceKey;
    }

    public void setBalanceKey(String balanceKey) {
        this.balanceKey = balanceKey;
    }

    public double getLiabilities() {
        return liabilities;
    }

    public void setLiabilities(double liabilities) {
        this.liabilities = liabilities;
    }

    public double getAsset() {
        return asset;
    }

    public void setAsset(double asset) {
        this.asset = asset;
    }

    private double liabilities;
    private double asset;
}
