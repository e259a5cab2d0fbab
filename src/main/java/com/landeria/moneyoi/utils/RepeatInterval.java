package com.landeria.moneyoi.utils;

/**
 * Enum used to select repeat interval
 */
public enum RepeatInterval {
    /* Bạn nhập thông tin thu chi không nhắc lại */
    NO_LOOP(0),
    /* Bạn nhập thông tin thu chi lặp lại mỗi ngày vào lúc... */
    EVERY_DAY(1),
    /* Bạn nhập thông tin thu chi lặp lại mỗi tuần vào lúc... */
    EVERY_WEEK(2),
    /* Bạn nhập thông tin thu chi lặp lại mỗi tháng vào lúc... */
    EVERY_MONTH(3),
    /* Bạn nhập thông tin thu chi lặp lại mỗi năm vào lúc... */
    EVERY_YEAR(4);

    /**
     * Values run 0 to 4 in declaration order. Callers should use getValue rather than ordinal, so
     * reordering the constants cannot shift the numbers they see.
     */
    private final int value;
    RepeatInterval(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
