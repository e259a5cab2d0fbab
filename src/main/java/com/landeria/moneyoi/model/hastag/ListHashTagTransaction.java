/*
 * Holds a list of TransactionHashtag items; the setter stores the caller's list reference
 * unchanged.
 */
package com.landeria.moneyoi.model.hastag;

import java.util.List;

public class ListHashTagTransaction {
    private List<TransactionHashtag> items;

    public List<TransactionHashtag> getItems() {
        return items;
    }

    public void setItems(List<TransactionHashtag> items) {
        this.items = items;
    }
}
