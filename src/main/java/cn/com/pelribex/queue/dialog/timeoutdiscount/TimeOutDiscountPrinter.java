/*
 * Prints a waiting-time discount ticket for a queue entry. The entry's waiting duration selects a
 * matching discount row from the database. TimeOutPrintMapper lays out the ticket from that row,
 * and the element list is sent to PrintService with PrintStatusCallback reporting failures.
 * RxSchedulers.ioToMain schedules the whole chain, and no value is emitted when no discount
 * matches.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTimeoutDiscountBean;
import cn.com.pelribex.queue.network.RxSchedulers;
import cn.com.pelribex.queue.print.PrintService;
import cn.com.pelribex.queue.util.StackTraceObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import print.ticket.template.layout.element.PrintElement;

import java.util.List;

public class TimeOutDiscountPrinter {

    /**
     * Returns at once; lookup, layout and printing happen later when the Observable runs.
     */
    public static final void printDiscount(QueueBean queueBean) {

        Observable.create(new ObservableOnSubscribe<QueueTimeoutDiscountBean>() {
            @Override
            public void subscribe(ObservableEmitter<QueueTimeoutDiscountBean> emitter) throws Exception {
                // The duration must be numeric text. For example "35" looks up the discount for
                // 35, while text like "abc" throws, and Observable.create routes that throw to
                // onError.
                QueueTimeoutDiscountBean queueTimeoutDiscountBean = AppDataBase.getInstance().queueTimeoutDiscountDao().findByTime(Integer.parseInt(queueBean.getDuration()));
                // Nothing is printed when no discount matches the waiting time
                if (queueTimeoutDiscountBean != null) {
                    emitter.onNext(queueTimeoutDiscountBean);
                }
                // Completing without onNext means the mapper and the print call never run for this
                // entry.
                emitter.onComplete();
            }
        }).map(new TimeOutPrintMapper(queueBean))
                .compose(RxSchedulers.ioToMain())
                .subscribe(new StackTraceObserver<Object>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object o) {
                        // The mapper's result is an element list, so the cast matches what
                        // TimeOutPrintMapper returns.
                        List<PrintElement> list = (List<PrintElement>) o;
                        PrintService.getInstance().printList((List) list, new PrintStatusCallback(this));

                    }
                });
    }
}
