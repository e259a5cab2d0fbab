package com.landeria.moneyoi.model;

/**
 * One row of notification/list. The statics keep the loc-key and first loc-arg of the push that
 * opened the app until MainActivity routes it. typeAdapter marks a loading (1) or retry (2) row.
 */
public class Notify {
    public static String lockey;
    public static String logArgs;

    private String type;
    private String title;
    private String body;
    private String createdAt;
    private NotifyDataLoc data;
    private int typeAdapter;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public NotifyDataLoc getData() {
        return data;
    }

    public int getTypeAdapter() {
        return typeAdapter;
    }

    public void setTypeAdapter(int typeAdapter) {
        this.typeAdapter = typeAdapter;
    }
}
