package com.landeria.moneyoi.utils;

/**
 * Ids of the jars with a monthly check (education, investment, donation); the same ids as
 * JarCategory.EDU_ID, INVEST_ID and DONATIVE_ID.
 */
public enum CategoryIdType {
    EDU_ID(2), INVEST_ID(5), DONATIVE_ID(6);

    private final int value;

    CategoryIdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
