/*
 * Holds one balance entry of an asset: two amounts, an exchange ratio kept as a string, and a
 * balance key. As a Parcelable, it is written and read in the order amount, assetAmount,
 * exchangeRatioToCurrency, balanceKey.
 */
package com.landeria.moneyoi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BalancesAsset implements Parcelable {

    private double amount;
    private double assetAmount;
    private String exchangeRatioToCurrency;
    private String balanceKey;

    // Getter methods
    public double getAmount() {
        return amount;
    }

    public double getAssetAmount() {
        return assetAmount;
    }

    public String getBalanceKey() {
        return balanceKey;
    }

    public String getExchangeRatioToCurrency() {
        return exchangeRatioToCurrency;
    }

    // Setter methods
    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Takes an int that is widened to the double field, so no fractional value can be set through
     * this method.
     */
    public void setAssetAmount(int assetAmount) {
        this.assetAmount = assetAmount;
    }

    public void setBalanceKey(String balanceKey) {
        this.balanceKey = balanceKey;
    }

    public void setExchangeRatioToCurrency(String exchangeRatioToCurrency) {
        this.exchangeRatioToCurrency = exchangeRatioToCurrency;
    }

    /**
     * Reads in the order writeToParcel writes; both must change together.
     */
    protected BalancesAsset(Parcel in) {
        amount = in.readDouble();
        assetAmount = in.readDouble();
        exchangeRatioToCurrency = in.readString();
        balanceKey = in.readString();
    }

    /**
     * Also used by Asset's createTypedArrayList to rebuild its balances list.
     */
    public static final Parcelable.Creator<BalancesAsset> CREATOR = new Parcelable.Creator<BalancesAsset>() {
        @Override
        public BalancesAsset createFromParcel(Parcel in) {
            return new BalancesAsset(in);
        }

        @Override
        public BalancesAsset[] newArray(int size) {
            return new BalancesAsset[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two doubles then two strings; the constructor reads them back in this order.
        dest.writeDouble(amount);
        dest.writeDouble(assetAmount);
        dest.writeString(exchangeRatioToCurrency);
        dest.writeString(balanceKey);
    }
}
