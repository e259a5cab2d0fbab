/*
 * Extends CommonReponse with a list of Summarie records in data, returned as the stored list
 * itself.
 */
package com.landeria.moneyoi.model;

import java.util.List;

public class SummaryReponse extends CommonReponse {
    private List<Summarie> data;

    public List<Summarie> getData() {
        return data;
    }

    public void setData(List<Summarie> data) {
        this.data = data;
    }
}
