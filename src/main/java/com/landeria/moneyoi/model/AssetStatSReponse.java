/*
 * A list of AssetStatS as data, plus the success flag and error inherited from CommonReponse.
 */
package com.landeria.moneyoi.model;

import java.util.List;

public class AssetStatSReponse extends CommonReponse {
    private List<AssetStatS> data;

    public List<AssetStatS> getData() {
        return data;
    }

    public void setData(List<AssetStatS> data) {
        this.data = data;
    }
}
