package com.landeria.moneyoi.model;

/**
 * Answer of asset/info/{id}: one asset with its transactions, balances and options.
 */
public class DetailsAssetChirdReponse extends CommonReponse {
    private Asset data;

    public Asset getData() {
        return data;
    }
}
