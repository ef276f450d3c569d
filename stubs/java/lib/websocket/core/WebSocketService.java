// Stand-in for the websocket library's WebSocketService: an OkHttp WebSocket as an Observable of opens, text messages and drops.
package lib.websocket.core;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;

import lib.websocket.core.config.WebSocketConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketService {
    /** Emitted when the connection fails or drops. */
    static final Object DROPPED = new Object();
    private static final WebSocketService INSTANCE = new WebSocketService();

    public static WebSocketService getInstance() {
        return INSTANCE;
    }

    /**
     * Emits the WebSocket on each open, each text message, and DROPPED on each failure or close from the
     * other end, on the main thread; then connects again after the config's interval, until the
     * subscriber closes.
     */
    public Observable<Object> connect(final String url, long connectTimeout, TimeUnit unit) {
        final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(connectTimeout, unit).build();
        final WebSocketConfig config = WebSocketInitializer.getConfig();
        Observable<Object> socket = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> source) {
                final ObservableEmitter<Object> emitter = source.serialize();
                final WebSocket webSocket = client.newWebSocket(new Request.Builder().url(url).build(),
                        new WebSocketListener() {
                            @Override
                            public void onOpen(WebSocket webSocket, Response response) {
                                emitter.onNext(webSocket);
                            }

                            @Override
                            public void onMessage(WebSocket webSocket, String text) {
                                emitter.onNext(text);
                            }

                            @Override
                            public void onClosing(WebSocket webSocket, int code, String reason) {
                                webSocket.close(code, null);
                            }

                            @Override
                            public void onClosed(WebSocket webSocket, int code, String reason) {
                                emitter.onNext(DROPPED);
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                                emitter.onNext(DROPPED);
                                emitter.onComplete();
                            }
                        });
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        webSocket.close(1000, null);
                    }
                });
            }
        });
        // the subscriber hears everything on the main thread
        socket = socket.observeOn(AndroidSchedulers.mainThread());
        return socket.repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Object> completions) {
                return completions.delay(config.reconnectIntervalMillis, TimeUnit.MILLISECONDS);
            }
        });
    }
}
