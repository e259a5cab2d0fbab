/*
 * Static configure hook that takes a transaction history listener; its body is empty.
 */
package com.landeria.moneyoi.adapter;

public final class AdapterUtils {
    public static void configure(TransactionHistoryAdapter.TransactionHistoryListener listener) {
    }
}
