/*
 * Each bar keeps the label it was built with, while its income and expense sums have setters, so a
 * bar's totals can be changed after it is created and its name cannot.
 */
package com.landeria.moneyoi.model;

/**
 * One bar of the income/expense charts: its label and the two sums.
 */
public class Chart {
    private String name;
    private double income;
    private double expense;

    public Chart(String name, double income, double expense) {
        this.name = name;
        this.income = income;
        this.expense = expense;
    }

    public String getName() {
        return name;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getExpense() {
        return expense;
    }

    public void setExpense(double expense) {
        this.expense = expense;
    }
}
