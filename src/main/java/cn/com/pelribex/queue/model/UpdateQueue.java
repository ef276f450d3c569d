/*
 * Applies queue operations to the local Room database and starts their side effects: voice
 * announcements, uploads of queue state and orders, discount printing and call-number requests.
 * Each ticket operation writes the state change and an operation-log row that share one timestamp,
 * mostly inside one transaction. Network work is skipped while OfflineManager reports offline, but
 * voice still plays. Callers use the lazily created instance from getInstance, which holds the
 * Gson converter and the CallNumberModel used for call requests.
 */
package cn.com.pelribex.queue.model;

import android.text.TextUtils;
import android.util.Log;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.beans.rxbus.RxBusRefreshItem;
import cn.com.pelribex.queue.config.Settings;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.offline.OfflineManager;
import cn.com.pelribex.queue.dialog.timeoutdiscount.TimeOutDiscountPrinter;
import cn.com.pelribex.queue.model.online.PutPhoQueueOrdersModel;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;
import cn.com.pelribex.queue.model.room.table.QueueOperateBean;
import cn.com.pelribex.queue.model.task.TaskManager;
import cn.com.pelribex.queue.push.voice.VoiceFactory;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.RxBus;
import cn.com.pelribex.queue.util.ToastUtil;

import com.google.gson.Gson;

import java.util.List;

public class UpdateQueue {
    private final static String TAG = "UpdateQueue";
    /**
     * Created on the first getInstance call; the constructor is public, so callers can also build
     * separate instances.
     */
    private static UpdateQueue instance;
    private final AppDataBase mAppDataBase;
    private Gson mGson;
    private final CallNumberModel callNumberModel;

    public UpdateQueue() {
        mGson = new Gson();
        mAppDataBase = AppDataBase.getInstance();
        callNumberModel = new CallNumberModel();
    }

    public static UpdateQueue getInstance() {
        if (instance == null) {
            instance = new UpdateQueue();
        }
        return instance;
    }

    /**
     * Puts the delimiter only between names: the names A1 and A2 with "," give "A1,A2", and an
     * empty list gives "".
     */
    private String join(String delimiter, List<QueueBean> list) {
        boolean flag = true;
        StringBuilder builder = new StringBuilder();
        for (QueueBean item : list) {
            if (flag) {
                flag = false;
            } else {
                builder.append(delimiter);
            }
            builder.append(item.getQueueName());

        }
        return builder.toString();
    }

    private void sendMessage(List<QueueBean> list) {
        if (!OfflineManager.getInstance().isOffline()) {
            callNumberModel.callNumber(list, "");
        }
    }

    /**
     * Voice plays even when offline; the light id passed on is empty when the call comes from
     * operateQueueItem.
     */
    private void callNumQueue(QueueBean bean, String lightid) {
        Log.e("TAG,callNumQueue", System.currentTimeMillis() + "");
        //语音播报
        VoiceFactory.playCallVoice(bean, lightid);
        //联网才进行联网操作
        if (!OfflineManager.getInstance().isOffline()) {
            callNumberModel.callNumber(bean.getId(), lightid);
        }
        Log.e("TAG,callNumQueue", System.currentTimeMillis() + "");
    }

    /**
     * The put-state task is created and its runnable executed whatever the connectivity; the
     * orders upload, with a null callback, runs only when online.
     */
    private void uploadQueue() {
        TaskManager.getInstance().newPutQueueStateTask();
        TaskManager.getInstance().executeRunnable(TaskManager.getInstance().getPutQueueStateRunnable());
        if (!OfflineManager.getInstance().isOffline()) {
            PutPhoQueueOrdersModel.getInstance().upload(null);
        }

    }

    /**
     * The row count returned by the DAO decides the outcome: a positive count plays the cancel
     * notice and shows a success toast, and zero shows a failure toast.
     */
    public void cancelCall(QueueBean bean) {
        int res = AppDataBase.getInstance().queueDao().cancelCall(bean.getId());
        if (res > 0) {
            VoiceFactory.playCancelNotice(bean);
            ToastUtil.showIfNotEmpty("取消叫号");
        } else ToastUtil.showIfNotEmpty("取消失败");
    }

    /**
     * 清除所有队列
     */
    public void clear() {
            // The local deletes run on a background thread, so the order clearing on the next line
            // starts without waiting for them.
            clearDb();
            OfflineManager.getInstance().clearOrders(null);
    }

