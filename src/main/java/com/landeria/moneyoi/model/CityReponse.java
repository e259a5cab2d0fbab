/*
 * Wraps a single GeoName under city, null until set.
 */
package com.landeria.moneyoi.model;

public class CityReponse {
    private GeoName city;

    public GeoName getCity() {
        return city;
    }

    public void setCity(GeoName city) {
        this.city = city;
    }
}
