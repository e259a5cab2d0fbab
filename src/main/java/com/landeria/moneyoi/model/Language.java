/*
 * A plain mutable holder with a getter and a setter for each field and no logic of its own.
 */
package com.landeria.moneyoi.model;

/**
 * One row of the language picker: its title, flag drawable, lang_value and checked state.
 */
public class Language {
    private String title;
    /**
     * A drawable resource id, 0 until setImage is called.
     */
    private int image;
    private String value;
    /**
     * False until setCheck(true) marks this row as the chosen one.
     */
    private boolean check;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
