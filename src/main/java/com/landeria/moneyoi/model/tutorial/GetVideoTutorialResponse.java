package com.landeria.moneyoi.model.tutorial;

import com.landeria.moneyoi.model.CommonReponse;

import java.util.List;

import unnamed.Exposed;
import unnamed.JsonName;

/**
 * Response body whose "data" list groups tutorial entries; each Data carries a title, a lang and
 * its list of Item entries.
 */
public class GetVideoTutorialResponse extends CommonReponse {

    @Exposed
    @JsonName("data")
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public class Data {

        public String title;
        public String lang;
        @Exposed
        @JsonName("items")
        public List<Item> items;
    }

    /**
     * A single tutorial entry. The JSON key "image" maps to thumb; the keys "title", "type" and
     * "value" map to fields of the same name.
     */
    public class Item {

        @Exposed
        @JsonName("title")
        public String title;
        @Exposed
        @JsonName("image")
        public String thumb;
        @Exposed
        @JsonName("type")
        public String type;
        @Exposed
        @JsonName("value")
        public String value;

        public String getTitle() {
            return title;
        }
    }
}
