/*
 * Parcelable holder that pairs a list of Jar objects with a jar id and an amount. The parcel
 * constructor reads the list, the id and the amount in the same order writeToParcel writes them.
 */
package com.landeria.moneyoi.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Finalized implements Parcelable {
    private List<Jar> jarList;
    private int jarId;
    private double amount;

    public Finalized() {}

    protected Finalized(Parcel in) {
        // Jars are rebuilt through Jar.CREATOR, and a list written as null reads back as null.
        jarList = in.createTypedArrayList(Jar.CREATOR);
        jarId = in.readInt();
        amount = in.readDouble();
    }

    /**
     * Keeps the given list itself, so later changes by the caller show through here, unlike
     * setJarList.
     */
    public Finalized(List<Jar> jarList, int jarId, double amount) {
        this.jarList = jarList;
        this.jarId = jarId;
        this.amount = amount;
    }

    public static final Creator<Finalized> CREATOR = new Creator<Finalized>() {
        @Override
        public Finalized createFromParcel(Parcel in) {
            return new Finalized(in);
        }

        @Override
        public Finalized[] newArray(int size) {
            return new Finalized[size];
        }
    };

    public double getAmount() {
        return amount;
    }

    public int getJarId() {
        return jarId;
    }

    public List<Jar> getJarList() {
        return jarList;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setJarId(int jarId) {
        this.jarId = jarId;
    }

    public void setJarList(List<Jar> jarList) {
        // Copies into a fresh ArrayList, so later edits to the argument do not reach this object.
        // A null argument throws NullPointerException at addAll.
        this.jarList = new ArrayList<>();
        this.jarList.addAll(jarList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(jarList);
        dest.writeInt(jarId);
        dest.writeDouble(amount);
    }
}
