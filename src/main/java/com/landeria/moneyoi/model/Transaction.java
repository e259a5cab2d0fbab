/*
 * Models one money transaction: amount, content, jar ids, type and status, time, hashtags and
 * several flags. It implements Parcelable so it can be passed through an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order and
 * with matching types, because a Parcel carries no field names. CREATOR is the hook Android uses
 * to rebuild instances from a Parcel.
 */
package com.landeria.moneyoi.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Transaction implements Parcelable {
    private boolean isScheduled;
    private boolean deleted;
    /**
     * These four start as empty strings, while userId and createdAt start as null; Parcel's
     * writeString and readString carry a null through unchanged.
     */
    private String status = "";
    private String _id = "";
    private String type = "";
    private String content = "";
    /**
     * amount is a double, so it holds binary floating-point values rather than exact decimals.
     */
    private double amount;
    /**
     * jarId, targetJarId and sourceJarId are separate ints, and any that are unset read as 0.
     */
    private int jarId;
    private int targetJarId;
    private int sourceJarId;
    private String userId;
    private long transactionTime;
    private String createdAt;
    /**
     * typeAdapter is a plain int that nothing in this class interprets.
     */
    private int typeAdapter;
    private boolean isTranfer;
    private List<String> hashtags;

    public Transaction() {}

    /**
     * Reads in the same sequence writeToParcel wrote. For example, the first byte becomes
     * isScheduled, and a byte of 1 yields true because any non-zero byte does.
     */
    protected Transaction(Parcel in) {
        isScheduled = in.readByte() != 0;
        deleted = in.readByte() != 0;
        status = in.readString();
        _id = in.readString();
        type = in.readString();
        content = in.readString();
        amount = in.readDouble();
        jarId = in.readInt();
        targetJarId = in.readInt();
        sourceJarId = in.readInt();
        userId = in.readString();
        transactionTime = in.readLong();
        createdAt = in.readString();
        typeAdapter = in.readInt();
        isTranfer = in.readByte() != 0;
        // createStringArrayList pairs with writeStringList and gives back a new ArrayList, or null
        // if a null list was written.
        hashtags = in.createStringArrayList();
    }

    /**
     * Android finds this static field by name when unparceling; newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel in) {
            return new Transaction(in);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };

    public double getAmount() {
        return amount;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<String> getHashtags() {
        return hashtags;
    }

    public int getJarId() {
        return jarId;
    }

    public int getSourceJarId() {
        return sourceJarId;
    }

    public String getStatus() {
        return status;
    }

    public int getTargetJarId() {
        return targetJarId;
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

    public String getUserId() {
        return userId;
    }

    public String get_id() {
        return _id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isScheduled() {
        return isScheduled;
    }

    public boolean isTranfer() {
        return isTranfer;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setHashtags(List<String> hashtags) {
        this.hashtags = hashtags;
    }

    public void setJarId(int jarId) {
        this.jarId = jarId;
    }

    public void setScheduled(boolean scheduled) {
        isScheduled = scheduled;
    }

    public void setSourceJarId(int sourceJarId) {
        this.sourceJarId = sourceJarId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTargetJarId(int targetJarId) {
        this.targetJarId = targetJarId;
    }

    public void setTranfer(boolean tranfer) {
        isTranfer = tranfer;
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

    public void setUserId(String userId) {
        this.userId = userId;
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
        // Booleans go out as a single byte of 1 or 0, matching the != 0 reads in the constructor.
        dest.writeByte((byte) (isScheduled ? 1 : 0));
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeString(status);
        dest.writeString(_id);
        dest.writeString(type);
        dest.writeString(content);
        dest.writeDouble(amount);
        dest.writeInt(jarId);
        dest.writeInt(targetJarId);
        dest.writeInt(sourceJarId);
        dest.writeString(userId);
        dest.writeLong(transactionTime);
        dest.writeString(createdAt);
        dest.writeInt(typeAdapter);
        dest.writeByte((byte) (isTranfer ? 1 : 0));
        dest.writeStringList(hashtags);
    }
}
