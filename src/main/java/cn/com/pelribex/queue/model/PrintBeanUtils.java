/*
 * Builds PrintBean ticket data for a queue entry from stored settings, database counts and a
 * QR-code address. Each public entry point merges several one-value sources and keeps only the
 * first value. That value is passed as the url to a private builder, and getResponse wraps the
 * upload in an UploadSubscriber. When the entry has no QR code yet, the builder picks the received
 * url or a fallback built from settings. It then writes the code back onto the entry, the queue
 * table and LocalDataSource, so later prints reuse it.
 */
package cn.com.pelribex.queue.model;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import cn.com.pelribex.queue.activities.QueueApplication;
import cn.com.pelribex.queue.beans.PrintBean;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.model.online.PutPhoQueueOrdersModel;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.PreferenceStore;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

public class PrintBeanUtils {

    /**
     * Emits once after a two-second timer, mapped through LongToEmptyStringMapper; it is raced
     * only in the push path, so that path does not depend on the other sources alone.
     */
    private Observable<String> delay() {
        return Observable.timer(2, TimeUnit.SECONDS).map(LongToEmptyStringMapper.instance);
    }

    /**
     * Builds the printed-ticket bean; url is the value that won the merge in getPrintList and only
     * matters when the entry has no stored QR code.
     */
    @NonNull
    private PrintBean getPrintBean(QueueBean realBean, String url) {
        PrintBean bean = new PrintBean();
        // The take time is read from the database rather than the bean and is reused below as the
        // cutoff for the waiting count, so both fields agree.
        String queueTime = AppDataBase.getInstance().queueDao().getTime(realBean.getId());
        bean.setTakeTime(queueTime);
        bean.setPrintTime(realBean.getPrintTime());
        bean.setPreferGuide(PreferenceStore.getPreferGuide());
        bean.setAdvertise(PreferenceStore.getAdvertise());
        bean.setMcName(PreferenceStore.getMcName());
        bean.setPassTip(PreferenceStore.getPassTip());
        bean.setPrintPassTip(PreferenceStore.getPrintPassTip());
        // A failure while loading the logo is printed and leaves the ticket without a logo instead
        // of failing the whole print.
        try {
            if (!TextUtils.isEmpty(PreferenceStore.getLogoPath())) {
                Bitmap logo = TimeUtils.loadBitmap(QueueApplication.getInstance(), PreferenceStore.getLogoPath());
                bean.setLogo(logo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            bean.setLogo(null);
        }
        bean.setNumber(realBean.getQueueName());
        bean.setPerson("" + realBean.getCount());
        bean.setWaiting("" + AppDataBase.getInstance().queueDao().findCountItem(realBean.getTableId(), queueTime));
        bean.setTableType(AppDataBase.getInstance().queueTableDao().getNameById(realBean.getTableId()));

        // An entry that already holds a QR code keeps it, so the url argument is ignored and
        // reprints show the same code.
        if (TextUtils.isEmpty(realBean.getQrcode())) {
            if (!TextUtils.isEmpty(PreferenceStore.getQrCodeUrl())) {
                if (TextUtils.isEmpty(url)) {
                    // Fallback address built from settings: a configured base B, merchant id 12
                    // and entry id 7 give B?t=12_7.
                    bean.setQrCode(PreferenceStore.getQrCodeUrl() + "?t=" + PreferenceStore.getMcId() + "_" + realBean.getId());
                } else {
                    bean.setQrCode(url);
                }
                AppLogger.logWithTag("PrintBeanUtils", "queue url: " + bean.getQrCode());

                // Set on the caller's entry as well as persisted, so the same QueueBean instance
                // sees the code without another database read.
                realBean.setQrcode(bean.getQrCode());

                saveQrCode(realBean, bean.getQrCode());
            }
        } else {
            bean.setQrCode(realBean.getQrcode());
        }

        bean.setDate(realBean.getTime());
        bean.setQueueupType(realBean.getQueueupType());
        return bean;
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect, and Base64.DEFAULT output contains
     * line breaks. A null bitmap throws here, and the caller's catch turns that into a null logo
     * string.
     */
    private static String getStringFromBitmap(Bitmap bitmapPicture) {
        String stringPicture;
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        bitmapPicture.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        stringPicture = Base64.encodeToString(b, Base64.DEFAULT);
        return stringPicture;
    }

    private Observable<String> isOffLine() {

        return Observable.create(EmptyStringSource.instance);
    }

    /**
     * 保存二维码。
     *
     * @param queueBean 队列
     * @param qrCode    二维码
     */
    private void saveQrCode(QueueBean queueBean, String qrCode) {
        AppDataBase.getInstance().queueDao().updateQrCode(queueBean.getId(), qrCode);
        LocalDataSource.getInstance().saveQueueQrCode(queueBean, qrCode);
    }

    /**
     * Fixes the print time on first print: if none is stored, the current formatted time is saved.
     * It is then re-read, so reprints keep the first value. In print-time mode 2 the ticket time
     * becomes that print time before the upload time is set. The first value from the offline or
     * response source decides the QR url.
     */
    @NonNull
    public Observable<PrintBean> getPrintList(QueueBean realBean) {

        if (TextUtils.isEmpty(AppDataBase.getInstance().queueDao().getPrintTime(realBean.getId()))) {
            AppDataBase.getInstance().queueDao().updatePrintTime(realBean.getId(),
                    TimeUtils.formatPrintTime(System.currentTimeMillis()));
        }
        realBean.setPrintTime(AppDataBase.getInstance().queueDao().getPrintTime(realBean.getId()));

        if (PreferenceStore.isPrintTimeEnabled() && PreferenceStore.getPrintTimeMode() == 2) {
            realBean.setTime(realBean.getPrintTime());
        }

        // The upload time is set before the merged sources are subscribed.
        PutPhoQueueOrdersModel.getInstance().setUploadTime(realBean.getTime());

        /* 取最先到达的二维码地址 */
        return Observable.merge(isOffLine(), getResponse())
                .take(1L).map(s -> getPrintBean(realBean, s));
    }


    /**
     * Variant for pushed tickets: it leaves the print time untouched and adds the two-second timer
     * to the race, so the builder runs once with whichever of the three sources emits first.
     */
    public Observable<PrintBean> getPushPrintBean(QueueBean realBean) {

        PutPhoQueueOrdersModel.getInstance().setUploadTime(realBean.getTime());
        return Observable.merge(isOffLine(), delay(), getResponse())
                .take(1L).map(s -> getPushPrintBean(realBean, s));
    }


    public Observable<String> getResponse() {
        return Observable.create(new UploadSubscriber(this));
    }

    /**
     * Unlike getPrintBean, guide, advertise and logo are each included only when enabled, and the
     * logo is sent as a Base64 PNG string instead of a Bitmap. The waiting count uses the entry's
     * own time rather than the stored take time.
     */
    private PrintBean getPushPrintBean(QueueBean realBean, String url) {
        PrintBean bean = new PrintBean();
        if (PreferenceStore.isPreferGuideEnabled()) {
            bean.setPreferGuide(PreferenceStore.getPreferGuide());
        }
        if (PreferenceStore.isAdvertiseEnabled()) {
            bean.setAdvertise(PreferenceStore.getAdvertise());
        }
        bean.setMcName(PreferenceStore.getMcName());
        bean.setPassTip(PreferenceStore.getPassTip());
        bean.setPrintPassTip(PreferenceStore.getPrintPassTip());
        try {
            if (PreferenceStore.isLogoEnabled()) {
                if (!TextUtils.isEmpty(PreferenceStore.getLogoPath())) {
                    Bitmap logo = TimeUtils.loadBitmap(QueueApplication.getInstance(), PreferenceStore.getLogoPath());
                    bean.setLogoStr(getStringFromBitmap(logo));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            bean.setLogoStr(null);
        }
        bean.setNumber(realBean.getQueueName());
        bean.setPerson("" + realBean.getCount());
        bean.setWaiting("" + AppDataBase.getInstance().queueDao().findCountItem(realBean.getTableId(), realBean.getTime()));
        bean.setTableType(AppDataBase.getInstance().queueTableDao().getNameById(realBean.getTableId()));

        // Same QR-code rule as getPrintBean: a stored code is reused, otherwise the url or the
        // settings fallback is taken and persisted. With no configured base address, no QR code is
        // set.
        if (TextUtils.isEmpty(realBean.getQrcode())) {
            if (!TextUtils.isEmpty(PreferenceStore.getQrCodeUrl())) {
                if (TextUtils.isEmpty(url)) {
                    bean.setQrCode(PreferenceStore.getQrCodeUrl() + "?t=" + PreferenceStore.getMcId() + "_" + realBean.getId());
                } else {
                    bean.setQrCode(url);
                }
                AppLogger.logWithTag("PrintBeanUtils", "queue url: " + bean.getQrCode());

                realBean.setQrcode(bean.getQrCode());

                saveQrCode(realBean, bean.getQrCode());
            }
        } else {
            bean.setQrCode(realBean.getQrcode());
        }

        bean.setDate(realBean.getTime());
        bean.setQueueupType(realBean.getQueueupType());
        return bean;
    }
}
