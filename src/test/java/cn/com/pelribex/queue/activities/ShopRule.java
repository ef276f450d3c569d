package cn.com.pelribex.queue.activities;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.queue.netty.server.NettyServer;
import cn.com.pelribex.queue.util.PreferenceStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.printer.NetPrinterServer;

/**
 * A logged-in shop 测试餐厅 with two tables (小桌 A 1-2 people, 大桌 B 3-6) whose printer is the network
 * printer stand-in; opens a main screen and closes it after the test.
 */
public class ShopRule extends CloudRule {
    /**
     * Port 0 asks for any free port. getPort() reads back the one chosen.
     */
    public final NetPrinterServer printer = new NetPrinterServer(0);
    public final QueueTableBean small = new QueueTableBean("小桌", "A", 1, 2);
    public final QueueTableBean large = new QueueTableBean("大桌", "B", 3, 6);
    private ActivityController<? extends BaseTopActivity> screen;
    /**
     * Static, so the press spacing holds across rule instances and tests in the same process.
     */
    private static long lastPress;

    @Override
    protected void before() throws Throwable {
        // The parent rule is set up first, and the shop data is laid over it.
        super.before();
        loggedIn();
        PreferenceStore.setMcName("测试餐厅");
        AppDataBase db = AppDataBase.getInstance();
        db.queueDao().deleteQueueOrder();
        db.queueTableDao().deleteAll();
        db.queueTableTypeDao().deleteAll();
        small.setId(1);
        large.setId(2);
        db.queueTableDao().insertAll(new ArrayList<>(Arrays.asList(small, large)));
        // The printer starts before its address is stored, so getPort() already holds the bound
        // port.
        printer.start();
        QueueApplication.getInstance().getSharedPreferences("queue", 0).edit()
                .putString("default_net_address", "127.0.0.1:" + printer.getPort()).putInt("printer_type", 2).commit();
    }

    @Override
    protected void after() {
        // screen stays null when a test never called open().
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        // The LAN server is stopped even when no screen was opened, so the next test finds it
        // down.
        NettyServer.getInstance().stop();
        try {
            printer.stop();
        } catch (IOException e) {
            // A failure to stop the printer fails the test from after().
            throw new IllegalStateException(e);
        }
        // The parent rule is torn down last, the reverse of before().
        super.after();
    }

    public <T extends BaseTopActivity> T open(Class<T> type) {
        screen = Robolectric.buildActivity(type).setup();
        return type.cast(screen.get());
    }

    /** The texts shown under a view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only shown TextViews count. Other views are searched depth-first in child order.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps, one after the other, the keys of a keypad that show the given labels. */
    public static void tap(RecyclerView keypad, String... labels) {
        for (String label : labels) {
            View key = null;
            for (int i = 0; i < keypad.getChildCount(); i++) {
                TextView text = keypad.getChildAt(i).findViewById(R.id.tv_content);
                // If several shown keys carry the label, the last one wins.
                if (text.isShown() && label.equals(text.getText().toString())) {
                    key = keypad.getChildAt(i);
                }
            }
            key.performClick();
        }
    }

    /** Presses a button that takes one press in 500 ms (as a user does: not twice at once) and lets the screen answer. */
    public static void press(View button) throws InterruptedException {
        // Sleeps until 550 ms after the last press, 50 ms past the 500 ms window. A press 200 ms
        // after the last waits 350 ms.
        Thread.sleep(Math.max(0, lastPress + 550 - System.currentTimeMillis()));
        lastPress = System.currentTimeMillis();
        button.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The lines of the n-th ticket printed, once it is out. */
    public List<String> ticket(int n) throws Exception {
        // n is 1-based. Waits until at least n jobs have arrived.
        until(() -> printer.getJobs().size() >= n);
        return printer.getJobs().get(n - 1).lines;
    }

    /** The confirm dialog showing on the screen or inside one of its parts, or null. */
    public static View dialog(FragmentActivity screen) {
        return dialog(screen.getSupportFragmentManager());
    }

    private static View dialog(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            // A fragment counts only when visible and its view holds tv_msg. Otherwise its child
            // fragments are searched, depth-first.
            View found = f.getView() != null && f.isVisible() && f.getView().findViewById(R.id.tv_msg) != null
                    ? f.getView() : dialog(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String dialogText(FragmentActivity screen) {
        View dialog = dialog(screen);
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString();
    }
}
