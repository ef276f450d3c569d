package cn.com.pelribex.queue.model;

import android.text.TextUtils;

import cn.com.pelribex.queue.activities.QueueApplication;
import cn.com.pelribex.queue.beans.PrintBean;
import cn.com.pelribex.queue.bluetooth.TimeUtils;

/**
 * Builds the sample ticket of the print settings: the texts as they stand on the screen around a
 * sample number, with the same sample time the previews show.
 */
public class PrintSettingModel {

    public PrintBean getTestPrintBean(String logoPath, String mcName, String preferText, String advertiseText,
                                      String qrCode, String passTip, boolean printPassTip) {
        PrintBean bean = new PrintBean();
        // A logo that fails to load leaves the ticket without one, as on a real print.
        try {
            // A null or empty path skips loading, and the ticket has no logo.
            if (!TextUtils.isEmpty(logoPath)) {
                bean.setLogo(TimeUtils.loadBitmap(QueueApplication.getInstance(), logoPath));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bean.setMcName(mcName);
        bean.setPreferGuide(preferText);
        bean.setAdvertise(advertiseText);
        bean.setQrCode(qrCode);
        bean.setPassTip(passTip);
        bean.setPrintPassTip(printPassTip);
        // Fixed sample values give a two-person ticket numbered A001, with no one waiting.
        bean.setQueueupType("A");
        bean.setTableType("小桌");
        bean.setNumber("A001");
        bean.setPerson("2");
        bean.setWaiting("0");
        // All three times use the same fixed string, so every preview matches.
        bean.setDate("2018-03-12 10:21:15");
        bean.setTakeTime("2018-03-12 10:21:15");
        bean.setPrintTime("2018-03-12 10:21:15");
        return bean;
    }
}
