/*
 * Issues queue numbers and stores each one as a queue row, either for a walk-in taken on the
 * device or for an order arriving from the server. Both paths pick a queue table through
 * getQueueTableBean. Each then reads that table's highest existing number inside a Room
 * transaction, so the lookup and the insert happen together. format and formatID turn the chosen
 * table and number into the display name and, for local tickets, the row id. The holder class
 * builds a single instance on first use, and that instance owns the McInfoModel used to report
 * each taking.
 */
package cn.com.pelribex.queue.model;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.beans.business.OnlineQueueOrder;
import cn.com.pelribex.queue.beans.rxbus.RxBusRefreshItem;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueItemBean;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.model.room.table.QueueTableTypeBean;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.RxBus;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class TakeNumModel {

   private static final String TAG = "TakeNumModel";

   private McInfoModel mcInfoModel;

   private Gson gson = new Gson();

   @SuppressLint("DefaultLocale")
   static String format(QueueTableBean queueTableBean, int queueNo){
      String formatNo;
      int model = queueTableBean.getModel();
      if(model == 0){
         formatNo = String.valueOf(queueNo);
      }else if(model == 1){
         formatNo = String.format("%03d", queueNo);
      }else {
         formatNo = String.format("%04d", queueNo);
      }
      return queueTableBean.getCode()+formatNo;
   }

   /**
    * Builds a local ticket's row id from the merchant id, then a time stamp, then the table code
    * and the number.
    */
   static String formatID(QueueTableBean queueTableBean, int queueNo){
      Date date = new Date(System.currentTimeMillis());
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-ddHHmmss");
      String format = simpleDateFormat.format(date);
      // Cutting from index 8 drops the yyyy-MM- prefix and keeps ddHHmmss, for example 05143009 on
      // the 5th at 14:30:09.
      format = format.substring(8,simpleDateFormat.format(date).length());
      return PreferenceStore.getMcId() + format + queueTableBean.getCode() + queueNo;
   }

   /**
    * Returns the one instance that TakeNumModelHolder builds on first use. Class initialisation
    * makes that creation thread-safe.
    */
   public static TakeNumModel getInstance(){
      return TakeNumModelHolder.instance;
   }

   public void putQueueupOperation(String tableId){
      //更新队列状态
      AppLogger.logMessage("【-----取号操作-----】");
      mcInfoModel.putQueueupOperation();
      //刷新对应队列 有按区显示则刷新所有
      RxBus.getInstance().post(new RxBusRefreshItem(Integer.parseInt(tableId),"putQueueupOperation"));
      if(PreferenceStore.isQueueAll() || PreferenceStore.isTableTypeFlag())
         RxBus.getInstance().post(new RxBusRefreshItem(-1,"putQueueupOperation"));
   }

   private TakeNumModel(){
      mcInfoModel = new McInfoModel();
   }

   private static class TakeNumModelHolder{
      private static TakeNumModel instance = new TakeNumModel();
   }

   /**
    * Increments and stores one of four per-type counters under the class lock, so two callers
    * cannot get the same value. "1", "2" and "3" select A, B and C, and any other type uses D. A
    * null type throws.
    */
   private static synchronized int getTableNum(String type){
      if(type.equals("1")){
         int currentTableNum = PreferenceStore.getANum() + 1;
         PreferenceStore.setANum(currentTableNum);
         return currentTableNum;
      }else if(type.equals("2")){
         int currentTableNum = PreferenceStore.getBNum() + 1;
         PreferenceStore.setBNum(currentTableNum);
         return currentTableNum;
      }else if(type.equals("3")){
         int currentTableNum = PreferenceStore.getCNum() + 1;
         PreferenceStore.setCNum(currentTableNum);
         return currentTableNum;
      }else{
         int currentTableNum = PreferenceStore.getDNum() + 1;
         PreferenceStore.setDNum(currentTableNum);
         return currentTableNum;
      }
   }

   /**
    * The method lock is held only while the Observable is built. The numbering itself runs on
    * subscription inside a Room transaction, which keeps the maximum-number read and the insert
    * together.
    */
   public synchronized Observable<QueueBean> takeNum(String phone, Integer peopleNumber, QueueTableTypeBean typeBean, String remark) {
      return Observable.create(e -> {

         QueueItemBean queueItemBean = AppDataBase.getInstance().runInTransaction(new Callable<QueueItemBean>() {
            @Override
            public QueueItemBean call() throws Exception {
               QueueItemBean bean = new QueueItemBean();
               QueueTableBean queueTableBean;
               List<QueueTableBean> tableBeans = TableSettingCache.getTableSettingInfo();
               // With a type, only non-VIP tables of that type are considered. Without one, any
               // non-VIP table can be picked.
               if (typeBean != null) {
                  queueTableBean = getQueueTableBean(peopleNumber, tableBeans, typeBean.getId());
               } else {
                  queueTableBean = getQueueTableBean(peopleNumber, tableBeans);
               }
               // Numbers continue from the table's highest stored number, so a maximum of 12 gives
               // 13. A maximum of 0 restarts at the table's start number, so start 100 gives 100.
               int maxNumber = AppDataBase.getInstance().queueDao().getMaxNumber(queueTableBean.getId());
               int queueNo = maxNumber + 1;
               if (maxNumber == 0) {
                  queueNo = queueTableBean.getStartNum();
               }
               String queueName = format(queueTableBean, queueNo);
               bean.setId(formatID(queueTableBean, queueNo));
               bean.setQueueName(queueName);
               bean.setQueueNo(queueNo);
               bean.setCrmName("");
               bean.setTableId(queueTableBean.getId());
               bean.setCount(peopleNumber);
               bean.setDuration("0");
               bean.setSource(0);
               bean.setState(0);
               bean.setQueueClear(0);
               bean.setDate(TimeUtils.getCurrentDate());
               bean.setCallTime(0);
               bean.setUpload(0);
               bean.setTime(TimeUtils.getCurrentTime());
               bean.setPhoneNum(phone);
               bean.setOperateTime(TimeUtils.getCurrentTime());
               bean.setIsEdit(1);
               if (!TextUtils.isEmpty(remark)) {
                  bean.setRemark(remark);
               }
               if (typeBean != null) {
                  bean.setTableTypeId(typeBean.getId());
                  bean.setQueueupType(typeBean.getTypeName());
               }
               // The insert runs in the same transaction, so the next call sees this row when it
               // reads the maximum.
               AppDataBase.getInstance().queueDao().insert(bean);
               return bean;
            }
         });
         // Converts the saved row into a QueueBean by round-tripping it through JSON, so fields
         // are matched by name.
         String json = gson.toJson(queueItemBean);
         QueueBean queueBean = gson.fromJson(json, QueueBean.class);
         // Emits exactly one ticket and then completes. Observable.create routes any exception
         // thrown in the transaction to the subscriber's onError.
         e.onNext(queueBean);
         e.onComplete();
      });
   }

   /**
    * Stores an order that came from the server and returns the saved row. The order's online
    * serial number becomes both the row id and the online id. Unlike takeNum, it runs at once on
    * the caller's thread.
    */
   public synchronized QueueItemBean takeNumFromServer(OnlineQueueOrder onlineQueueOrder){
      return AppDataBase.getInstance().runInTransaction(new Callable<QueueItemBean>() {
         @Override
         public QueueItemBean call() throws Exception {
            int peoplenumber = onlineQueueOrder.peoplenumber;
            QueueItemBean bean = new QueueItemBean();
            QueueTableBean queueTableBean = null;
            // A VIP order first looks for a VIP table, narrowed by queue type when one is given.
            // If none is found, or the order is not VIP, it falls back to the people-count match
            // among non-VIP tables, of the order's queue type first and then of any type.
            if (onlineQueueOrder.isvip==1) {
               if(!TextUtils.isEmpty(onlineQueueOrder.queueupType)) {
                  int queueTableTypeId = AppDataBase.getInstance().queueTableTypeDao().getQueueTableTypeId(onlineQueueOrder.queueupType);
                  queueTableBean = AppDataBase.getInstance().queueTableDao().getVipTableAndTableType(queueTableTypeId);
               }else {
                  queueTableBean = AppDataBase.getInstance().queueTableDao().getVipTable();
               }
            }

            if (queueTableBean == null) {
               List<QueueTableBean> tableBeans = TableSettingCache.getTableSettingInfo();
               if(!TextUtils.isEmpty(onlineQueueOrder.queueupType)) {
                  int queueTableTypeId = AppDataBase.getInstance().queueTableTypeDao().getQueueTableTypeId(onlineQueueOrder.queueupType);
                  queueTableBean = getQueueTableBean(peoplenumber, tableBeans, queueTableTypeId);
               }
               if (queueTableBean == null) {
                  queueTableBean = getQueueTableBean(peoplenumber, tableBeans);
               }
            }

            int maxNumber = AppDataBase.getInstance().queueDao().getMaxNumber(queueTableBean.getId());
            int queueNo = maxNumber + 1;
            if (maxNumber == 0) {
               queueNo = queueTableBean.getStartNum();
            }
            String queueName = format(queueTableBean, queueNo);
            bean.setId(String.valueOf(onlineQueueOrder.onlineserialno));
            bean.setOnlineId(String.valueOf(onlineQueueOrder.onlineserialno));
            bean.setQueueName(queueName);
            bean.setQueueNo(queueNo);
            bean.setCrmName("");
            bean.setTableId(queueTableBean.getId());
            bean.setCount(onlineQueueOrder.peoplenumber);
            bean.setDuration("0");
            // The order's channel becomes the source, where local tickets use 0.
            bean.setSource(onlineQueueOrder.channel);
            bean.setState(0);
            bean.setQueueClear(0);
            bean.setDate(TimeUtils.getCurrentDate());
            bean.setCallTime(0);
            bean.setUpload(0);
            bean.setTime(TimeUtils.getCurrentTime());
            bean.setPhoneNum(onlineQueueOrder.mobile);
            // Overwrites the blank crmName set above with the order's card type.
            bean.setCrmName(onlineQueueOrder.cardtype);
            bean.setRemark(onlineQueueOrder.remark);
            bean.setQrcode(onlineQueueOrder.qrcode);
            bean.setOperateTime(TimeUtils.getCurrentTime());
            bean.setIsEdit(1);
            bean.setOutOrderNo(onlineQueueOrder.outOrderNo);

            // The type id is looked up again from the type name for the row, even when the table
            // was chosen without a type.
            if(!TextUtils.isEmpty(onlineQueueOrder.queueupType)) {
               bean.setQueueupType(onlineQueueOrder.queueupType);
               int queueTableTypeId = AppDataBase.getInstance().queueTableTypeDao().getQueueTableTypeId(onlineQueueOrder.queueupType);
               bean.setTableTypeId(queueTableTypeId);
            }
            Log.e(TAG, "insertQueueInfo "+onlineQueueOrder.onlineserialno);
            AppDataBase.getInstance().queueDao().insert(bean);
            return bean;
         }
      });
   }

   /**
    * Returns the first non-VIP table, in list order, whose min to max range holds the party size.
    * A party below the first table's minimum gets the first table, and one above the last table's
    * maximum gets the last. Order matters: with tables 3-4 then 1-2, a party of 2 hits the
    * first-table rule and gets 3-4. A size that falls in a gap, such as 3 with tables 1-2 and 5-8,
    * yields null, and so does a list with no non-VIP tables.
    */
   final QueueTableBean getQueueTableBean(int peopleNumber, List<QueueTableBean> tableBeans) {
      List<QueueTableBean> tempTables = new ArrayList<>();
      for (QueueTableBean queueTableBean : tableBeans) {
         if(!queueTableBean.isVip()){
            tempTables.add(queueTableBean);
         }
      }
      for (int i = 0; i < tempTables.size(); i++) {
         QueueTableBean queueTableBean = tempTables.get(i);
         if (!queueTableBean.isVip()) {
            int maxPeople = queueTableBean.getMaxPeople();
            int minPeople = queueTableBean.getMinPeople();
            if (maxPeople >= peopleNumber && minPeople <= peopleNumber) {
               return queueTableBean;
            } else {
               if (i == 0 && peopleNumber < minPeople)
                  return queueTableBean;
               if (i == tempTables.size() - 1 && peopleNumber > maxPeople)
                  return queueTableBean;
            }
         }
      }
      return null;
   }

   /**
    * Uses the same matching as the two-argument version, but only over non-VIP tables whose type
    * id equals queueTableTypeId. If none match, the result is null and takeNumFromServer falls
    * back to the search without a type.
    */
   final QueueTableBean getQueueTableBean(int peopleNumber, List<QueueTableBean> tableBeans, int queueTableTypeId){
      List<QueueTableBean> tempTables = new ArrayList<>();
      for (QueueTableBean queueTableBean : tableBeans) {
         if(!queueTableBean.isVip() && queueTableBean.getTypeId() == queueTableTypeId){
            tempTables.add(queueTableBean);
         }
      }
      for (int i = 0; i < tempTables.size(); i++) {
         QueueTableBean queueTableBean = tempTables.get(i);
         if (!queueTableBean.isVip()) {
            int maxPeople = queueTableBean.getMaxPeople();
            int minPeople = queueTableBean.getMinPeople();
            if (maxPeople >= peopleNumber && minPeople <= peopleNumber) {
               return queueTableBean;
            } else {
               if (i == 0 && peopleNumber < minPeople)
                  return queueTableBean;
               if (i == tempTables.size() - 1 && peopleNumber > maxPeople)
                  return queueTableBean;
            }
         }
      }
      return null;
   }
}
