/*
 * Runs the TV setting pages against a NettyServer on a free local port with a TvClient connected
 * to it, so tests can read exactly what the pages push to the TVs. Setup stops any running server,
 * starts one whose listener keeps the server's channel set up to date, connects the client and
 * waits for its channel, then stores the TV's address, a general push setting and the shop id.
 * Teardown closes the pages, then the client, then the server. Pages open through SettingPages in
 * phone or tablet layout, and textSetting picks the colour part out of a pushed message.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import static cn.com.pelribex.queue.fragments.SettingPages.click;
import static cn.com.pelribex.queue.fragments.SettingPages.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.common.message.QueueMessage;
import cn.com.pelribex.queue.fragments.SettingPages;
import cn.com.pelribex.queue.netty.server.NettyServer;
import cn.com.pelribex.queue.netty.server.NettyServerListener;
import cn.com.pelribex.queue.push.bean.PushTextSetting;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.TvClientStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.netty.channel.Channel;
import java.net.ServerSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import standin.tv.TvClient;

/** TV settings: the TVs on the LAN hear what the pages save (phone: one TV's text colours; tablet: the general page). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "port")
public class TvSettingTest {
    private TvClient tv;

    @Before
    public void tvConnects() throws Exception {
        int port;
        // The probe socket is closed by try-with-resources before the server binds the same port
        // number.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // a server left running by an earlier test class listens elsewhere
        NettyServer.getInstance().stop();
        // the listener that BaseTopActivity gives the server
        NettyServer.getInstance().start(RuntimeEnvironment.getApplication(), new NettyServerListener() {
            @Override
            public void onConnected(Channel channel) {
                // The pages push to the channels in this set, so it is kept in step with connects
                // and disconnects.
                NettyServer.getInstance().getChannels().add(channel);
            }

            @Override
            public void onMessage(QueueMessage message, Channel channel) {
            }

            @Override
            public void onDisconnected(Channel channel) {
                NettyServer.getInstance().getChannels().remove(channel);
            }
        }, port);
        tv = new TvClient("127.0.0.1", port);
        tv.connect();
        // Waits up to 100 × 50 ms = 5 s for the client's channel to be registered; it does not
        // fail here, and a TV that never connected shows up later as an awaitMessage timeout.
        for (int i = 0; i < 100 && NettyServer.getInstance().getChannels().isEmpty(); i++) {
            Thread.sleep(50);
        }
        // what the shop's configuration tells about its TV
        TvClientStore.saveAddress("tv1", "127.0.0.1");
        // A general setting with a black title, saved under the key "123456".
        PushTextSetting general = PushTextSetting.getDefault();
        general.setTitleColor("#000000");
        TvClientStore.savePushSetting("123456", general);
        PreferenceStore.setMcId("1001");
    }

    @After
    public void tvLeaves() throws Exception {
        SettingPages.closeAll();
        tv.close();
        NettyServer.getInstance().stop();
    }

    private static JsonObject textSetting(String message) {
        // Reads data.textSetting from the pushed JSON message.
        return JsonParser.parseString(message).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("textSetting");
    }

    @Test
    public void theChosenTvGetsItsColoursOnPreviewAndSave() throws Exception {
        // Phone settings page 6 is the TV page; its tv_setting entry opens the colour page.
        SettingTvFragment tvPage = SettingPages.phone(6, SettingTvFragment.class);
        click(tvPage.getView(), R.id.tv_setting);
        TextColorSettingFragment page = SettingPages.page(tvPage.getActivity(), TextColorSettingFragment.class);
        View root = page.getView();
        click(root, R.id.iv_exchange);
        // The TV picker is a popup window, reached through the shadow application; row 1 is the TV
        // named tv1 in the label checked below.
        RecyclerView tvs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        tvs.getChildAt(1).performClick();
        SettingPages.idle();
        assertEquals("终端名称(id:tv1):TV1", ((android.widget.TextView) root.findViewById(R.id.tv_name)).getText().toString());

        RecyclerView rows = root.findViewById(R.id.rv_setting);
        // Turning on the first row's font colour and picking colour 1 gives the title colour
        // #343434.
        click(rows.getChildAt(0), R.id.font_open);
        ((RecyclerView) rows.getChildAt(0).findViewById(R.id.color_list)).getChildAt(1).performClick();
        click(root, R.id.btn_preview);
        // Preview pushes the colours straight to the TV.
        assertEquals("#343434", textSetting(tv.awaitMessage("Push_Setting", 5000)).get("titleColor").getAsString());

        click(root, R.id.btn_save);
        assertEquals("#343434", TvClientStore.getPushSetting("tv1").getTitleColor());
        // Save pushes again: awaitMessages collects both pushes, and index 1 is the one sent by
        // save.
        assertEquals("#343434", textSetting(tv.awaitMessages("Push_Setting", 2, 5000).get(1)).get("titleColor").getAsString());

        click(root, R.id.btn_reset);
        // Reset puts the page's built setting back to the default title colour.
        assertEquals(PushTextSetting.getDefault().getTitleColor(), page.buildTextSetting().getTitleColor());
    }

    @Test
    @Config(qualifiers = "land")
    public void tabletTvPageChecksTheRollSpeedSavesAndTellsEveryTv() throws Exception {
        SettingTvFragment page = SettingPages.tablet(R.id.tv_tv, SettingTvFragment.class);
        View root = page.getView();
        type(root, R.id.et_title, "欢迎光临");
        type(root, R.id.et_roll_speed, "120");
        click(root, R.id.btn_save);
        // A roll speed of 120 is refused because the limit is 100, and nothing is saved.
        assertEquals("滚动速度最大为100", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_roll_speed, "30");
        click(root, R.id.btn_save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved page reaches the TV with the title and rolling_speed, the latter as a number.
        JsonObject pushed = JsonParser.parseString(tv.awaitMessage("Push_Setting", 5000)).getAsJsonObject().getAsJsonObject("data");
        assertEquals("欢迎光临", pushed.get("title").getAsString());
        assertEquals(30, pushed.get("rolling_speed").getAsInt());

        click(root, R.id.tv_setting_open);
        // The open button sends push_open_tv_setting to the TV.
        assertNotNull(tv.awaitMessage("push_open_tv_setting", 5000));
        click(root, R.id.tv_setting);
        assertNotNull(SettingPages.dialog(page, "dialogFragment"));
    }
}
