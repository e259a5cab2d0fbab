/*
 * The constructor copies the root's children's items into an array that all later steps share. On
 * each size change the items and the whole view area go to SplitOptimizer.split, and TreeMapItem
 * takes bounds through setBounds. onDraw reads each item's bounds and draws only items that have
 * them. So nothing is drawn for an item before the split has given it bounds.
 */
package com.landeria.moneyoi.treemap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

import unnamed.Bounds;
import unnamed.SplitOptimizer;
import unnamed.TreeNode;
import unnamed.WeightedItem;

/**
 * Squarified treemap of the root's children: each child is a tile whose area is its share of the
 * total size, filled with its colour and labelled with "#hashtag", its amount, and its number of
 * transactions with its percentage of the total.
 */
public class MapLayoutView extends View {
    /**
     * Filled once in the constructor, so children added to or removed from the root afterwards are
     * not drawn.
     */
    private final WeightedItem[] items;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public MapLayoutView(Context context, TreeNode root) {
        super(context);
        List<TreeNode> children = root.getChildren();
        items = new WeightedItem[children.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = children.get(i).getItem();
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(dp(2));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** As wide as it may be, and 220dp tall unless the parent sets the height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize gives 220dp unless the height spec is EXACTLY, and caps it at the spec size
        // under AT_MOST.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) dp(220), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs again on every resize, with the whole view from (0, 0) to (w, h) as the area.
        new SplitOptimizer().split(items, new Bounds(0, 0, w, h));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double total = 0;
        for (WeightedItem item : items) {
            total += item.getWeight();
        }
        float lineHeight = textPaint.getFontSpacing();
        float padding = dp(6);
        for (WeightedItem weighted : items) {
            // Every child item must be a TreeMapItem, or this cast throws ClassCastException.
            TreeMapItem item = (TreeMapItem) weighted;
            Bounds b = item.getBounds();
            // An item has no bounds until the split has set them, and it is skipped until then.
            if (b == null) {
                continue;
            }
            rect.set((float) b.x, (float) b.y, (float) (b.x + b.width), (float) (b.y + b.height));
            fillPaint.setColor(item.getColor());
            canvas.drawRect(rect, fillPaint);
            canvas.drawRect(rect, borderPaint);
            // For example, sizes 30 and 70 give a total of 100, so the first tile shows 30%. A
            // zero total shows 0 instead of dividing by zero.
            long percent = total > 0 ? Math.round(item.getSize() * 100 / total) : 0;
            String[] lines = {"#" + item.getLabel(), item.getAmountText(), item.getQuantity() + " · " + percent + "%"};
            canvas.save();
            // Clipping keeps long label text inside its own tile.
            canvas.clipRect(rect);
            float y = rect.top + padding;
            for (String line : lines) {
                // A line is drawn only if it fits whole. In a tile too short for two lines, only
                // the hashtag appears.
                if (y + lineHeight > rect.bottom) {
                    break;
                }
                // ascent() is negative, so subtracting it puts the baseline low enough for the
                // line's top to sit at y.
                canvas.drawText(line, rect.left + padding, y - textPaint.ascent(), textPaint);
                y += lineHeight;
            }
            canvas.restore();
        }
    }
}
