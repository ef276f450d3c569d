/*
 * Singleton RxJava function that maps each PrintBean to the Observable that PrintService builds
 * for printing it. An item that is not a PrintBean throws ClassCastException.
 */
package cn.com.pelribex.queue.activities;

import cn.com.pelribex.queue.beans.PrintBean;
import cn.com.pelribex.queue.print.PrintService;

import io.reactivex.functions.Function;

public final class PrintBeanMapper implements Function {
    public static final cn.com.pelribex.queue.activities.PrintBeanMapper INSTANCE = new cn.com.pelribex.queue.activities.PrintBeanMapper();

    @Override
    public final Object apply(Object obj) {
        PrintBean it = (PrintBean) obj;
        return PrintService.getInstance().printObservable(it);
    }

    private PrintBeanMapper() {
    }
}
