/*
 * Describes one currency entry. It is built either empty and filled through setters, or from a
 * JSONObject whose name, symbol, code, plural name and decimal digits it copies. It also stores
 * lowercased copies of name and code passed through AccentRemover, kept in unicodeName and
 * unicodeCode for callers to compare against. The fields desc, image, check and value are never
 * filled from JSON, only by their setters.
 */
package com.landeria.moneyoi.model;

import com.landeria.moneyoi.utils.AccentRemover;

import org.json.JSONObject;

public class MoneyType {

    private String title;
    private String desc;
    private int image;
    private boolean check;
    private String value;
    private String symbol;
    private String code;

    /**
     * These four start as empty strings, so a no-arg instance returns "" from their getters, while
     * title, symbol and code return null.
     */
    private String name_plural = "";
    private String name = "";
    private int decimalDigits;
    private String unicodeName = "";
    private String unicodeCode = "";

    public MoneyType() {
    }

    /**
     * optString yields an empty string and optInt yields zero for absent keys, so a sparse object
     * still gives non-null strings. title and name are both taken from the same "name" key.
     */
    public MoneyType(JSONObject object){
        // If any step throws, filling stops there: fields already set keep their values and the
        // later ones keep their defaults.
        try {
            this.title = object.optString("name");
            this.symbol = object.optString("symbol");
            this.code = object.optString("code");
            this.name_plural = object.optString("name_plural");
            this.name = object.optString("name");
            this.decimalDigits = object.optInt("decimal_digits");
            // Lowercasing happens before AccentRemover is called, so a name of "Euro" is first
            // turned into "euro" and only then passed on.
            this.unicodeName = AccentRemover.getInstance().removeAccents(this.name.toLowerCase());
            this.unicodeCode = AccentRemover.getInstance().removeAccents(this.code.toLowerCase());
        }catch (Exception e){}

    }

    public String getCode() {
        return code;
    }

    public int getDecimalDigits() {
        return decimalDigits;
    }

    public String getDesc() {
        return desc;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getName_plural() {
        return name_plural;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTitle() {
        return title;
    }


    public String getUnicodeCode() {
        return unicodeCode;
    }

    public String getUnicodeName() {
        return unicodeName;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_plural(String name_plural) {
        this.name_plural = name_plural;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setUnicodeCode(String unicodeCode) {
        this.unicodeCode = unicodeCode;
    }

    public void setUnicodeName(String unicodeName) {
        this.unicodeName = unicodeName;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
