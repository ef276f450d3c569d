// Stand-in for MPAndroidChart's PieChart: draws its PieData (slices, hole, centre text, values, legend), rotates by drag and highlights a tapped slice; only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;
import java.util.Locale;

/**
 * Draws the one data set of its PieData as slices, with an optional hole, centre text, values and
 * legend; it rotates on drag with a decaying fling and toggles a slice highlight on tap. It
 * extends a plain View, unlike MPAndroidChart, whose PieChart derives from PieRadarChartBase. It
 * keeps a Description it never draws, whereas MPAndroidChart draws its description text when that
 * is enabled.
 */
public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float density;

    private PieData data;
    private Highlight[] highlighted;
    private CharSequence centerText;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private float rotationAngle = 270f;
    private float dragDecelerationFrictionCoef = 0.9f;
    private final float[] extraOffsets = new float[4];
    private float phaseY = 1f;

    // geometry of the last draw, for touches
    private float centerX;
    private float centerY;
    private float radius;
    // drag rotation
    private float touchStartAngle;
    private float rotationAtTouchStart;
    private float lastTouchX;
    private float lastTouchY;
    private boolean dragging;
    private float angularVelocity;
    private long lastMoveTime;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Values go to the formatter as percentages of the total instead of raw values. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** 0 stops a flung rotation at once, 1 never slows it down. */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    /** Extra room around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = sizeDp;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        // Only the sign-keeping remainder is taken here, so a negative angle stays negative,
        // whereas MPAndroidChart normalises the rotation angle to the range 0 to 360 degrees.
        rotationAngle = angle % 360f;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** Null or empty clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /** Grows the slices from nothing to their full sweep. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private boolean isHighlighted(int index) {
        if (highlighted != null) {
            for (Highlight h : highlighted) {
                if ((int) h.getX() == index) {
                    return true;
                }
            }
        }
        return false;
    }

    private float total(List<PieEntry> entries) {
        float total = 0f;
        for (PieEntry e : entries) {
            total += Math.abs(e.getY());
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF content = viewPortHandler.getContentRect();
        content.set(getPaddingLeft() + extraOffsets[0] * density, getPaddingTop() + extraOffsets[1] * density,
                getWidth() - getPaddingRight() - extraOffsets[2] * density,
                getHeight() - getPaddingBottom() - extraOffsets[3] * density);
        // Null data or a null data set leaves the view blank in this stub, unlike MPAndroidChart,
        // which draws its no-data text in that case.
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        if (legend.isEnabled()) {
            drawLegend(canvas, set, content);
        }
        float total = total(entries);
        float shift = set.getSelectionShift() * density;
        float valueSize = data.getValueTextSize() * density;
        boolean outside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float halfSize = Math.min(content.width(), content.height()) / 2f - shift;
        radius = outside ? (halfSize - 2 * valueSize) / (1f + set.getValueLinePart1Length()) : halfSize;
        centerX = content.centerX();
        centerY = content.centerY();
        if (radius <= 0 || total <= 0) {
            return;
        }
        int visible = 0;
        for (PieEntry e : entries) {
            visible += e.getY() != 0 ? 1 : 0;
        }
        float gap = visible > 1 ? (float) Math.toDegrees(set.getSliceSpace() * density / radius) : 0f;
        paint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getY()) / total * 360f * phaseY;
            float r = radius + (isHighlighted(i) ? shift : 0f);
            box.set(centerX - r, centerY - r, centerX + r, centerY + r);
            paint.setColor(set.getColor(i));
            if (sweep > gap) {
                canvas.drawArc(box, angle + gap / 2f, sweep - gap, true, paint);
            }
            angle += sweep;
        }
        float holeRadius = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        if (drawHole) {
            if (transparentCircleRadiusPercent > holeRadiusPercent) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(centerX, centerY, radius * transparentCircleRadiusPercent / 100f, paint);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, holeRadius, paint);
        }
        drawValues(canvas, set, total, holeRadius);
        if (drawCenterText && centerText != null) {
            drawCenterText(canvas, (int) (drawHole ? holeRadius * 1.8f : radius * 1.8f));
        }
    }

    private void drawValues(Canvas canvas, PieDataSet set, float total, float holeRadius) {
        List<PieEntry> entries = set.getEntries();
        IValueFormatter formatter = set.getValueFormatter();
        float valueSize = data.getValueTextSize() * density;
        float labelSize = entryLabelTextSize * density;
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = Math.abs(entry.getY()) / total * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep == 0f) {
                continue;
            }
            float value = usePercentValues ? Math.abs(entry.getY()) / total * 100f : entry.getY();
            String valueText = formatter != null ? formatter.getFormattedValue(value, entry, 0, viewPortHandler)
                    : String.format(Locale.US, usePercentValues ? "%.1f %%" : "%.1f", value);
            String label = drawEntryLabels ? entry.getLabel() : null;
            boolean valueOut = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean labelOut = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float r = radius + (isHighlighted(i) ? set.getSelectionShift() * density : 0f);
            boolean hasOutside = (valueOut && !isEmpty(valueText)) || (labelOut && !isEmpty(label));
            if (hasOutside) {
                // a line out of the slice, then sideways, and the texts at its end
                float startR = r * set.getValueLinePart1OffsetPercentage() / 100f;
                float elbowR = r * (1f + set.getValueLinePart1Length());
                float ex = centerX + cos * elbowR;
                float ey = centerY + sin * elbowR;
                boolean right = cos >= 0;
                float endX = ex + (right ? 1 : -1) * set.getValueLinePart2Length() * radius;
                paint.setColor(Color.BLACK);
                paint.setStrokeWidth(density);
                canvas.drawLine(centerX + cos * startR, centerY + sin * startR, ex, ey, paint);
                canvas.drawLine(ex, ey, endX, ey, paint);
                textPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float x = endX + (right ? 1 : -1) * 2 * density;
                float y = ey;
                if (labelOut && !isEmpty(label)) {
                    drawText(canvas, label, x, y, labelSize, entryLabelColor);
                    y += labelSize * 1.2f;
                }
                if (valueOut && !isEmpty(valueText)) {
                    drawText(canvas, valueText, x, y, valueSize, data.getValueTextColor());
                }
            }
            textPaint.setTextAlign(Paint.Align.CENTER);
            float insideR = drawHole ? (r + holeRadius) / 2f : r * 0.7f;
            float x = centerX + cos * insideR;
            float y = centerY + sin * insideR;
            if (!labelOut && !isEmpty(label)) {
                drawText(canvas, label, x, y, labelSize, entryLabelColor);
                y += labelSize * 1.2f;
            }
            if (!valueOut && !isEmpty(valueText)) {
                drawText(canvas, valueText, x, y, valueSize, data.getValueTextColor());
            }
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private void drawText(Canvas canvas, String text, float x, float y, float size, int color) {
        textPaint.setTextSize(size);
        textPaint.setColor(color);
        canvas.drawText(text, x, y, textPaint);
    }

    @SuppressWarnings("deprecation")
    private void drawCenterText(Canvas canvas, int width) {
        if (width <= 0) {
            return;
        }
        textPaint.setTextSize(12f * density);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);
        StaticLayout layout = new StaticLayout(centerText, textPaint, width, Layout.Alignment.ALIGN_CENTER,
                1f, 0f, false);
        canvas.save();
        canvas.translate(centerX - width / 2f, centerY - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    /** One colour square and label per slice; outside the chart it takes its room from the content area. */
    private void drawLegend(Canvas canvas, PieDataSet set, RectF content) {
        List<PieEntry> entries = set.getEntries();
        float textSize = 11f * density;
        float form = 8f * density;
        float space = 6f * density;
        float line = textSize * 1.4f;
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float width = 0f;
        for (PieEntry e : entries) {
            float w = form + space + textPaint.measureText(e.getLabel() == null ? "" : e.getLabel()) + space;
            width = vertical ? Math.max(width, w) : width + w;
        }
        float height = vertical ? line * entries.size() : line;
        Legend.LegendHorizontalAlignment h = legend.getHorizontalAlignment();
        Legend.LegendVerticalAlignment v = legend.getVerticalAlignment();
        float x = h == Legend.LegendHorizontalAlignment.LEFT ? content.left
                : h == Legend.LegendHorizontalAlignment.RIGHT ? content.right - width : content.centerX() - width / 2f;
        float y = v == Legend.LegendVerticalAlignment.TOP ? content.top
                : v == Legend.LegendVerticalAlignment.BOTTOM ? content.bottom - height : content.centerY() - height / 2f;
        if (!legend.isDrawInsideEnabled()) {
            if (v == Legend.LegendVerticalAlignment.TOP) {
                content.top += height;
            } else if (v == Legend.LegendVerticalAlignment.BOTTOM) {
                content.bottom -= height;
            } else if (h == Legend.LegendHorizontalAlignment.LEFT) {
                content.left += width;
            } else if (h == Legend.LegendHorizontalAlignment.RIGHT) {
                content.right -= width;
            }
        }
        for (int i = 0; i < entries.size(); i++) {
            String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
            paint.setColor(set.getColor(i));
            canvas.drawRect(x, y + (line - form) / 2f, x + form, y + (line + form) / 2f, paint);
            textPaint.setColor(Color.BLACK);
            canvas.drawText(label, x + form + space, y + (line + textSize) / 2f - density, textPaint);
            if (vertical) {
                y += line;
            } else {
                x += form + space + textPaint.measureText(label) + space;
            }
        }
    }

    private float angleOf(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        return (angle + 360f) % 360f;
    }

    /** The slice under a point, or -1. */
    private int sliceAt(float x, float y) {
        if (data == null || data.getDataSet() == null) {
            return -1;
        }
        float distance = (float) Math.hypot(x - centerX, y - centerY);
        float hole = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        if (distance > radius || distance < hole) {
            return -1;
        }
        List<PieEntry> entries = data.getDataSet().getEntries();
        float total = total(entries);
        float angle = (angleOf(x, y) - rotationAngle + 720f) % 360f;
        float end = 0f;
        for (int i = 0; i < entries.size(); i++) {
            end += Math.abs(entries.get(i).getY()) / total * 360f;
            if (angle < end) {
                return i;
            }
        }
        return -1;
    }

    private final Runnable decelerate = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            angularVelocity *= dragDecelerationFrictionCoef;
            setRotationAngle(rotationAngle + angularVelocity * (now - lastMoveTime));
            lastMoveTime = now;
            invalidate();
            if (Math.abs(angularVelocity) >= 0.001f) {
                postOnAnimation(this);
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!rotationEnabled && !highlightPerTap) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(decelerate);
                touchStartAngle = angleOf(x, y);
                rotationAtTouchStart = rotationAngle;
                lastTouchX = x;
                lastTouchY = y;
                lastMoveTime = SystemClock.uptimeMillis();
                angularVelocity = 0f;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rotationEnabled && (dragging || Math.hypot(x - lastTouchX, y - lastTouchY) > 8 * density)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    float before = rotationAngle;
                    setRotationAngle(rotationAtTouchStart + angleOf(x, y) - touchStartAngle);
                    long now = SystemClock.uptimeMillis();
                    float delta = ((rotationAngle - before) + 540f) % 360f - 180f;
                    angularVelocity = now > lastMoveTime ? delta / (now - lastMoveTime) : angularVelocity;
                    lastMoveTime = now;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (dragDecelerationFrictionCoef > 0f) {
                        postOnAnimation(decelerate);
                    }
                } else if (highlightPerTap) {
                    int index = sliceAt(x, y);
                    highlightValues(index < 0 || isHighlighted(index) ? null : new Highlight[]{new Highlight(index)});
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
