package com.landeria.moneyoi.treemap;

import android.graphics.Color;

import unnamed.Bounds;
import unnamed.WeightedItem;

/**
 * One tile of the hashtag treemap: its size (the weight), the hashtag, the amount shown, the
 * number of transactions and the tile colour. A root item only carries the total size.
 */
public class TreeMapItem implements WeightedItem {
    private double size;
    private final String label;
    private final String amountText;
    private final long quantity;
    private final int color;
    private Bounds bounds;

    public TreeMapItem(double size, String label) {
        this(size, label, "", 0, Color.GRAY);
    }

    public TreeMapItem(double size, String label, String amountText, long quantity, int color) {
        this.size = size;
        this.label = label;
        this.amountText = amountText;
        this.quantity = quantity;
        this.color = color;
    }

    public double getSize() {
        return size;
    }

    /** Sets the size; the callers give a root item the total of its children this way. */
    public void setTotal(double total) {
        this.size = total;
    }

    @Override
    public double getWeight() {
        return size;
    }

    @Override
    public void setBounds(Bounds bounds) {
        this.bounds = bounds;
    }

    public Bounds getBounds() {
        return bounds;
    }

    public String getLabel() {
        return label;
    }

    public String getAmountText() {
        return amountText;
    }

    public long getQuantity() {
        return quantity;
    }

    public int getColor() {
        return color;
    }
}
