package cn.com.pelribex.queue.beans.rxbus;

/**
 * Marker event posted on the RxBus to request a guest refresh.
 */
public class RxBusRefreshGuest {
}
