/*
 * CommonReponse subclass whose data holds a ListHashTagTransaction, which in turn wraps the
 * TransactionHashtag items.
 */
package com.landeria.moneyoi.model.hastag;

import com.landeria.moneyoi.model.CommonReponse;

public class ListHashTagTransactionReponse extends CommonReponse {
    private ListHashTagTransaction data;

    public ListHashTagTransaction getData() {
        return data;
    }

    public void setData(ListHashTagTransaction data) {
        this.data = data;
    }
}
