/*
 * Models a transaction tied to assets: the source asset's details, a target asset id, name and
 * details, two amounts, a jarId string, a type, content and a time. It implements Parcelable, so
 * writeToParcel and the Parcel constructor must list the fields in the same order with matching
 * types. CREATOR lets Android rebuild instances from a Parcel.
 */
package com.landeria.moneyoi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TranstactionAsset implements Parcelable {
    private String _id;
    private String type;
    private String toAssetId;
    private String toAssetName;
    /**
     * assetAmount and amount are two separate doubles; nothing in this class derives one from the
     * other.
     */
    private double assetAmount;
    /**
     * Both Asset fields travel as nested Parcelables, so Asset must itself implement Parcelable
     * for writeParcelable to accept it.
     */
    private Asset assetInfo;
    private Asset toAssetInfo;
    private String createdAt;
    private int typeAdapter;
    private double amount;
    private long transactionTime;
    /**
     * jarId is a String here, unlike the int jarId in Transaction, so the two cannot be compared
     * without a conversion.
     */
    private String jarId;
    /**
     * Only content starts as an empty string; the other strings start as null.
     */
    private String content = "";

    public TranstactionAsset(){}

    protected TranstactionAsset(Parcel in) {
        _id = in.readString();
        type = in.readString();
        toAssetId = in.readString();
        toAssetName = in.readString();
        assetAmount = in.readDouble();
        // Asset's class loader is passed so the nested object can be recreated; a null written by
        // writeParcelable reads back as null.
        assetInfo = in.readParcelable(Asset.class.getClassLoader());
        toAssetInfo = in.readParcelable(Asset.class.getClassLoader());
        createdAt = in.readString();
        typeAdapter = in.readInt();
        amount = in.readDouble();
        transactionTime = in.readLong();
        jarId = in.readString();
        content = in.readString();
    }

    /**
     * Android finds this static field by name when unparceling; newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Creator<TranstactionAsset> CREATOR = new Creator<TranstactionAsset>() {
        @Override
        public TranstactionAsset createFromParcel(Parcel in) {
            return new TranstactionAsset(in);
        }

        @Override
        public TranstactionAsset[] newArray(int size) {
            return new TranstactionAsset[size];
        }
    };

    public double getAmount() {
        return amount;
    }

    public double getAssetAmount() {
        return assetAmount;
    }

    public Asset getAssetInfo() {
        return assetInfo;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getJarId() {
        return jarId;
    }

    public String getToAssetId() {
        return toAssetId;
    }

    public Asset getToAssetInfo() {
        return toAssetInfo;
    }

    public String getToAssetName() {
        return toAssetName;
    }

    public long getTransactionTime() {
        return transactionTime;
    }

    public String getType() {
        return type;
    }

    public int getTypeAdapter() {
        return typeAdapter;
    }

    public String get_id() {
        return _id;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAssetAmount(double assetAmount) {
        this.assetAmount = assetAmount;
    }

    public void setAssetInfo(Asset assetInfo) {
        this.assetInfo = assetInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setJarId(String jarId) {
        this.jarId = jarId;
    }

    public void setToAssetId(String toAssetId) {
        this.toAssetId = toAssetId;
    }

    public void setToAssetInfo(Asset toAssetInfo) {
        this.toAssetInfo = toAssetInfo;
    }

    public void setToAssetName(String toAssetName) {
        this.toAssetName = toAssetName;
    }

    public void setTransactionTime(long transactionTime) {
        this.transactionTime = transactionTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeAdapter(int typeAdapter) {
        this.typeAdapter = typeAdapter;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(type);
        dest.writeString(toAssetId);
        dest.writeString(toAssetName);
        dest.writeDouble(assetAmount);
        // flags are passed on to the nested writes, so they use the same write mode as the outer
        // object.
        dest.writeParcelable(assetInfo, flags);
        dest.writeParcelable(toAssetInfo, flags);
        dest.writeString(createdAt);
        dest.writeInt(typeAdapter);
        dest.writeDouble(amount);
        dest.writeLong(transactionTime);
        dest.writeString(jarId);
        dest.writeString(content);
    }
}
