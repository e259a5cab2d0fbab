/*
 * CommonReponse subclass whose data field holds a ListAsset.
 */
package com.landeria.moneyoi.model;

public class ListAssetReponse extends CommonReponse{
    private ListAsset data;

    public ListAsset getData() {
        return data;
    }

    public void setData(ListAsset data) {
        this.data = data;
    }
}
