/*
 * Extends CommonReponse with a NotifyData payload kept in data and exposed by a getter and setter.
 */
package com.landeria.moneyoi.model;

public class NotificationReponse extends CommonReponse {
    private NotifyData data;

    public NotifyData getData() {
        return data;
    }

    public void setData(NotifyData data) {
        this.data = data;
    }
}
