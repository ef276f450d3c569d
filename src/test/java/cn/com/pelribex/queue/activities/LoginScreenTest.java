/*
 * Robolectric tests that drive the launcher and the landscape and portrait login screens against
 * the CloudRule's cloud. They check which login screen the launcher picks and the device id it
 * keeps, and that a good account opens the matching main screen and stores the shop. They also
 * cover a wrong password, an empty user id, and a lost connection that offers offline mode. Each
 * test acts through the screen's widgets and reads the outcome from the next started activity, the
 * confirm dialog's text or the latest toast.
 */
package cn.com.pelribex.queue.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.common.StoragePaths;
import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.queue.offline.OfflineManager;
import cn.com.pelribex.queue.util.PreferenceStore;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The launcher and the two login screens, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LoginScreenTest {
    /**
     * Gives the tests the shop account, the cloud the screens talk to, and the logged-in setup
     * through its shop, cloud and loggedIn members.
     */
    @Rule
    public final CloudRule rule = new CloudRule();

    /** The first run unpacked the voices into the shared voice folder: other tests expect it as they left it. */
    @After
    public void removeVoices() {
        // listFiles gives null when the folder is absent, and the loop then runs over an empty
        // array instead.
        java.io.File[] files = new java.io.File(StoragePaths.QUEUE_DIR).listFiles();
        for (java.io.File file : files == null ? new java.io.File[0] : files) {
            file.delete();
        }
    }

    /** What the launcher opens next. */
    private static String launch() {
        // setupActivity takes the splash screen through create, start and resume, and the class of
        // the intent it started shows which screen it chose.
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private static Intent loginAs(Activity login, int user, int password, int button, String account, String pwd) throws Exception {
        ((EditText) login.findViewById(user)).setText(account);
        ((EditText) login.findViewById(password)).setText(pwd);
        login.findViewById(button).performClick();
        // The wait ends either when a new activity is started or when the dialog appears. peek
        // leaves the intent in place for the getNext below, which yields null when only the dialog
        // came up.
        CloudRule.until(() -> shadowOf(login).peekNextStartedActivity() != null || dialogText(login) != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** The message of the confirm dialog the screen shows, or null. */
    private static String dialogText(Activity activity) {
        // Takes the first fragment whose view holds a tv_msg text, which is how the confirm dialog
        // is recognised.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.tv_msg) != null) {
                return ((TextView) f.getView().findViewById(R.id.tv_msg)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void launcherOpensTheLoginScreenOfTheOrientation() {
        // An empty device id makes the launcher create one. The test then expects 32 lowercase hex
        // characters and the same id after a second launch in portrait.
        PreferenceStore.setDevId("");
        assertEquals(LoginActivity.class.getName(), launch());
        String device = PreferenceStore.getDevId();
        assertTrue(device, device.matches("[0-9a-f]{32}"));
        // With portrait qualifiers, the next launch must choose LoginActivityPort.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-port-mdpi");
        assertEquals(LoginActivityPort.class.getName(), launch());
        assertEquals(device, PreferenceStore.getDevId());
    }

    @Test
    public void goodAccountOpensTheMainScreen() throws Exception {
        Activity land = Robolectric.setupActivity(LoginActivity.class);
        Intent next = loginAs(land, R.id.et_userid, R.id.et_password, R.id.btn_active, "10001", "pass123");
        assertEquals(TopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("测试餐厅", PreferenceStore.getMcName());
        assertEquals(rule.shop.mcId, PreferenceStore.getMcId());

        RuntimeEnvironment.setQualifiers("w360dp-h640dp-port-mdpi");
        Activity port = Robolectric.setupActivity(LoginActivityPort.class);
        // The portrait screen uses its own ids for the user field and the button, and it leads to
        // MobileTopActivity instead of TopActivity.
        next = loginAs(port, R.id.et_username, R.id.et_password, R.id.btn_login, "10001", "pass123");
        assertEquals(MobileTopActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void failedLoginKeepsTheLoginScreenWithTheMessage() throws Exception {
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        // A wrong password starts nothing, so loginAs returns null and the message is read from
        // the dialog instead.
        assertNull(loginAs(login, R.id.et_userid, R.id.et_password, R.id.btn_active, "10001", "wrong"));
        assertEquals("账号或密码错误", dialogText(login));
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.et_userid)).setText("");
        // With the user id emptied, the click is answered only by a toast.
        login.findViewById(R.id.btn_active).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lostConnectionOffersOfflineModeWhichOpensTheMainScreen() throws Exception {
        // The rule's logged-in state is set up first. The cloud is then stopped, so the login
        // request cannot reach it.
        rule.loggedIn();
        rule.cloud.stop();
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        assertNull(loginAs(login, R.id.et_userid, R.id.et_password, R.id.btn_active, "10001", "pass123"));
        assertEquals("网络异常，是否进入离线模式？", dialogText(login));
        assertFalse(login.isFinishing());

        // Confirming opens the main screen in offline mode. The flag is set back to online at the
        // end so the next test starts online.
        clickConfirm(login);
        assertEquals(TopActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, OfflineManager.getInstance().isOffline());
        OfflineManager.getInstance().setOffline(false);
    }

    private static void clickConfirm(Activity activity) {
        // Clicks the confirm button in every fragment whose view has one.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.btn_confirm) != null) {
                f.getView().findViewById(R.id.btn_confirm).performClick();
            }
        }
    }
}
