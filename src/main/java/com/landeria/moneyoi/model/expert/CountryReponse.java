package com.landeria.moneyoi.model.expert;

import com.landeria.moneyoi.model.CommonReponse;

import java.util.List;

/**
 * Answer of financier/countries: data is the list itself.
 */
public class CountryReponse extends CommonReponse {
    private List<Country> data;

    public List<Country> getData() {
        return data;
    }
}
