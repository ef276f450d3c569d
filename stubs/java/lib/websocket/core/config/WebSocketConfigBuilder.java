// Stand-in for the websocket library's WebSocketConfigBuilder: builds the reconnect settings for WebSocketInitializer.
package lib.websocket.core.config;

import java.util.concurrent.TimeUnit;

public class WebSocketConfigBuilder {
    private boolean reconnect = true;
    private long timeoutMillis = 5000L;

    public void setReconnect(boolean reconnect) {
        this.reconnect = reconnect;
    }

    /** The wait before a reconnect after the connection drops. */
    public void setTimeout(long timeout, TimeUnit unit) {
        this.timeoutMillis = unit.toMillis(timeout);
    }

    public WebSocketConfig build() {
        return new WebSocketConfig(reconnect, timeoutMillis);
    }
}
