// Stand-in for the websocket library's WebSocketSubscriber: turns WebSocketService's events into open/message/reconnect/close callbacks.
package lib.websocket.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.WebSocket;

public abstract class WebSocketSubscriber implements Observer<Object> {
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(Object event) {
        if (event instanceof WebSocket) {
            onOpen((WebSocket) event);
        } else if (event instanceof String) {
            onMessage((String) event);
        } else if (event == WebSocketService.DROPPED) {
            onReconnect();
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        onClose();
    }

    protected void onOpen(WebSocket webSocket) {
    }

    protected void onMessage(String text) {
    }

    /** The connection failed or dropped. */
    protected void onReconnect() {
    }

    protected void onClose() {
    }

    /** Closes the connection and stops any reconnecting. */
    public void close() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            onClose();
        }
    }
}
