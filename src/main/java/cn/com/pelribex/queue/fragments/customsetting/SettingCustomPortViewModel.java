/*
 * Holds the table list and the table-type list for the table editing screen in two LiveData
 * objects. Both lists are loaded from the Room database in the constructor and changed as the
 * screen adds, removes or updates entries. Table edits stay in memory until saveTableSettings
 * runs; it compares the list with the stored rows, checks people ranges, VIP placement and prefix
 * codes, then replaces the stored tables. After that it writes preferences and a combined config,
 * starts a shop-info upload task and posts an RxBus event. Type changes, by contrast, are written
 * to the database at once, and the type-grouping flag read at construction steers both loading and
 * validation.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.pelribex.queue.base.BaseViewModel;
import cn.com.pelribex.queue.beans.config.TableCustomConfig;
import cn.com.pelribex.queue.beans.rxbus.RxbusTableType;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.RxBus;
import cn.com.pelribex.queue.model.TableSettingCache;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;
import cn.com.pelribex.queue.model.task.TaskManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 编辑餐桌页面的ViewModel
 */
public class SettingCustomPortViewModel extends BaseViewModel{
    /**
     * Table rows the screen edits. postValue delivers asynchronously, so getValue right after a
     * post may still return the earlier list.
     */
    MutableLiveData<List<QueueTableBean>> tableLiveData = new MutableLiveData<>();
    MutableLiveData<List<QueueTableTypeBean>> tableTypeLiveData = new MutableLiveData<>();
    /**
     * Read once when the view model is created; a later change to the preference does not reach
     * this instance.
     */
    boolean tableTypeEnabled = PreferenceStore.isTableTypeFlag();
    /**
     * Snapshot of the stored tables; saveTableSettings reloads it before comparing, so the
     * constructor's copy is not the one the comparison uses.
     */
    private List<QueueTableBean> cachedTables;

    public SettingCustomPortViewModel(@NonNull Application application) {
        super(application);
        // The queries run on the constructing thread; the lists reach observers later, through
        // postValue.
        cachedTables = getDatabase().queueTableDao().selectAll();
        tableLiveData.postValue(getDatabase().queueTableDao().selectAll());
        if (tableTypeEnabled) {
            tableTypeLiveData.postValue(getDatabase().queueTableTypeDao().selectAll());
        } else {
            // With grouping off, the type list is an empty list rather than null, and the saved
            // config receives that empty list.
            tableTypeLiveData.postValue(new ArrayList<QueueTableTypeBean>());
        }
    }

    /**
     * Inserts the type, then refills the existing LiveData list in place from a fresh query and
     * reposts it. The list must already have been delivered, since getValue is used without a null
     * check.
     */
    public void addTableType(QueueTableTypeBean data) {
        getDatabase().queueTableTypeDao().insert(data);
        List<QueueTableTypeBean> mList = AppDataBase.getInstance().queueTableTypeDao().selectAll();
        List<QueueTableTypeBean> dataSet = tableTypeLiveData.getValue();
        dataSet.clear();
        dataSet.addAll(mList);
        tableTypeLiveData.postValue(dataSet);

    }

    /**
     * Removes the row from the in-memory list only, matching by equals; the database keeps the row
     * until saveTableSettings rewrites all tables.
     */
    public void removeTable(QueueTableBean data) {
        List<QueueTableBean> dataSet = tableLiveData.getValue();
        if (dataSet != null) {
            dataSet.remove(data);
            tableLiveData.postValue(dataSet);
        }

    }


    /**
     * Deletes by type name in the database but removes from the list by equals, so both must
     * identify the same entry.
     */
    public void removeTableType(QueueTableTypeBean data) {
        getDatabase().queueTableTypeDao().delBean(data.getTypeName());
        List<QueueTableTypeBean> dataSet = tableTypeLiveData.getValue();
        if (null != dataSet) {
            dataSet.remove(data);
            tableTypeLiveData.postValue(dataSet);
        }
    }

    /**
     * Refuses while any queue entry is active (hasActive above zero). Otherwise it deletes the
     * type's tables by type id, then the type itself, and reloads the tables from the database,
     * which also discards unsaved in-memory table edits.
     */
    public void deleteTableTypeWithTables(QueueTableTypeBean tableTypeBean) {
        boolean active = getDatabase().queueDao().hasActive() > 0;
        if (active) {
            toastMessage.postValue("请将当前正在排队和过号的座位号码归零");
            return;
        }
        getDatabase().queueTableDao().deleteTableType(tableTypeBean.getId());
        removeTableType(tableTypeBean);
        tableLiveData.postValue(getDatabase().queueTableDao().selectAll());
    }

