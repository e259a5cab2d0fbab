/*
 * Holds one public amount, zero until assigned.
 */
package com.landeria.moneyoi.model;

public class Balance {

    public double amount;

    public Balance() {
    }
}
