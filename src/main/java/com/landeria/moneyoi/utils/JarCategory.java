/*
 * Pairs jar kinds with a number: the first seven hold percentages matching
 * AppConstants.PERCENTAGES, and each _ID constant holds an index from 0 to 6.
 */
package com.landeria.moneyoi.utils;

public enum JarCategory {
    ALL(100), NECESSITY(55), EDU(10), SAVING(10), RELAX(10), INVEST(10), DONATIVE(5),
    ALL_ID(0), NECESSITY_ID(1), EDU_ID(2), SAVING_ID(3), RELAX_ID(4), INVEST_ID(5), DONATIVE_ID(6);

    private final int percent;

    JarCategory(int percent) {
        this.percent = percent;
    }

    public int getPercent() {
        return percent;
    }
}
