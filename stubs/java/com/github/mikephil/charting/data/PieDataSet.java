// Stand-in for MPAndroidChart's PieDataSet: the slices and how PieChart draws them; only the setters this app calls, and the getters PieChart reads.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    public enum ValuePosition {
        INSIDE_SLICE, OUTSIDE_SLICE
    }

    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private IValueFormatter valueFormatter;
    private float sliceSpace;
    private float selectionShift = 18f;
    private float valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private ValuePosition xValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float spaceDp) {
        this.sliceSpace = spaceDp;
    }

    /** How far a highlighted slice moves out, in dp. */
    public void setSelectionShift(float shiftDp) {
        this.selectionShift = shiftDp;
    }

    /** Where the value line starts, in percent of the radius. */
    public void setValueLinePart1OffsetPercentage(float percent) {
        this.valueLinePart1OffsetPercentage = percent;
    }

    /** Length of the outward part of the value line, as a share of the radius. */
    public void setValueLinePart1Length(float length) {
        this.valueLinePart1Length = length;
    }

    /** Length of the horizontal part of the value line, as a share of the radius. */
    public void setValueLinePart2Length(float length) {
        this.valueLinePart2Length = length;
    }

    /** Where entry labels go. */
    public void setXValuePosition(ValuePosition position) {
        this.xValuePosition = position;
    }

    /** Where values go. */
    public void setYValuePosition(ValuePosition position) {
        this.yValuePosition = position;
    }

    public String getLabel() {
        return label;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public float getValueLinePart1OffsetPercentage() {
        return valueLinePart1OffsetPercentage;
    }

    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    public ValuePosition getXValuePosition() {
        return xValuePosition;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }
}
