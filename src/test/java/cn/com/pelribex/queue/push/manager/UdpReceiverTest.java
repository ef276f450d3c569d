package cn.com.pelribex.queue.push.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.BindException;
import java.net.DatagramSocket;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The discovery listener on UDP 9001. Its answer goes to the limited broadcast address that the
 * code names, so no test sends it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UdpReceiverTest {

    @Test
    public void listensOn9001UntilClosed() throws Exception {
        UdpReceiver receiver = new UdpReceiver();
        receiver.start();
        while (!Arrays.toString(receiver.getStackTrace()).contains("DatagramSocket.receive")) {
            assertTrue(receiver.isAlive());
            Thread.sleep(20);
        }
        try {
            new DatagramSocket(9001).close();
            fail("the receiver holds UDP 9001");
        } catch (BindException expected) {
        }
        receiver.close();
        receiver.join(5000);
        assertFalse(receiver.isAlive());
        new DatagramSocket(9001).close();
    }
}
