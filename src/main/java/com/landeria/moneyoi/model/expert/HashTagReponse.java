package com.landeria.moneyoi.model.expert;

import com.landeria.moneyoi.model.CommonReponse;

import java.util.List;

/**
 * Answer of hashtag/sugguest-tags and hashtag/my-hashtags: data is the list of tag texts.
 */
public class HashTagReponse extends CommonReponse {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
