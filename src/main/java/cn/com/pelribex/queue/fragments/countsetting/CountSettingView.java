/*
 * Callbacks through which a CountSettingPresenter pushes title and waiting count lists, pie-chart
 * data and the chart's center text to the screen.
 */
package cn.com.pelribex.queue.fragments.countsetting;

import android.text.SpannableString;

import cn.com.pelribex.queue.beans.CountInfoBean;
import cn.com.pelribex.queue.view.BaseView;

import com.github.mikephil.charting.data.PieData;

import java.util.List;

public interface CountSettingView extends BaseView {
    void showTitleCounts(List<CountInfoBean> infoBeans);
    void showWaitCounts(List<CountInfoBean> infoBeans);
    void showPieData(PieData pieData);
    void showCenterText(SpannableString centerText);
    void updatePieData(PieData pieData);
}
