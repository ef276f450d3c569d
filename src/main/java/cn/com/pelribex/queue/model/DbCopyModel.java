/*
 * Copies the records that QueueQuery reads into the matching Room tables. Table settings and
 * members are mapped field by field. Queue items, operations, seats and timeout discounts are
 * converted by serializing them to JSON with Gson and parsing the JSON back into the Room entity
 * type. copyFromSqLite runs all six copies in one Room transaction, and init separately inserts
 * three default table types.
 */
package cn.com.pelribex.queue.model;

import android.text.TextUtils;

import cn.com.pelribex.queue.beans.MemberBean;
import cn.com.pelribex.queue.beans.OperateBean;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.beans.SeatBean;
import cn.com.pelribex.queue.beans.TableSettingBean;
import cn.com.pelribex.queue.beans.TimeOut;
import cn.com.pelribex.queue.database.QueueQuery;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;
import cn.com.pelribex.queue.model.room.table.QueueMemberBean;
import cn.com.pelribex.queue.model.room.table.QueueOperateBean;
import cn.com.pelribex.queue.model.room.table.QueueSeatBean;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.model.room.table.QueueTimeoutDiscountBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DbCopyModel {

    /**
     * One Gson instance serves every JSON round trip below.
     */
    private Gson mGson = new Gson();

    /**
     * least, most and, for named settings, num are parsed with Integer.parseInt. A null or
     * non-numeric value throws NumberFormatException, which aborts the surrounding transaction.
     */
    private void copyTableSetting() {
        List<TableSettingBean> list = QueueQuery.queryTableSettings();
        ArrayList<QueueTableBean> dest = new ArrayList<>();
        for (TableSettingBean bean : list) {
            QueueTableBean entity = new QueueTableBean(bean.getName(), bean.getCode(),
                    Integer.parseInt(bean.getLeast()), Integer.parseInt(bean.getMost()));
            // The max count is taken from num only when the setting has a non-empty name;
            // otherwise the entity keeps its default.
            if (!TextUtils.isEmpty(entity.getName())) {
                entity.setMaxCount(Integer.parseInt(bean.getNum()));
            }
            entity.setModel(bean.getModel());
            entity.setId(bean.getId());
            entity.setStartNum(bean.getStartNum());
            entity.setTime(bean.getTime());
            dest.add(entity);
        }
        AppDataBase.getInstance().queueTableDao().insertAll(dest);
    }

    private void copyQueueBean() {
        List<QueueBean> list = QueueQuery.queryQueueItems();
        // In the JSON round trip, each source field lands on the entity field with the same JSON
        // name. Source fields without a counterpart are dropped, and entity fields with no source
        // value keep their defaults.
        String json = mGson.toJson(list);
        ArrayList<QueueItemBean> dest = mGson
                .fromJson(json, new TypeToken<List<QueueItemBean>>() {
                }.getType());
        AppDataBase.getInstance().queueDao().insertAll(dest);
    }

    private void copyMemberBean() {
        List<MemberBean> list = QueueQuery.queryMembers();
        ArrayList<QueueMemberBean> dest = new ArrayList<>();
        // Nine member fields are copied explicitly; any other MemberBean field is not carried
        // over.
        for (MemberBean bean : list) {
            QueueMemberBean entity = new QueueMemberBean();
            entity.setCardtype(bean.getCardtype());
            entity.setDate(bean.getDate());
            entity.setHeadimg(bean.getHeadimg());
            entity.setLabel(bean.getLabel());
            entity.setId(bean.getId());
            entity.setNickname(bean.getNickname());
            entity.setSex(bean.getSex());
            entity.setOpenid(bean.getOpenid());
            entity.setNation(bean.getNation());
            dest.add(entity);
        }
        AppDataBase.getInstance().queueMemberDao().insertAll(dest);
    }

    private void copyOperateBean() {
        List<OperateBean> list = QueueQuery.queryOperateItems();
        String json = mGson.toJson(list);
        ArrayList<QueueOperateBean> dest = mGson
                .fromJson(json, new TypeToken<List<QueueOperateBean>>() {
                }.getType());
        AppDataBase.getInstance().queueOperateDao().insertAll(dest);
    }

    private void copySeatBean() {
        List<SeatBean> list = QueueQuery.querySeatItems();
        String json = mGson.toJson(list);
        ArrayList<QueueSeatBean> dest = mGson
                .fromJson(json, new TypeToken<List<QueueSeatBean>>() {
                }.getType());
        AppDataBase.getInstance().queueSeatDao().insertAll(dest);
    }

    private void copyTimeoutBean() {
        List<TimeOut> timeOuts = QueueQuery.queryTimeOuts();
        String json = mGson.toJson(timeOuts);
        ArrayList<QueueTimeoutDiscountBean> dest = mGson
                .fromJson(json, new TypeToken<List<QueueTimeoutDiscountBean>>() {
                }.getType());
        AppDataBase.getInstance().queueTimeoutDiscountDao().insertAll(dest);
    }

    /**
     * Same three defaults as DbClearModel: codes A, B and C with least/most values 1–2, 3–4 and
     * 5–6.
     */
    private ArrayList<QueueTableBean> getInitTableBeans() {
        ArrayList<QueueTableBean> list = new ArrayList<>();
        list.add(new QueueTableBean("小桌", "A", 1, 2));
        list.add(new QueueTableBean("中桌", "B", 3, 4));
        list.add(new QueueTableBean("大桌", "C", 5, 6));
        return list;
    }

    /**
     * Copies run in this order: tables, queue items, members, operations, seats, timeout
     * discounts. If any step throws, Room's runInTransaction rolls everything back and rethrows,
     * so a single bad row leaves none of the copies committed.
     */
    public void copyFromSqLite() {
        AppDataBase.getInstance().runInTransaction(new Runnable() {
            @Override
            public void run() {
                copyTableSetting();
                copyQueueBean();
                copyMemberBean();
                copyOperateBean();
                copySeatBean();
                copyTimeoutBean(); //超时折扣
            }
        });
    }

    /**
     * 插入默认桌型
     */
    public void init() {
        // Runs outside any transaction and adds the three defaults from getInitTableBeans.
        AppDataBase.getInstance().queueTableDao()
                .insertAll(getInitTableBeans());
    }
}
