/*
 * Presenter for the count statistics screen, which shows per-row CountInfoBean figures from the
 * Room database as a list, a pie chart and a printed receipt. loadCounts reads the rows on an io
 * thread and, on the main thread, builds two lists from the same bean objects. countInfos holds
 * the rows with a summed 总计 row appended, and is used for the table and for printing.
 * pieCountInfos holds a summed 全部 row followed by the rows, and selectTitle indexes into it to
 * build the pie. summarize and computePercents fill each bean's percentages and wait average in
 * place, so the derived fields exist only after a load has succeeded.
 */
package cn.com.pelribex.queue.download;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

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
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import printer.sdk.lib.core.printable.PaperCutPrintable;
import printer.sdk.lib.core.printable.Printable;
import printer.sdk.lib.core.printable.TextPrintable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CountSettingPresenterImpl extends CountSettingPresenter {
    private Context context;
    private CompositeDisposable disposables;
    /**
     * Chart titles: index 0 is the summed row renamed 全部, then the database rows in query order,
     * so a title position maps straight to an index here.
     */
    private List<CountInfoBean> pieCountInfos;
    /**
     * Database rows in query order followed by the summed 总计 row, which is why printCounts prints
     * the total last.
     */
    private List<CountInfoBean> countInfos;

    public CountSettingPresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void start() {
        // The containers and lists are created here, not in the constructor, so start() must run
        // before loadCounts, selectTitle, printCounts or stop.
        disposables = new CompositeDisposable();
        pieCountInfos = new ArrayList<>();
        countInfos = new ArrayList<>();
    }

    @Override
    public void stop() {
        // Disposes a database query that is still pending so its onSuccess does not reach the
        // view; clear() leaves the container usable for later adds.
        disposables.clear();
    }

    @Override
    public void selectTitle(int position) {
        // Position must be within pieCountInfos, which is empty until loadCounts succeeds; get
        // throws IndexOutOfBoundsException otherwise. Position 0 is the 全部 total.
        final CountInfoBean infoBean = pieCountInfos.get(position);
        // With both percents at 0 the branch below would add no entries and leave nothing to draw,
        // so a single grey slice of weight 1 stands in, its value hidden by
        // BlankPieValueFormatter, and the centre shows 0.
        if (infoBean.getLostPercent() == 0 && infoBean.getEatPercent() == 0) {
            ArrayList<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(1, ""));
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(Color.parseColor("#e5e5e5"));
            PieDataSet pieDataSet = new PieDataSet(entries, "Election Results");
            pieDataSet.setSliceSpace(3f);
            pieDataSet.setSelectionShift(5f);
            pieDataSet.setColors(colors);
            pieDataSet.setValueFormatter(new BlankPieValueFormatter());
            PieData pieData = new PieData(pieDataSet);
            view.showPieData(pieData);
            view.showCenterText(buildCenterText(0));
            return;
        }
        ArrayList<PieEntry> entries = new ArrayList<>();
        // The labels carry the percent, but the formatter below tells the two slices apart by
        // looking for 流失 in the label, so editing these strings changes which count each slice
        // shows.
        String entry1 = String.format("就餐率%s%%", infoBean.getEatPercent());
        String entry2 = String.format("流失率%s%%", infoBean.getLostPercent());
        ArrayList<Integer> colors = new ArrayList<>();
        // A zero-valued slice is left out, and each colour is added together with its entry so
        // colours stay index-aligned with entries; for example, eat 100 and lost 0 gives one green
        // slice.
        if (infoBean.getEatPercent() != 0) {
            entries.add(new PieEntry(infoBean.getEatPercent(), entry1));
            colors.add(Color.argb(255, 102, 192, 125));
        }
        if (infoBean.getLostPercent() != 0) {
            entries.add(new PieEntry(infoBean.getLostPercent(), entry2));
            colors.add(Color.argb(255, 255, 210, 210));
        }
        PieDataSet pieDataSet = new PieDataSet(entries, "Election Results");
        pieDataSet.setValueFormatter(new IValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                PieEntry pieEntry = (PieEntry)entry;
                if(pieEntry.getLabel().contains("流失")){
                    return "总流失桌数" + infoBean.getLostQty();
                }
                return "总就餐桌数" + infoBean.getEatQty();
            }

        });
        pieDataSet.setSliceSpace(3f);
        pieDataSet.setSelectionShift(5f);
        pieDataSet.setColors(colors);
        // Value text and labels are drawn outside the slices on connector lines, whose start
        // offset and two segment lengths are set here.
        pieDataSet.setValueLinePart1OffsetPercentage(80f);
        pieDataSet.setValueLinePart1Length(0.2f);
        pieDataSet.setValueLinePart2Length(0.4f);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(pieDataSet);
        pieData.setValueTextSize(12f);
        pieData.setValueTextColor(Color.argb(255, 51, 51, 51));

        view.updatePieData(pieData);
        // The centre shows the total tables taken for the selected entry, which is the sum over
        // all rows when position 0 is chosen.
        view.showCenterText(buildCenterText(infoBean.getTotalQty()));
    }

    @Override
    public void loadCounts() {
        // getCountInfo returns a Single, so the observer gets either one list or one error.
        Single<List<CountInfoBean>> countInfo = AppDataBase.getInstance().queueTableDao().getCountInfo();
        // query on the io scheduler, deliver on the main thread
        countInfo.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<CountInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription is tracked so that stop() disposes it when the
                        // screen goes away.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(List<CountInfoBean> countInfoBeans) {
                        // Both refreshes hold the same bean objects. Each call to summarize runs
                        // computePercents on them in place, so the second pass repeats the
                        // computation on unchanged counts.
                        refreshCountList(countInfoBeans);
                        refreshPieList(countInfoBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private void refreshCountList(List<CountInfoBean> countInfoBeans) {
        // Clearing first makes a repeat load replace the list instead of appending to it.
        countInfos.clear();
        // summarize fills each row's percentages before the rows are added, so the view receives
        // computed values.
        CountInfoBean infoBean = summarize(countInfoBeans);
        countInfos.addAll(countInfoBeans);
        countInfos.add(infoBean);
        ((CountSettingView) view).showWaitCounts(countInfos);
    }

    private void refreshPieList(List<CountInfoBean> countInfoBeans) {
        // summarize builds a new bean on every call, so renaming this one to 全部 leaves the 总计 bean
        // in countInfos unchanged.
        CountInfoBean infoBean = summarize(countInfoBeans);
        infoBean.setName("全部");
        pieCountInfos.clear();
        // The total goes first so that selecting title 0 shows the whole period.
        pieCountInfos.add(infoBean);
        pieCountInfos.addAll(countInfoBeans);
        ((CountSettingView) view).showTitleCounts(pieCountInfos);
    }

    @Override
    public void printCounts() {
        // Receipt lines are collected top to bottom in data: header, time span, separator, one
        // block per countInfos entry, then a paper cut. They are sent together to printList.
        PrintService printService = PrintService.getInstance();
        ArrayList<Printable> data = new ArrayList<>();

        // The first line is the value of PreferenceStore.getMcName(), printed with font size 3 and
        // align 1.
        TextPrintable printTitle1 = new TextPrintable(0, 0, PreferenceStore.getMcName());
        printTitle1.setFontSize(3);
        printTitle1.setAlign(1);
        printTitle1.setNewLine(true);
        data.add(printTitle1);

        TextPrintable printTitle2Blank = new TextPrintable(0, 0, " ");
        printTitle2Blank.setNewLine(true);
        data.add(printTitle2Blank);

        TextPrintable printTitle3 = new TextPrintable(0, 0, "排队营业统计");
        printTitle3.setFontSize(1);
        printTitle3.setAlign(1);
        printTitle3.setNewLine(true);
        data.add(printTitle3);

        TextPrintable printTitle4Blank = new TextPrintable(0, 0, " ");
        printTitle4Blank.setNewLine(true);
        data.add(printTitle4Blank);

        // The start line prints the stored clear time, which SettingWaitPresenterImpl refreshes
        // after a successful reset; the end line prints the current time as yyyy-MM-dd HH:mm.
        TextPrintable printTime = new TextPrintable(0, 0, "开始时间:" + PreferenceStore.getClearTime());
        printTime.setNewLine(true);
        data.add(printTime);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String endTime = sdf.format(new Date());
        printTime = new TextPrintable(0, 0, "结束时间:" + endTime);
        data.add(printTime);
        // setNewLine runs after add, but on the same object the list holds, so this line still
        // ends with a new line when printList reads it.
        printTime.setNewLine(true);

        Printable printTitle5 = TimeUtils.createLineItem();
        printTitle5.setNewLine(true);
        data.add(printTitle5);
        // countInfos is empty until loadCounts succeeds, and in that case only the header, times,
        // separator and cut are printed.
        for (CountInfoBean infoBean : countInfos) {
            TextPrintable printContent1 = new TextPrintable(0, 0, infoBean.getName());
            printContent1.setFontSize(1);
            printContent1.setNewLine(true);
            data.add(printContent1);

            // When getPrintPaperWidth() is 1, each figure gets its own line and the percents are
            // cast to int, so 66.67 prints as 66. Any other value pairs two figures per line and
            // prints the percent float unchanged through %s, for example 66.67.
            if (PreferenceStore.getPrintPaperWidth() == 1) {
                String printContent2 = String.format("取号桌数：%s(%s人)", infoBean.getTotalQty(), infoBean.getTotalPeoQty());
                String printContent3 = String.format("平均等位：%s分钟", infoBean.getWaitAverage());
                printContent1 = new TextPrintable(0, 0, printContent2);
                printContent1.setNewLine(true);
                data.add(printContent1);
                printContent1 = new TextPrintable(0, 0, printContent3);
                printContent1.setNewLine(true);
                data.add(printContent1);

                String printContent4 = String.format("就餐桌数：%s(%s人)", infoBean.getEatQty(), infoBean.getEatPeoQty());
                String printContent5 = String.format("就餐率：%s%%", (int) infoBean.getEatPercent());
                printContent1 = new TextPrintable(0, 0, printContent4);
                printContent1.setNewLine(true);
                data.add(printContent1);
                printContent1 = new TextPrintable(0, 0, printContent5);
                printContent1.setNewLine(true);
                data.add(printContent1);

                String printContent6 = String.format("流失桌数：%s(%s人)", infoBean.getLostQty(), infoBean.getLostPeoQty());
                String printContent7 = String.format("流失率：%s%%", (int) infoBean.getLostPercent());
                printContent1 = new TextPrintable(0, 0, printContent6);
                printContent1.setNewLine(true);
                data.add(printContent1);
                printContent1 = new TextPrintable(0, 0, printContent7);
                printContent1.setNewLine(true);
                data.add(printContent1);
            } else {
                String printContent2 = String.format("取号桌数：%s(%s人)  平均等位：%s分钟", infoBean.getTotalQty(), infoBean.getTotalPeoQty(), infoBean.getWaitAverage());
                printContent1 = new TextPrintable(0, 0, printContent2);
                printContent1.setNewLine(true);
                data.add(printContent1);

                String printContent3 = String.format("就餐桌数：%s(%s人)    就餐率：%s%%", infoBean.getEatQty(), infoBean.getEatPeoQty(), infoBean.getEatPercent());
                printContent1 = new TextPrintable(0, 0, printContent3);
                printContent1.setNewLine(true);
                data.add(printContent1);

                String printContent4 = String.format("流失桌数：%s(%s人)    流失率：%s%%", infoBean.getLostQty(), infoBean.getLostPeoQty(), infoBean.getLostPercent());
                printContent1 = new TextPrintable(0, 0, printContent4);
                printContent1.setNewLine(true);
                data.add(printContent1);
            }
        }
        // The cut is added last so it follows the final block.
        data.add(new PaperCutPrintable());

        // Failures are only shown as toasts: a fixed message when no printer is bound, otherwise
        // the error text when it is not empty.
        printService.printList(data, new PrintErrorListener() {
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

    @NonNull
    private void computePercents(CountInfoBean countInfoBean) {
        // 流失率
        Float lostPercent = CommonUtils.multiply2(CommonUtils.divide2(countInfoBean.getLostQty(), countInfoBean.getTotalQty()), 100);
        countInfoBean.setLostPercent(lostPercent);
        // 就餐率
        Float eatPercent = CommonUtils.multiply2(CommonUtils.divide2(countInfoBean.getEatPeoQty(), countInfoBean.getTotalQty()), 100);
        // Eat is set to subtract2(100, lost), so a lost value of 30 gives 70. Only when both
        // values are 0 is eat kept at 0, which lets selectTitle draw its grey placeholder instead
        // of a full eat slice.
        if (eatPercent == 0f && lostPercent == 0f) {
            countInfoBean.setEatPercent(eatPercent);
        } else {
            countInfoBean.setEatPercent(CommonUtils.subtract2(100, lostPercent));
        }
        // 平均等位时间
        countInfoBean.setWaitAverage(Math.round(CommonUtils.divide2(countInfoBean.getWaitTime(), countInfoBean.getWaitCount())));
    }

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

    private SpannableString buildCenterText(int num) {
        // The number goes on the first line and the caption on the second. The number's string
        // length gives the split point: for 125, characters 0 to 3 are bold, 1.5 times size and
        // dark grey, and from 3 on (the newline and caption) the text is lighter grey at 1.2 times
        // size.
        SpannableString s = new SpannableString(num + "\n总取号数");
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, Integer.valueOf(num).toString().length(), 0);
        s.setSpan(new RelativeSizeSpan(1.5f), 0, Integer.valueOf(num).toString().length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#ff333333")), 0, Integer.valueOf(num).toString().length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#ff666666")), Integer.valueOf(num).toString().length(), s.length(), 0);
        s.setSpan(new RelativeSizeSpan(1.2f), Integer.valueOf(num).toString().length(), s.length(), 0);
        return s;
    }

}
