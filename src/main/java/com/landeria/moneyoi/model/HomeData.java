/*
 * Extends CommonReponse while holding its own lists of transactions, balances, summaries, last
 * balances and jars, plus a single jar. Each member is a plain getter or setter that stores or
 * returns the given object without copying. An unset list stays null.
 */
package com.landeria.moneyoi.model;

import java.util.List;

public class HomeData extends CommonReponse {
    private List<Transaction> transactions;
    /**
     * balances holds Transaction elements, while lastBalance holds Balance elements, so the two
     * lists are not interchangeable.
     */
    private List<Transaction> balances;
    private List<Summarie> summaries;
    private List<Balance> lastBalance;
    private List<Jar> jars;
    private Jar jarInfo;

    public List<Transaction> getBalances() {
        return balances;
    }

    public Jar getJarInfo() {
        return jarInfo;
    }

    public List<Jar> getJars() {
        return jars;
    }

    public List<Balance> getLastBalance() {
        return lastBalance;
    }

    public List<Summarie> getSummaries() {
        return summaries;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public void setBalances(List<Transaction> balances) {
        this.balances = balances;
    }

    public void setJarInfo(Jar jarInfo) {
        this.jarInfo = jarInfo;
    }

    public void setJars(List<Jar> jars) {
        this.jars = jars;
    }

    public void setLastBalance(List<Balance> lastBalance) {
        this.lastBalance = lastBalance;
    }

    public void setSummaries(List<Summarie> summaries) {
        this.summaries = summaries;
    }

    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }
}
