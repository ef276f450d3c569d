package cn.com.pelribex.queue.fragments;

import cn.com.pelribex.queue.beans.PrintBean;
import cn.com.pelribex.queue.print.PrintService;

import io.reactivex.functions.Function;

/**
 * Untyped RxJava function, shared through a single instance, that maps each PrintBean to the
 * Observable returned by PrintService's printObservable.
 */
public final class PrintBeanMapper implements Function {
  public static final PrintBeanMapper instance = new PrintBeanMapper();

  private PrintBeanMapper() {
  }

  @Override
  public final Object apply(final Object object) {
    // Any input that is not a PrintBean throws ClassCastException here.
    final PrintBean print = (PrintBean) object;
    return PrintService.getInstance().printObservable(print);
  }
}
