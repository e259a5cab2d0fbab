/*
 * ActiveAndroid model for a pending history entry, with each field mapped to a table column:
 * amount, time, type, category, loop settings, names and an alias. The constructors fill fields
 * directly, and the setters replace them without checks. For transport, writeToParcel writes nine
 * field values in a fixed order and then the row id. The Parcel constructor must read them back in
 * that same order.
 */
package com.landeria.moneyoi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;

/**
 * ActiveAndroid row that also travels as a Parcel. The parcel carries the database id as its last
 * value, so a rebuilt object points at the same row.
 */
public class HistoryPending extends Model implements Parcelable {
    /**
     * These name strings are the SQLite column names. Renaming a Java field leaves the table
     * unchanged, but editing a name string does not.
     */
    @Column(name = "time")
    public long time;
    @Column(name = "money")
    public double money;
    @Column(name = "type")
    public int type;
    @Column(name = "history_name")
    public String historyName;
    /**
     * historyId is stored as a column but is not part of the parcel, so a parceled copy arrives
     * with historyId null.
     */
    @Column(name = "history_id")
    public String historyId;
    @Column(name = "category_id")
    public int categoryId;
    @Column(name = "loop_type")
    public int loopType;
    @Column(name = "loop")
    public int loop;
    @Column(name = "category_name")
    public String categoryName;

    @Column(name = "alias_name")
    public String alias;

    public HistoryPending() {
    }

    /**
     * The id argument is not stored anywhere, and the long money is widened to double. Category,
     * loop and alias fields keep their defaults of 0 or null.
     */
    public HistoryPending(int id, String historyName, long time, long money, int type) {
        this.historyName = historyName;
        this.time = time;
        this.money = money;
        this.type = type;
    }

    /**
     * Reads the nine field values in writeToParcel's order, then the row id. historyId is not
     * read.
     */
    public HistoryPending(Parcel in) {
        historyName = in.readString();
        time = in.readLong();
        money = in.readDouble();
        type = in.readInt();
        categoryId = in.readInt();
        loopType = in.readInt();
        loop = in.readInt();
        categoryName = in.readString();
        alias = in.readString();
        // Restore the database id held in the private field of the ActiveAndroid Model
        try {
            // mId is found by name through reflection. If the lookup fails, the error is printed,
            // the id stays unset and the last value is left unread. Because the id comes last, the
            // earlier fields are already filled.
            Field field = Model.class.getDeclaredField("mId");
            field.setAccessible(true);
            // readValue reads the type tag that writeValue stored. An id written as null, as for a
            // row never saved, comes back as null, and a saved row's id comes back as a Long.
            field.set(this, in.readValue(Long.class.getClassLoader()));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<HistoryPending> CREATOR = new Creator<HistoryPending>() {
        @Override
        public HistoryPending createFromParcel(Parcel in) {
            return new HistoryPending(in);
        }

        @Override
        public HistoryPending[] newArray(int size) {
            return new HistoryPending[size];
        }
    };

    public String getAlias() {
        return alias;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getHistoryId() {
        return historyId;
    }

    public String getHistoryName() {
        return historyName;
    }

    public int getLoop() {
        return loop;
    }

    public int getLoopType() {
        return loopType;
    }

    public double getMoney() {
        return money;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public void setHistoryName(String historyName) {
        this.historyName = historyName;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void setLoopType(int loopType) {
        this.loopType = loopType;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must line up one for one with a read in the Parcel constructor.
        dest.writeString(historyName);
        dest.writeLong(time);
        dest.writeDouble(money);
        dest.writeInt(type);
        dest.writeInt(categoryId);
        dest.writeInt(loopType);
        dest.writeInt(loop);
        dest.writeString(categoryName);
        dest.writeString(alias);
        // The id is written with writeValue rather than writeLong because getId() may be null, and
        // the tag it adds lets the reader tell null from a number.
        dest.writeValue(getId());
    }
}
