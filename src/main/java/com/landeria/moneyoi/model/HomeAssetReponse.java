/*
 * CommonReponse subclass carrying a HomeAsset as data, held in a public field that also has
 * accessors.
 */
package com.landeria.moneyoi.model;

public class HomeAssetReponse extends CommonReponse{
    public HomeAsset data;

    public HomeAsset getData() {
        return data;
    }

    public void setData(HomeAsset data) {
        this.data = data;
    }
}
