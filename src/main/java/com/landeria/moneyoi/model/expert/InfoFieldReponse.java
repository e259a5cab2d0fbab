/*
 * CommonReponse subclass whose data holds a list of InfoField entries returned directly, with no
 * items wrapper.
 */
package com.landeria.moneyoi.model.expert;

import com.landeria.moneyoi.model.CommonReponse;

import java.util.List;

public class InfoFieldReponse extends CommonReponse {

    private List<InfoField> data;

    public List<InfoField> getData() {
        return data;
    }

    public void setData(List<InfoField> data) {
        this.data = data;
    }
}
