package com.landeria.moneyoi.model;

import java.util.List;

/**
 * One page of transaction/history or transaction/list-schedules.
 */
public class HistoryData {
    private List<Transaction> items;

    public List<Transaction> getItems() {
        return items;
    }
}
