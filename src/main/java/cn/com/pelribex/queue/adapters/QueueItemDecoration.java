/*
 * Draws solid bands of one colour between RecyclerView items and reserves room for them.
 * getItemOffsets pads each child by spacing on the sides that match the layout: left and right for
 * a horizontal list, top and bottom for a vertical one, and all four for anything else. onDraw
 * then paints rectangles into that room, choosing list or grid rules from the layout manager. For
 * grids, spanMode chooses between bands placed from the children's real edges and bands placed
 * from positions computed from index and size.
 */
package cn.com.pelribex.queue.adapters;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class QueueItemDecoration  extends RecyclerView.ItemDecoration{
    /**
     * Thickness in pixels of both the reserved offset on each side and each painted band.
     */
    private int spacing ;
    private Paint paint;
    /**
     * Grid drawing rule: 0 uses the row-limited pass driven by live child edges, and any other
     * value uses the index-based pass that also draws top and left borders.
     */
    private int spanMode ;
    public QueueItemDecoration(int spacing , int color,int spanMode) {
        this.spacing = spacing ;
        paint =  new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(spacing*2);
        this.spanMode = spanMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(parent.getLayoutManager()!=null) {
            // GridLayoutManager extends LinearLayoutManager, so it is excluded here to let grids
            // fall through to the four-sided case.
            if (parent.getLayoutManager() instanceof LinearLayoutManager && !(parent.getLayoutManager() instanceof GridLayoutManager)) {
                if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                    // Neighbouring items each add spacing on their facing side, so the gap between
                    // two items is twice spacing.
                    outRect.set(spacing, 0, spacing, 0);
                }else{
                    outRect.set(0, spacing, 0, spacing);
                }

            } else {
                outRect.set(spacing, spacing, spacing, spacing);
            }
        }

    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        if(parent.getLayoutManager()!=null) {
            if (parent.getLayoutManager() instanceof LinearLayoutManager && !(parent.getLayoutManager() instanceof GridLayoutManager)) {
                if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL) {
                    int left = parent.getPaddingLeft();
                    // A vertical list draws a band below each child across the parent's padded
                    // width.
                    int right = parent.getMeasuredWidth() - parent.getPaddingRight();
                    int childSize = parent.getChildCount();
                    for (int i = 0; i < childSize; i++) {
                        final View child = parent.getChildAt(i);
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                        // The band starts just past the child's bottom margin and is spacing tall,
                        // filling the bottom offset set in getItemOffsets.
                        int top = child.getBottom() + layoutParams.bottomMargin;
                        int bottom = top + spacing;
                        if (paint != null) {
                            canvas.drawRect(left, top, right, bottom, paint);
                        }
                    }
                }else{
                    // A horizontal list draws a band to the right of each child across the parent's
                    // padded height.
                    int top =parent.getPaddingTop();
                    int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
                    int childSize = parent.getChildCount();
                    for (int i = 0; i < childSize; i++) {
                        final View child = parent.getChildAt(i);
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                        int left = child.getRight() + layoutParams.rightMargin;
                        int right = left + spacing;
                        if (paint != null) {
                            canvas.drawRect(left, top, right, bottom, paint);
                        }
                    }
                }
                // Returning here keeps list layouts out of the grid drawing below.
                return;
            } else {
                if(spanMode==0) {
                    GridLayoutManager layoutManager = (GridLayoutManager)parent.getLayoutManager();
                    int childSize = parent.getChildCount();
                    // Only the first range children get a bottom band. With 10 children in 4
                    // spans, 10 / 4 - 1 = 1 row, so range = 4. With 12 children, 3 - 1 = 2 rows,
                    // so range = 8 and the last row gets none. With 3 children, fewer than the
                    // span count, range = 3.
                    int numCol = (parent.getChildCount() / layoutManager.getSpanCount() - 1);
                    if (numCol < 1) numCol = 1;
                    int range = layoutManager.getSpanCount() * numCol;
                    if (parent.getChildCount() < layoutManager.getSpanCount()) {
                        range = parent.getChildCount();
                    }
                    // Index of the child whose right band is skipped; it starts at the last column
                    // of the first row.
                    int removeFlag = layoutManager.getSpanCount() - 1;
                    for (int i = 0; i < childSize; i++) {
                        final View child = parent.getChildAt(i);
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                        if (i < range) {

                            int top = child.getBottom() + layoutParams.bottomMargin;
                            int bottom = top + spacing;
                            // Horizontal extents come from the child's own edges and margins.
                            int left = child.getLeft() - layoutParams.leftMargin;
                            int right = child.getRight() + layoutParams.rightMargin + spacing;
                            if (paint != null) {
                                canvas.drawRect(left, top, right, bottom, paint);
                            }
                        }

                        if (i != removeFlag) {
                            //绘制右侧的分隔线
                            int top = child.getTop() - layoutParams.topMargin;
                            int bottom = child.getBottom() + layoutParams.bottomMargin;
                            int left = child.getRight() + layoutParams.rightMargin;
                            int right = left + spacing;
                            if (paint != null) {
                                canvas.drawRect(left, top, right, bottom, paint);
                            }
                        }else{
                            // After a skip, the next skipped index is 4 further on, so with 4
                            // spans the skips fall at 3, 7, 11, the end of each row.
                            removeFlag+=4;
                        }

                    }
                }else{
                    GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                    int mChildCount = parent.getChildCount();
                    int mSpanCount = layoutManager.getSpanCount();
                    for (int i = 0; i < mChildCount; i++) {
                        View child = parent.getChildAt(i);
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                        //底部
                        int top = child.getBottom() + layoutParams.bottomMargin;
                        int bottom = top + spacing;
                        // In this pass the bottom band runs from the row start to this child's
                        // right side, computed from the column index rather than from the child's
                        // left edge. With spacing 10, width 100 and no margin or padding, column 2
                        // gives left = 10 and right = 10 + 300 + 20 = 330.
                        int left = layoutParams.leftMargin + child.getPaddingLeft() + spacing;
                        int right = left + child.getMeasuredWidth() * (i % mSpanCount + 1) + spacing * (i % mSpanCount);
                        if (paint != null) {
                            canvas.drawRect(left, top, right, bottom, paint);
                        }

                        // The right band's vertical extent is derived from the row index and
                        // measured height, not from the child's top. Row 0 with height 100,
                        // spacing 10 and no margin spans 10 to 120.
                        int top2 = (layoutParams.topMargin + spacing) * (i / layoutManager.getSpanCount() + 1);
                        int bottom2 = spacing + (child.getMeasuredHeight() + spacing) * (i / layoutManager.getSpanCount() + 1);
                        int left2 = child.getRight() + layoutParams.rightMargin;
                        int right2 = left2 + spacing;
                        if (paint != null) {
                            canvas.drawRect(left2, top2, right2, bottom2, paint);
                        }

                        //顶部
                        if (i < mSpanCount) {
                            top = child.getTop() - layoutParams.topMargin - spacing;
                            bottom = top + spacing;
                            left = layoutParams.leftMargin + child.getPaddingLeft() + spacing;
                            right = left + child.getMeasuredWidth() * (i + 1) + spacing * i;
                            if (paint != null) {
                                canvas.drawRect(left, top, right, bottom, paint);
                            }
                        }

                        //左侧
                        if (i % mSpanCount == 0) {
                            top = (layoutParams.topMargin + spacing) * (i / layoutManager.getSpanCount() + 1);
                            bottom = spacing + (child.getMeasuredHeight() + spacing) * (i / layoutManager.getSpanCount() + 1);
                            left = child.getLeft() - layoutParams.leftMargin - spacing;
                            right = left + spacing;
                            if (paint != null) {
                                canvas.drawRect(left, top, right, bottom, paint);
                            }
                        }

                    }
                }
            }
        }
    }
}
