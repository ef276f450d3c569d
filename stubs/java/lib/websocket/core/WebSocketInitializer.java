// Stand-in for the websocket library's WebSocketInitializer: keeps the config that WebSocketService's next connections use.
package lib.websocket.core;

import lib.websocket.core.config.WebSocketConfig;
import lib.websocket.core.config.WebSocketConfigBuilder;

public class WebSocketInitializer {
    private static WebSocketConfig config = new WebSocketConfigBuilder().build();

    public static void init(WebSocketConfig config) {
        WebSocketInitializer.config = config;
    }

    static WebSocketConfig getConfig() {
        return config;
    }
}
