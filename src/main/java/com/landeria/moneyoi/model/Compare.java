/*
 * Gson binds each numbered JSON member to its keyN field and ignores any other member. Each field
 * has only a plain getter and setter. A key absent from the JSON leaves its field at the default
 * 0, so a zero count and a missing key cannot be told apart here.
 */
package com.landeria.moneyoi.model;

import com.google.gson.annotations.SerializedName;

/**
 * Eleven int counts keyed "0" to "100" in steps of 10. Java fields can't be named by digits, so
 * each keyN carries its key in SerializedName.
 */
public class Compare {
    /**
     * The JSON name comes from the annotation alone, so renaming the field does not change which
     * key fills it.
     */
    @SerializedName("0")
    private int key0;

    @SerializedName("10")
    private int key10;

    @SerializedName("20")
    private int key20;

    @SerializedName("30")
    private int key30;

    @SerializedName("40")
    private int key40;

    @SerializedName("50")
    private int key50;

    @SerializedName("60")
    private int key60;

    @SerializedName("70")
    private int key70;

    @SerializedName("80")
    private int key80;

    @SerializedName("90")
    private int key90;

    /**
     * The eleventh key; "100" ends the step of 10 that starts at "0".
     */
    @SerializedName("100")
    private int key100;

    public int getKey0() {
        return key0;
    }

    public int getKey10() {
        return key10;
    }

    public int getKey20() {
        return key20;
    }

    public int getKey30() {
        return key30;
    }

    public int getKey40() {
        return key40;
    }

    public int getKey50() {
        return key50;
    }

    public int getKey60() {
        return key60;
    }

    public int getKey70() {
        return key70;
    }

    public int getKey80() {
        return key80;
    }

    public int getKey90() {
        return key90;
    }

    public int getKey100() {
        return key100;
    }

    public void setKey0(int key0) {
        this.key0 = key0;
    }

    public void setKey10(int key10) {
        this.key10 = key10;
    }

    public void setKey20(int key20) {
        this.key20 = key20;
    }

    public void setKey30(int key30) {
        this.key30 = key30;
    }

    public void setKey40(int key40) {
        this.key40 = key40;
    }

    public void setKey50(int key50) {
        this.key50 = key50;
    }

    public void setKey60(int key60) {
        this.key60 = key60;
    }

    public void setKey70(int key70) {
        this.key70 = key70;
    }

    public void setKey80(int key80) {
        this.key80 = key80;
    }

    public void setKey90(int key90) {
        this.key90 = key90;
    }

    public void setKey100(int key100) {
        this.key100 = key100;
    }
}
