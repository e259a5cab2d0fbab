/*
 * Wraps a list of Asset, and its accessors are named data but read and write the items field.
 */
package com.landeria.moneyoi.model;

import java.util.List;

public class ListAsset {
    private List<Asset> items;

    public List<Asset> getData() {
        return items;
    }

    public void setData(List<Asset> items) {
        this.items = items;
    }
}
