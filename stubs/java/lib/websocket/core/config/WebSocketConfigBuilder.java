// Stand-in for the websocket library's WebSocketConfigBuilder: builds the reconnect wait for WebSocketInitializer.
package lib.websocket.core.config;

import java.util.concurrent.TimeUnit;

public class WebSocketConfigBuilder {
    private long timeoutMillis = 5000L;

    /** Taken and ignored: a dropped connection is connected again after the timeout either way. */
    public void setReconnect(boolean reconnect) {
    }

    /** The wait before a reconnect after the connection drops. */
    public void setTimeout(long timeout, TimeUnit unit) {
        this.timeoutMillis = unit.toMillis(timeout);
    }

    public WebSocketConfig build() {
        return new WebSocketConfig(timeoutMillis);
    }
}