    /**
     * Reposts the same list instance so observers redraw after an element inside it was changed in
     * place.
     */
    public void refreshTables() {
        List<QueueTableBean> data = tableLiveData.getValue();
        tableLiveData.postValue(data);
    }

    /**
     * Writes the bean and reposts the list unchanged; the list shows the edit only if the caller
     * mutated the instance it already holds.
     */
    public void updateTableType(QueueTableTypeBean data) {
        getDatabase().queueTableTypeDao().updateBean(data);
        List<QueueTableTypeBean> dataSet = tableTypeLiveData.getValue();
        tableTypeLiveData.postValue(dataSet);

    }


    public int getSeatCount(int id) {
        return getDatabase().queueSeatDao().getCountByTableId(id);
    }

    /**
     * Adds the in-memory rows with this type id to the database's count for the same id. For
     * example, two matching rows in memory and three stored return 5.
     */
    public int getTableCountByType(int typeId) {
        int count = 0;
        List<QueueTableBean> queueTableBeans = tableLiveData.getValue();
        if (queueTableBeans != null) {
            for (QueueTableBean queueTableBean : tableLiveData.getValue()) {
                if (queueTableBean.getTypeId() == typeId) {
                    count++;
                }
            }
        }
        count = count + getDatabase().queueTableDao().getTableTypeCount(typeId);
        return count;
    }


