package com.landeria.moneyoi.model.hastag;

import com.landeria.moneyoi.model.CommonReponse;

import java.util.List;

/**
 * Answer of hashtag/overview: the user's hashtags with their jar and totals.
 */
public class ListHasTagReponse extends CommonReponse {
    private List<Hashtag> data;

    public List<Hashtag> getData() {
        return data;
    }
}
