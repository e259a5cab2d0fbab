package com.landeria.moneyoi.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A row of the local (legacy offline) book: one income or expense of a category. alias_name and
 * all_id are also added by ALTER in LoginActivity, for databases made before they existed.
 */
@Table(name = "History")
public class History extends Model {
    @Column(name = "time")
    public long time;
    @Column(name = "money")
    public double money;
    @Column(name = "type")
    public int type;
    @Column(name = "history_name")
    public String historyName;
    @Column(name = "category_id")
    public int categoryId;
    @Column(name = "category_name")
    public String categoryName;
    @Column(name = "alias_name")
    public String alias;
    @Column(name = "all_id")
    public int allId;

    public History() {
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setHistoryName(String historyName) {
        this.historyName = historyName;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