    /**
     * The deletes run on a new thread, which posts the refresh event once the tables are empty.
     */
    public void clearDb() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mAppDataBase.queueDao().deleteQueueOrder();
                mAppDataBase.queueOperateDao().deleteAll();
                mAppDataBase.queueMemberDao().deleteAll();
                RxBus.getInstance().post(new RxBusRefreshItem(Settings.count, "clearDb"));
            }
        }).start();
    }

    /**
     * The type picks one operation: 2 call, 4 pass (state 2), 1 undo, 6 give up (state 3), 3
     * seated (state 1), 7 resend; any other value does nothing. Voice, uploads and printing are
     * started from inside the transaction. The method always returns the empty string.
     */
    public String operateQueueItem(QueueBean bean, final int type) {
        final String nowMillTime = TimeUtils.getNowMillTime();
        mAppDataBase.runInTransaction(new Runnable() {
            @Override
            public void run() {
                //执行的是什么操作
                if (type == 2) {//叫号
                    mAppDataBase.queueDao().call(bean.getId());
                    mAppDataBase.queueOperateDao().insert(new QueueOperateBean(bean.getId(), "叫号", nowMillTime));
                    callNumQueue(bean, "");
                } else if (type == 4) {//过号
                    mAppDataBase.queueDao().updateState(2, bean.getId(), nowMillTime);
                    mAppDataBase.queueOperateDao().insert(new QueueOperateBean(bean.getId(), "过号", nowMillTime));
                    uploadQueue();
                    VoiceFactory.playCancelNotice(bean);
                } else if (type == 1) {//撤销
                    // The retention preference and the table id must both parse as integers, or
                    // NumberFormatException aborts the transaction. Without retention, or when the
                    // ticket is not in state 2, undo just returns the ticket to state 0.
                    if (Integer.parseInt(PreferenceStore.getOverTableNum()) != 0 && bean.getState() == 2) { //开启过号保留 && 看当前是过号
                        //重新排序  更新时间
                        List<QueueItemBean> queueItems = mAppDataBase.queueDao().getTablesByTableId(Integer.parseInt(bean.getTableId()));
                        if (queueItems != null && queueItems.size() > 0) {
                            mAppDataBase.queueDao().updateCancellationDate(0, bean.getId(), nowMillTime); // 将自己坐标置为0  然后重新排序
                            int reservedTemp = Integer.parseInt(PreferenceStore.getOverTableNum());
                            int reserved = reservedTemp - 1;
                            String selftimemin;
                            // Example: retention 3 gives reserved 2. With 5 items, 4 > 2, so the
                            // third item's time is taken, the bean is placed one unit after it,
                            // and items at indexes 3 and 4 with no cancellation date move one unit
                            // later. With 2 items, the last item's time is used and no item
                            // shifts.
                            if (queueItems.size() - 1 > reserved)
                                selftimemin = queueItems.get(reserved).getTime();//动态取最后一位的最小时间
                            else
                                selftimemin = queueItems.get(queueItems.size() - 1).getTime();
                            long Timemin = TimeUtils.parseTime(selftimemin) + 1;
                            String newTime = TimeUtils.formatTime(Timemin);
                            for (QueueItemBean itemBean : queueItems) {
                                if (queueItems.indexOf(itemBean) > reserved) {
                                    if (TextUtils.isEmpty(itemBean.getCancellationDate())) {
                                        long time = TimeUtils.parseTime(itemBean.getTime()) + 1;
                                        String timestring = TimeUtils.formatTime(time);
                                        mAppDataBase.queueDao().updateTime(itemBean.getId(), timestring);
                                    }
                                }
                            }
                            mAppDataBase.queueDao().updateTime(bean.getId(), newTime);
                        } else
                            mAppDataBase.queueDao().updateCancellationDate(0, bean.getId(), nowMillTime);//撤销
                    } else  //其他情况去撤销
                        mAppDataBase.queueDao().updateState(0, bean.getId(), nowMillTime);
                    // Both undo paths end here: the call time is reset, and the undo is logged,
                    // uploaded and announced.
                    mAppDataBase.queueDao().resetCallTime(bean.getId());
                    mAppDataBase.queueOperateDao().insert(new QueueOperateBean(bean.getId(), "撤销", nowMillTime));
                    uploadQueue();
                    VoiceFactory.playCancelNotice(bean);
                } else if (type == 6) {//放弃
                    mAppDataBase.queueDao().updateState(3, bean.getId(), nowMillTime);
                    mAppDataBase.queueOperateDao().insert(new QueueOperateBean(bean.getId(), "放弃", nowMillTime));
                    uploadQueue();
                    VoiceFactory.playCancelNotice(bean);
                } else if (type == 3) {//就餐
                    mAppDataBase.queueDao().updateState(1, bean.getId(), nowMillTime);
                    mAppDataBase.queueOperateDao().insert(new QueueOperateBean(bean.getId(), "就餐", nowMillTime));
                    //超时折扣
                    if (PreferenceStore.isRemoteOpen() && PreferenceStore.getAllelicTimeStatus() == 2) {
                        // With remote mode on and status 2, the wait is measured from the print
                        // time, or is zero-length when no print time is set.
                        String duration;
                        duration = !TextUtils.isEmpty(bean.getPrintTime()) ? TimeUtils.getDuration(TimeUtils.getNowTime(), bean.getPrintTime()) : TimeUtils.getDuration(TimeUtils.getNowTime(), TimeUtils.getNowTime());
                        bean.setDuration(duration);
                    } else {
                        // the discount ticket reads the wait from the bean
                        bean.setDuration(TimeUtils.getDuration(TimeUtils.getNowTime(), bean.getTime()));
                    }
                    // The stored duration is always measured from the queue time, so it can differ
                    // from the value set on the bean for the discount ticket.
                    String duration = TimeUtils.getDuration(TimeUtils.getNowTime(), bean.getTime());//等待时长
                    mAppDataBase.queueDao().updateDuration(duration, bean.getId());
                    uploadQueue();
                    VoiceFactory.playCancelNotice(bean);
                    TimeOutDiscountPrinter.printDiscount(bean);
                } else if (type == 7) {//重发
                    // Resend only refreshes the operate time and uploads again; the state and the
                    // log are left untouched.
                    mAppDataBase.queueDao().updateOperateTime(bean.getId(), nowMillTime);
                    uploadQueue();
                }

            }
        });
        Log.e("TAG,sendMessage", System.currentTimeMillis() + "");
        Log.e("TAG,sendMessage", System.currentTimeMillis() + "");
        return "";
    }

    /**
     * Calls a batch of tickets in one transaction with one shared timestamp. Outside the
     * transaction it then plays the announcement getCallNum times, with the first pass flagged,
     * and sends one batch request when online. A count of zero or less plays nothing. Always
     * returns true.
     */
    public boolean operateQueueItems(final List<QueueBean> beans) {
        mAppDataBase.runInTransaction(new Runnable() {
            @Override
            public void run() {
                String nowMillTime = TimeUtils.getNowMillTime();
                for (QueueBean bean : beans) {
                    mAppDataBase.queueDao().call(bean.getId());
                    mAppDataBase.queueOperateDao().insert(new QueueOperateBean(bean.getId(), "叫号", nowMillTime));
                }
            }
        });
        Log.e("UpdateQueue", "operateQueueItems: " + System.currentTimeMillis());
        for (int i = 0; i < PreferenceStore.getCallNum(); i++) {
            VoiceFactory.playQueueVoices(beans, i == 0, true);
        }
        sendMessage(beans);
        return true;
    }

    /**
     * Runs without a transaction, so the state update and the log insert are separate writes, and
     * the timestamp is taken after the state update.
     */
    public void operateQueueWithCall(final QueueBean bean, String lightid) {
        mAppDataBase.queueDao().call(bean.getId());
        final String nowMillTime = TimeUtils.getNowMillTime();
        mAppDataBase.queueOperateDao().insert(new QueueOperateBean(bean.getId(), "叫号", nowMillTime));
        callNumQueue(bean, lightid);
    }


    /**
     * A Gson JSON round trip copies only the fields whose JSON names match into the QueueItemBean;
     * the method always returns true.
     */
    public boolean takeNo(QueueBean bean) {
        String queueItemString = mGson.toJson(bean);
        QueueItemBean itemBean = mGson.fromJson(queueItemString, QueueItemBean.class);
        AppDataBase.getInstance().queueDao().insert(itemBean);
        return true;
    }

    /**
     * Unlike the no-argument clear, this leaves the local tables alone and only clears orders,
     * reporting through the callback.
     */
    public void clear(OfflineManager.ClearOrdersCallback callback) {
        OfflineManager.getInstance().clearOrders(callback);
    }
}
