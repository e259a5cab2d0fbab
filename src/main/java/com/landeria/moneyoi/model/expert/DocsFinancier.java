package com.landeria.moneyoi.model.expert;

import com.landeria.moneyoi.model.UserInfo;

import java.util.List;

/**
 * One document or advisory service of an expert (financier/docs, financier/advisory-services).
 * type is one of TypeDocs.Type; time and price come as text; fields are InfoField ids.
 */
public class DocsFinancier {
    private String type;
    private String title;
    private String link;
    private String image;
    private List<String> fields;
    private String time;
    private String price;
    private UserInfo userInfo;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }

    public List<String> getFields() {
        return fields;
    }

    public String getTime() {
        return time;
    }

    public String getPrice() {
        return price;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
