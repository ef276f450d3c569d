// Stand-in for the websocket library's config: whether to reconnect after a drop, and after how long.
package lib.websocket.core.config;

public final class WebSocketConfig {
    public final boolean reconnect;
    public final long reconnectIntervalMillis;

    WebSocketConfig(boolean reconnect, long reconnectIntervalMillis) {
        this.reconnect = reconnect;
        this.reconnectIntervalMillis = reconnectIntervalMillis;
    }
}
