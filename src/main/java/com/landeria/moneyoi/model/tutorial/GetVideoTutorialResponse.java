/*
 * Gson model for a video tutorial response: a list of Data groups, each with a title, a language
 * and a list of Item entries whose type and value are kept as raw strings for callers to
 * interpret.
 */
package com.landeria.moneyoi.model.tutorial;

import com.landeria.moneyoi.model.CommonReponse;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetVideoTutorialResponse extends CommonReponse {

    @Expose
    @SerializedName("data")
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public class Data {

        public String title;
        public String lang;
        @Expose
        @SerializedName("items")
        public List<Item> items;
    }

    public class Item {

        @Expose
        @SerializedName("title")
        public String title;
        /**
         * The JSON key "image" fills thumb.
         */
        @Expose
        @SerializedName("image")
        public String thumb;
        @Expose
        @SerializedName("type")
        public String type;
        @Expose
        @SerializedName("value")
        public String value;

        public String getTitle() {
            return title;
        }
    }
}
