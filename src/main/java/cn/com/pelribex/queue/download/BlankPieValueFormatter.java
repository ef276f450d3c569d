/*
 * Pie-chart value formatter that returns an empty string for every value, so the slices it is
 * attached to show no value text.
 */
package cn.com.pelribex.queue.download;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

class BlankPieValueFormatter implements IValueFormatter {

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return "";
    }
}
