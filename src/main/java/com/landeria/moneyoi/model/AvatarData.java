/*
 * Holds a single public url string, null until set.
 */
package com.landeria.moneyoi.model;

public class AvatarData {
    public String url;

    public AvatarData() {

    }
}
