/*
 * Shared static constants: three tag names, seven percentages whose last six add up to the first,
 * 100, and a mutable default day.
 */
package com.landeria.moneyoi.utils;

public class AppConstants {

    public static final String[] TAG_NAMES = new String[]{"inspring", "forfuture", "experience"};
    public static final int[] PERCENTAGES = new int[]{100, 55, 10, 10, 10, 10, 5};
    public static int DEFAULT_DAY=28;
}
