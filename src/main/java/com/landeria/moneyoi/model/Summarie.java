/*
 * Holds one summary record: a type, a period and periodKey, a jarId, the owning userId, an amount,
 * and created and updated stamps. It has accessors only, with no logic of its own.
 */
package com.landeria.moneyoi.model;

public class Summarie {
    private String type;
    private String period;
    /**
     * _id is a string key kept apart from jarId, which is an int.
     */
    private String _id;
    private int jarId;
    private String periodKey;
    private String userId;
    /**
     * amount is a double, so it holds binary floating-point values, not exact decimals.
     */
    private double amount;
    /**
     * Both timestamps stay as raw strings; nothing here parses or checks them.
     */
    private String updatedAt;
    private String createdAt;

    public double getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getJarId() {
        return jarId;
    }

    public String getPeriod() {
        return period;
    }

    public String getPeriodKey() {
        return periodKey;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public String get_id() {
        return _id;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setJarId(int jarId) {
        this.jarId = jarId;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPeriodKey(String periodKey) {
        this.periodKey = periodKey;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
