/*
 * CommonReponse subclass whose data field carries a HistoryData through plain accessors.
 */
package com.landeria.moneyoi.model;

public class HistoryReponse extends CommonReponse{
    private HistoryData data;

    public HistoryData getData() {
        return data;
    }

    public void setData(HistoryData data) {
        this.data = data;
    }
}
