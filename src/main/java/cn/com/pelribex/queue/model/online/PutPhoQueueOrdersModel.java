/*
 * Uploads locally stored queue items to a remote service in batches of at most twenty, using a
 * persisted watermark time so that each run asks the database only for items after the last
 * uploaded point. upload refuses to start while a batch is in flight. executeUpload reads the
 * watermark, loads the items, converts each one with getBean and posts the request through the
 * ioToMain scheduler transformer. getBean also raises the shared endTimeMills field to the latest
 * item time it sees; after a successful response, updateToEndTime stores that value plus one as
 * the new watermark and onComplete starts the next batch.
 */
package cn.com.pelribex.queue.model.online;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pelribex.queue.beans.business.PhoQueueOrders;
import cn.com.pelribex.queue.beans.business.QrCodeData;
import cn.com.pelribex.queue.beans.request.PutPhoQueueOrderRequest;
import cn.com.pelribex.queue.beans.response.PutPhoQueueOrderResponse;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.network.RetrofitClient;
import cn.com.pelribex.queue.network.RxSchedulers;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.StackTraceObserver;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.model.TableSettingCache;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class PutPhoQueueOrdersModel {
    private static final String TAG = "PutPhoQueueOrdersModel";

    private static PutPhoQueueOrdersModel mInstance;
    public static final PutPhoQueueOrdersModel getInstance() {
        // The outer check avoids taking the lock once the instance exists; the inner check stops
        // two threads that both saw null from each creating an instance.
        if(mInstance == null) {
            synchronized (PutPhoQueueOrdersModel.class) {
                if(mInstance == null) {
                    mInstance = new PutPhoQueueOrdersModel();
                }
            }
        }

        return mInstance;
    }

    private PutPhoQueueOrdersModel(){}

    /**
     * Only seeds the watermark when none is stored, so later calls are ignored and the watermark
     * then moves only through updateToEndTime.
     */
    public void setUploadTime(String uploadTime){
        if (!TextUtils.isEmpty(PreferenceStore.getUploadOrderTime())){
            return;
        }
        PreferenceStore.setUploadOrderTime(uploadTime);
    }

    private AppDataBase dataBase = AppDataBase.getInstance();

    /**
     * Epoch millis held as a string and shared by subscribe, getBean and updateToEndTime; it is
     * reset to the watermark at the start of each batch.
     */
    private String endTimeMills;
    /**
     * Set only after the early returns in executeUpload, so those paths leave it untouched; it is
     * cleared by onNext, onError and onComplete.
     */
    private boolean isProcessing = false;
    public synchronized void upload(@Nullable PutPhoCallback callback) {
        AppLogger.log("isProcessing "+isProcessing);
        // A concurrent call is reported as a failure straight away rather than queued.
        if(isProcessing) {
            if(callback != null) {
                callback.onQrCodeFailed();
            }

            return;
        }

        executeUpload(callback);
    }

    private synchronized void executeUpload(@Nullable PutPhoCallback callback) {
        final String time = PreferenceStore.getUploadOrderTime();
        AppLogger.log("startTimeMills=" + time);
        // With no watermark there is nothing to send, and the caller gets onQrCodeReceived(null),
        // the same as for an empty list.
        if (TextUtils.isEmpty(time)) {
            if(callback != null) {
                callback.onQrCodeReceived(null);
            }
            return;
        }
        final List<QueueItemBean> list = dataBase.queueDao().findQueueItemsAfter(time);
        if (list.size() == 0) {
            AppLogger.log("list.size() == 0");
            if(callback != null) {
                callback.onQrCodeReceived(null);
            }
            return;
        }

        isProcessing = true;

        Observable.create(new ObservableOnSubscribe<PutPhoQueueOrderRequest>() {
            @Override
            public void subscribe(ObservableEmitter<PutPhoQueueOrderRequest> emitter) throws Exception {
                AppLogger.logWithTag(TAG, "list.size() == " + list.size());
                // Starting from the watermark means getBean can only raise endTimeMills, never
                // lower it below the current watermark.
                endTimeMills = String.valueOf(TimeUtils.parseMillis(time));

                final PutPhoQueueOrderRequest request = new PutPhoQueueOrderRequest();
                // A non-numeric stored id throws here; RxJava routes an exception from subscribe
                // to onError, which clears the flag and reports failure.
                request.mcid = Integer.parseInt(PreferenceStore.getMcId());
                request.phoQueueOrders = new ArrayList<>();
                for (QueueItemBean bean : list) {
                    // Checked before adding, so the loop stops once twenty orders are in the
                    // request.
                    if (request.phoQueueOrders.size() > 19) {
                        break;
                    }
                    PhoQueueOrders orders = getBean(bean,time);
                    request.phoQueueOrders.add(orders);

                }

                Log.e(TAG, "endTimeMills=" + endTimeMills);


                emitter.onNext(request);
                emitter.onComplete();
            }
        }).flatMap(new Function<PutPhoQueueOrderRequest, ObservableSource<PutPhoQueueOrderResponse>>() {
            @Override
            public ObservableSource<PutPhoQueueOrderResponse> apply(PutPhoQueueOrderRequest request) throws Exception {
                return RetrofitClient.getInstance().getApi()
                        .putPhoQueueOrders("https://o2oapi.queue.example/queueup/PutPhoQueueOrders.htm", request);
            }

        })
                .compose(RxSchedulers.<PutPhoQueueOrderResponse>ioToMain()).subscribe(new StackTraceObserver<PutPhoQueueOrderResponse>() {

            // Kept per subscription, so onComplete chains the next batch only when this batch's
            // response was accepted.
            private boolean batchSucceeded = false;

            @Override
            public void onComplete() {
                isProcessing = false;

                // Chains another upload for the remaining items after a successful batch; it
                // passes no callback, so only the first batch reports to the caller.
                if (batchSucceeded) {
                    executeUpload(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                isProcessing = false;

                if(callback != null ) {
                    callback.onQrCodeFailed();
                }
            }

            @Override
            public void onNext(PutPhoQueueOrderResponse response) {
                isProcessing = false;

                // Both returnCode 1 and the string "200" are required. Any other response leaves
                // the watermark unchanged, so the same items are sent again on the next upload.
                if (response.returnCode == 1 && "200".equals(response.errorCode)) {
                    if(callback != null) {
                        callback.onQrCodeReceived(response.data);
                    }
                    updateToEndTime();
                    batchSucceeded = true;

                } else {
                    if(callback != null) {
                        callback.onQrCodeFailed();
                    }
                    isProcessing = false;
                }
            }
        });
    }

    @NonNull
    private PhoQueueOrders getBean(QueueItemBean bean, String time) {
        PhoQueueOrders orders = new PhoQueueOrders();
        orders.orderstate = convertToOnlineStatus(bean.getState());
        orders.peoplenumber = bean.getCount();
        List<QueueTableBean> tableBeans = TableSettingCache.getTableSettingInfo();
        // The table name is found by a linear scan; if several ids match the last one wins, and if
        // none match, tabletype stays unset.
        for (int j = 0; j < tableBeans.size(); j++) {
            if(bean.getTableId() == tableBeans.get(j).getId()){
                orders.tabletype = tableBeans.get(j).getName();
            }

        }

        orders.orderno = bean.getQueueName();
        orders.offlineserialno = bean.getId();

        long startTimeMills = TimeUtils.parseMillis(time);//时间戳

        long   takeTime = TimeUtils.parseMillis(bean.getTime());
        long operateTime =TimeUtils.parseMillis(bean.getOperateTime());

        orders.takenotime = String.valueOf(takeTime);
        // An item taken at or before the watermark uses its operate time for the watermark. For
        // example, with a watermark of 1000, take 900 and operate 1500, takeTime becomes 1500.
        if(startTimeMills < takeTime) {
            orders.lasttimestamp = String.valueOf(operateTime);
        } else {
            orders.lasttimestamp = String.valueOf(operateTime);
            takeTime = operateTime;
        }

        // Keeps the larger value; continuing the example, "1000" against 1500 gives "1500".
        endTimeMills = Long.parseLong(endTimeMills) > takeTime ? endTimeMills : String.valueOf(takeTime);

        //取号时间缺失时用当前时间
        if ("0".equals(orders.takenotime)){
            orders.takenotime = String.valueOf(System.currentTimeMillis());
        }

        //创建时间
        try {
            switch (bean.getSource()){
                case 1:
                case 2:
                case 4:
                    orders.onlineserialno = bean.getOnlineId();
                    break;
                default:
                    //创建时间=出票(取票)时间
                    orders.createtime = orders.takenotime;
            }
        } catch (NumberFormatException e) {
            //创建时间=出票(取票)时间
            orders.createtime = orders.takenotime;
        }
        orders.mobile = bean.getPhoneNum();
        orders.remark = bean.getRemark();
        orders.queueupType = bean.getQueueupType();
        // printtime is left at its default when the item has no print time.
        if (!TextUtils.isEmpty(bean.getPrintTime())){
            orders.printtime = String.valueOf(TimeUtils.parseMillis(bean.getPrintTime()));
        }
        orders.cancellationstamp = "" + TimeUtils.dateToMillis(bean.getCancellationDate());
        orders.tableId = String.valueOf(bean.getTableId());
        return orders;
    }

    /**
     * 保存此次上传中最大的时间戳，待此次请求成功后更新首选项
     */
    private void updateToEndTime() {
        try {
            // For example, an endTimeMills of "1500" gives 1501, which is formatted back into the
            // stored time format.
            final long l = Long.parseLong(endTimeMills) + 1;
            //上传指定时间之后的数据，所以要+1，避免重复
            final String newTime = TimeUtils.formatMillis(l);
            Log.e(TAG, "newTime=" + newTime);
            PreferenceStore.setUploadOrderTime(newTime);
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the watermark makes later executeUpload calls report null without
            // uploading, until setUploadTime seeds it again.
            PreferenceStore.setUploadOrderTime(null);
        }
    }

    /**
     * Maps local states 0, 1, 2 and 3 to 1, 3, 4 and 2; any other state gives 0, and the initial 3
     * is always overwritten.
     */
    private int convertToOnlineStatus(int queueupStatus) {
        int onlineStatus = 3;
        switch (queueupStatus) {
            case 0:
                onlineStatus = 1;
                break;
            case 1:
                onlineStatus = 3;
                break;
            case 2:
                onlineStatus = 4;
                break;
            case 3:
                onlineStatus = 2;
                break;
            default:
                onlineStatus = 0;
                break;
        }
        return onlineStatus;
    }

    /**
     * onQrCodeReceived gets the response data on success, or null when there was nothing to send.
     * onQrCodeFailed covers a busy upload, a stream error or a rejected response.
     */
    public interface PutPhoCallback {
        void onQrCodeReceived(@Nullable QrCodeData qrCodeData);

        void onQrCodeFailed();
    }
}
