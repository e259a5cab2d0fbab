/*
 * Holds three double totals (amount, expensive and income), each zero until set. It has only
 * getters and setters and keeps no link between the three values.
 */
package com.landeria.moneyoi.model;

public class DashBoard {
    private double amount;
    private double expensive;
    private double income;

    public double getAmount() {
        return amount;
    }

    public double getExpensive() {
        return expensive;
    }

    public double getIncome() {
        return income;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setExpensive(double expensive) {
        this.expensive = expensive;
    }

    public void setIncome(double income) {
        this.income = income;
    }
}
