/*
 * Pulls pending online queue orders for the merchant, reconciles each with the local queue
 * database and uploads the resulting states. getQueueOrder is the entry point, and a stack used as
 * a counter lets at most one fetch run with one more waiting. checkHasNew pops an entry and starts
 * the waiting fetch if one remains. Each fetch goes through execute and then handleQueueOrders,
 * which converts taken, passed and transferred orders into PhoQueueOrders and hands them to
 * PutPhoQueueOrdersModel. Fetch or upload failures go to retryDelay, which reruns execute after
 * five seconds without popping.
 */
package cn.com.pelribex.queue.model;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.beans.business.OnlineQueueOrder;
import cn.com.pelribex.queue.beans.business.PhoQueueOrders;
import cn.com.pelribex.queue.beans.business.QrCodeData;
import cn.com.pelribex.queue.beans.request.GetQueueOrderRequest;
import cn.com.pelribex.queue.beans.request.PutPhoQueueOrderRequest;
import cn.com.pelribex.queue.beans.response.GetQueueOrderResponse;
import cn.com.pelribex.queue.beans.rxbus.RxBusRefreshItem;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.config.Settings;
import cn.com.pelribex.queue.model.online.PutPhoQueueOrdersModel;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;
import cn.com.pelribex.queue.model.room.table.QueueMemberBean;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.model.task.TaskManager;
import cn.com.pelribex.queue.network.RetrofitClient;
import cn.com.pelribex.queue.network.RetryTransformer;
import cn.com.pelribex.queue.network.RxSchedulers;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.RxBus;
import cn.com.pelribex.queue.util.StackTraceObserver;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class PullOrderModel {

    private static final String TAG = "PullOrderModel";
    /**
     * Only its size matters: 0 means idle, 1 means a fetch is in flight, and 2 means one more is
     * queued behind it.
     */
    private Stack<Integer> pool = new Stack<>();

    private AppDataBase mDataSource = AppDataBase.getInstance();
    TakeNumModel model = TakeNumModel.getInstance();

    /**
     * Maps table id to name; getTableType builds it on first use and never rebuilds it afterwards.
     */
    private HashMap<Integer, String> tableTypeMap;

    /**
     * Called when a fetch cycle ends successfully. With a fetch running and one queued, the size
     * goes from 2 to 1 and execute runs again; from 1 it goes to 0 and the model is idle.
     */
    private void checkHasNew() {
        pool.pop();
        /* 此时栈中有多个值，说明至少压入了一个新值，说明需要处理一次 */
        if (pool.size() > 0) {/* has new order */
            execute();
        }
    }

    /**
     * 把本地数据库数据转换为在线上传用到的对象。
     */
    private PhoQueueOrders convertLocalToPut(QueueItemBean queueItemBean, String phoQueueSerialno) {
        Log.e(TAG, "convertLocalToPut " + phoQueueSerialno);
        AppLogger.logWithTag(TAG, "线上同步数据：" + queueItemBean.toString());
        // The local id becomes the offline serial number, and the local state is mapped to the
        // online code.
        PhoQueueOrders convert = new PhoQueueOrders();
        convert.onlineserialno = phoQueueSerialno;
        convert.peoplenumber = queueItemBean.getCount();
        convert.takenotime = String.valueOf(TimeUtils.parseTime(queueItemBean.getTime()));
        // A take time that parseTime turns into 0 is replaced by the current time, so this method
        // never uploads a zero timestamp.
        if ("0".equals(convert.takenotime)) {
            convert.takenotime = String.valueOf(System.currentTimeMillis());
        }
        convert.orderno = queueItemBean.getQueueName();
        convert.offlineserialno = queueItemBean.getId();
        convert.orderstate = convertToOnlineStatus(queueItemBean.getState());
        // May be null when the table id is missing from the cached settings.
        convert.tabletype = getTableType(queueItemBean.getTableId());
        return convert;
    }


    /**
     * 把在线对象数据转换为在线上传用到的对象。
     */
    private PhoQueueOrders convertOnlineToPut(OnlineQueueOrder onlineQueueOrder, int targetState) {
        Log.e(TAG, "convertOnlineToPut " + onlineQueueOrder.onlineserialno);
        // Used when no local row exists, so the online serial number also stands in as the offline
        // one; order number and table type stay unset.
        PhoQueueOrders convert = new PhoQueueOrders();
        convert.onlineserialno = onlineQueueOrder.onlineserialno;
        convert.peoplenumber = onlineQueueOrder.peoplenumber;
        convert.takenotime = onlineQueueOrder.takenotime;
        convert.orderstate = targetState;
        convert.offlineserialno = convert.onlineserialno;
        return convert;
    }

    private void execute() {
        GetQueueOrderRequest request = new GetQueueOrderRequest();
        // parseInt throws when the stored merchant id is not a decimal integer.
        request.mcid = Integer.parseInt(PreferenceStore.getMcId());
        RetrofitClient.getInstance().getApi().getQueueOrders(request)
                .retryWhen(new RetryTransformer(3, 15000))
                .compose(RxSchedulers.ioToMain()).subscribe(new StackTraceObserver<GetQueueOrderResponse>() {
            @Override
            public void onError(Throwable t) {
                // Reschedules execute without popping, so the pool entry stays and the model still
                // counts as busy.
                retryDelay();
            }

            @Override
            public void onNext(GetQueueOrderResponse getQueueOrderResponse) {
                // returnCode 1 means success; a null list ends the cycle at once through
                // checkHasNew.
                if (getQueueOrderResponse.returnCode == 1) {
                    List<OnlineQueueOrder> queueOrders = getQueueOrderResponse.data;
                    if (queueOrders == null) {
                        checkHasNew();
                        return;
                    }
                    handleQueueOrders(queueOrders);
                } else {
                    // Error code 402 is treated as a finished cycle; any other error code throws.
                    if (getQueueOrderResponse.errorCode.equals("402")) {
                        checkHasNew();
                    } else {
                        throw new RuntimeException("获取失败");
                    }
                }
            }
        });
    }

    private String getTableType(int tableId) {
        // Filled lazily from TableSettingCache; an unknown id yields null.
        if (tableTypeMap == null) {
            tableTypeMap = new HashMap<>();
            for (QueueTableBean bean : TableSettingCache.getTableSettingInfo()) {
                tableTypeMap.put(bean.getId(), bean.getName());
            }
        }
        return tableTypeMap.get(tableId);
    }

    /**
     * <ol>
     * <li>
     * 把GetQueueOrderRequest转换成PutPhoQueueOrderRequest，并上传给服务器。
     * 写入到本地。
     * </li>
     * <li>后台需要刷新所有队列状态。</li>
     * <li>上传成功后继续检查是否还有新单，否则延时重新获取新单。</li>
     * </ol>
     */
    private void handleQueueOrders(List<OnlineQueueOrder> real) {
        // Only states 2, 0 and 5 produce an upload entry; orders in any other state are skipped.
        PutPhoQueueOrderRequest putRequest = new PutPhoQueueOrderRequest();
        ArrayList<PhoQueueOrders> putList = new ArrayList<>(); /*过号、取号、拓号*/
        putRequest.phoQueueOrders = putList;
        putRequest.mcid = Integer.parseInt(PreferenceStore.getMcId());
        // For each item in cloudQueue list ,trying to get the object from local database
        for (OnlineQueueOrder onlineQueueOrder : real) {
            /*在本地数据库中查找线上流水号对应的数据库对象实例*/
            QueueItemBean queueItemBean = mDataSource.queueDao().findQueueItemsById(String.valueOf(onlineQueueOrder.onlineserialno));
            // For passed orders, the lookup falls back to the offline serial number when the
            // online one has no local row.
            if (onlineQueueOrder.orderstate == 2) {/*过号*/
                if (queueItemBean == null) { /*本地没有数据，需要用到离线流水号了*/
                    queueItemBean = mDataSource.queueDao().findQueueItemsById(String.valueOf(onlineQueueOrder.offlineserialno));
                }
                putList.add(getGiveUpPhoQueueOrders(onlineQueueOrder, queueItemBean));
            } else if (onlineQueueOrder.orderstate == 0) {/*取号*/
                putList.add(getQueuePhoQueueOrders(onlineQueueOrder, queueItemBean));
            } else if (onlineQueueOrder.orderstate == 5) {/*拓号*/
                // Transfers are looked up by the offline serial number only.
                putList.add(getTransformOrders(onlineQueueOrder,
                        mDataSource.queueDao().findQueueItemsById(String.valueOf(onlineQueueOrder.offlineserialno))));
            }
        }

        AppLogger.logWithTag("PushController", "handleQueueOrders.realsize()" + real.size());
        // Refresh events are posted for every non-null order list, even when nothing needs
        // uploading.
        RxBus.getInstance().post(new RxBusRefreshItem(Settings.count, "handleQueueOrders"));

        if (PreferenceStore.isBackgroundRefreshEnabled() || PreferenceStore.isAutoRefreshEnabled()) {
            /* 后台刷新排队信息 */
            RxBus.getInstance().post(new RxBusRefreshItem(-1, "handleQueueOrders"));
        }

        // A queue-state report task is queued on every pass, before deciding whether to upload.
        TaskManager.getInstance().newPutQueueStateTask();
        if (putList.isEmpty()) {
            checkHasNew();
            return;
        }
        // The upload time comes from the first entry's takenotime, which must parse as a long.
        PutPhoQueueOrdersModel.getInstance().setUploadTime(TimeUtils.formatUploadTime(Long.parseLong(putList.get(0).takenotime)));
        // Success ends the cycle through checkHasNew; failure refetches from the server after the
        // delay rather than retrying only the upload.
        PutPhoQueueOrdersModel.getInstance().upload(new PutPhoQueueOrdersModel.PutPhoCallback() {
            @Override
            public void onQrCodeReceived(QrCodeData qrCodeData) {
                checkHasNew();
            }

            @Override
            public void onQrCodeFailed() {
                retryDelay();
            }
        });
    }

    private void retryDelay() {
        // Posted to the main looper, so a retried execute starts on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                execute();
            }
        }, 5000);
    }


    /**
     * 过号
     */
    public PhoQueueOrders getGiveUpPhoQueueOrders(OnlineQueueOrder onlineQueueOrder, QueueItemBean queueItemBean) {
        Log.e(TAG, "getGiveUpPhoQueueOrders " + onlineQueueOrder.onlineserialno);
        if (queueItemBean == null) {/*本地没有对应数据，直接转换线上数据*/
            return convertOnlineToPut(onlineQueueOrder, 2);
        } else {
            if (queueItemBean.getState() != 3) {/*未过号的本地排队数据需要更新为过号状态*/
                queueItemBean.setState(3);
                Gson gson = new Gson();
                QueueBean queueBean = gson.fromJson(gson.toJson(queueItemBean), QueueBean.class);
                UpdateQueue.getInstance().operateQueueItem(queueBean, 6);
                return convertLocalToPut(queueItemBean, onlineQueueOrder.onlineserialno);
            } else {
                return convertLocalToPut(queueItemBean, onlineQueueOrder.onlineserialno);
            }
        }
    }

    /**
     * 取号
     */
    public PhoQueueOrders getQueuePhoQueueOrders(OnlineQueueOrder onlineQueueOrder, QueueItemBean queueItemBean) {
        Log.e(TAG, "getQueuePhoQueueOrders " + onlineQueueOrder.onlineserialno);
        // Taken order: a missing local row is created by takeNumFromServer and its member details
        // are stored; an existing row is left unchanged and just sent.
        if (queueItemBean == null) {/*本地没有取号信息*/
            queueItemBean = model.takeNumFromServer(onlineQueueOrder);
            insertMember(onlineQueueOrder, queueItemBean);
        } else {
            Log.e(TAG, "addSeats queue is already existed " + onlineQueueOrder.onlineserialno);
        }
        return convertLocalToPut(queueItemBean, onlineQueueOrder.onlineserialno);
    }

    /**
     * 拓号
     */
    public PhoQueueOrders getTransformOrders(OnlineQueueOrder onlineQueueOrder, QueueItemBean queueItemBean) {
        Log.e(TAG, "getTransformOrders " + onlineQueueOrder.onlineserialno);
        // A transfer with no local row is forwarded with online state 6.
        if (queueItemBean == null) {
            /*本地没有排队数据，直接转换线上数据*/
            return convertOnlineToPut(onlineQueueOrder, 6);
        }
        // The row takes the card type as its CRM name, and source 1 when changetype is 1.
        // transformOfflineQueue then writes the online serial, source, CRM name and current time
        // for the offline serial, and its result is only logged.
        queueItemBean.setCrmName(onlineQueueOrder.cardtype);
        if (onlineQueueOrder.changetype == 1) {/*线上拓号*/
            queueItemBean.setSource(1);
        }
        final int result = mDataSource.queueDao().transformOfflineQueue(onlineQueueOrder.offlineserialno,
                onlineQueueOrder.onlineserialno, queueItemBean.getSource(), queueItemBean.getCrmName(),
                TimeUtils.getCurrentTime());
        Log.e(TAG, "getTransformOrders"+result);
        insertMember(onlineQueueOrder, queueItemBean);
        return convertLocalToPut(queueItemBean, onlineQueueOrder.onlineserialno);
    }

    /**
     * Stores the member details of an online order under the local queue id.
     */
    public void insertMember(OnlineQueueOrder onlineQueueOrder, QueueItemBean queueItemBean) {
        final QueueMemberBean memberBean = getMemberBean(onlineQueueOrder, queueItemBean);
        Log.e(TAG, "insertQueueMember " + onlineQueueOrder.onlineserialno);
        mDataSource.queueMemberDao().insert(memberBean);
    }

    /**
     * Copies profile fields from the online order, while id and date come from the local row, so
     * queueItemBean must not be null.
     */
    public QueueMemberBean getMemberBean(OnlineQueueOrder onlineQueueOrder, QueueItemBean queueItemBean) {
        QueueMemberBean memberBean = new QueueMemberBean();
        memberBean.setId(queueItemBean.getId());
        memberBean.setCardtype(onlineQueueOrder.cardtype);
        memberBean.setSex(onlineQueueOrder.sex);
        memberBean.setNickname(onlineQueueOrder.nickname);
        memberBean.setOpenid(onlineQueueOrder.openid);
        memberBean.setLabel(onlineQueueOrder.label);
        memberBean.setNation(onlineQueueOrder.nation);
        memberBean.setHeadimg(onlineQueueOrder.headimg);
        memberBean.setDate(queueItemBean.getTime());
        memberBean.setMobile(onlineQueueOrder.mobile);
        return memberBean;
    }


    /**
     * 本地排队状态转换为线上状态。
     */
    private int convertToOnlineStatus(int status) {
        // Maps local states to online codes: 0 to 1, 1 to 3, 2 to 4 and 3 to 2; any other value
        // gives 0.
        int result = 0;
        switch (status) {
            case 0:
                result = 1;
                break;
            case 1:
                result = 3;
                break;
            case 2:
                result = 4;
                break;
            case 3:
                result = 2;
                break;

        }
        return result;
    }

    /**
     * Synchronized admission: with two entries present, the call is dropped. Otherwise it pushes
     * and starts execute only if the stack was empty. Example: an idle call gives 1 and runs, a
     * call during the run gives 2 and waits, and a third call is dropped.
     */
    public synchronized void getQueueOrder() {/*取号、拓号、过号*/
        AppLogger.logWithTag(TAG, "当前队列数据量" + pool.size());
        if (pool.size() > 1) {/*pool holds at most one running and one pending request */
            return;
        }

        pool.push(1);

        if (pool.size() == 1) {
            execute();
        }
    }

}
