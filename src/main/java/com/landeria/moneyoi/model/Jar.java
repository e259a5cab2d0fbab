/*
 * Parcelable jar model with amount, income, expense, percent, two ids, a user id, a name and a
 * check flag, plus two ObservableField strings for data binding. The parcel constructor and
 * writeToParcel exchange nine values in one fixed order that differs from the field declaration
 * order. The observable fields are not parceled and start empty on each new object.
 */
package com.landeria.moneyoi.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

import com.google.gson.annotations.SerializedName;

public class Jar implements Parcelable {
    private double amount;
    private double expensive;
    private double income;
    private int jarId;
    /**
     * With Gson, the JSON key _id fills jarOId, and the int jarId is a separate field with no
     * annotation.
     */
    @SerializedName("_id")
    private String jarOId;
    private boolean isCheck;
    private String userId;
    private String name;
    private long percent;

    /**
     * Created inline, so every Jar, including one rebuilt from a parcel, starts with an empty
     * observable rather than null. Only the setters can later replace it or set it to null.
     */
    private ObservableField<String> numberIncome = new ObservableField<>();
    private ObservableField<String> numberPercent = new ObservableField<>();

    public Jar() {}

    /**
     * Reads amount, jarId, jarOId, userId, percent, income, expensive, isCheck and name, matching
     * writeToParcel. Moving any one read breaks every later one.
     */
    protected Jar(Parcel in) {
        amount = in.readDouble();
        jarId = in.readInt();
        jarOId = in.readString();
        userId = in.readString();
        percent = in.readLong();
        income = in.readDouble();
        expensive = in.readDouble();
        isCheck = in.readByte() != 0;
        name = in.readString();
    }

    public static final Creator<Jar> CREATOR = new Creator<Jar>() {
        @Override
        public Jar createFromParcel(Parcel in) {
            return new Jar(in);
        }

        @Override
        public Jar[] newArray(int size) {
            return new Jar[size];
        }
    };

    public double getAmount() {
        return amount;
    }

    public double getExpensive() {
        return expensive;
    }

    public double getIncome() {
        return income;
    }

    public int getJarId() {
        return jarId;
    }

    public String getJarOId() {
        return jarOId;
    }

    public String getName() {
        return name;
    }

    public ObservableField<String> getNumberIncome() {
        return numberIncome;
    }

    public ObservableField<String> getNumberPercent() {
        return numberPercent;
    }

    public long getPercent() {
        return percent;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setExpensive(double expensive) {
        this.expensive = expensive;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public void setJarId(int jarId) {
        this.jarId = jarId;
    }

    public void setJarOId(String jarOId) {
        this.jarOId = jarOId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces the observable object itself, so bindings made to the earlier instance keep
     * watching that one and miss later updates.
     */
    public void setNumberIncome(ObservableField<String> numberIncome) {
        this.numberIncome = numberIncome;
    }

    public void setNumberPercent(ObservableField<String> numberPercent) {
        this.numberPercent = numberPercent;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(amount);
        dest.writeInt(jarId);
        dest.writeString(jarOId);
        dest.writeString(userId);
        dest.writeLong(percent);
        dest.writeDouble(income);
        dest.writeDouble(expensive);
        // isCheck is sent as a single byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(name);
    }
}
