/*
 * ActiveAndroid stores this category model in the table "Category", with one column per annotated
 * field, and the model is also Parcelable. categoryId is unique with REPLACE on conflict, so
 * saving a row with an existing categoryId replaces the stored row instead of failing. The parcel
 * carries only the seven fields declared here, starting with categoryId; nothing from the Model
 * superclass is written.
 */
package com.landeria.moneyoi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Category")
public class Category extends Model implements Parcelable {

    @Column(name = "income")
    public double income;

    /**
     * Column names do not always match field names: expensive is "expensive", drawableName is
     * "drawablename" and alias is "alias_name".
     */
    @Column(name = "expensive")
    public double expensive;

    @Column(name = "category_name")
    public String categoryName;

    @Column(name = "drawablename")
    public String drawableName;

    @Column(name = "percentage")
    public int percentage;

    @Column(name = "alias_name")
    public String alias;

    /**
     * Saving a second row with this categoryId replaces the stored one, so categoryId acts as the
     * record's identity.
     */
    @Column(name = "category_id", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public int categoryId;

    public Category() {
        super();
    }

    /**
     * Reads the seven fields in writeToParcel's order; reordering either side corrupts them.
     */
    private Category(Parcel in) {
        categoryId = in.readInt();
        income = in.readDouble();
        expensive = in.readDouble();
        categoryName = in.readString();
        drawableName = in.readString();
        percentage = in.readInt();
        alias = in.readString();
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getExpensive() {
        return expensive;
    }

    public void setExpensive(double expensive) {
        this.expensive = expensive;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDrawableName() {
        return drawableName;
    }

    public void setDrawableName(String drawableName) {
        this.drawableName = drawableName;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // categoryId first, then income, expensive, name, drawable, percentage and alias.
        dest.writeInt(categoryId);
        dest.writeDouble(income);
        dest.writeDouble(expensive);
        dest.writeString(categoryName);
        dest.writeString(drawableName);
        dest.writeInt(percentage);
        dest.writeString(alias);
    }
}
