/*
 * Drives LoginModel against the test cloud server that CloudRule starts, whose account is 10001
 * with password pass123. Each test calls login and pumps the main looper through CloudRule.until
 * until the Outcome latch opens. It then reads which callback fired. Flags and lists on the shop
 * object switch the server's answer between success, unauthorised and refused device; stopping the
 * server gives the network case.
 */
package cn.com.pelribex.queue.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import cn.com.pelribex.queue.beans.response.LoginResponse;
import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.queue.util.PreferenceStore;
import java.util.concurrent.CountDownLatch;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in to the cloud stand-in: LoginModel's four outcomes. */
@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {
    @Rule
    public final CloudRule rule = new CloudRule();

    /** Records the callback that the login reached. */
    private static class Outcome implements LoginCallback {
        /**
         * Whichever callback fires first counts this down. A latch can't be reset, so login builds
         * a new Outcome for every call.
         */
        final CountDownLatch done = new CountDownLatch(1);
        String callback;
        String message;
        LoginResponse data;

        /**
         * The name and message are stored before countDown, so they are already set when until
         * sees the latch at zero.
         */
        private void reached(String callback, String message) {
            this.callback = callback;
            this.message = message;
            done.countDown();
        }

        @Override public void onLoginUnAuth(String msg) { reached("unAuth", msg); }
        @Override public void onLoginFailed(String msg) { reached("failed", msg); }
        @Override public void onLoginErrorUser(String msg) { reached("errorUser", msg); }
        @Override public void onLoginNetError() { reached("netError", null); }
        @Override public void onLoginSuccess(LoginResponse data) {
            this.data = data;
            reached("success", null);
        }
    }

    /**
     * The test thread doesn't block on the latch. until idles the main looper between checks, so a
     * callback posted to the main thread can run.
     */
    private static Outcome login(String password) throws Exception {
        Outcome outcome = new Outcome();
        new LoginModel(outcome).login("10001", password);
        CloudRule.until(() -> outcome.done.getCount() == 0);
        return outcome;
    }

    @Test
    public void loginStoresShopPushHostAndKey() throws Exception {
        // Read before logging in, so the test can show that saveLogin replaced the app's built-in
        // key with the key from the response.
        String builtInKey = PreferenceStore.getRsaPub();
        Outcome outcome = login("pass123");
        assertEquals("success", outcome.callback);
        // what the login screen does with a success
        new LoginModel(outcome).saveLogin(outcome.data, "10001", "pass123");

        // saveLogin is expected to store several values: the shop id from the response, both
        // credentials as typed, the push server's host, port and path, and the response's RSA key.
        // The server should then list this device as the active one.
        assertEquals(rule.shop.mcId, PreferenceStore.getMcId());
        assertEquals("10001", PreferenceStore.getUserId());
        assertEquals("pass123", PreferenceStore.getPassword());
        assertEquals("127.0.0.1", PreferenceStore.getPushHost());
        assertEquals(String.valueOf(rule.push.getPort()), PreferenceStore.getPushPort());
        assertEquals("/push", PreferenceStore.getPushParam());
        assertEquals(outcome.data.RSAPub, PreferenceStore.getRsaPub());
        assertNotEquals(builtInKey, PreferenceStore.getRsaPub());
        assertEquals(CloudRule.DEVICE, rule.shop.activeDevice());
    }

    @Test
    public void refusedLoginsReachTheirCallbacks() throws Exception {
        // A wrong password is reported through onLoginErrorUser, not onLoginFailed.
        assertEquals("errorUser", login("wrong").callback);

        // An unauthorised shop turns even the right password into onLoginUnAuth. The flag is set
        // back before the next case.
        rule.shop.authorised = false;
        assertEquals("unAuth", login("pass123").callback);

        rule.shop.authorised = true;
        // A second registered device makes the right password fail as errorUser. The message must
        // end with this device's id, which CloudRule stored as DevID.
        rule.shop.devices.add("another-device");
        Outcome otherDevice = login("pass123");
        assertEquals("errorUser", otherDevice.callback);
        assertTrue(otherDevice.message.endsWith("本设备编号：" + CloudRule.DEVICE));
    }

    @Test
    public void lostConnectionReachesNetError() throws Exception {
        // With the server stopped the request can't connect, and the test expects onLoginNetError.
        rule.cloud.stop();
        assertEquals("netError", login("pass123").callback);
    }
}
