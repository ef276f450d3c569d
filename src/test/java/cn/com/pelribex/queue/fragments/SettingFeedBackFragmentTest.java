/*
 * Drives the settings activity's feedback page from input to upload. Setup logs in through the
 * CloudRule, writes one log line, and runs the log-writing service by hand so a log file exists
 * before any page opens. Each test then types a message and presses save. The success test reads
 * the feedback that the rule's cloud recorded, checks its text and shop id through reflection, and
 * unzips its log attachment to find the line written in setup. The failure test stops the cloud
 * first, waits for the message of the page's dialog, and expects nothing recorded.
 */
package cn.com.pelribex.queue.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.SettingActivity;
import cn.com.pelribex.queue.activities.QueueApplication;
import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.queue.util.PreferenceStore;

import com.pelribex.logfeedback.LoggerUtils;
import com.pelribex.logfeedback.WriteLogIntentService;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.Scanner;
import java.util.zip.ZipInputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The feedback page sends the text with the zipped logs to the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SettingFeedBackFragmentTest {
    @Rule
    public final CloudRule rule = new CloudRule();

    @Before
    public void logWritten() {
        // Logging in comes first so the page has a shop whose id the uploaded feedback must carry.
        rule.loggedIn();
        PreferenceStore.setMcName("测试餐厅");
        // Sets Robolectric's external storage state to mounted before any log line is written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the app's log of the day, as WriteLogIntentService writes it
        LoggerUtils.Log("取号 A1");
        // The loop pops started-service intents in order and skips the ones meant for other
        // services; it assumes LoggerUtils.Log started WriteLogIntentService, since
        // getNextStartedService returns null once none are left and the loop would then throw a
        // NullPointerException.
        Intent intent;
        do {
            intent = shadowOf(QueueApplication.getInstance()).getNextStartedService();
        } while (!intent.getComponent().getClassName().equals(WriteLogIntentService.class.getName()));
        // Robolectric records service starts without running them, so the intent service is built
        // and its intent handled here on the test thread, and the log exists before any test
        // begins.
        Robolectric.buildIntentService(WriteLogIntentService.class, intent).create().handleIntent();
    }

    /**
     * Uses getDeclaredField, which looks only at the object's own class, so a field declared in a
     * superclass throws NoSuchFieldException.
     */
    private static Object field(Object object, String name) throws Exception {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    /**
     * The main looper is drained after clicking the menu entry so the feedback page is attached
     * before its input is looked up; the activity is returned so the dialog can be searched later.
     */
    private static SettingActivity feedbackPage(String text) {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        activity.findViewById(R.id.tv_feedback).performClick();
        shadowOf(getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_info)).setText(text);
        activity.findViewById(R.id.btn_save).performClick();
        return activity;
    }

    @Test
    public void feedbackReachesTheCloudWithTheLog() throws Exception {
        feedbackPage("打印机不出票");
        // The upload finishes off the test's call, so the test polls for the success toast before
        // reading the cloud.
        CloudRule.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        Object feedback = rule.cloud.getFeedbacks().get(0);
        assertEquals("打印机不出票", field(feedback, "content"));
        // The rule keeps mcId as a string while the feedback holds an int, hence the parse.
        assertEquals(Integer.parseInt(rule.shop.mcId), field(feedback, "shopId"));
        StringBuilder logs = new StringBuilder();
        // The errorLog bytes are a zip archive, and every entry's text is joined before the
        // search.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream((byte[]) field(feedback, "errorLog")))) {
            while (zip.getNextEntry() != null) {
                // The \A delimiter makes Scanner return all remaining text of the current entry as
                // one token, and an empty entry adds nothing.
                Scanner entry = new Scanner(zip, "UTF-8").useDelimiter("\\A");
                logs.append(entry.hasNext() ? entry.next() : "");
            }
        }
        assertTrue(logs.toString().contains("取号 A1"));
    }

    @Test
    public void lostConnectionIsShownToTheStaff() throws Exception {
        // Stopping the cloud before the page opens makes the upload fail.
        rule.cloud.stop();
        SettingActivity activity = feedbackPage("叫号没有声音");
        // Only the presence of a dialog message is awaited; its wording is not checked.
        CloudRule.until(() -> message(activity) != null);
        assertTrue(rule.cloud.getFeedbacks().isEmpty());
    }

    /** The message of the dialog the feedback page shows, or null. */
    private static String message(SettingActivity activity) {
        // Dialogs sit in each top-level page's child fragment manager, so both levels are
        // searched, and the first child whose view holds tv_msg supplies the text.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f.getView() != null && f.getView().findViewById(R.id.tv_msg) != null) {
                    return ((TextView) f.getView().findViewById(R.id.tv_msg)).getText().toString();
                }
            }
        }
        return null;
    }
}
