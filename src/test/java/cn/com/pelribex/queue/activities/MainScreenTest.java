/*
 * Robolectric tests of the tablet and phone main screens. Before each test the database is
 * refilled with two tables and three numbers taken through TakeNumModel. The screen is then built
 * and its lists are checked for the shop name, the table rows and their waiting counts. A third
 * test points the push socket at the rule's push server. It checks that a sign-in notice naming
 * this device is ignored, while one naming another device sends the screen to the login.
 */
package cn.com.pelribex.queue.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.model.TakeNumModel;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.queue.netty.server.NettyServer;
import cn.com.pelribex.queue.util.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The two main screens show the shop, its tables and how many wait at each, from the database. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final CloudRule rule = new CloudRule();
    /**
     * Each test sets this to the screen it builds, so close() can take that screen down whatever
     * its class.
     */
    private ActivityController<? extends BaseTopActivity> screen;

    @Before
    public void twoTablesThreeWaiting() {
        rule.loggedIn();
        PreferenceStore.setMcName("测试餐厅");
        AppDataBase db = AppDataBase.getInstance();
        // Old numbers and tables are cleared first, so the counts below come only from this setup.
        db.queueDao().deleteQueueOrder();
        db.queueTableDao().deleteAll();
        // 小桌 with prefix A and 大桌 with prefix B; the row labels 1-2人 and 3人+ expected below follow
        // from the last two arguments.
        QueueTableBean small = new QueueTableBean("小桌", "A", 1, 2);
        small.setId(1);
        QueueTableBean large = new QueueTableBean("大桌", "B", 3, 6);
        large.setId(2);
        db.queueTableDao().insertAll(new ArrayList<>(Arrays.asList(small, large)));
        // The two parties of 2 go to 小桌 and the party of 4 to 大桌, giving waiting counts 2 and 1,
        // with A1 as the first number.
        for (int people : new int[]{2, 2, 4}) {
            TakeNumModel.getInstance().takeNum("", people, null, null).blockingFirst();
        }
    }

    /** The screen goes, and with it what it started (UDP, push socket, tasks); then the LAN server. */
    @After
    public void close() {
        screen.pause().stop().destroy();
        NettyServer.getInstance().stop();
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-land-mdpi")
    public void tabletShowsTheShopTablesAndWaitingCounts() throws Exception {
        screen = Robolectric.buildActivity(TopActivity.class).setup();
        TopActivity top = (TopActivity) screen.get();
        RecyclerView tables = top.findViewById(R.id.second_list);
        RecyclerView queue = top.findViewById(R.id.first_list);
        // Both lists fill in asynchronously. The wait is for two queue rows and five table texts:
        // a label and a count for each table, plus 历史.
        CloudRule.until(() -> queue.getChildCount() == 2 && ShopRule.texts(tables).size() == 5);
        assertEquals("测试餐厅", ((TextView) top.findViewById(R.id.tv_title)).getText().toString());
        // Tablet rows show the people range; the phone's tabs show the table names instead.
        assertEquals(Arrays.asList("1-2人", "2", "3人+", "1", "历史"), ShopRule.texts(tables));
        assertEquals("A1", ((TextView) queue.getChildAt(0).findViewById(R.id.queue_code)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port-mdpi")
    public void phoneShowsTheShopTablesAndWaitingCounts() throws Exception {
        screen = Robolectric.buildActivity(MobileTopActivity.class).setup();
        MobileTopActivity top = (MobileTopActivity) screen.get();
        View tabs = top.findViewById(R.id.tl_title);
        CloudRule.until(() -> ShopRule.texts(tabs).size() == 5);
        // On the phone, the shop name sits in the navigation drawer's header.
        assertEquals("测试餐厅", ((TextView) top.navView.getHeaderView(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(Arrays.asList("小桌", "2", "大桌", "1", "历史"), ShopRule.texts(tabs));
    }

    /** The cloud's push: a sign-in on another device sends this one to the login; xt is answered with saveLogIn. */
    @Test
    @Config(qualifiers = "w800dp-h480dp-land-mdpi")
    public void cloudPushAnswersKeepAliveAndLogsOutOnAnotherDevicesSignIn() throws Exception {
        // The push host, port and path are written before the screen is built, so its push socket
        // connects to the rule's push server.
        QueueApplication.getInstance().getSharedPreferences("queue", 0).edit().putString("pushHost", "127.0.0.1")
                .putString("pushPort", String.valueOf(rule.push.getPort())).putString("pushParam", rule.push.getPath()).commit();
        screen = Robolectric.buildActivity(TopActivity.class).setup();
        TopActivity top = (TopActivity) screen.get();
        // Messages are sent only once the screen's socket is registered under the shop id.
        CloudRule.until(() -> rule.push.connections(rule.shop.mcId) > 0);
        // A sign-in notice naming this very device must not log it out.
        rule.push.send(rule.shop.mcId, "queueLogin", CloudRule.DEVICE, "您的账号已在其他设备登录", 1);
        rule.push.sendKeepAlive();
        // The keep-alive's answer is counted by the shop, and waiting for it gives the screen time
        // to handle the notice sent before it.
        CloudRule.until(() -> rule.shop.keepAlives() == 1);
        // Runs queued main-thread work before checking that no activity was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(top).getNextStartedActivity());

        // The same notice, now naming another device, must log this one out.
        rule.push.send(rule.shop.mcId, "queueLogin", "device-2", "您的账号已在其他设备登录", 1);
        CloudRule.until(() -> !PreferenceStore.getAutoLoginOut().isEmpty());
        // The stored text is the pushed message plus a line with this device's number.
        assertEquals("您的账号已在其他设备登录\n本设备编号：" + CloudRule.DEVICE, PreferenceStore.getAutoLoginOut());
        assertEquals(LoginActivity.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());
    }
}
