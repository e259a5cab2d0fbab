/*
 * Response wrapper whose data holds a ListExpertData, which in turn wraps a list of Financier
 * items.
 */
package com.landeria.moneyoi.model.expert;

import com.landeria.moneyoi.model.CommonReponse;

import java.util.List;

public class ListExpertReponse extends CommonReponse {
    private ListExpertData data;

    public ListExpertData getData() {
        return data;
    }

    public void setData(ListExpertData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so every instance is bound to an enclosing ListExpertReponse object.
     */
    public class ListExpertData{
        private List<Financier> items;

        public List<Financier> getItems() {
            return items;
        }

        public void setItems(List<Financier> items) {
            this.items = items;
        }
    }
}
