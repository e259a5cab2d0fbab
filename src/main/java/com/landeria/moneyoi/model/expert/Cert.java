/*
 * Holds one certificate entry: a name, a type, an image string and a time array, each kept in a
 * public field that its getter and setter pair also reads and writes.
 */
package com.landeria.moneyoi.model.expert;

public class Cert {
    public String certName;
    public String certType;
    public String certImage;
    /**
     * setTime stores the caller's array itself, not a copy, so later changes to that array show
     * through getTime.
     */
    public String[] time;

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertImage() {
        return certImage;
    }

    public void setCertImage(String certImage) {
        this.certImage = certImage;
    }

    public String[] getTime() {
        return time;
    }

    public void setTime(String[] time) {
        this.time = time;
    }
}
