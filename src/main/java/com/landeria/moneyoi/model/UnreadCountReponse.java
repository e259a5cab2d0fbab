package com.landeria.moneyoi.model;

/**
 * Answer of notification/unread-count: the count itself is data.
 */
public class UnreadCountReponse extends CommonReponse {
    private int data;

    public int getData() {
        return data;
    }
}
