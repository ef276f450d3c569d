/*
 * Loads the queue entries for one page from the Room database and publishes them through
 * queueLiveData. It also applies row operations to entries picked by their position in that
 * published list. tableId selects the source: -2 reads history, -1 reads every entry and reorders
 * it so the VIP table's entries come first, and any other value reads one table. Each operation
 * goes through UpdateQueue, is recorded with McInfoModel and ends with a new loadQueue, so
 * positions refer to the list most recently delivered. loadQueue must run before operateItem or
 * saveOperation, because it is what creates mcInfoModel.
 */
package cn.com.pelribex.queue.fragments.top;

import android.app.Application;
import android.arch.lifecycle.MediatorLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.pelribex.queue.base.BaseViewModel;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.model.McInfoModel;
import cn.com.pelribex.queue.model.UpdateQueue;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.PreferenceStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class BaseTopFragmentViewModel extends BaseViewModel {

    /**
     * The list shown by the page. It is set here with postValue, so getValue returns the last list
     * delivered to the main thread.
     */
    public MediatorLiveData<List<QueueBean>> queueLiveData = new MediatorLiveData<>();
    /**
     * Page selector set by subclasses: -2 is history, -1 is all tables, and any other value is a
     * table id passed to the DAO queries.
     */
    protected int tableId;
    /**
     * Used together with tableId only when isTypeMode is set.
     */
    protected int typeId;

    /**
     * Per-table buckets for the round-robin ordering in loadQueue. The VIP bucket is removed, and
     * the others are emptied by pop as the merged list is built.
     */
    HashMap<Integer, LinkedList<QueueBean>> queuesByTable = new HashMap<>();

    /**
     * The last list loaded by the -1 and per-table branches. The -2 branch posts a local list and
     * leaves this one unchanged.
     */
    private List<QueueBean> queueList = new ArrayList<>();

    private McInfoModel mcInfoModel;

    private Gson gson = new Gson();

    /**
     * Read once when the view model is created, so a later change to the preference does not
     * affect this instance.
     */
    boolean isTypeMode = PreferenceStore.isTableTypeFlag();

    public BaseTopFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Does nothing on the history page. A missing value or an out-of-range position is caught and
     * only printed, and a successful cancel reloads the list.
     */
    public void cancelQueueItem(int position) {
        try {
            if (tableId != -2) {
                QueueBean queueBean = queueLiveData.getValue().get(position);
                UpdateQueue.getInstance().cancelCall(queueBean);
                loadQueue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void operateItem(int position, int operateType) {
        // Maps the operation code to a label used only in the log: 2 call, 4 pass, 1 revoke, 6
        // give up, 3 dine, 7 change party size. Any other code logs an empty label but still goes
        // to UpdateQueue.
        String operateString = "";
        if (operateType == 2) {
            operateString = "叫号";
        } else if (operateType == 4) {
            operateString = "过号";
        } else if (operateType == 1) {
            operateString = "撤销";
        } else if (operateType == 6) {
            operateString = "放弃";
        } else if (operateType == 3) {
            operateString = "就餐";
        } else if (operateType == 7) {
            operateString = "修改人数";
        }

        AppLogger.logMessage("【-----号码操作-----】" + operateString);

        QueueBean queueBean;
        // If no list has been posted yet or the position is out of range, nothing is changed and
        // no reload happens.
        try {
            queueBean = queueLiveData.getValue().get(position);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // A non-empty returned string is an error and is shown as a toast. The operation is
        // recorded and the list reloaded either way.
        String errString = UpdateQueue.getInstance().operateQueueItem(queueBean, operateType);
        mcInfoModel.putQueueupOperation();

        if (!TextUtils.isEmpty(errString)) {
            toastMessage.postValue(errString);
        }
        loadQueue();
    }

    public void saveOperation() {
        mcInfoModel.putQueueupOperation();
    }

    public void loadQueue() {
        if (mcInfoModel == null) {
            mcInfoModel = new McInfoModel();
        }
        if (tableId == -2) {
            List<QueueItemBean> list = getDatabase().queueDao().getByHistory();
            // Converts database rows to QueueBean by a Gson round trip. Fields are copied by
            // matching JSON name, and a field with no counterpart keeps its default.
            String relaString = gson.toJson(list);
            ArrayList<QueueBean> queueList = gson.fromJson(relaString, new TypeToken<List<QueueBean>>() {
            }.getType());
            queueLiveData.postValue(queueList);
        } else if (tableId == -1) {
            List<QueueItemBean> list = getDatabase().queueDao().getAll();
            String relaString = gson.toJson(list);
            queueList = gson.fromJson(relaString, new TypeToken<List<QueueBean>>() {
            }.getType());

            // Groups entries by table id, parsed from a string, so a non-numeric id throws
            // NumberFormatException, then merges the groups round-robin. Example: VIP table 3
            // [v1], table 1 [a1, a2] and table 2 [b1] give v1, a1, b1, a2. The VIP entries come
            // first, then one entry per table per pass in ascending id order, skipping empty
            // tables.
            if (PreferenceStore.isOrder()) {
                for (QueueBean queueBean : queueList) {

                    if (queuesByTable.get(Integer.parseInt(queueBean.getTableId())) == null) {
                        LinkedList<QueueBean> queueBeans = new LinkedList<>();
                        queuesByTable.put(Integer.parseInt(queueBean.getTableId()), queueBeans);
                    }
                    queuesByTable.get(Integer.parseInt(queueBean.getTableId())).add(queueBean);
                }
                // The entries now sit in the buckets in DAO order, so the list is emptied and
                // refilled in merged order.
                queueList.clear();

                // VIP桌排在最前，其余桌型按顺序轮流排列
                ArrayList<Integer> tableIds = new ArrayList<>(queuesByTable.keySet());
                Collections.sort(tableIds);
                // With no VIP table configured, every table simply takes part in the round-robin.
                QueueTableBean tableBean = AppDataBase.getInstance().queueTableDao().getVipTable();
                if (tableBean != null) {
                    LinkedList<QueueBean> vipQueueList = queuesByTable.remove(tableBean.getId());
                    tableIds.remove(tableBean.getId());
                    if (vipQueueList != null) {
                        queueList.addAll(vipQueueList);
                    }
                }
                // Each pass first checks whether any bucket still holds entries and stops when
                // none do. Otherwise it pops the head of each non-empty bucket once.
                boolean finish = false;
                while (!finish) {
                    finish = true;
                    for (Integer tableId : tableIds) {
                        LinkedList<QueueBean> queueBeansPerTable = queuesByTable.get(tableId);
                        if (queueBeansPerTable != null && !queueBeansPerTable.isEmpty()) {
                            finish = false;
                            break;
                        }
                    }

                    if (finish)
                        break;

                    for (Integer tableId : tableIds) {
                        if (!queuesByTable.get(tableId).isEmpty()) {
                            queueList.add(queuesByTable.get(tableId).pop());
                        }
                    }
                }
            } else{
                // Without the order preference, VIP entries move to the front and each group is
                // sorted by time. With no VIP table, the list stays in DAO order.
                QueueTableBean queueTableBean = AppDataBase.getInstance().queueTableDao().getVipTable();
                if(queueTableBean != null){
                    String vipTableId = queueTableBean.getId().toString();
                    Collections.sort(queueList,new VipTableComparator(this,vipTableId));
                }
            }
            queueLiveData.postValue(queueList);
        } else {
            // Chooses the per-table query: type mode filters by table and type, a non-zero
            // over-table number picks getCancellationDateByTable, and otherwise the plain table
            // query runs. getOverTableNum must parse as an integer.
            List<QueueItemBean> list = null;
            if (isTypeMode) {
                list = getDatabase().queueDao().getByTableAndTypeId(tableId, typeId);
            } else if (Integer.parseInt(PreferenceStore.getOverTableNum()) != 0) {
                list = getDatabase().queueDao().getCancellationDateByTable(tableId);
            } else {
                list = getDatabase().queueDao().getByTableId(tableId);
            }
            String relaString = gson.toJson(list);
            ArrayList<QueueBean> queueList = gson.fromJson(relaString, new TypeToken<List<QueueBean>>() {
            }.getType());
            this.queueList = queueList;
            queueLiveData.postValue(queueList);
        }
    }
}
