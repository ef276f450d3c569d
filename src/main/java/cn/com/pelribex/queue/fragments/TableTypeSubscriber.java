/*
 * Observer of table-type bus events that ignores the event content and makes GetNumberFragment
 * reload its table types on each event.
 */
package cn.com.pelribex.queue.fragments;

import cn.com.pelribex.queue.beans.rxbus.RxbusTableType;
import cn.com.pelribex.queue.util.StackTraceObserver;

class TableTypeSubscriber extends StackTraceObserver<RxbusTableType> {

    final GetNumberFragment fragment;

    TableTypeSubscriber(GetNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(RxbusTableType rxbusTableType) {
        fragment.loadTableTypes();
    }
}
