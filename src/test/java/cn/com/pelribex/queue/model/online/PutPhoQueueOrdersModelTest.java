/*
 * Tests the upload of taken numbers. Setup stores 25 numbers on table 1, one second apart, and
 * sets the upload mark a minute back so all 25 are newer than it. upload reports through
 * PutPhoCallback: QR code data on success, onQrCodeFailed otherwise. The tests count the requests
 * the server logs for PutPhoQueueOrders.htm to see how rows are batched and when a failed batch
 * goes out again.
 */
package cn.com.pelribex.queue.model.online;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.com.pelribex.queue.beans.business.QrCodeData;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.net.CloudRule;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The numbers taken since the last upload go to the cloud stand-in, 20 to a request. */
@RunWith(RobolectricTestRunner.class)
public class PutPhoQueueOrdersModelTest {
    @Rule
    public final CloudRule rule = new CloudRule();

    /** Records the callback that the upload reached. */
    private static class Outcome implements PutPhoQueueOrdersModel.PutPhoCallback {
        final CountDownLatch done = new CountDownLatch(1);
        QrCodeData qrCode;
        boolean failed;

        @Override public void onQrCodeReceived(QrCodeData qrCodeData) {
            qrCode = qrCodeData;
            done.countDown();
        }
        @Override public void onQrCodeFailed() {
            failed = true;
            done.countDown();
        }
    }

    @Before
    public void twentyFiveNumbersTaken() {
        // Gives requests the account and shop id that a login would leave.
        rule.loggedIn();
        AppDataBase db = AppDataBase.getInstance();
        db.queueDao().deleteQueueOrder();
        db.queueTableDao().deleteAll();
        QueueTableBean table = new QueueTableBean("小桌", "A", 1, 4);
        table.setId(1);
        db.queueTableDao().insertAll(Collections.singletonList(table));
        // Item i gets the time start + i seconds, so item 1 is at start+1s and item 25 at
        // start+25s. All lie after the upload mark and before now.
        long start = System.currentTimeMillis() - 60000;
        for (int i = 1; i <= 25; i++) {
            QueueItemBean item = new QueueItemBean();
            item.setId("n" + i);
            item.setQueueName("A" + i);
            item.setQueueNo(i);
            item.setTableId(1);
            item.setCount(2);
            item.setDate(TimeUtils.getCurrentDate());
            item.setTime(TimeUtils.formatTime(start + i * 1000));
            item.setOperateTime(item.getTime());
            db.queueDao().insert(item);
        }
        // The mark equals start, so every stored number is newer and due for upload.
        PutPhoQueueOrdersModel.getInstance().setUploadTime(TimeUtils.formatTime(start));
    }

    private static Outcome upload() throws Exception {
        Outcome outcome = new Outcome();
        PutPhoQueueOrdersModel.getInstance().upload(outcome);
        CloudRule.until(() -> outcome.done.getCount() == 0);
        return outcome;
    }

    /**
     * Counts only upload calls among everything the server logged.
     */
    private long uploadRequests() {
        return rule.cloud.getRequests().stream().filter(path -> path.endsWith("/PutPhoQueueOrders.htm")).count();
    }

    @Test
    public void uploadsInBatchesOfTwenty() throws Exception {
        // 25 rows at 20 per request gives two requests, 20 then 5, and the last stored order is
        // A25. The callback can come before the second batch lands, hence the wait on the order
        // count.
        assertNotNull(upload().qrCode.url);
        CloudRule.until(() -> rule.shop.orders().size() == 25);
        assertEquals(2, uploadRequests());
        assertEquals("A25", rule.shop.orders().get(24).get("orderno").getAsString());
    }

    /** A batch that the cloud can't take or refuses is sent again on the next upload, not at once. */
    @Test
    public void failedBatchIsSentAgain() throws Exception {
        // With the server stopped, the first attempt fails without reaching it, so it is not in
        // the request log.
        rule.cloud.stop();
        assertTrue(upload().failed);

        rule.cloud.start();
        // Now the server answers but refuses, and that request is logged, making the count 1. The
        // ten 100 ms looper passes give an immediate resend time to show up as a second request.
        rule.shop.authorised = false;
        assertTrue(upload().failed);
        for (int i = 0; i < 10; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(1, uploadRequests());

        // Once authorised again, a single upload still delivers all 25, so neither failed attempt
        // counted the rows as sent.
        rule.shop.authorised = true;
        upload();
        CloudRule.until(() -> rule.shop.orders().size() == 25);
    }
}
