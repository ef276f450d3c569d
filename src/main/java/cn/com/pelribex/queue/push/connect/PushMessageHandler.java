/*
 * Parses each pushed JSON string into a PushReceiveBean and acts on its push action. "queueorder"
 * is logged and notifies the listener, "xt" fires a GET to a log endpoint whose path ends with the
 * stored mc id, and other actions are ignored. An exception while parsing or handling, such as
 * malformed JSON or an empty message that Gson turns into a null bean, is passed to the listener's
 * onUnkownMessage with the raw text.
 */
package cn.com.pelribex.queue.push.connect;

import cn.com.pelribex.queue.network.RetrofitClient;
import cn.com.pelribex.queue.network.RxSchedulers;
import cn.com.pelribex.queue.push.ConnectionStateTracker;
import cn.com.pelribex.queue.push.bean.PushReceiveBean;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.StackTraceObserver;

import com.google.gson.Gson;

/**
 * 消息处理类
 **/
public class PushMessageHandler {
    /**
     * Must be set before messages arrive, because dispatchMessage calls it without a null check.
     */
    private MessageListener listener;

    /**
     * 数据解析方法，用于处理不同的消息类型
     **/
    public void dispatchMessage(String message) {
        try {
            PushReceiveBean bean = new Gson().fromJson(message, PushReceiveBean.class);
            if ("queueorder".equals(bean.getPushAction())) {
                ConnectionStateTracker.getInstance().updateState("handleReceiveMessage", message);
                listener.onQueueEvent();
            } else if ("xt".equals(bean.getPushAction())) {
                // The response is discarded and errors are only printed, so this request never
                // affects the listener.
                RetrofitClient.getInstance().getApi().getByUrl("http://o2oapi.example/rest/evaLuate/saveLogIn/queueup_" + PreferenceStore.getMcId())
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(new StackTraceObserver<Object>() {
                            @Override
                            public void onError(Throwable t) {
                                t.printStackTrace();
                            }

                            @Override
                            public void onNext(Object o) {

                            }
                        });
            }
        } catch (Exception e) {
            // Also reached when the message is empty, since the null bean throws on getPushAction.
            listener.onUnkownMessage(message);
        }
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    /**
     * 消息监听器
     **/
    public interface MessageListener {

        void onQueueEvent();

        void onUnkownMessage(String message);

    }

}
