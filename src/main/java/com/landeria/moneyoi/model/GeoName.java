/*
 * Plain holder that pairs a numeric geoname id with a NameCity of names, each with a getter and a
 * setter.
 */
package com.landeria.moneyoi.model;

public class GeoName {
    private int geoname_id;
    private NameCity names;

    public int getGeoname_id() {
        return geoname_id;
    }

    public void setGeoname_id(int geoname_id) {
        this.geoname_id = geoname_id;
    }

    public NameCity getNames() {
        return names;
    }

    public void setNames(NameCity names) {
        this.names = names;
    }
}
