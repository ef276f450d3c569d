// Stand-in for the websocket library's config: how long to wait before reconnecting after a drop.
package lib.websocket.core.config;

public final class WebSocketConfig {
    public final long reconnectIntervalMillis;

    WebSocketConfig(long reconnectIntervalMillis) {
        this.reconnectIntervalMillis = reconnectIntervalMillis;
    }
}