    /**
     * Steps run in this order: compare, validate, refuse on an active queue, replace the stored
     * tables, then store preferences and config, upload and notify. A validation error or an
     * active queue posts a toast and returns before preferences, config or upload are touched.
     * isQueueFirst is stored as the order only when algorithm is true, but it always goes into the
     * config.
     */
    public void saveTableSettings(boolean algorithm, boolean isQueueFirst) {
        List<QueueTableBean> tables = tableLiveData.getValue();
            boolean updated;
            cachedTables = getDatabase().queueTableDao().selectAll();
            // Lists of equal length are compared position by position with equals, so the same
            // rows in another order also count as a change; a length difference is a change at
            // once.
            if (cachedTables.size() == tables.size()) {
                updated = false;
                for (int i = 0; i < tables.size(); i++) {
                    if (!tables.get(i).equals(cachedTables.get(i))) {
                        updated = true;
                        break;
                    }
                }
            } else {
                updated = true;
            }


            if (updated) {
                // 当前设置人数校验,校验前缀，和连续性
                List<QueueTableBean> tables1 = tableLiveData.getValue();
                List<Integer> numbers = new ArrayList<>();
                HashMap<Integer, List<Integer>> emptyTable = new HashMap<>();
                String errorMsg = "";

                boolean hasVIP = false;
                for (int i = 0; i < tables1.size(); i++) {
                    QueueTableBean queueTableSettingBean = tables1.get(i);
                    if (!queueTableSettingBean.isVip()) {
                        // Each non-VIP range is expanded into single values; with grouping on, the
                        // values also go into that type's list. For example, min 2 and max 4 on
                        // type 7 add 2, 3 and 4 to numbers and to emptyTable[7].
                        int min = queueTableSettingBean.getMinPeople();
                        int max = queueTableSettingBean.getMaxPeople();

                        if (min <= max) {
                            while (min <= max) {
                                numbers.add(min);
                                if (tableTypeEnabled) {
                                    int typeId = queueTableSettingBean.getTypeId();

                                    if (emptyTable.containsKey(typeId)) {
                                        emptyTable.get(typeId).add(min);
                                    } else {
                                        List<Integer> integers = new ArrayList<>();
                                        integers.add(min);
                                        emptyTable.put(typeId, integers);
                                    }
                                }
                                min++;

                            }
                        } else {
                            // A row with min above max stops the scan at once, so the rows after
                            // it are not checked.
                            errorMsg = "最少人数不能大于最多人数";
                            break;
                        }
                    } else {
                        if (tableTypeEnabled) {
                            // Counts the VIP rows that share this row's type across the whole
                            // list, so the first VIP of a type that has two already triggers the
                            // error.
                            List<QueueTableBean> tables2 = tableLiveData.getValue();
                            int vipCount = 0;
                            if (tables2 == null) {
                                vipCount = 0;
                            } else {
                                for (QueueTableBean tableSettingBean : tables2) {
                                    if (tableSettingBean.isVip() && queueTableSettingBean.getTypeId() == tableSettingBean.getTypeId()) {
                                        vipCount++;
                                    }
                                }
                            }
                            if (vipCount > 1) {
                                errorMsg = "每个区域，最多设置一个VIP客位";
                                break;
                            }
                        } else {

                            // Without grouping, the second VIP row found anywhere in the list is
                            // the error.
                            if (!hasVIP) {
                                hasVIP = true;
                            } else {
                                errorMsg = "最多设置一个VIP客位";
                                break;
                            }
                        }

                    }

                }
                if (TextUtils.isEmpty(errorMsg)) {
                    // 连续性检测
                    if (!tableTypeEnabled) {
                        // Neighbouring values must differ by exactly 1 in list order, so ranges
                        // must be listed ascending and must touch. [1-2],[3-6] passes; [1-2],[4-5]
                        // fails on 2 to 4; [3-4],[1-2] fails on 4 to 1. An empty list passes.
                        for (int i = 0; i < numbers.size(); i++) {
                            if (i != numbers.size() - 1) {
                                int i1 = numbers.get(i + 1) - numbers.get(i);
                                if (i1 != 1) {
                                    errorMsg = "非VIP客位人数必须形成连贯的数字";
                                    break;
                                }
                            }
                        }
                    } else {
                        // The same rule applies within each type's own list, so different types
                        // may reuse the same people counts.
                        Set<Integer> integers = emptyTable.keySet();
                        for (Integer integer : integers) {
                            List<Integer> integers1 = emptyTable.get(integer);
                            for (int i = 0; i < integers1.size(); i++) {
                                if (i != integers1.size() - 1) {
                                    int i1 = integers1.get(i + 1) - integers1.get(i);

                                    // 如果数据不连接
                                    if (i1 != 1) {
                                        errorMsg = "非VIP客位人数必须形成连贯的数字";
                                        break;
                                    }
                                }
                            }
                        }
                    }

                }

                if (TextUtils.isEmpty(errorMsg)) {
                    // Empty codes are skipped, so any number of rows may lack a prefix; non-empty
                    // codes must be unique across all rows regardless of type.
                    HashSet<String> codes = new HashSet<>();
                    for (int i = 0; i < tables1.size(); i++) {
                        QueueTableBean tableSettingBean = tables1.get(i);
                        String code = tableSettingBean.getCode();
                        if (!TextUtils.isEmpty(code)) {
                            if (codes.contains(code)) {
                                errorMsg = "前缀重复，请重新选择";
                                break;
                            } else {
                                codes.add(code);
                            }
                        }
                    }
                }
                if (TextUtils.isEmpty(errorMsg)) {
                    // Checked after validation, so the validation message wins when both apply.
                    if (getDatabase().queueDao().hasActive() > 0) {
                        toastMessage.postValue("请将当前正在排队和过号的座位号码归零");
                        return;
                    }
                    // Clears the settings cache, then deletes every stored row and inserts the
                    // whole live list.
                    TableSettingCache.clearTableSetting();
                    getDatabase().queueTableDao().deleteAll();
                    getDatabase().queueTableDao().insertAll(tableLiveData.getValue());
                } else {
                    toastMessage.postValue(errorMsg);
                    return;
                }
            } else {
                // When nothing changed, no validation runs and the live rows are inserted again
                // without a prior delete; the DAO's conflict handling decides the outcome.
                getDatabase().queueTableDao().insertAll(tableLiveData.getValue());
            }

        PreferenceStore.setQueueAll(algorithm);
        if (algorithm) {
            PreferenceStore.setOrder(isQueueFirst);
        }
        TableCustomConfig tableSetting = new TableCustomConfig();
        tableSetting.setTableTypeFlag(tableTypeEnabled);
        tableSetting.setTableTypeList(tableTypeLiveData.getValue());
        tableSetting.setTableList(tableLiveData.getValue());
        tableSetting.setQueueAll(algorithm);
        tableSetting.setQueueFirst(isQueueFirst);
        PreferenceStore.setTableConfig(tableSetting);
        // Prepares the shop-info upload task first, then hands the runnable TaskManager holds to
        // its executor.
        TaskManager.getInstance().newPutShopInfoTask();
        TaskManager.getInstance().executeRunnable(TaskManager.getInstance().getPutShopInfoRunnable());

        // Reloads the list from the database so it shows the stored rows, then notifies other
        // listeners through RxBus with a true flag.
        tableLiveData.postValue(getDatabase().queueTableDao().selectAll());
        RxBus.getInstance().post(new RxbusTableType(true));
        toastMessage.postValue("保存成功");

    }
}
