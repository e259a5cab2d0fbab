/*
 * Holds two BackupFile entries, one under android and one under ios, each with its own getter and
 * setter.
 */
package com.landeria.moneyoi.model;

public class BackupFileData {
    private BackupFile android;

    public BackupFile getAndroid() {
        return android;
    }

    public BackupFile getIos() {
        return ios;
    }

    private BackupFile ios;

    public void setAndroid(BackupFile android) {
        this.android = android;
    }

    public void setIos(BackupFile ios) {
        this.ios = ios;
    }
}
