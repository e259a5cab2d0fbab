package com.landeria.moneyoi.model;

/**
 * Answer of jar/home and jar/details.
 */
public class HomeReponse extends CommonReponse {
    private HomeData data;

    public HomeData getData() {
        return data;
    }
}
