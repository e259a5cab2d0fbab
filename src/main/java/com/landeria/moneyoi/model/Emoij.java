package com.landeria.moneyoi.model;

/**
 * One emoji of the asset icon picker and whether it is the checked one.
 */
public class Emoij {
    private String text;
    private boolean check;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
