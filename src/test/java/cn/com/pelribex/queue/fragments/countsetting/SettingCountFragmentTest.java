/*
 * Checks the statistics page against one day built in setup. While offline mode is on, four
 * numbers for two people are taken; the first three are operated with code 3 and the last with
 * code 6. A local network printer is then started on a free port. The tablet test waits for the
 * total row, checks counts and percentages, prints to that printer and reads the job's lines, then
 * checks the toasts when the printer is stopped and when no address is set. The phone test opens
 * the portrait shell on its statistics page, reads the texts the pie chart draws, and picks
 * another table to see the chart empty.
 */
package cn.com.pelribex.queue.fragments.countsetting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.QueueApplication;
import cn.com.pelribex.queue.activities.SettingActivity;
import cn.com.pelribex.queue.activities.SettingActivityPortrait;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.model.DbCopyModel;
import cn.com.pelribex.queue.model.TakeNumModel;
import cn.com.pelribex.queue.model.UpdateQueue;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.queue.offline.OfflineManager;

import com.github.mikephil.charting.charts.PieChart;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.printer.NetPrinterServer;

/** The statistics page: counts per table and in total, printed on the network printer, and the phone's pie chart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SettingCountFragmentTest {
    @Rule
    public final CloudRule rule = new CloudRule();
    /**
     * Port 0 lets the system pick a free port, which getPort reads back when the address is
     * written.
     */
    private final NetPrinterServer printer = new NetPrinterServer(0);

    /** Four numbers for two on the first table: three seated, one gave up. */
    @Before
    public void dayOfFourNumbers() throws Exception {
        rule.loggedIn();
        OfflineManager.getInstance().setOffline(true);
        AppDataBase.getInstance().queueDao().deleteQueueOrder();
        AppDataBase.getInstance().queueTableDao().deleteAll();
        new DbCopyModel().init();
        // i < 3 picks code 3 for i = 0, 1 and 2 and code 6 for i = 3, giving the three-to-one
        // split behind the 75% and 25% expected below.
        for (int i = 0; i < 4; i++) {
            QueueBean bean = TakeNumModel.getInstance().takeNum("", 2, null, "").blockingFirst();
            UpdateQueue.getInstance().operateQueueItem(bean, i < 3 ? 3 : 6);
        }
        // The printer is listening before any test runs, and printerOff stops it afterwards.
        printer.start();
    }

    @After
    public void printerOff() throws Exception {
        printer.stop();
    }

    private static void setPrinterAddress(String address) {
        // Writes straight into the app's queue preferences under the key the print button's path
        // reads; commit is synchronous, so the next click sees the new value.
        QueueApplication.getInstance().getSharedPreferences("queue", 0).edit().putString("default_net_address", address).commit();
    }

    private static String cell(RecyclerView list, int row, int id) {
        // getChildAt counts only laid-out rows, so row must index a visible child.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The texts that the chart draws once its animation is over. */
    private static List<String> drawn(PieChart chart) {
        // Two seconds of looper time are run first, since an earlier draw could capture
        // intermediate values.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A bitmap-backed canvas lets Robolectric's shadow record every text call in order; the
        // chart must already have a non-zero size, or createBitmap throws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            texts.add(shadowOf(canvas).getDrawnTextEvent(i).text);
        }
        return texts;
    }

    @Test
    public void totalsShowAndPrint() throws Exception {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        activity.findViewById(R.id.tv_count).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_count);
        // The total row is the last child and appears only after the counts load, so the wait
        // checks its label.
        CloudRule.until(() -> list.getChildCount() > 0 && "总计".equals(cell(list, list.getChildCount() - 1, R.id.table_desc)));
        int total = list.getChildCount() - 1;
        // Four numbers of two people give 4(8), three seated give 3(6), and 3 of 4 is 75% while 1
        // of 4 is 25%.
        assertEquals("4(8)", cell(list, total, R.id.tv_total));
        assertEquals("3(6)", cell(list, total, R.id.tv_eaten));
        assertEquals("75%", cell(list, total, R.id.tv_eaten_percent));
        assertEquals("25%", cell(list, total, R.id.tv_lost_percent));

        // The address is loopback plus the port the printer picked.
        setPrinterAddress("127.0.0.1:" + printer.getPort());
        activity.findViewById(R.id.btn_print).performClick();
        // Printing happens asynchronously, so the first job's lines are read only once it arrives.
        CloudRule.until(() -> printer.getJobs().size() >= 1);
        List<String> lines = printer.getJobs().get(0).lines;
        assertTrue(lines.toString(), lines.contains("排队营业统计") && lines.contains("总计"));
        // One lost table of two people gives the lost count 1(2人) and the 25% rate.
        assertTrue(lines.toString(), lines.contains("流失桌数：1(2人)") && lines.contains("流失率：25%"));

        // printer off line, then no address set: the page says why nothing printed
        printer.stop();
        // The looper is drained after stopping so the next print starts from a settled page.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.btn_print).performClick();
        // With nothing listening, the connection error's message, which contains refused, comes
        // back as a toast.
        CloudRule.until(() -> ShadowToast.getLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("refused"));
        // An empty address brings the address-not-set toast instead of a connection attempt.
        setPrinterAddress("");
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.btn_print).performClick();
        CloudRule.until(() -> "未设置网络打印机地址".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void phonePieFollowsThePickedTable() throws Exception {
        // Switches the running configuration to a phone-sized portrait screen before the portrait
        // shell is built.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-port-mdpi");
        // key_title 1 opens the portrait shell on its statistics page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivityPortrait.class).putExtra("key_title", 1);
        SettingActivityPortrait activity = Robolectric.buildActivity(SettingActivityPortrait.class, intent).setup().get();
        RecyclerView titles = activity.findViewById(R.id.rv_title);
        PieChart chart = activity.findViewById(R.id.mChart);
        RecyclerView rows = activity.findViewById(R.id.rv_count);
        // More than two title entries are awaited because index 2 is clicked below, along with at
        // least one count row.
        CloudRule.until(() -> titles.getChildCount() > 2 && rows.getChildCount() > 0);
        // The chart writes rates with one decimal followed by the counts: 3 seated and 1 lost.
        assertEquals(Arrays.asList("就餐率75.0%", "总就餐桌数3", "流失率25.0%", "总流失桌数1"), drawn(chart));
        // a phone row shows the table and its average wait, and no counts it was not given
        assertEquals("", cell(rows, 0, R.id.tv_total) + cell(rows, 0, R.id.tv_eaten_percent));

        // the second table has no numbers: a blank placeholder slice
        titles.getChildAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        // After the other table is picked, the chart draws no text at all, neither rates nor
        // counts.
        assertEquals(Collections.emptyList(), drawn(chart));
    }
}
