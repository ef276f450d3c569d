/*
 * Process-wide event bus. post pushes any object into one serialized PublishRelay, and
 * toObservable gives a subscriber that stream filtered to one class.
 */
package cn.com.pelribex.queue.util;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

/**
 * <b>类描述：</b>包事件总线.
 *
 * <p>类本身很简单，顾名思义，发布变即提交消息到订阅者，订阅者接收订阅的对象指定变量。</p>
 */
public class RxBus {

    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile RxBus instance;
    private final Relay<Object> bus;

    private RxBus() {
        // toSerialized lets post be called from several threads at once.
        bus = PublishRelay.create().toSerialized();
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 发布消息
     *
     * @param object 任意类型的参数
     */
    public void post(Object object) {
        // Only current subscribers receive the event; with none, it is dropped. A relay never
        // terminates.
        bus.accept(object);
    }

    /**
     * 订阅指定对象的指定的变量
     *
     * @param eventType 订阅和操作的类
     * @param <T>       指定类型
     * @return 订阅的对象
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType keeps items that are instances of eventType, so subclasses match too.
        return bus.ofType(eventType);
    }

}
