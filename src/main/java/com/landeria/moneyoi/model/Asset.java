/*
 * Holds an asset record with its options, transactions and balance history, and makes it
 * Parcelable so it can travel between Android components. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor reads them back in exactly that order. Booleans go as
 * bytes, Options as a nested Parcelable, and the two lists as typed lists built with each element
 * type's CREATOR. Several fields are public and also have accessors, so callers can bypass the
 * setters.
 */
package com.landeria.moneyoi.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Asset implements Parcelable {

    private String name;
    /**
     * Selection flag; it is parcelled along with the rest, so it survives being passed between
     * components.
     */
    private boolean isCheck;
    private int image;
    private String type;
    private double amount;
    /**
     * These fields are public, so they can be written directly as well as through the setters.
     */
    public String exchangeRatioToCurrency;
    public boolean isCash;
    public String _id;
    public String description;
    public String createdAt;
    public String updatedAt;
    public String currencyUnit;
    public String icon;
    public boolean isBuiltin;
    private Options options;
    private List<TranstactionAsset> transactions;
    private List<BalancesAsset> balances;

    /**
     * Leaves every reference field null, so getOptions, getTransactions and getBalances return
     * null until set.
     */
    public Asset() {
    }


    // Getters
    public double getAmount() {
        return amount;
    }

    public List<BalancesAsset> getBalances() {
        return balances;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public String getDescription() {
        return description;
    }

    public String getExchangeRatioToCurrency() {
        return exchangeRatioToCurrency;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public Options getOptions() {
        return options;
    }

    public List<TranstactionAsset> getTransactions() {
        return transactions;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String get_id() {
        return _id;
    }

    public boolean isBuiltin() {
        return isBuiltin;
    }

    public boolean isCash() {
        return isCash;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBalances(List<BalancesAsset> balances) {
        this.balances = balances;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExchangeRatioToCurrency(String exchangeRatioToCurrency) {
        this.exchangeRatioToCurrency = exchangeRatioToCurrency;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setTransactions(List<TranstactionAsset> transactions) {
        this.transactions = transactions;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setCash(boolean cash) {
        isCash = cash;
    }

    public void setBuiltin(boolean builtin) {
        isBuiltin = builtin;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    /**
     * Must read in the same order and with the same types as writeToParcel writes; moving one line
     * in either method without the other shifts every later field.
     */
    protected Asset(Parcel in) {
        name = in.readString();
        // Booleans travel as one byte; any nonzero value reads as true.
        isCheck = in.readByte() != 0;
        image = in.readInt();
        type = in.readString();
        amount = in.readDouble();
        exchangeRatioToCurrency = in.readString();
        isCash = in.readByte() != 0;
        _id = in.readString();
        description = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        currencyUnit = in.readString();
        icon = in.readString();
        isBuiltin = in.readByte() != 0;
        // Uses Options' own class loader so the nested class can be resolved; a null written there
        // reads back as null.
        options = in.readParcelable(Options.class.getClassLoader());
        // Rebuilds each element through its CREATOR; a list written as null comes back as null,
        // not as an empty list.
        transactions = in.createTypedArrayList(TranstactionAsset.CREATOR);
        balances = in.createTypedArrayList(BalancesAsset.CREATOR);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays when reading.
     */
    public static final Parcelable.Creator<Asset> CREATOR = new Parcelable.Creator<Asset>() {
        @Override
        public Asset createFromParcel(Parcel in) {
            return new Asset(in);
        }

        @Override
        public Asset[] newArray(int size) {
            return new Asset[size];
        }
    };

    @Override
    public int describeContents() {
        // 0: no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // 1 or 0 byte, matched by the != 0 check when reading.
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeInt(image);
        dest.writeString(type);
        dest.writeDouble(amount);
        dest.writeString(exchangeRatioToCurrency);
        dest.writeByte((byte) (isCash ? 1 : 0));
        dest.writeString(_id);
        dest.writeString(description);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(currencyUnit);
        dest.writeString(icon);
        dest.writeByte((byte) (isBuiltin ? 1 : 0));
        // flags are passed on unchanged to the nested Options.
        dest.writeParcelable(options, flags);
        // Lists go last, after options, matching the read order.
        dest.writeTypedList(transactions);
        dest.writeTypedList(balances);
    }
}
