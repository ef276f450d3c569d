/*
 * Base screen for the queue app's top-level activities. onCreate sets up printing and storage
 * paths and binds the shared BaseTopViewModel, routing its LiveData to observers. It then starts
 * keep-alive services in the main process, registers with NsdServiceHelper, runs a Netty server on
 * port 8088 and starts a timer that reconnects the Netty client. Subclasses supply initView and
 * showOfflineMode. printQueue prints an entry and may clear its stored print time on failure. A
 * confirmed back press stops the keep-alive services before finishing.
 */
package cn.com.pelribex.queue.activities;

import android.app.ActivityManager;
import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.common.message.QueueMessage;
import cn.com.pelribex.queue.common.message.client.NettyClient;
import cn.com.pelribex.queue.common.nsd.NsdServiceHelper;
import cn.com.pelribex.queue.lan.netty.message.ChannelMessage;
import cn.com.pelribex.queue.netty.server.NettyServer;
import cn.com.pelribex.queue.netty.server.NettyServerListener;
import cn.com.pelribex.queue.print.PrintService;
import cn.com.pelribex.queue.print.QueuePrinter;
import cn.com.pelribex.queue.model.PrintBeanUtils;
import cn.com.pelribex.queue.model.online.PutPhoQueueOrdersModel;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.task.TaskManager;
import cn.com.pelribex.queue.network.RxSchedulers;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.push.voice.VoiceManager;
import cn.com.pelribex.queue.util.CommonUtils;
import cn.com.pelribex.queue.util.JsonUtils;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.StackTraceObserver;
import cn.com.pelribex.queue.util.ToastUtil;
import cn.com.pelribex.queue.push.manager.PushClient;
import lib.keepalive.core.KeepAliveConfig;
import lib.keepalive.core.KeepAliveConfig.KeepAliveMode;
import lib.keepalive.core.config.NotificationInfo;

import com.fanjun.keeplive.service.HideForegroundService;
import com.fanjun.keeplive.service.JobHandlerService;
import com.fanjun.keeplive.service.LocalService;
import com.fanjun.keeplive.service.RemoteService;

import io.netty.channel.Channel;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketAddress;
import java.util.concurrent.TimeUnit;

