package cn.com.pelribex.queue.push;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import cn.com.pelribex.queue.push.connect.ConnectManager;
import cn.com.pelribex.queue.push.connect.PushMessageHandler;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.PreferenceStore;

/**
 * 推送逻辑处理 Service
 */
@Deprecated
@SuppressWarnings("all")
public class PushService extends Service
        implements ConnectManager.ConnectionListener,
        PushMessageHandler.MessageListener {

    private PushController controller;
    private ConnectManager socketClient;

    /**
     * The old controller is replaced without setEnabled(false); only the socket client is stopped.
     */
    private void connect(){
        if (socketClient != null) {
            socketClient.stop();
        }
        controller = new PushController();
        String pushUrl = "ws://" + PreferenceStore.getPushHost() + ":" + PreferenceStore.getPushPort()
                + PreferenceStore.getPushParam() + "?mcid=queueup_" + PreferenceStore.getMcId();
        AppLogger.logWithTag("PushService", "newConnection " + pushUrl);
        socketClient = new ConnectManager(this, new Handler(), this);
        socketClient.setUrl(pushUrl);
        socketClient.setMessageListener(this);
        socketClient.start2();
    }

    /**
     * Throws NullPointerException if called before onBind or onStartCommand has created the
     * controller.
     */
    public void requestOrders(){
        controller.queryOrders();
    }

    public PushService() {
    }

    @Override
    protected void finalize() throws Throwable {
        ConnectionStateTracker.getInstance().updateState("PushService", "finalize");
        super.finalize();
    }

    @Override
    public IBinder onBind(Intent intent) {
        ConnectionStateTracker.getInstance().updateState("PushService", "onBind");
        // Both onBind and onStartCommand connect; each connect stops the client before it.
        connect();

        return new PushBinder();
    }

    @Override
    public void onDestroy() {
        ConnectionStateTracker.getInstance().updateState("PushService", "onDestroy");
        if (socketClient != null) {
            socketClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        ConnectionStateTracker.getInstance().updateState("PushService", "onLowMemory");
        super.onLowMemory();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ConnectionStateTracker.getInstance().updateState("PushService", "onStartCommand");
        connect();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        ConnectionStateTracker.getInstance().updateState("PushService", "onUnbind");
        // Null when unbinding before any connect; disabling halts new query starts, while the
        // socket client is not stopped here.
        if (controller!=null) {
            controller.setEnabled(false);
        }
        return super.onUnbind(intent);
    }



    /**
     * Has no members; onBind returns a new one per call.
     */
    public class PushBinder extends Binder {

    }
}
