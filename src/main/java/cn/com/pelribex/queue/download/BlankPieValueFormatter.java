package cn.com.pelribex.queue.download;

import com.github.mikephil.charting.data.Entry;

/**
 * Gives every slice an empty label; used for the grey placeholder pie.
 */
class BlankPieValueFormatter implements c.f.a.a.c.b_2 {

    @Override
    public String a(float value, Entry entry, int dataSetIndex, c.f.a.a.h.e_2 viewPortHandler) {
        return "";
    }
}
