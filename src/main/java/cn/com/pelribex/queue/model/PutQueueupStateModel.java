/*
 * Reports the waiting count and total queued for each queue table to the server, and passes the
 * result to a PutQueueupStateCallback. The request is built off the main thread from
 * TableSettingCache and database counts and sent through PutQueueStateMapper. The reply is handled
 * on the main thread. A failure reports onPutFailed and queues a fresh report task through
 * TaskManager.
 */
package cn.com.pelribex.queue.model;

import cn.com.pelribex.queue.beans.TableReportBean;
import cn.com.pelribex.queue.beans.request.PutQueueupStateRequest;
import cn.com.pelribex.queue.beans.response.PutQueueupStateResponse;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.model.task.TaskManager;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.StackTraceObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class PutQueueupStateModel {
    private AppDataBase dataBase;
    private PutQueueupStateCallback callback;

    public PutQueueupStateModel(PutQueueupStateCallback callback) {
        dataBase = AppDataBase.getInstance();
        this.callback = callback;
    }

    /**
     * Each call builds and sends one request for the current merchant.
     */
    public void uploadQueueInfo() {
        Observable.create(new ObservableOnSubscribe<PutQueueupStateRequest>() {
            /**
             * Called for each Observer that subscribes.
             *
             * @param emitter the safe emitter instance, never null
             * @throws Exception on error
             */
            @Override
            public void subscribe(ObservableEmitter<PutQueueupStateRequest> emitter) throws Exception {
                PutQueueupStateRequest request = new PutQueueupStateRequest();
                // A non-numeric merchant id throws here; Observable.create routes the exception to
                // onError, so it is reported as a failed upload.
                request.MCID = Integer.parseInt(PreferenceStore.getMcId());

                List<QueueTableBean> settingInfo = TableSettingCache.getTableSettingInfo();
                List<TableReportBean> tableReportData = new ArrayList<>();
                dataBase.runInTransaction(new Runnable() {
                    @Override
                    public void run() {

                        for (QueueTableBean tableinfoBean : settingInfo) {
                            TableReportBean tableReportBean = new TableReportBean();
                            // tablenum carries the waiting count and tableSumTotal the total
                            // queued for the table, both read inside one database transaction.
                            int countNum = dataBase.queueDao().getWaitNumberByTableId(tableinfoBean.getId());
                            int queueSum = dataBase.queueDao().getQueueNumByTableId(tableinfoBean.getId());
                            tableReportBean.tablename = tableinfoBean.getName();
                            tableReportBean.tablenum = countNum;
                            tableReportBean.queueupType = tableinfoBean.getTypeStr();
                            tableReportBean.tableSumTotal = queueSum;
                            tableReportData.add(tableReportBean);

                        }
                    }
                });

                request.waitinginfo = tableReportData;
                // One request is emitted and the stream completes, so the mapper runs once per
                // call.
                emitter.onNext(request);
                emitter.onComplete();
            }


        }).flatMap(PutQueueStateMapper.instance)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new StackTraceObserver<PutQueueupStateResponse>() {

                    @Override
                    public void onError(Throwable t) {
                        // A new report task is queued after the callback has taken its task off the
                        // queue, both on errors and on a rejected response.
                        callback.onPutFailed(t.getMessage());
                        TaskManager.getInstance().newPutQueueStateTask();
                    }

                    /**
                     * Provides the Observer with a new item to observe.
                     *
                     * @param response the item emitted by the Observable
                     */

                    @Override
                    public void onNext(PutQueueupStateResponse response) {
                        // Only returnCode 1 counts as success; any other code reports errorText
                        // and schedules another report, as errors do.
                        if (response.returnCode == 1) {
                            callback.onPutSuccess();
                        } else {
                            callback.onPutFailed(response.errorText);
                            TaskManager.getInstance().newPutQueueStateTask();
                        }

                    }
                });
    }
}
