/*
 * Response wrapper that adds a data field to CommonReponse; data holds a DocsFinancierData, which
 * wraps the list of DocsFinancier items.
 */
package com.landeria.moneyoi.model.expert;

import com.landeria.moneyoi.model.CommonReponse;

import java.util.List;

public class DocsFinancierReponse extends CommonReponse {
    private DocsFinancierData data;

    public DocsFinancierData getData() {
        return data;
    }

    public void setData(DocsFinancierData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing DocsFinancierReponse.
     */
    public class DocsFinancierData{
        private List<DocsFinancier> items;

        public List<DocsFinancier> getItems() {
            return items;
        }

        public void setItems(List<DocsFinancier> items) {
            this.items = items;
        }
    }
}
