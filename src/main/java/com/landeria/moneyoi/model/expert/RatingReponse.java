package com.landeria.moneyoi.model.expert;

import com.landeria.moneyoi.model.CommonReponse;

import java.util.List;

/**
 * Answer of GET financier/rating/{id}: the ratings of one expert in data.items.
 */
public class RatingReponse extends CommonReponse {
    private RatingData data;

    public RatingData getData() {
        return data;
    }

    public static class RatingData {
        private List<RatingItem> items;

        public List<RatingItem> getItems() {
            return items;
        }
    }
}
