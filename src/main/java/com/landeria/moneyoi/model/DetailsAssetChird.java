/*
 * Parcelable model for one asset record: a name, type, amount, currency and timestamps, plus its
 * transaction list, balance list and an Options object. The parcel constructor and writeToParcel
 * must walk the sixteen values in the same order, because a Parcel holds no field names. CREATOR
 * links that constructor to the Android framework. The remaining methods only read or replace
 * fields with no checks, so any value can be stored, including null lists.
 */
package com.landeria.moneyoi.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DetailsAssetChird implements Parcelable {
    private String name;
    private boolean isCheck;
    private int image;
    private String type;
    private double amount;

    /**
     * Several fields are public and also have accessors, so code can reach the same field either
     * way.
     */
    public String exchangeRatioToCurrency;
    public boolean isCash;
    public String _id;
    public String description;
    public String createdAt;
    public String updatedAt;
    public String currencyUnit;
    public String icon;
    private List<TranstactionAsset> transactions;
    private List<BalancesAsset> balances;
    private Options options;

    /**
     * Rebuilds the object by reading each value in exactly the order writeToParcel wrote it.
     * Adding, removing or reordering a field on one side without the other shifts every later read
     * and yields wrong values or an exception.
     */
    protected DetailsAssetChird(Parcel in) {
        name = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, so any non-zero byte reads back
        // as true.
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
        // Each list is rebuilt through the element type's CREATOR, and a list written as null
        // comes back as null rather than empty.
        transactions = in.createTypedArrayList(TranstactionAsset.CREATOR);
        balances = in.createTypedArrayList(BalancesAsset.CREATOR);
        // The class loader lets the framework instantiate Options from the class name stored in
        // the parcel. A null Options written on the other side reads back as null.
        options = in.readParcelable(Options.class.getClassLoader());
    }

    public static final Creator<DetailsAssetChird> CREATOR = new Creator<DetailsAssetChird>() {
        @Override
        public DetailsAssetChird createFromParcel(Parcel in) {
            return new DetailsAssetChird(in);
        }

        @Override
        public DetailsAssetChird[] newArray(int size) {
            return new DetailsAssetChird[size];
        }
    };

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

    public int getImage() {
        return image;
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

    public boolean isCash() {
        return isCash;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBalances(List<BalancesAsset> balances) {
        this.balances = balances;
    }

    public void setCash(boolean cash) {
        isCash = cash;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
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

    public void setImage(int image) {
        this.image = image;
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

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is what the parcel constructor reads back: name, isCheck, image, type,
        // amount, then the strings, the two lists, and options last.
        dest.writeString(name);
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
        // writeTypedList stores each element through that element's own writeToParcel, so the list
        // element types must stay Parcelable.
        dest.writeTypedList(transactions);
        dest.writeTypedList(balances);
        // The flags are passed on so Options is written under the same write context as this
        // object.
        dest.writeParcelable(options, flags);
    }
}
