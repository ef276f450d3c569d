package cn.com.pelribex.uploaddevice;

import static org.junit.Assert.assertEquals;

import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.uploaddevice.bean.SavePadDataRequest;
import com.google.gson.JsonObject;
import java.util.concurrent.CountDownLatch;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily device registration reaches the cloud stand-in with the fields the main screen sends. */
@RunWith(RobolectricTestRunner.class)
public class UploadDeviceClientTest {
    @Rule
    public final CloudRule rule = new CloudRule();

    /** Records the callback that the upload reached. */
    private static class Outcome implements UploadDeviceListener {
        /**
         * Count 1: the first callback releases the wait; a later call would only overwrite its own
         * field.
         */
        final CountDownLatch done = new CountDownLatch(1);
        String ok;
        String failed;

        @Override public void onUploadDeviceOk(String info) {
            ok = info;
            done.countDown();
        }
        @Override public void onUploadDeviceFailed(String error) {
            failed = error;
            done.countDown();
        }
    }

    /** The request as BaseTopViewModel.onResume builds it. */
    private static Outcome upload(long shopId) throws Exception {
        SavePadDataRequest request = new SavePadDataRequest();
        request.setShopId(shopId);
        request.setStoreName("测试餐厅");
        request.setGroupName("");
        request.setMachineId(CloudRule.DEVICE);
        request.setProgramName("星联排队");
        request.setStoreOrigin("星联排队");
        request.setVersion("1.4.8");
        request.setCanal("商米");
        request.setMachineCode("000");
        Outcome outcome = new Outcome();
        UploadDeviceClient.getInstance().upload(request, outcome);
        // Blocks through CloudRule.until until either callback has counted the latch down, so ok
        // or failed is set before the outcome is returned.
        CloudRule.until(() -> outcome.done.getCount() == 0);
        return outcome;
    }

    @Test
    public void registersTheDevice() throws Exception {
        assertEquals("上传设备信息成功", upload(Long.parseLong(rule.shop.mcId)).ok);
        JsonObject record = rule.cloud.getDeviceRecords().get(0);
        // The stored record is the JSON body as sent, so shopId comes back as the number the
        // request carried, read here as a string.
        assertEquals(rule.shop.mcId, record.get("shopId").getAsString());
        assertEquals(CloudRule.DEVICE, record.get("machineId").getAsString());
        assertEquals("测试餐厅", record.get("storeName").getAsString());
        assertEquals("1.4.8", record.get("version").getAsString());
    }

    @Test
    public void unknownShopIsRefused() throws Exception {
        assertEquals("门店不存在", upload(99999).failed);
    }
}
