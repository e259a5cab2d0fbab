/*
 * Holds one work-history entry: a company name and image, the position held and a time array, each
 * in a public field with a getter and setter.
 */
package com.landeria.moneyoi.model.expert;

public class Experience {
    public String  companyName;

    public String companyImage;
    public String position;
    /**
     * setTime keeps the caller's array reference rather than a copy, so changing that array later
     * also changes this entry.
     */
    public String[] time;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyImage() {
        return companyImage;
    }

    public void setCompanyImage(String companyImage) {
        this.companyImage = companyImage;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String[] getTime() {
        return time;
    }

    public void setTime(String[] time) {
        this.time = time;
    }
}
