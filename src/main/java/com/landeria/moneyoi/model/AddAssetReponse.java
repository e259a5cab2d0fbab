package com.landeria.moneyoi.model;

/**
 * Answer of asset/add and asset/update-info: the saved asset, whose _id the second request uses.
 */
public class AddAssetReponse extends CommonReponse {
    private Asset data;

    public Asset getData() {
        return data;
    }
}
