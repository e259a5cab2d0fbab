package com.landeria.moneyoi.model.expert;

/**
 * One country of financier/countries: its code (the countryCode filter) and display name.
 */
public class Country {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
