package cn.com.pelribex.queue.net;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.com.pelribex.queue.activities.QueueApplication;
import cn.com.pelribex.queue.util.PreferenceStore;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import org.junit.rules.ExternalResource;
import standin.cloud.CloudServer;
import standin.push.PushServer;

/**
 * Starts the cloud stand-in (and its push server) on free ports with one account, points the app's cloud
 * setting at it, and gives the app this device's id.
 */
public class CloudRule extends ExternalResource {
    public static final String DEVICE = "device-1";
    /**
     * Port 0 lets each server take a free port.
     */
    public final PushServer push = new PushServer(0, "/push", 0);
    public final CloudServer cloud = new CloudServer(0, push);
    public CloudServer.Shop shop;
    private String setting;

    @Override
    protected void before() throws Throwable {
        cloud.start();
        // The previous setting is kept so that after() can put it back.
        setting = System.getProperty(CloudHostInterceptor.SETTING);
        System.setProperty(CloudHostInterceptor.SETTING, cloud.getBaseUrl());
        shop = cloud.addAccount("10001", "pass123", "测试餐厅");
        // PreferenceStore holds the preferences of the first application made in this JVM: give it this test's.
        Field prefs = PreferenceStore.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, QueueApplication.getInstance().getSharedPreferences("queue", 0));
        // DevID is the device id that the tests compare with DEVICE as lastlogincode, machineId
        // and feedback title.
        QueueApplication.getInstance().getSharedPreferences("queue", 0).edit().putString("DevID", DEVICE).commit();
    }

    @Override
    protected void after() {
        try {
            // answers still on their way reach the app's singletons before this test's looper goes
            for (int i = 0; i < 20; i++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
            cloud.stop();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // A setting that was absent is cleared: System.setProperty throws NullPointerException on
        // a null value.
        if (setting == null) {
            System.clearProperty(CloudHostInterceptor.SETTING);
        } else {
            System.setProperty(CloudHostInterceptor.SETTING, setting);
        }
    }

    /** The state that a login leaves: the account, its password and the shop's id. */
    public void loggedIn() {
        QueueApplication.getInstance().getSharedPreferences("queue", 0).edit()
                .putString("userId", shop.mcCode).putString("password", "pass123").commit();
        PreferenceStore.setMcId(shop.mcId);
    }

    /** Runs the main looper, 100 ms of its clock at a time, until done holds; fails after 60 s (a new JVM loads and instruments the app classes first). */
    public static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass moves the looper's clock 100 ms and sleeps 10 ms of real time, so
            // background threads can post their results.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }
}
