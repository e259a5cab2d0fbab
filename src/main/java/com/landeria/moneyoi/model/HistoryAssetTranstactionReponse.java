/*
 * Extends CommonReponse with a data field holding a HistoryAssetTranstaction, exposed through a
 * plain getter and setter.
 */
package com.landeria.moneyoi.model;

public class HistoryAssetTranstactionReponse extends CommonReponse{
    private HistoryAssetTranstaction data;

    public HistoryAssetTranstaction getData() {
        return data;
    }

    public void setData(HistoryAssetTranstaction data) {
        this.data = data;
    }
}
