/*
 * Carries an avatar, a display name, a locKey string and its locArgs array, each read and written
 * through plain accessors.
 */
package com.landeria.moneyoi.model;

public class NotifyDataLoc {
    private String avatar;
    private String[] locArgs;
    private String locKey;
    private String name;

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the stored array reference, so any change a caller makes to its elements shows up in
     * this object too.
     */
    public String[] getLocArgs() {
        return locArgs;
    }

    public String getLocKey() {
        return locKey;
    }

    public String getName() {
        return name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLocArgs(String[] locArgs) {
        this.locArgs = locArgs;
    }

    public void setLocKey(String locKey) {
        this.locKey = locKey;
    }

    public void setName(String name) {
        this.name = name;
    }
}
