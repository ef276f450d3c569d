/*
 * Test fixture that brings up a main screen for queue tests and offers helpers to act on it and
 * read the results. open() prepares the login, the push address, online mode, the play type and a
 * fresh database with two tables and four numbers. It then waits for port 8088 to be free, builds
 * the screen and connects a TvClient to its LAN server; close() takes these down again. The ids
 * map links each number's queue name to its stored id, which stored(), operations() and uploaded()
 * use for lookups. The static helpers drain the main looper around clicks so posted work has run.
 */
package cn.com.pelribex.queue.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.common.message.client.NettyClient;
import cn.com.pelribex.queue.model.TakeNumModel;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;
import cn.com.pelribex.queue.model.room.table.QueueOperateBean;
import cn.com.pelribex.queue.model.room.table.QueueSeatBean;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.queue.netty.server.NettyServer;
import cn.com.pelribex.queue.offline.OfflineManager;
import cn.com.pelribex.queue.util.PreferenceStore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.tv.TvClient;

/**
 * A main screen, online, in the TV play mode with a TV client on its LAN server, over two tables:
 * 小桌 (A, 1-2 people: A1, A2, A3 for two) and 大桌 (B, 3-6: B1 for four, remark 生日); its push socket is up.
 */
public class QueueScreen {
    public final AppDataBase db = AppDataBase.getInstance();
    private final CloudRule rule;
    /**
     * Filled in open() from each number taken, mapping a queue name such as A1 to its id; a name
     * never taken gives null.
     */
    private final Map<String, String> ids = new HashMap<>();
    private ActivityController<? extends BaseTopActivity> controller;
    private TvClient tv;
    /**
     * Public so tests can reach the screen's views and fragments; it is null until open() has run.
     */
    public BaseTopActivity activity;

    public QueueScreen(CloudRule rule) {
        this.rule = rule;
    }

    public void open(Class<? extends BaseTopActivity> screen) throws Exception {
        // Preferences, the offline flag and the play type are set before the screen is built, so
        // they are in place when it starts.
        rule.loggedIn();
        QueueApplication.getInstance().getSharedPreferences("queue", 0).edit().putString("pushHost", "127.0.0.1")
                .putString("pushPort", String.valueOf(rule.push.getPort())).putString("pushParam", rule.push.getPath()).commit();
        OfflineManager.getInstance().setOffline(false);
        PreferenceStore.setPlayType(3);
        // All queue tables are emptied, so no row from an earlier test survives.
        db.queueDao().deleteQueueOrder();
        db.queueOperateDao().deleteAll();
        db.queueMemberDao().deleteAll();
        db.queueSeatDao().deleteAll();
        db.queueTableDao().deleteAll();
        QueueTableBean small = new QueueTableBean("小桌", "A", 1, 2);
        small.setId(1);
        QueueTableBean large = new QueueTableBean("大桌", "B", 3, 6);
        large.setId(2);
        db.queueTableDao().insertAll(new ArrayList<>(Arrays.asList(small, large)));
        // The three parties of 2 get A1 to A3 at 小桌, and the party of 4 gets B1 at 大桌 with remark
        // 生日. Each blockingFirst waits for its number before the next is taken, so the names come
        // in that order.
        for (int people : new int[]{2, 2, 2, 4}) {
            QueueBean bean = TakeNumModel.getInstance().takeNum("", people, null, people == 4 ? "生日" : null).blockingFirst();
            ids.put(bean.getQueueName(), bean.getId());
        }
        // a LAN server left by a test before (on any port) stops, and lets 8088 go a moment later
        NettyServer.getInstance().stop();
        // A ServerSocket on 8088 opens only when nobody holds the port, and it is closed at once
        // so the screen's server can bind it.
        CloudRule.until(() -> {
            try (ServerSocket free = new ServerSocket(8088)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        });
        // setup() takes the screen through create, start, resume and visible.
        controller = Robolectric.buildActivity(screen).setup();
        activity = controller.get();
        tv = new TvClient("127.0.0.1", 8088);
        tv.connect();
        // besides the TV, the screen's own LAN client may be on (a main screen connects it after 30 s)
        CloudRule.until(() -> NettyServer.getInstance().getChannels().size() == (NettyClient.getInstance().isConnected() ? 2 : 1));
    }

    public void close() throws Exception {
        // Closed in the reverse order of open(): the TV client, then the screen, then the LAN
        // server.
        tv.close();
        controller.pause().stop().destroy();
        NettyServer.getInstance().stop();
    }

    /** Seats 8 and 9 at 小桌. */
    public void seats() {
        // Two seats, each named and coded 8 and 9, at table id 1, which is 小桌 as inserted in
        // open().
        List<QueueSeatBean> seats = new ArrayList<>();
        for (String name : new String[]{"8", "9"}) {
            QueueSeatBean seat = new QueueSeatBean();
            seat.setTableId(1);
            seat.setName(name);
            seat.setCode(name);
            seats.add(seat);
        }
        db.queueSeatDao().insertAll(seats);
    }

    public String id(String name) {
        return ids.get(name);
    }

    public QueueItemBean stored(String name) {
        // Reads the number's row as it is stored now, so tests see the changes the screen made.
        return db.queueDao().findQueueItemsById(ids.get(name));
    }

    public String operations(String name) {
        List<String> names = new ArrayList<>();
        // Collects the operation names in the order the DAO returns them, printed as a bracketed
        // comma-separated list.
        for (QueueOperateBean operate : db.queueOperateDao().getOperateInfo(ids.get(name))) {
            names.add(operate.getOperate());
        }
        return names.toString();
    }

    /** Lets the screen catch up (posted work, a layout frame). */
    /** What the cloud last heard of this number's edits (keep, remark, people...), or null. */
    public JsonObject uploaded(String name) {
        // Returns the first extend record whose offlineserialno is this number's id. Its
        // extendData field is itself a JSON string, so it is parsed a second time.
        for (JsonObject extend : rule.shop.extendDatas()) {
            if (ids.get(name).equals(extend.get("offlineserialno").getAsString())) {
                return JsonParser.parseString(extend.get("extendData").getAsString()).getAsJsonObject();
            }
        }
        return null;
    }

    public static void idle() {
        // idleFor moves the looper's clock on by 100 ms and runs everything due by then, delayed
        // posts included.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static void click(RecyclerView list, int row, int id) {
        // Idling before the click lets the list lay out its rows; idling after it lets the click's
        // posted work run.
        idle();
        list.getChildAt(row).findViewById(id).performClick();
        idle();
    }

    public static void longClick(RecyclerView list, int row, int id) {
        idle();
        list.getChildAt(row).findViewById(id).performLongClick();
        idle();
    }

    public static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    public static DialogFragment dialog(Fragment host, String tag) {
        idle();
        // Dialogs are looked up by tag in the host fragment's child manager; a missing one fails
        // the test with the tag as the message.
        DialogFragment dialog = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    /** The voices of the TV's last push_play, e.g. [warn.mp3, a.mp3, 1.mp3, comm.mp3]. */
    public String heard(int plays) throws InterruptedException {
        // Asks the TV for its push_play messages with a wait of 5000. The count must match plays
        // exactly, and only the last message is read.
        List<String> messages = tv.awaitMessages("push_play", plays, 5000);
        assertEquals(plays, messages.size());
        List<String> names = new ArrayList<>();
        // The names are read from the objects in data.play_list, in list order.
        for (JsonElement voice : JsonParser.parseString(messages.get(plays - 1)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("play_list")) {
            names.add(voice.getAsJsonObject().get("name").getAsString());
        }
        return names.toString();
    }
}
