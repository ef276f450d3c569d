/*
 * Runs the app's LAN NettyServer with a TV client connected and checks what PushClient sends it.
 * The listener adds each connected channel to the server's list and calls PushClient.connect;
 * removal on disconnect keeps the list current. awaitChannels polls that list because connects and
 * disconnects happen on Netty's threads. Play type 3 sends calls and cancels to the TV; type 1
 * keeps them on this terminal.
 */
package cn.com.pelribex.queue.push.manager;

import static org.junit.Assert.assertEquals;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.common.message.QueueMessage;
import cn.com.pelribex.queue.netty.server.NettyServer;
import cn.com.pelribex.queue.netty.server.NettyServerListener;
import cn.com.pelribex.queue.push.voice.VoiceFactory;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.TvClientStore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.netty.channel.Channel;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.tv.TvClient;

/** A TV client on the LAN server hears what PushClient sends: calls and cancels from VoiceFactory. */
@RunWith(RobolectricTestRunner.class)
public class PushClientTest {
    /**
     * Static, so one free port is picked once and reused by every test; the server is started on
     * it in each setup.
     */
    private static int port;
    private TvClient tv;
    private final QueueBean number = new QueueBean();

    private static void awaitChannels(int count) throws InterruptedException {
        // Up to 100 checks 50 ms apart, about five seconds in all, then the exact count is
        // asserted.
        for (int i = 0; i < 100 && NettyServer.getInstance().getChannels().size() != count; i++) {
            Thread.sleep(50);
        }
        assertEquals(count, NettyServer.getInstance().getChannels().size());
    }

    @Before
    public void tvConnects() throws Exception {
        if (port == 0) {
            // Binding port 0 lets the system choose a free port. Closing the socket releases it
            // for NettyServer.
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
        }
        // the listener that BaseTopActivity gives the server
        NettyServer.getInstance().start(RuntimeEnvironment.getApplication(), new NettyServerListener() {
            @Override
            public void onConnected(Channel channel) {
                NettyServer.getInstance().getChannels().add(channel);
                PushClient.getInstance().connect();
            }

            @Override
            public void onMessage(QueueMessage message, Channel channel) {
            }

            @Override
            public void onDisconnected(Channel channel) {
                // Without this removal, awaitChannels(0) in tvLeaves would never see the TV gone.
                NettyServer.getInstance().getChannels().remove(channel);
            }
        }, port);
        tv = new TvClient("127.0.0.1", port);
        tv.connect();
        awaitChannels(1);
        // Number A12 with id q7 is used by both tests.
        number.setId("q7");
        number.setQueueName("A12");
    }

    @After
    public void tvLeaves() throws Exception {
        tv.close();
        awaitChannels(0);
    }

    private static JsonObject json(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    @Test
    public void tvHearsTheCallAndItsCancel() throws Exception {
        // With play type 3 the call reaches the TV as a play list. A12 becomes warn, a, 1, 2,
        // comm: the code letter and each digit as separate files, between a warning file and a
        // closing file.
        PreferenceStore.setPlayType(3);
        VoiceFactory.playCallVoice(number, "");
        List<String> names = new ArrayList<>();
        for (JsonElement voice : json(tv.awaitMessage("push_play", 5000)).getAsJsonObject("data").getAsJsonArray("play_list")) {
            names.add(voice.getAsJsonObject().get("name").getAsString());
        }
        assertEquals(Arrays.asList("warn.mp3", "a.mp3", "1.mp3", "2.mp3", "comm.mp3"), names);

        VoiceFactory.playCancelNotice(number);
        // A cancel carries the number's id q7, not its name A12.
        assertEquals("q7", json(tv.awaitMessage("cancel_number", 5000)).get("data").getAsString());
    }

    @Test
    public void terminalOnlyCallsStayHereAndSendToFindsTheTvByAddress() throws Exception {
        // With play type 1, neither the call nor the cancel is sent to the TV, as the final
        // message list shows.
        PreferenceStore.setPlayType(1);
        VoiceFactory.playCallVoice(number, "");
        VoiceFactory.playCancelNotice(number);
        // Only tv1 has an address. sendTo tv2 finds none and sends nothing, while the error bean
        // for tv1 reaches the client connected from 127.0.0.1.
        TvClientStore.saveAddress("tv1", "127.0.0.1");
        PushClient.getInstance().sendTo("tv2", MessageFactory.newOkBean("another TV"));
        PushClient.getInstance().sendTo("tv1", MessageFactory.newErrorBean("未绑定打印机"));

        String reply = tv.awaitMessage("get_ok", 5000);
        assertEquals("未绑定打印机", json(reply).get("msg").getAsString());
        // frames on one connection arrive in order: nothing came before the reply
        assertEquals(Collections.singletonList(reply), tv.getMessages());
    }
}
