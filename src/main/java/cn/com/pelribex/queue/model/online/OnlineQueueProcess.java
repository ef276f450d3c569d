/*
 * Brings a merchant's online queue orders into the local queue store and then starts an upload.
 * execute fetches the orders through OnlineModel. handleQueueOrders sends each order, by its
 * orderstate, to a handler that creates, cancels or converts a local queue entry, and collects one
 * PhoQueueOrders record per handled order. Whether that list is empty decides if
 * PutPhoQueueOrdersModel is asked to upload, and the first record supplies the upload time. The
 * callback stored by execute gets onProcessFinished when the run ends, and gets
 * onOnlineOrdersUpdated when a handler has set isDataUpdated.
 */
package cn.com.pelribex.queue.model.online;

import android.util.Log;

import cn.com.pelribex.queue.beans.MemberBean;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.beans.TableSettingBean;
import cn.com.pelribex.queue.beans.business.OnlineQueueOrder;
import cn.com.pelribex.queue.beans.business.PhoQueueOrders;
import cn.com.pelribex.queue.beans.business.QrCodeData;
import cn.com.pelribex.queue.beans.request.PutPhoQueueOrderRequest;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.database.QueueQuery;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.CommonUtils;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.model.LocalDataSource;
import cn.com.pelribex.queue.model.UpdateQueue;
import cn.com.pelribex.queue.model.task.TaskManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class OnlineQueueProcess {
    private final String TAG = "OnlineQueueProcess";
    /**
     * Set by execute; the fetch, upload and putOrderCallback paths all report through it.
     */
    private OnlineQueueProcessCallback mCallback;
    private OnlineModel onlineModel;
    /**
     * Lazy cache from a table setting id, as a string, to the table name, filled on the first
     * getTableType call.
     */
    private Map<String, String> tableTypeMap;
    /**
     * Set to true by any handler that created, cancelled or converted a local queue entry; read at
     * the end of handleQueueOrders.
     */
    private boolean isDataUpdated;

    public OnlineQueueProcess() {
        onlineModel = new OnlineModel();
    }

    public void execute(OnlineQueueProcessCallback callback) {
        mCallback = callback;
        // The merchant id stored in preferences must be a decimal integer, because
        // Integer.parseInt throws otherwise.
        onlineModel.getQueueOrder(Integer.parseInt(PreferenceStore.getMcId()), new GetOrderCallback() {
            @Override
            public void onGetQueueOrderSuccess(List<OnlineQueueOrder> orders) {
                // OnlineModel passes null for the one error code it treats as success, so the run
                // ends without touching local data.
                if (orders == null) {
                    if (mCallback != null) {
                        mCallback.onProcessFinished();
                    }
                } else {
                    handleQueueOrders(orders);
                }
            }

            // A server failure and a network error both end as onGetOrderFailed, and the message
            // is not passed on.
            @Override
            public void onGetQueueOrderFailed(String msg) {
                if (mCallback != null) {
                    mCallback.onGetOrderFailed();
                }
            }

            @Override
            public void onGetQueueOrderNetError() {
                if (mCallback != null) {
                    mCallback.onGetOrderFailed();
                }
            }
        });
    }

    /**
     * Dispatches each fetched order by orderstate to one of three handlers and collects the record
     * each returns; orders in any other state are skipped.
     */
    private void handleQueueOrders(List<OnlineQueueOrder> onlineQueueOrders) {
        PutPhoQueueOrderRequest putPhoQueueOrderRequest = new PutPhoQueueOrderRequest();
        ArrayList<PhoQueueOrders> phoQueueOrders = new ArrayList<>();
        putPhoQueueOrderRequest.phoQueueOrders = phoQueueOrders;
        putPhoQueueOrderRequest.mcid = Integer.parseInt(PreferenceStore.getMcId());
        for (OnlineQueueOrder order : onlineQueueOrders) {
            // By default both the lookup and a later cancel use the online serial number.
            String onlineid = String.valueOf(order.onlineserialno);
            QueueBean queueBean = LocalDataSource.getInstance().findQueueItemsById(String.valueOf(order.onlineserialno));
            switch (order.orderstate) {
                case 0:
                    PhoQueueOrders queueOrders = getQueuePhoQueueOrders(order, queueBean);
                    phoQueueOrders.add(queueOrders);
                    break;
                case 2:
                    // With no local entry under the online serial number, state 2 falls back to
                    // the offline serial number, both for the lookup and for the id passed to
                    // cancelOnlineQueue.
                    if (queueBean == null) {
                        onlineid = order.offlineserialno;
                        queueBean = LocalDataSource.getInstance().findQueueItemsById(String.valueOf(order.offlineserialno));
                    }
                    PhoQueueOrders giveUpQueueOrders = getGiveUpPhoQueueOrders(order, queueBean, onlineid);
                    phoQueueOrders.add(giveUpQueueOrders);
                    break;
                case 5:
                    // State 5 looks up the local entry only by its offline serial number.
                    QueueBean queueBean1 = LocalDataSource.getInstance().findQueueItemsById(String.valueOf(order.offlineserialno));
                    PhoQueueOrders transOrders = getTransformOrders(order, queueBean1);
                    phoQueueOrders.add(transOrders);
                    break;
            }
        }
        AppLogger.logWithTag("PushController", "handleQueueOrders." + "realsize()" + onlineQueueOrders.size());
        // A new put-queue-state task is created on every run, even when nothing will be uploaded.
        TaskManager.getInstance().newPutQueueStateTask();
        // An empty list means no order had state 0, 2 or 5, so the run finishes without an upload.
        if (phoQueueOrders.isEmpty()) {
            if (mCallback != null) {
                mCallback.onProcessFinished();
            }
            return;
        }
        // takenotime must be a millisecond string that Long.parseLong can read. Records built from
        // a local entry never carry "0" here, because they fall back to the current time.
        PutPhoQueueOrdersModel.getInstance().setUploadTime(TimeUtils.formatMillis(Long.parseLong(phoQueueOrders.get(0).takenotime)));
        // Success and failure of the upload end the run the same way.
        PutPhoQueueOrdersModel.getInstance().upload(new PutPhoQueueOrdersModel.PutPhoCallback() {
            @Override
            public void onQrCodeReceived(QrCodeData data) {
                if (mCallback != null) {
                    mCallback.onProcessFinished();
                }
            }

            @Override
            public void onQrCodeFailed() {
                if (mCallback != null) {
                    mCallback.onProcessFinished();
                }
            }
        });
        // The update notice is raised after the upload has been started, whenever any handler
        // changed local data during this run.
        if (isDataUpdated) {
            mCallback.onOnlineOrdersUpdated();
        }
    }

    /**
     * 处理排队中的线上订单：本地没有对应排队时生成新的本地排队号并保存会员信息
     * @param onlineQueueOrder 线上排队实体
     * @param queueBean 线下排队实体
     */
    private PhoQueueOrders getQueuePhoQueueOrders(OnlineQueueOrder onlineQueueOrder, QueueBean queueBean) {
        Log.e(TAG, "getQueuePhoQueueOrders " + onlineQueueOrder.onlineserialno);
        String onlineId = onlineQueueOrder.onlineserialno;
        if (queueBean == null) {
            // 只为在本地生成这条排队信息
            isDataUpdated = true;
            QueueBean bean = new QueueBean();
            int amount = onlineQueueOrder.peoplenumber;
            // Fallback table id, code and number-format model, kept when no visible table setting
            // matches.
            String[] tableFlag = {"1", "A", "0"};
            ArrayList<TableSettingBean> listTableSetting = (ArrayList<TableSettingBean>) QueueQuery.queryTableSettings();
            ArrayList<TableSettingBean> retagTable = new ArrayList<TableSettingBean>();
            // Only settings whose show flag is "1" take part in the choice, in the order the query
            // returns them.
            for (int i = 0; i < listTableSetting.size(); i++) {
                if (listTableSetting.get(i).getShow().equals("1")) {
                    retagTable.add(listTableSetting.get(i));
                }
            }
            // Picks the first visible table whose least..most range holds the party size. A party
            // below the first table's least goes to the first table, and one above the last
            // table's most goes to the last. With ranges 1–2, 3–4 and 5–8, a party of 10 reaches
            // the last index and takes 5–8, and a party of 0 takes 1–2 at once. A size that falls
            // in a gap, such as 3 with ranges 1–2 and 5–8, keeps the fallback.
            for (int cTable = 0; cTable < retagTable.size(); cTable++) {
                int icMost = Integer.parseInt(retagTable.get(cTable).getMost());
                int icLeast = Integer.parseInt(retagTable.get(cTable).getLeast());
                if ((icMost >= amount) && (icLeast <= amount)) {
                    tableFlag[0] = retagTable.get(cTable).getId() + "";
                    tableFlag[1] = retagTable.get(cTable).getCode();
                    tableFlag[2] = retagTable.get(cTable).getModel() + "";
                    break;
                } else if ((cTable == 0) && (amount < icLeast)) {
                    tableFlag[0] = retagTable.get(cTable).getId() + "";
                    tableFlag[1] = retagTable.get(cTable).getCode();
                    tableFlag[2] = retagTable.get(cTable).getModel() + "";
                    break;
                } else if ((cTable == retagTable.size() - 1) && (amount > icMost)) {
                    tableFlag[0] = retagTable.get(cTable).getId() + "";
                    tableFlag[1] = retagTable.get(cTable).getCode();
                    tableFlag[2] = retagTable.get(cTable).getModel() + "";
                    break;
                }
            }
            String tableIndex = tableFlag[0];
            int queueNo = 1;
            // Holding the CommonUtils class monitor makes the read, increment and write of a table
            // counter one step, so callers that lock the same monitor cannot draw the same number.
            synchronized (CommonUtils.class) {
                // 分别从配置表里拿取各个桌次的当前序号然后自增
                if (tableIndex.equals("1")) {
                    queueNo = PreferenceStore.getANum() + 1;// 从配置表里拿取当前序号然后自增
                    PreferenceStore.setANum(queueNo);// 将自增后的桌次序号更新至配置表中
                } else if (tableIndex.equals("2")) {
                    queueNo = PreferenceStore.getBNum() + 1;
                    PreferenceStore.setBNum(queueNo);
                } else if (tableIndex.equals("3")) {
                    queueNo = PreferenceStore.getCNum() + 1;
                    PreferenceStore.setCNum(queueNo);
                } else {
                    // Every table id other than "1", "2" and "3" draws from this shared fourth
                    // counter.
                    queueNo = PreferenceStore.getDNum() + 1;
                    PreferenceStore.setDNum(queueNo);
                }
            }
            // Both the local id and the online id are set to the online serial number, so later
            // lookups by that number find this entry.
            bean.setId(onlineQueueOrder.onlineserialno);
            bean.setOnlineId(onlineQueueOrder.onlineserialno);
            Integer model = Integer.valueOf(tableFlag[2]);
            String bb;
            // Model 0 prints the number as is, 1 pads it to three digits and any other value to
            // four. Table code "B", model 1 and number 7 give the queue name "B007".
            if (model == 0) {
                bb = String.valueOf(queueNo);
            } else if (model == 1) {
                bb = String.format("%03d", queueNo);
            } else {
                bb = String.format("%04d", queueNo);
            }
            bean.setQueueName(tableFlag[1] + bb);// 格式化序号位数
            bean.setQueueNo(queueNo + "");// 序号
            bean.setCrmName("");
            bean.setTableId(tableFlag[0]);// 桌类别
            bean.setCount(onlineQueueOrder.peoplenumber);// 就餐人数
            bean.setDuration("0");
            bean.setSource(onlineQueueOrder.channel);
            bean.setState(0);// 等位中
            bean.setQueueClear(0);// 未清潔
            bean.setDate(TimeUtils.getCurrentDate());// 操作日期
            bean.setCallTime(0);// 呼叫次數
            bean.setUpload(0);// 未上传
            bean.setTime(TimeUtils.getCurrentTime());// 等位时间
            bean.setPhoneNum(onlineQueueOrder.mobile);
            bean.setCrmName(onlineQueueOrder.cardtype);
            bean.setOperateTime(TimeUtils.getCurrentTime());
            // Replacing the null argument lets the shared conversion below build the record from
            // the new entry.
            queueBean = bean;
            Log.e("BeanUtil", "insertQueueInfo " + onlineQueueOrder.onlineserialno);
            // The entry is stored before the member row, which reuses the entry's id and time.
            UpdateQueue.getInstance().takeNo(bean);
            insertMember(onlineQueueOrder, queueBean);
        } else if (queueBean != null) {
            Log.e(TAG, "addSeats queue is already existed " + onlineQueueOrder.onlineserialno);
        }
        // An existing entry is only converted, so fetching the same order again takes no second
        // number.
        return convertLocalToPut(queueBean, onlineId);
    }

    /**
     * 获取已放弃订单的上传信息
     * @param onlineQueueOrder 线上排队实体
     * @param queueBean 线下排队实体
     * @param onlineid 本地取消排队时使用的排队号
     */
    private PhoQueueOrders getGiveUpPhoQueueOrders(OnlineQueueOrder onlineQueueOrder, QueueBean queueBean, String onlineid) {
        Log.e(TAG, "getGiveUpPhoQueueOrders " + onlineQueueOrder.onlineserialno);
        PhoQueueOrders order;
        // With no local entry, the record is built from the online order with state 2.
        if (queueBean == null) {
            order = convertOnlineToPut(onlineQueueOrder, 2);
        } else {
            // 有本地数据且未被标记为放弃取号，则本地取消排队号
            if (queueBean.getState() != 3) {
                isDataUpdated = true;
                // Setting state 3 on the bean makes convertLocalToPut report online state 2.
                // cancelOnlineQueue gets the id that found the entry, which may be the offline
                // serial number.
                queueBean.setState(3);
                LocalDataSource.getInstance().cancelOnlineQueue(onlineid);
            }
            // The record carries the online serial number even when the entry was found by its
            // offline one.
            order = convertLocalToPut(queueBean, onlineQueueOrder.onlineserialno);
        }
        return order;
    }

    /**
     * 处理需转换的线下排队订单
     * @param onlineQueueOrder 线上排队实体
     * @param queueBean 线下排队实体
     */
    private PhoQueueOrders getTransformOrders(OnlineQueueOrder onlineQueueOrder, QueueBean queueBean) {
        Log.e(TAG, "getTransformOrders " + onlineQueueOrder.onlineserialno);
        PhoQueueOrders order;
        if (queueBean == null) {
            // Without a local entry, the order is reported back as it came, with state 6.
            order = convertOnlineToPut(onlineQueueOrder, 6);
        } else {
            isDataUpdated = true;
            // The bean is changed in memory so that the member row and the upload record show the
            // new card type and source 1. transformOfflineQueue receives the offline and online
            // serial numbers and that card type.
            queueBean.setCrmName(onlineQueueOrder.cardtype);
            queueBean.setSource(1);
            LocalDataSource.getInstance().transformOfflineQueue(onlineQueueOrder.offlineserialno,
                    onlineQueueOrder.onlineserialno, queueBean.getCrmName());
            insertMember(onlineQueueOrder, queueBean);
            // offlineserialno keeps the bean's own id, and onlineserialno becomes the online
            // serial number.
            order = convertLocalToPut(queueBean, onlineQueueOrder.onlineserialno);
        }
        return  order;
    }

    /**
     * Copies the online member profile into a MemberBean keyed by the queue entry's id and dated
     * with the entry's time, then stores it.
     */
    private void insertMember(OnlineQueueOrder onlineQueueOrder, QueueBean queueBeans){
        MemberBean memberBean = new MemberBean();
        memberBean.setId(queueBeans.getId());
        memberBean.setCardtype(onlineQueueOrder.cardtype);
        memberBean.setSex(onlineQueueOrder.sex);
        memberBean.setNickname(onlineQueueOrder.nickname);
        memberBean.setOpenid(onlineQueueOrder.openid);
        memberBean.setLabel(onlineQueueOrder.label);
        memberBean.setNation(onlineQueueOrder.nation);
        memberBean.setHeadimg(onlineQueueOrder.headimg);
        memberBean.setDate(queueBeans.getTime());
        Log.e(TAG, "insertQueueMember " + onlineQueueOrder.onlineserialno);
        LocalDataSource.getInstance().insertQueueMember(memberBean);
    }

    /**
     * Builds a record straight from the online order. offlineserialno repeats the online serial
     * number, and orderno and tabletype stay unset.
     */
    private PhoQueueOrders convertOnlineToPut(OnlineQueueOrder order, int orderState) {
        Log.e(TAG, "convertOnlineToPut " + order.onlineserialno);
        PhoQueueOrders phor = new PhoQueueOrders();
        phor.onlineserialno = order.onlineserialno;
        phor.peoplenumber = order.peoplenumber;
        phor.takenotime = order.takenotime;
        phor.orderstate = orderState;
        phor.offlineserialno = order.onlineserialno;
        return phor;
    }

    /**
     * Builds a record from a local entry: the given online id, the party size, the queue name as
     * orderno, the local id as offlineserialno, the mapped state and the table name.
     */
    private PhoQueueOrders convertLocalToPut(QueueBean bean, String onlineId) {
        Log.e(TAG, "convertLocalToPut " + onlineId);
        PhoQueueOrders phor = new PhoQueueOrders();
        phor.onlineserialno = onlineId;
        phor.peoplenumber = bean.getCount();
        phor.takenotime = TimeUtils.toMillis(bean.getTime()) + "";
        // A stored time that converts to 0 ms is replaced by the current time, so takenotime is
        // never "0".
        if ("0".equals(phor.takenotime)) {
            phor.takenotime = System.currentTimeMillis() + "";
        }
        phor.orderno = bean.getQueueName();
        phor.offlineserialno = bean.getId();
        phor.orderstate = convertToOnlineStatus(bean.getState());
        phor.tabletype = getTableType(bean.getTableId());
        return phor;
    }

    /**
     * Maps local states to online ones: 0 to 1, 1 to 3, 2 to 4 and 3 to 2; any other state becomes
     * 0.
     */
    private int convertToOnlineStatus(int state) {
        int onlineStatus = 0;
        switch (state) {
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
        }
        return onlineStatus;
    }

    /**
     * Loads the settings into the cache only on the first call. Later calls only look up, so
     * settings changed afterwards are not seen by this instance, and an unknown id yields null.
     */
    private String getTableType(String tableCode) {
        if (tableTypeMap == null) {
            tableTypeMap = new HashMap<>();
        } else {
            return tableTypeMap.get(tableCode);
        }
        List<TableSettingBean> tableSettings = QueueQuery.queryTableSettings();
        for (TableSettingBean tableSetting : tableSettings) {
            tableTypeMap.put(String.valueOf(tableSetting.getId()), tableSetting.getName());
        }
        return tableTypeMap.get(tableCode);
    }

    /**
     * On upload success it creates a new put-queue-state task and runs its runnable before
     * finishing the run; failure and network error only finish it.
     */
    private PutOrderCallback putOrderCallback = new PutOrderCallback() {
        @Override
        public void onUploadQueueOrderSuccess(QrCodeData data) {
            TaskManager.getInstance().newPutQueueStateTask();
            TaskManager.getInstance().executeRunnable(TaskManager.getInstance().getPutQueueStateRunnable());
            if (mCallback != null) {
                mCallback.onProcessFinished();
            }
        }

        @Override
        public void onUploadQueueOrderFailed(String msg) {
            if (mCallback != null) {
                mCallback.onProcessFinished();
            }
        }

        @Override
        public void onUploadQueueOrderNetError() {
            if (mCallback != null) {
                mCallback.onProcessFinished();
            }
        }
    };
}
