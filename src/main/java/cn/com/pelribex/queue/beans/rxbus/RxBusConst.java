/*
 * One public string constant. As a compile-time constant, it is inlined wherever it is used.
 */
package cn.com.pelribex.queue.beans.rxbus;

public class RxBusConst {
    public static final String PLAY_COMPLETED = "play_completed";
}
