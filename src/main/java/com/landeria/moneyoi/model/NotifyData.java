/*
 * Wraps the list of Notify items; the getter returns the stored list itself, not a copy.
 */
package com.landeria.moneyoi.model;

import java.util.List;

public class NotifyData {
    List<Notify> items;

    public List<Notify> getItems() {
        return items;
    }

    public void setItems(List<Notify> items) {
        this.items = items;
    }
}
