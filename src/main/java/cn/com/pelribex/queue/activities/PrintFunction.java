/*
 * Same mapping as PrintBeanMapper, exposed through a lowercase instance field: each PrintBean
 * becomes PrintService's print Observable, and other types throw ClassCastException.
 */
package cn.com.pelribex.queue.activities;

import cn.com.pelribex.queue.beans.PrintBean;
import cn.com.pelribex.queue.print.PrintService;

import io.reactivex.functions.Function;

public final class PrintFunction implements Function {

    public static final cn.com.pelribex.queue.activities.PrintFunction instance = new cn.com.pelribex.queue.activities.PrintFunction();

    @Override
    public final Object apply(Object obj) {
        PrintBean it = (PrintBean) obj;
        return PrintService.getInstance().printObservable(it);
    }

    private PrintFunction() {
    }
}
