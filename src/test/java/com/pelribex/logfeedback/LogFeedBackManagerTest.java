package com.pelribex.logfeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import cn.com.pelribex.queue.activities.QueueApplication;
import cn.com.pelribex.queue.net.CloudRule;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** The app's log, written by WriteLogIntentService, zipped and sent to the cloud stand-in as a feedback. */
@RunWith(RobolectricTestRunner.class)
public class LogFeedBackManagerTest {
    @Rule
    public final CloudRule rule = new CloudRule();

    /**
     * The assertions show the first argument returned as tel, the fifth as title, the sixth as
     * content and 1001 as shopId.
     */
    private final FeedBackInfo info = new FeedBackInfo("13800000000", "1.4.8", "测试餐厅", "星联排队", CloudRule.DEVICE,
            "打印机不出票", 1001);

    @Before
    public void logWritten() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // QueueApplication.onCreate has set the log folder
        LoggerUtils.Log("取号 A1");
        Intent intent;
        // Robolectric records started services without running them. This loop pops started
        // intents until it finds the one for WriteLogIntentService, skipping any others. If none
        // is left, getNextStartedService gives null and the getComponent call throws.
        do {
            intent = shadowOf(QueueApplication.getInstance()).getNextStartedService();
        } while (!intent.getComponent().getClassName().equals(WriteLogIntentService.class.getName()));
        // handleIntent runs the service's work on the test thread, so the log file is written
        // before the test method starts.
        Robolectric.buildIntentService(WriteLogIntentService.class, intent).create().handleIntent();
    }

    private static Object field(Object object, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses, so these
        // fields must be declared on the feedback class itself.
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    @Test
    public void feedbackCarriesTheZippedLog() throws Exception {
        // blockingFirst waits for the upload's first item, and the 20 s timeout turns a stalled
        // upload into an error instead of a hang.
        LoggerUtils.uploadFeedback(info).timeout(20, TimeUnit.SECONDS).blockingFirst();

        Object feedback = rule.cloud.getFeedbacks().get(0);
        assertEquals("13800000000", field(feedback, "tel"));
        assertEquals(1001, field(feedback, "shopId"));
        assertEquals(CloudRule.DEVICE, field(feedback, "title"));
        assertEquals("打印机不出票", field(feedback, "content"));
        StringBuilder logs = new StringBuilder();
        // errorLog holds zip bytes; only the .txt entries are read, and their text is joined
        // before searching for the logged line.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream((byte[]) field(feedback, "errorLog")))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.getName().endsWith(".txt")) {
                    // With the \A delimiter, next() returns everything up to the end of the
                    // current entry. The Scanner is not closed because closing it would close the
                    // zip stream and end the loop.
                    logs.append(new Scanner(zip, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
                }
            }
        }
        assertTrue(logs.toString().contains("取号 A1"));
    }

    @Test
    public void lostConnectionFailsTheUpload() throws Exception {
        rule.cloud.stop();
        // blockingFirst rethrows the upload error, wrapping a non-runtime one in RuntimeException,
        // which is why the check is on the cause.
        RuntimeException failure = assertThrows(RuntimeException.class,
                () -> LoggerUtils.uploadFeedback(info).timeout(20, TimeUnit.SECONDS).blockingFirst());
        assertTrue(failure.getCause() instanceof FeedbackException);
    }
}
