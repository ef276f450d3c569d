// Stand-in for Google Flexbox's FlexboxLayoutManager: lays RecyclerView items out in rows that wrap, scrolling vertically; only the members this app calls.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    /** FlexDirection.ROW and ROW_REVERSE; the column directions are not used by this app and lay out as rows. */
    private static final int ROW_REVERSE = 1;
    /** FlexWrap.NOWRAP; any other value wraps. */
    private static final int NOWRAP = 0;

    private int flexDirection;
    private int flexWrap;
    private int scrollY;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Places every item: left to right (right to left for ROW_REVERSE), a new row when the next does not fit. */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int rowTop = getPaddingTop();
        int rowHeight = 0;
        // Every item is laid out at once and none is recycled, unlike Flexbox, which lays out only
        // the visible rows.
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (flexWrap != NOWRAP && x > left && x + w > right) {
                x = left;
                rowTop += rowHeight;
                rowHeight = 0;
            }
            int l = flexDirection == ROW_REVERSE ? left + right - x - w : x;
            layoutDecoratedWithMargins(child, l, rowTop - scrollY, l + w, rowTop - scrollY + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        contentHeight = rowTop + rowHeight + getPaddingBottom();
        int clamped = Math.max(0, Math.min(scrollY, contentHeight - getHeight()));
        offsetChildrenVertical(scrollY - clamped);
        scrollY = clamped;
    }

    /** Lets a wrap_content RecyclerView take the height of its rows. */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollY + dy, contentHeight - getHeight()));
        int scrolled = target - scrollY;
        scrollY = target;
        offsetChildrenVertical(-scrolled);
        return scrolled;
    }
}