public abstract class BaseTopActivity
        extends BaseActivity
        implements QueuePrinter {

    public static final int INITIAL_STATE = 0;

    protected BaseTopViewModel viewModel;

    /**
     * Fixed prefix plus TimeUtils.getTimeTag(), built when the activity is constructed; it is the
     * name passed to pushClient.register in onCreate.
     */
    private String tag = new StringBuilder("QueueSystem").append(TimeUtils.getTimeTag()).toString();

    /**
     * Handle of the reconnect timer, stored by the observer's onSubscribe; onDestroy disposes it
     * so the timer stops with the activity.
     */
    Disposable intervalDisposable;
    NsdServiceHelper pushClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrintService.getInstance().init(this);
        // getFilesDir() is the files folder inside the app's data directory, so its parent plus
        // /databases is the app's database folder, handed to TimeUtils.initPaths along with an
        // external-storage folder.
        String filesDir = getFilesDir().getParent();
        String sdcardDir = Environment.getExternalStorageDirectory()+"/tcsl_queue";
        // A failed path setup is only printed, so onCreate carries on without it.
        try {
            TimeUtils.initPaths(filesDir+"/databases",sdcardDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // ViewModelProviders keeps one BaseTopViewModel per activity across recreation. Adding it
        // as a lifecycle observer is what makes its ON_CREATE handler onStart run, through
        // BaseTopViewModel_LifecycleAdapter.
        viewModel = ViewModelProviders.of(this).get(BaseTopViewModel.class);
        getLifecycle().addObserver(viewModel);
        // These observers are bound to this activity, so values the view model posts from network
        // callbacks reach them only while the activity is at least started.
        viewModel.confirmMessage.observe(this, new MessageObserver(this));
        viewModel.pushMessage.observe(this, new LogoutObserver(this));
        viewModel.connectionState.observe(this, new TopStateObserver(this));
        // LiveData delivers values only after onCreate returns and the activity starts, so views
        // built here exist before any observer runs.
        initView();
        PutPhoQueueOrdersModel.getInstance().upload(null);
        TaskManager.getInstance().start();
        boolean isMainRunning = false;
        NotificationInfo notificationInfo =
                new NotificationInfo(
                        getString(R.string.app_name),
                        "运行中",
                        R.drawable.queue_icon,
                        NotificationClickHandler.instance);
        KeepAliveConfig.useSilenceMusic = false;
        Application application = QueueApplication.getInstance();
        KeepAliveMode keepAliveMode = KeepAliveMode.ENERGY;
        ActivityStopListener stopListener = new ActivityStopListener(this);
        int pid = android.os.Process.myPid();
        // The process name is found by matching this pid among the running app processes. If that
        // list is null or has no match, processName stays empty, isMainRunning stays false and no
        // keep-alive service starts.
        String processName = "";
        ActivityManager mActivityManager =
                (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess :
                    mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    processName = appProcess.processName;
                    break;
                }
            }
        }
        if (processName.equals(application.getPackageName())) {
            isMainRunning = true;
        }
        // Keep-alive settings are assigned before any keep-alive service is started.
        if (isMainRunning) {
            KeepAliveConfig.notification = notificationInfo;
            KeepAliveConfig.stopListener = stopListener;
            KeepAliveConfig.mode = keepAliveMode;
            if ((Build.VERSION.SDK_INT) >= Build.VERSION_CODES.LOLLIPOP) {
                Intent intent = new Intent(application, JobHandlerService.class);
                // From Android O a background app may not start a service with startService, so
                // startForegroundService is used there and startService below that level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    application.startForegroundService(intent);
                } else {
                    application.startService(intent);
                }
            } else {
                // Android5.0以下
                Intent localIntent = new Intent(application, LocalService.class);
                Intent remoteIntent = new Intent(application, RemoteService.class);
                application.startService(localIntent);
                application.startService(remoteIntent);
            }
        }

        // One time tag is read and shared. The server's onMessage skips channels whose remote
        // address text contains it, and the reconnect timer passes it to NettyClient.start as the
        // client key.
        String timeTag = TimeUtils.getTimeTag();
        pushClient = NsdServiceHelper.getInstance(this);
        pushClient.register(tag);

        NettyServer.getInstance().start(this, new NettyServerListener() {
            @Override
            public void onConnected(Channel channel) {
                // Connected channels stay in the server's channel set until onDisconnected removes
                // them; each new connection also asks PushClient to connect.
                NettyServer.getInstance().getChannels().add(channel);
                PushClient.getInstance().connect();
            }

            @Override
            public void onMessage(QueueMessage msg, Channel ch) {
                SocketAddress socketAddress = ch.remoteAddress();
                // Messages from a remote address containing timeTag are ignored; all others are
                // parsed as ChannelMessage.
                if(!socketAddress.toString().contains(timeTag)) {
                    try {
                        // every parsed message ends in an exception that is only logged
                        JsonUtils.fromJson(msg.getBody(), ChannelMessage.class);
                        throw new NullPointerException();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onDisconnected(Channel channel) {
                NettyServer.getInstance().getChannels().remove(channel);
            }
        }, 8088);

        String clientKey = timeTag;
        // after 30 seconds, then every 150 seconds: reconnect the client if it is not connected
        io.reactivex.Observable.interval(30L, 150L, TimeUnit.SECONDS)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ClientConnector() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        intervalDisposable = disposable;
                    }

                    @Override
                    public void onNext(Object aLong) {
                        // Start and connect happen only when NettyClient reports no connection,
                        // using the same port 8088 the local server listens on.
                        if (!NettyClient.getInstance().isConnected()) {
                            NettyClient.getInstance().start(clientKey, 8088,
                                    new PlayerListenerAdapter(this));
                            NettyClient.getInstance().connect();
                        }
                    }
                });

        // dayChangeEvent is posted by DayChangeSubscriber when a new date is seen after the clear
        // hour.
        viewModel.dayChangeEvent.observe(this, new ClearDataObserver(this));
    }

    /**
     * Called from onCreate once the view model and its observers are in place; subclasses build
     * their views here.
     */
    protected abstract void initView();

    /** The 150-second check that keeps the LAN client connected. */
    abstract static class ClientConnector extends StackTraceObserver<Object> {
    }

    @Override
    protected void onDestroy() {
        // The view model is not cleaned up here; its onCleared does that when the activity
        // finishes for good, not on recreation.
        super.onDestroy();
        if (intervalDisposable != null) {
            intervalDisposable.dispose();
        }
        PrintService.getInstance().release();
        VoiceManager.getInstance().stopPlaying();
        try {
            PrintService.getInstance().unbind(this);
        }catch (Exception e){

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. A press accepted by CommonUtils.isRapidClickSecondary(2000L)
        // stops the four keep-alive services and finishes; any other back press shows the back_tip
        // toast. Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (CommonUtils.isRapidClickSecondary(2000L)) {
                Application application = QueueApplication.getInstance();
                application.stopService(new Intent(application, RemoteService.class));
                application.stopService(new Intent(application, LocalService.class));
                application.stopService(new Intent(application, JobHandlerService.class));
                application.stopService(new Intent(application, HideForegroundService.class));
                finish();
            } else {
                Toast.makeText(this, getResources().getString(R.string.back_tip), Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }

    @Override
    public void printQueue(final QueueBean queue) {
        // Builds the print list for the entry and passes each emitted item through
        // PrintFunction.instance on the io scheduler, observing on the main thread; only errors
        // are handled, in the override below.
        new PrintBeanUtils().getPrintList(queue)
                .flatMap(PrintFunction.instance)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new StackTraceObserver<String>(){

                    @Override
                    public void onError(Throwable e) {
                        // With remote mode open and getAllelicTimeStatus() at 2, a failed print
                        // clears the print time in memory and in the queue table. It then copies
                        // that empty value into time, so a ticket that had both values shows
                        // neither after the failure.
                        if (PreferenceStore.isRemoteOpen()
                                && PreferenceStore.getAllelicTimeStatus() == 2) {
                            queue.setPrintTime("");
                            // 清空打印时间
                            AppDataBase.getInstance().queueDao().updatePrintTime(queue.getId(), "");
                            queue.setTime(queue.getPrintTime());
                        }
                        ToastUtil.showIfNotEmpty(e.getMessage());
                    }
                });
    }

    @Override
    public boolean isBusy() {
        PrintService.getInstance();
        return false;
    }

    @Override
    protected void onResume() {
        // Forwards to BaseTopViewModel.onResume, which runs the daily clear check and the device
        // upload check on each resume.
        super.onResume();
        viewModel.onResume();

    }

    /**
     * Subclasses switch the offline display here. BaseTopViewModel posts true to connectionState
     * when the WebSocket reconnects, and false when it opens or login succeeds.
     */
    protected abstract void showOfflineMode(boolean isOffline);
}
