package cn.com.pelribex.queue.download;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import b.b.a.a.c.a;
import b.b.a.a.c.g_2;
import cn.com.pelribex.queue.activities.QueueApplication;
import cn.com.pelribex.queue.beans.CountInfoBean;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.fragments.countsetting.CountSettingPresenter;
import cn.com.pelribex.queue.fragments.countsetting.CountSettingView;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.print.PrintErrorListener;
import cn.com.pelribex.queue.print.PrintService;
import cn.com.pelribex.queue.util.CommonUtils;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.ToastUtil;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.d_2;
import com.github.mikephil.charting.data.e_2;

import e.a.w;
import e.a.x;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Presenter for the queue statistics screen. It keeps two lists built from the same database rows.
 * countInfos holds the rows followed by a "总计" total. pieCountInfos holds a "全部" total followed by
 * the rows.
 */
public class CountSettingPresenterImpl extends CountSettingPresenter {
    private Context context;
    private e.a.A.b_2 disposables;
    private List<CountInfoBean> pieCountInfos;
    private List<CountInfoBean> countInfos;

    public CountSettingPresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        // The containers and lists are created here, not in the constructor, so init() must run
        // before loadCounts, selectTitle, printCounts or release.
        disposables = new e.a.A.b_2();
        pieCountInfos = new ArrayList<>();
        countInfos = new ArrayList<>();
    }

    @Override
    public void release() {
        disposables.d();
    }

    @Override
    public void selectTitle(int position) {
        // position indexes pieCountInfos. Index 0 is the "全部" summary and index i+1 is the i-th
        // loaded row, so refreshPieList must have run first.
        final CountInfoBean infoBean = pieCountInfos.get(position);
        // When both rates are zero the pie would have no slices. A single grey slice with blank
        // labels is drawn instead, with 0 in the centre.
        if (infoBean.getLostPercent() == 0 && infoBean.getEatPercent() == 0) {
            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(1, ""));
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(Color.parseColor("#e5e5e5"));
            e_2 pieDataSet = new e_2(entries, "Election Results");
            pieDataSet.S(3f);
            pieDataSet.R(5f);
            pieDataSet.Q(colors);
            pieDataSet.y(new BlankPieValueFormatter());
            d_2 pieData = new d_2(pieDataSet);
            // The placeholder goes through showPieData, while real data below goes through
            // updatePieData.
            view.showPieData(pieData);
            view.showCenterText(buildCenterText(0));
            return;
        }
        ArrayList<PieEntry> entries = new ArrayList<>();
        // The "流失" text in entry2 is what the slice formatter below matches on to choose the lost
        // count.
        String entry1 = String.format("就餐率%s%%", infoBean.getEatPercent());
        String entry2 = String.format("流失率%s%%", infoBean.getLostPercent());
        ArrayList<Integer> colors = new ArrayList<>();
        // A zero rate adds neither an entry nor a colour, so entries and colors stay the same
        // length and order: eat first, then lost.
        if (infoBean.getEatPercent() != 0) {
            entries.add(new PieEntry(infoBean.getEatPercent(), entry1));
            colors.add(Color.argb(255, 102, 192, 125));
        }
        if (infoBean.getLostPercent() != 0) {
            entries.add(new PieEntry(infoBean.getLostPercent(), entry2));
            colors.add(Color.argb(255, 255, 210, 210));
        }
        e_2 pieDataSet = new e_2(entries, "Election Results");
        // Slice labels show table counts instead of percentages. The branch depends on the label
        // text set above, so renaming those labels changes which count is shown.
        pieDataSet.y(new c.f.a.a.c.b_2() {

            @Override
            public String a(float value, Entry entry, int dataSetIndex, c.f.a.a.h.e_2 viewPortHandler) {
                PieEntry pieEntry = (PieEntry)entry;
                if(pieEntry.f().contains("流失")){
                    return "总流失桌数" + infoBean.getLostQty();
                }
                return "总就餐桌数" + infoBean.getEatQty();
            }

        });
        pieDataSet.S(3f);
        pieDataSet.R(5f);
        pieDataSet.Q(colors);
        pieDataSet.U(80f);
        pieDataSet.T(0.2f);
        pieDataSet.V(0.4f);
        pieDataSet.X(e_2.a.OUTSIDE_SLICE);
        pieDataSet.W(e_2.a.OUTSIDE_SLICE);

        d_2 pieData = new d_2(pieDataSet);
        pieData.l(12f);
        pieData.k(Color.argb(255, 51, 51, 51));

        view.updatePieData(pieData);
        view.showCenterText(buildCenterText(infoBean.getTotalQty()));
    }

    @Override
    public void loadCounts() {
        w countInfo = AppDataBase.getInstance().queueTableDao().getCountInfo();
        // query on the io scheduler, deliver on the main thread
        new e.a.D.e.c.c_2<>(new e.a.D.e.c.d_2<>(countInfo, e.a.H.a.b()), e.a.z.b.a.a())
                .b(new x<List<CountInfoBean>>() {
                    @Override
                    public void onSubscribe(e.a.A.c_2 disposable) {
                        // The subscription is tracked so that release() disposes it when the
                        // screen goes away.
                        disposables.b(disposable);
                    }

                    @Override
                    public void b(List<CountInfoBean> countInfoBeans) {
                        // Each list gets its own summary bean. summarize recomputes percents on
                        // the shared row beans, and the second call repeats the same values.
                        // countInfos is what printCounts prints.
                        refreshCountList(countInfoBeans);
                        refreshPieList(countInfoBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private void refreshCountList(List<CountInfoBean> countInfoBeans) {
        // Rows come first and the total last; printCounts prints them in this order.
        countInfos.clear();
        CountInfoBean infoBean = summarize(countInfoBeans);
        countInfos.addAll(countInfoBeans);
        countInfos.add(infoBean);
        ((CountSettingView) view).showWaitCounts(countInfos);
    }

    private void refreshPieList(List<CountInfoBean> countInfoBeans) {
        CountInfoBean infoBean = summarize(countInfoBeans);
        // The same totals are relabelled "全部" and put first, so pie title 0 is the overall
        // summary.
        infoBean.setName("全部");
        pieCountInfos.clear();
        pieCountInfos.add(infoBean);
        pieCountInfos.addAll(countInfoBeans);
        ((CountSettingView) view).showTitleCounts(pieCountInfos);
    }

    @Override
    public void printCounts() {
        PrintService printService = PrintService.getInstance();
        ArrayList<a> data = new ArrayList<>();

        g_2 printTitle1 = new g_2(0, 0, PreferenceStore.getMcName());
        printTitle1.k(3);
        printTitle1.j(1);
        printTitle1.e(true);
        data.add(printTitle1);

        g_2 printTitle2Blank = new g_2(0, 0, " ");
        printTitle2Blank.e(true);
        data.add(printTitle2Blank);

        g_2 printTitle3 = new g_2(0, 0, "排队营业统计");
        printTitle3.k(1);
        printTitle3.j(1);
        printTitle3.e(true);
        data.add(printTitle3);

        g_2 printTitle4Blank = new g_2(0, 0, " ");
        printTitle4Blank.e(true);
        data.add(printTitle4Blank);

        g_2 printTime = new g_2(0, 0, "开始时间:" + PreferenceStore.getClearTime());
        printTime.e(true);
        data.add(printTime);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String endTime = sdf.format(new Date());
        printTime = new g_2(0, 0, "结束时间:" + endTime);
        data.add(printTime);
        printTime.e(true);

        a printTitle5 = TimeUtils.createLineItem();
        printTitle5.e(true);
        data.add(printTitle5);
        for (CountInfoBean infoBean : countInfos) {
            g_2 printContent1 = new g_2(0, 0, infoBean.getName());
            printContent1.k(1);
            printContent1.e(true);
            data.add(printContent1);

            // A width setting of 1 puts each figure on its own line and truncates rates to int.
            // Other widths pair two figures per line and print rates unrounded.
            if (PreferenceStore.getPrintPaperWidth() == 1) {
                String printContent2 = String.format("取号桌数：%s(%s人)", infoBean.getTotalQty(), infoBean.getTotalPeoQty());
                String printContent3 = String.format("平均等位：%s分钟", infoBean.getWaitAverage());
                printContent1 = new g_2(0, 0, printContent2);
                printContent1.e(true);
                data.add(printContent1);
                printContent1 = new g_2(0, 0, printContent3);
                printContent1.e(true);
                data.add(printContent1);

                String printContent4 = String.format("就餐桌数：%s(%s人)", infoBean.getEatQty(), infoBean.getEatPeoQty());
                // The cast truncates, e.g. 66.67 prints as 66.
                String printContent5 = String.format("就餐率：%s%%", (int) infoBean.getEatPercent());
                printContent1 = new g_2(0, 0, printContent4);
                printContent1.e(true);
                data.add(printContent1);
                printContent1 = new g_2(0, 0, printContent5);
                printContent1.e(true);
                data.add(printContent1);

                String printContent6 = String.format("流失桌数：%s(%s人)", infoBean.getLostQty(), infoBean.getLostPeoQty());
                String printContent7 = String.format("流失率：%s%%", (int) infoBean.getLostPercent());
                printContent1 = new g_2(0, 0, printContent6);
                printContent1.e(true);
                data.add(printContent1);
                printContent1 = new g_2(0, 0, printContent7);
                printContent1.e(true);
                data.add(printContent1);
            } else {
                String printContent2 = String.format("取号桌数：%s(%s人)  平均等位：%s分钟", infoBean.getTotalQty(), infoBean.getTotalPeoQty(), infoBean.getWaitAverage());
                printContent1 = new g_2(0, 0, printContent2);
                printContent1.e(true);
                data.add(printContent1);

                String printContent3 = String.format("就餐桌数：%s(%s人)    就餐率：%s%%", infoBean.getEatQty(), infoBean.getEatPeoQty(), infoBean.getEatPercent());
                printContent1 = new g_2(0, 0, printContent3);
                printContent1.e(true);
                data.add(printContent1);

                String printContent4 = String.format("流失桌数：%s(%s人)    流失率：%s%%", infoBean.getLostQty(), infoBean.getLostPeoQty(), infoBean.getLostPercent());
                printContent1 = new g_2(0, 0, printContent4);
                printContent1.e(true);
                data.add(printContent1);
            }
        }
        data.add(new b.b.a.a.c.e_2());

        printService.print(data, new PrintErrorListener() {
            @Override
            public void onDeviceNotBound() {
                QueueApplication.getInstance();
                ToastUtil.showToast("未绑定可用打印机");
            }

            @Override
            public void onPrintError(String msg) {
                ToastUtil.showIfNotEmpty(msg);
            }
        });
    }

    /**
     * Loss rate = lostQty / totalQty * 100, e.g. 3 of 12 tables gives 25. Eat rate is then set to
     * 100 - 25 = 75, so the two always sum to 100 unless both are zero.
     */
    @NonNull
    private void computePercents(CountInfoBean countInfoBean) {
        // 流失率
        Float lostPercent = CommonUtils.multiply2(CommonUtils.divide2(countInfoBean.getLostQty(), countInfoBean.getTotalQty()), 100);
        countInfoBean.setLostPercent(lostPercent);
        // 就餐率
        Float eatPercent = CommonUtils.multiply2(CommonUtils.divide2(countInfoBean.getEatPeoQty(), countInfoBean.getTotalQty()), 100);
        // The separately computed eat ratio only detects the all-zero case, e.g. no tickets taken,
        // where both stay 0.
        if (eatPercent == 0f && lostPercent == 0f) {
            countInfoBean.setEatPercent(eatPercent);
        } else {
            countInfoBean.setEatPercent(CommonUtils.subtract2(100, lostPercent));
        }
        // 平均等位时间
        countInfoBean.setWaitAverage(Math.round(CommonUtils.divide2(countInfoBean.getWaitTime(), countInfoBean.getWaitCount())));
    }

    /**
     * Also computes percents in place on every input bean. It returns a new "总计" bean whose rates
     * come from the summed counts, not averaged rates. For example, 2/10 and 1/10 lost give 3/20 =
     * 15%.
     */
    private CountInfoBean summarize(List<CountInfoBean> countInfoBeans) {
        // total count.
        int totalQty = 0;
        int totalPeoQty = 0;
        int eatQty = 0;
        int eatPeoQty = 0;
        int lostQty = 0;
        int lostPeoQty = 0;
        int waitCount = 0;
        int waitTime = 0;
        for (CountInfoBean infoBean : countInfoBeans) {
            computePercents(infoBean);
            totalQty = totalQty + infoBean.getTotalQty();
            totalPeoQty = totalPeoQty + infoBean.getTotalPeoQty();
            eatQty = eatQty + infoBean.getEatQty();
            eatPeoQty = eatPeoQty + infoBean.getEatPeoQty();
            lostQty = lostQty + infoBean.getLostQty();
            lostPeoQty = lostPeoQty + infoBean.getLostPeoQty();
            waitTime = waitTime + infoBean.getWaitTime();
            waitCount = waitCount + infoBean.getWaitCount();

        }
        CountInfoBean countInfoBean = new CountInfoBean();
        countInfoBean.setName("总计");
        countInfoBean.setTotalQty(totalQty);
        countInfoBean.setTotalPeoQty(totalPeoQty);
        countInfoBean.setEatQty(eatQty);
        countInfoBean.setEatPeoQty(eatPeoQty);
        countInfoBean.setLostQty(lostQty);
        countInfoBean.setLostPeoQty(lostPeoQty);
        countInfoBean.setWaitCount(waitCount);
        countInfoBean.setWaitTime(waitTime);

        computePercents(countInfoBean);

        return countInfoBean;
    }

    /**
     * Builds "<num>\n总取号数" with the digits bold, 1.5x and dark, and the rest 1.2x and lighter.
     * Spans end at the digit count, e.g. 128 covers chars 0 to 3.
     */
    private SpannableString buildCenterText(int num) {
        SpannableString s = new SpannableString(num + "\n总取号数");
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, Integer.valueOf(num).toString().length(), 0);
        s.setSpan(new RelativeSizeSpan(1.5f), 0, Integer.valueOf(num).toString().length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#ff333333")), 0, Integer.valueOf(num).toString().length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#ff666666")), Integer.valueOf(num).toString().length(), s.length(), 0);
        s.setSpan(new RelativeSizeSpan(1.2f), Integer.valueOf(num).toString().length(), s.length(), 0);
        return s;
    }

}
