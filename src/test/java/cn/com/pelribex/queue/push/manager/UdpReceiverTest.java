package cn.com.pelribex.queue.push.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.tv.TvClient;

/**
 * LAN discovery: a TV asking on UDP 9001 gets the app's answer on 9002 (sent to this machine, as the
 * pom's queue.lan.broadcast setting says); closing the listener ends it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UdpReceiverTest {

    @Test
    public void aTvAskingOn9001IsAnsweredOn9002() throws Exception {
        UdpReceiver receiver = new UdpReceiver();
        receiver.start();
        // This waits until the thread blocks in receive, so the question isn't sent before the
        // socket listens.
        while (!Arrays.toString(receiver.getStackTrace()).contains("DatagramSocket.receive")) {
            Thread.sleep(20);
        }
        assertEquals("9956", TvClient.discover("127.0.0.1", 9001, 9002, 5000));
        // Closing must unblock the waiting receive; join gives the thread 5 s to end.
        receiver.close();
        receiver.join(5000);
        assertFalse(receiver.isAlive());
    }
}
