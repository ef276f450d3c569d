// Stand-in for WheelPicker's WheelPicker: a vertical wheel of items that scrolls, flings, snaps to an item and reports it; only the members this app calls.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    private static final int VISIBLE_ITEMS = 5;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int itemHeight;
    private final int minFlingVelocity;
    private VelocityTracker tracker;
    private List data = new ArrayList();
    private OnItemSelectedListener listener;
    private int selected;
    private int offset; // scroll position in pixels: item i is centred at i * itemHeight
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size is fixed at 18sp and the wheel's own XML attributes in attrs are never read,
        // unlike the library, which takes text size, visible item count and its other styling from
        // those attributes.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        itemHeight = (int) (paint.getTextSize() * 2.2f);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setData(List data) {
        // A null list quietly becomes an empty one here, unlike the library, which throws a
        // NullPointerException when given null data.
        this.data = data == null ? new ArrayList() : data;
        setSelectedItemPosition(selected);
        requestLayout();
    }

    /** Shows this item in the middle without reporting it. */
    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        selected = Math.max(0, Math.min(position, data.size() - 1));
        offset = selected * itemHeight;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0f;
        for (Object item : data) {
            width = Math.max(width, paint.measureText(String.valueOf(item)));
        }
        setMeasuredDimension(
                resolveSize((int) width + itemHeight + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float textOffset = -(paint.descent() + paint.ascent()) / 2f;
        int nearest = Math.round((float) offset / itemHeight);
        int first = Math.max(0, nearest - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(data.size() - 1, nearest + VISIBLE_ITEMS / 2 + 1);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - offset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2 + 1)));
            paint.setColor(i == nearest ? Color.BLACK : Color.GRAY);
            paint.setAlpha((int) (255 * (1f - distance * 0.7f)));
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y + textOffset, paint);
        }
    }

    private int maxOffset() {
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(maxOffset(), offset + (int) (lastY - event.getY())));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                int velocity = (int) tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, offset, 0, -velocity, 0, 0, 0, maxOffset());
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    /** Snaps to the nearest item; once there, reports it if it changed. */
    private void settle() {
        int index = Math.max(0, Math.min(data.size() - 1, Math.round((float) offset / itemHeight)));
        int target = index * itemHeight;
        if (target != offset) {
            scroller.startScroll(0, offset, 0, target - offset, 150);
            postInvalidateOnAnimation();
        } else if (index != selected) {
            selected = index;
            if (listener != null) {
                listener.onItemSelected(this, data.get(index), index);
            }
        }
    }
}
