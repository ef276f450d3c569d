/*
 * Draws a one-pixel line after list items in a single colour. getItemOffsets reserves the pixel
 * and onDraw paints it.
 */
package cn.com.pelribex.queue.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel divider of one colour after every item but the last, across a vertical list
 * (orientation 1) or down a horizontal one.
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Compared with RecyclerView.VERTICAL; any other value is treated as horizontal.
     */
    private final int orientation;
    private final Paint paint = new Paint();

    public ColorDividerDecoration(Context context, int orientation, int color) {
        this.orientation = orientation;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            // Every item gets one pixel below it, the last one too; onDraw leaves the last gap
            // unpainted.
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Stops one short of the visible child count, so the last visible child gets no line.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                // For a child whose bottom is 100, this fills y 100 to 101 across the list width
                // inside its left and right padding.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
            } else {
                // The vertical line sits one pixel past the child's right edge, within the top and
                // bottom padding.
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + 1, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
