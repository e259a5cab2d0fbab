/*
 * Wraps CommonReponse with a single Financier in data, used where one profile comes back rather
 * than a list.
 */
package com.landeria.moneyoi.model.expert;

import com.landeria.moneyoi.model.CommonReponse;

public class FinancierReponse extends CommonReponse {

    private Financier data;

    public Financier getData() {
        return data;
    }

    public void setData(Financier data) {
        this.data = data;
    }
}
