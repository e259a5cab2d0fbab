/*
 * Response wrapper whose data holds a ListPackageData, which wraps a list of DocsFinancier items
 * like DocsFinancierReponse does.
 */
package com.landeria.moneyoi.model.expert;

import com.landeria.moneyoi.model.CommonReponse;

import java.util.List;

public class ListPackageReponse extends CommonReponse {
    /**
     * Unlike the matching field in DocsFinancierReponse, data is public here, so it can be read or
     * replaced without the accessors.
     */
    public ListPackageData data;

    public ListPackageData getData() {
        return data;
    }

    public void setData(ListPackageData data) {
        this.data = data;
    }

    public class ListPackageData{
        private List<DocsFinancier> items;

        public List<DocsFinancier> getItems() {
            return items;
        }

        public void setItems(List<DocsFinancier> items) {
            this.items = items;
        }
    }
}
