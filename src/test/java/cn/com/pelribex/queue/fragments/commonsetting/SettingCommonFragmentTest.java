/*
 * Exercises the tablet's common settings page, opened from its menu entry after a login with an
 * empty queue. One test switches to a second account added to the rule's cloud. The switch is
 * refused while a number waits, then refused for a wrong password, and finally succeeds, moving
 * the stored shop id, name and active device to the new shop. The other test checks that saving
 * the over-time settings needs the time field and stores both values. It then checks that
 * confirming logout starts the login activity and clears the no-auto-login flag. Every click goes
 * through a pause, and the confirmation dialog is answered by its tag.
 */
package cn.com.pelribex.queue.fragments.commonsetting;

import static cn.com.pelribex.queue.fragments.SettingPages.click;
import static cn.com.pelribex.queue.fragments.SettingPages.dialog;
import static cn.com.pelribex.queue.fragments.SettingPages.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.LoginActivity;
import cn.com.pelribex.queue.fragments.SettingPages;
import cn.com.pelribex.queue.model.DbCopyModel;
import cn.com.pelribex.queue.model.TakeNumModel;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.queue.util.PreferenceStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Tablet page 4: switching to another shop's account against the cloud stand-in, the over-time fields, logging out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class SettingCommonFragmentTest {
    @Rule
    public final CloudRule rule = new CloudRule();
    /**
     * This shared database is cleared directly in setup and in the first test to control how many
     * numbers are waiting.
     */
    private final AppDataBase db = AppDataBase.getInstance();
    private SettingCommonFragment page;
    private View root;

    @After
    public void closeShells() {
        SettingPages.closeAll();
    }

    @Before
    public void loggedInWithoutNumbers() {
        // Orders and tables are deleted before DbCopyModel().init() runs, so the page opens with
        // no number waiting.
        rule.loggedIn();
        db.queueDao().deleteQueueOrder();
        db.queueTableDao().deleteAll();
        new DbCopyModel().init();
        // The page comes from the tablet shell's menu, and its root view is kept for every typing
        // and click below.
        page = SettingPages.tablet(R.id.tv_common, SettingCommonFragment.class);
        root = page.getView();
    }

    /** Clicks a throttled button (CommonUtils.clicksThrottled drops a second click within 500 ms). */
    private void press(int id) throws InterruptedException {
        // Sleeping past the throttle window ensures back-to-back presses within one test are each
        // handled and not silently dropped.
        Thread.sleep(600);
        click(root, id);
    }

    private void confirm() {
        // Answers the dialog the page opened under that tag; it throws a NullPointerException if
        // no such dialog is shown.
        click(dialog(page, "ConfirmCancelDialog").getView(), R.id.btn_confirm);
    }

    @Test
    public void switchShopIsRefusedWhileNumbersWaitOrWithAWrongPasswordThenMovesToTheOtherShop() throws Exception {
        rule.cloud.addAccount("10002", "pw2", "新店");
        // The account field starts out holding the logged-in shop's account.
        assertEquals("10001", ((TextView) root.findViewById(R.id.et_shop_account)).getText().toString());
        type(root, R.id.et_shop_account, "10002");
        type(root, R.id.et_shop_pwd, "wrong");
        // Taking one number leaves exactly one table waiting, so the first activation is refused
        // with a toast counting 1.
        TakeNumModel.getInstance().takeNum("", 2, null, "").blockingFirst();
        press(R.id.btn_active);
        assertEquals("还有1桌在等候，不能进行激活操作，请处理（就餐/过号）完再操作。", ShadowToast.getTextOfLatestToast());

        // With the waiting order deleted, the press reaches the confirmation, and the wrong
        // password then leaves the shop id unchanged.
        db.queueDao().deleteQueueOrder();
        press(R.id.btn_active);
        confirm();
        CloudRule.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(rule.shop.mcId, PreferenceStore.getMcId());

        type(root, R.id.et_shop_pwd, "pw2");
        press(R.id.btn_active);
        confirm();
        // Both conditions are awaited together so the assertions below run only after the stored
        // user id has moved to the new account.
        CloudRule.until(() -> "获取商户信息成功".equals(ShadowToast.getTextOfLatestToast()) && "10002".equals(PreferenceStore.getUserId()));
        assertEquals(rule.cloud.shop("10002").mcId, PreferenceStore.getMcId());
        assertEquals("新店", PreferenceStore.getMcName());
        assertEquals("新店", ((TextView) root.findViewById(R.id.tv_shop_name)).getText().toString());
        // The new shop records this device as its active one.
        assertEquals(CloudRule.DEVICE, rule.cloud.shop("10002").activeDevice());
    }

    @Test
    public void overTimeNeedsBothFieldsThenLogoutOpensTheLogin() throws Exception {
        // An emptied over-time field makes the save refuse with a prompt toast.
        type(root, R.id.et_over_time, "");
        press(R.id.btn_save);
        assertEquals("请输入过号后，原有排队号码有效时间", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_over_time, "30");
        type(root, R.id.et_over_table_num, "2");
        press(R.id.btn_save);
        assertEquals("上传数据成功", ShadowToast.getTextOfLatestToast());
        assertEquals("30", PreferenceStore.getOverTime());
        assertEquals("2", PreferenceStore.getOverTableNum());

        // The flag is set first so the logout can be seen to reset it.
        PreferenceStore.setNoAutoLogin(true);
        press(R.id.btn_login_out);
        confirm();
        // Logout starts the login activity from the page's own activity.
        assertEquals(LoginActivity.class.getName(), shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferenceStore.isNoAutoLogin());
    }
}
