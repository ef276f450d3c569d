/*
 * Moves Java-WebSocket's client callbacks off the library's own threads onto the thread that built
 * this object. It does this through a Handler that uses the client itself as its Callback. Each
 * event becomes a Message: what 1 is open, 2 is a text message, 3 is a close with code, reason and
 * remote in a Bundle, and 4 is an error. handleMessage unpacks the Message and calls the matching
 * ConnectManager method, casting the callback to that class, so the callback must be a
 * ConnectManager. On open it also asks PutPhoQueueOrdersModel to upload queue actions that are
 * still pending.
 */
package cn.com.pelribex.queue.push.connect;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.pelribex.queue.model.online.PutPhoQueueOrdersModel;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * 通过Handler分发回调的WebSocketClient
 **/

public class PushSocketClient extends WebSocketClient implements Handler.Callback {
    private ConnectCallback callback;

    /**
     * Bound to the Looper of the thread that constructs the client; ConnectManager builds it
     * inside a task posted to its own Handler.
     */
    private Handler handler = new Handler(this);

    public PushSocketClient(URI serverUri) {
        super(serverUri);
    }

    public void setCallback(ConnectCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                if (callback != null) {
                    ((ConnectManager) callback).onOpen();
                    PutPhoQueueOrdersModel.getInstance().upload(null);//上报未上传的排队动作
                }
                break;
            case 2:
                if (callback != null) {
                    String str = (String) message.obj;
                    ((ConnectManager) callback).onMessage(str);
                }
                break;
            case 3:
                if (callback != null) {
                    // Keys must match those written in onClose: "code", "reason" and "remote".
                    Bundle bundle = (Bundle) message.obj;
                    int code = bundle.getInt("code");
                    String reason = bundle.getString("reason");
                    boolean remote = bundle.getBoolean("remote");
                    ((ConnectManager) callback).onClose(code, reason, remote);
                }
                break;
            case 4:
                if (callback != null) {
                    ((ConnectManager) callback).onError();
                }
                break;
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing by
        // default.
        return false;
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // reason may be null; it is stored in the Bundle and passed on as it is.
        Message message = new Message();
        message.what = 3;
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("reason", reason);
        bundle.putBoolean("remote", remote);
        message.obj = bundle;
        handler.sendMessage(message);
    }

    @Override
    public void onMessage(String message) {
        Message msg = new Message();
        msg.what = 2;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    @Override
    public void onError(Exception ex) {
        // Only the stack trace is printed; the exception itself is not passed on, and the manager
        // receives just event code 4.
        if (ex != null) {
            ex.printStackTrace();
        }
        handler.sendEmptyMessage(4);
    }

}
