/*
 * Events a WebSocket client reports to its owner: open, text message, close with code and reason,
 * and error.
 */
package cn.com.pelribex.queue.push.connect;

public interface ConnectCallback {

    void onOpen();

    void onMessage(String message);

    void onClose(int code, String reason, boolean remote);

    void onError();

}
