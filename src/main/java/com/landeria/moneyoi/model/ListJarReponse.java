/*
 * CommonReponse subclass whose data is a plain list of Jar, stored and returned as given.
 */
package com.landeria.moneyoi.model;

import java.util.List;

public class ListJarReponse  extends CommonReponse{
    private List<Jar> data;

    public List<Jar> getData() {
        return data;
    }

    public void setData(List<Jar> data) {
        this.data = data;
    }
}
