/*
 * CommonReponse subclass whose public data field holds one HomeFinancier with its three financier
 * lists.
 */
package com.landeria.moneyoi.model.expert;

import com.landeria.moneyoi.model.CommonReponse;

public class HomeFinancierReponse extends CommonReponse {
    public HomeFinancier data;

    public HomeFinancier getData() {
        return data;
    }

    public void setData(HomeFinancier data) {
        this.data = data;
    }
}
