/*
 * Wraps the list of TranstactionAsset items, and the getter returns the stored list itself.
 */
package com.landeria.moneyoi.model;

import java.util.List;

public class HistoryAssetTranstaction {
    private List<TranstactionAsset> items;

    public List<TranstactionAsset> getItems() {
        return items;
    }

    public void setItems(List<TranstactionAsset> items) {
        this.items = items;
    }
}
