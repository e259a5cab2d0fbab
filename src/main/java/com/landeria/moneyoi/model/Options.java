/*
 * Moves a single double through a Parcel. writeToParcel and the Parcel constructor handle exactly
 * that one value.
 */
package com.landeria.moneyoi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The options of an asset; a dream keeps its targetAmount here. Parcelable inside Asset.
 */
public class Options implements Parcelable {
    private double targetAmount;

    public double getTargetAmount() {
        return targetAmount;
    }

    /**
     * Reads back the one double that writeToParcel wrote; any field added must be written and read
     * in the same order.
     */
    protected Options(Parcel in) {
        targetAmount = in.readDouble();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<Options> CREATOR = new Parcelable.Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel in) {
            return new Options(in);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(targetAmount);
    }
}
