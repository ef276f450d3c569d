/*
 * Keeps the device linked to the push server and runs daily upkeep for the top activities. The
 * constructor starts a UDP receiver and broadcaster, opens the WebSocket and installs a push
 * callback that reopens it. WebSocket callbacks set the offline flag in OfflineManager and post to
 * connectionState, pushMessage and confirmMessage. onStart starts a 30-minute DayChangeSubscriber.
 * onResume clears old queue data and uploads device data at most about once a day.
 */
package cn.com.pelribex.queue.activities;

import android.annotation.TargetApi;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pelribex.queue.base.BaseViewModel;
import cn.com.pelribex.queue.model.PullOrderModel;
import cn.com.pelribex.queue.model.UpdateQueue;
import cn.com.pelribex.queue.model.task.TaskManager;
import cn.com.pelribex.queue.network.RetrofitClient;
import cn.com.pelribex.queue.network.RxSchedulers;
import cn.com.pelribex.queue.offline.OfflineManager;
import cn.com.pelribex.queue.push.PushCallback;
import cn.com.pelribex.queue.push.PushCallbackHolder;
import cn.com.pelribex.queue.push.bean.BasePushBean;
import cn.com.pelribex.queue.push.bean.PushReceiveBean;
import cn.com.pelribex.queue.push.manager.PushClient;
import cn.com.pelribex.queue.push.manager.UdpBroadcaster;
import cn.com.pelribex.queue.push.manager.UdpReceiver;
import cn.com.pelribex.queue.push.voice.VoiceManager2;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.StackTraceObserver;
import cn.com.pelribex.uploaddevice.UploadDeviceClient;
import cn.com.pelribex.uploaddevice.bean.SavePadDataRequest;

import lib.websocket.core.WebSocketInitializer;
import lib.websocket.core.WebSocketService;
import lib.websocket.core.WebSocketSubscriber;
import lib.websocket.core.config.WebSocketConfigBuilder;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;

import retrofit2.Response;

@SuppressWarnings("unchecked")
public class BaseTopViewModel extends BaseViewModel {
    /**
     * Fetches queue orders when a queueorder push arrives.
     */
    private PullOrderModel orderModel =new PullOrderModel();
    /**
     * True while offline: onReconnect posts true, onOpen and a successful login post false, and
     * onStart seeds it from OfflineManager.
     */
    public MutableLiveData<Boolean> connectionState = new MutableLiveData<>();
    /**
     * Carries queueLogin notices from other devices to the activity's LogoutObserver.
     */
    public MutableLiveData<String> pushMessage = new MutableLiveData<>();
    /**
     * Posted true by DayChangeSubscriber when the date has moved past the stored last open date.
     */
    public MutableLiveData<Boolean> dayChangeEvent = new MutableLiveData<>();
    /**
     * Handle of the 30-minute day-change timer, set in DayChangeSubscriber.onSubscribe and
     * disposed in onStart and onCleared.
     */
    Disposable timerDisposable;
    /**
     * Written by DayChangeSubscriber on each tick past the clear hour; onResume uses its own
     * locals of the same names.
     */
    String lastOpenDate;
    String today;

    /**
     * Started in the constructor and closed in onCleared.
     */
    private UdpReceiver heartbeatThread;

    /**
     * Drives the offline login; its callbacks post through LiveData with postValue, which accepts
     * calls from any thread.
     */
    private OfflineManager.LoginListener loginListener = new OfflineManager.LoginListener() {


        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void onRetryLogin() {
            // Passes this same listener again, so retries go on as long as OfflineManager asks for
            // them.
            OfflineManager.getInstance().login(loginListener);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void onLoginSucceeded() {
            // Clears the offline flag first, then posts the online state, then asks OfflineManager
            // to upload its data.
            OfflineManager.getInstance().setOffline(false);
            setConnectionState(BaseTopViewModel.this,false);
            OfflineManager.getInstance().uploadDatas();
        }

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void onLoginFailed(String message) {
            // Failure text goes to confirmMessage, which the activity observes with
            // MessageObserver.
            confirmMessage.postValue(message);
        }
    };

    //-------websocket

    private WebSocketSubscriber webSocketSubscriber=new WebSocketSubscriber() {
        @Override
        protected void onMessage(String text) {
            // Any parse or dispatch failure lands in the catch below and is only logged; for
            // example, empty text makes Gson return null, so the first getPushAction call throws.
            try {
                AppLogger.logWithTag("WebSocketSubscriber", "推送信息接收: " + text);
                PushReceiveBean pushReceiveBean = new Gson().fromJson(text, PushReceiveBean.class);
                // Actions are compared constant-first, so a null action matches no branch and the
                // message is dropped.
                if ("queueorder".equals(pushReceiveBean.getPushAction())) {
                    orderModel.getQueueOrder();
                } else if ("queueLogin".equals(pushReceiveBean.getPushAction())) {
                    // Notices carrying this device's own id are ignored, and a null pcCode throws
                    // into the catch. Type 1 notices get an extra line with this device's id.
                    if (!pushReceiveBean.getPcCode().equals(PreferenceStore.getDevId())) {
                        if (pushReceiveBean.getType() == 1) {
                            pushMessage.postValue(pushReceiveBean.getMsg() + "\n本设备编号：" + PreferenceStore.getDevId());
                        } else {
                            pushMessage.postValue(pushReceiveBean.getMsg());
                        }
                    }
                } else if ("xt".equals(pushReceiveBean.getPushAction())) {
                    // A heartbeat push is answered by calling saveLogIn for this shop. Only a
                    // successful response sends a Push_Keep bean through PushClient; a failure is
                    // just logged.
                    Observable<Response<Object>> response = RetrofitClient.getInstance().getApi().saveLogIn("http://o2oapi.example/rest/evaLuate/saveLogIn/queueup_" + PreferenceStore.getMcId());
                    response.compose(RxSchedulers.ioToMain()).subscribe(new StackTraceObserver() {

                        @Override
                        public void onError(Throwable e) {
                            AppLogger.logMessage(new StringBuilder("keepRes:与星联服务心跳回应失败[")
                                    .append(e.getMessage()).append("]").toString());
                        }

                        @Override
                        public void onNext(Object o) {
                            Response<Object> resultBeanResponse = (Response<Object>) o;
                            AppLogger.logMessage("keepRes:与星联服务心跳回应成功");
                            PushClient pushClient = PushClient.getInstance();
                            BasePushBean<Object> pushBean = new BasePushBean<>();
                            pushBean.setPushAction("Push_Keep");
                            pushClient.send(pushBean);
                        }
                    });
                }
            } catch (Exception e) {
                AppLogger.logMessage("收取到异常推送消息：" + text);
                e.printStackTrace();
            }
        }

        @Override
        protected void onOpen(WebSocket webSocket) {
            AppLogger.logMessage("WebSocket onOpen: ");
            // An offline device starts a login on open, yet connectionState is posted false
            // straight away, before that login reports back.
            if (OfflineManager.getInstance().isOffline()) {
                OfflineManager.getInstance().login(loginListener);
            }
            // A fresh put-shop-info task is created and its runnable executed on every open.
            TaskManager.getInstance().newPutShopInfoTask();
            TaskManager.getInstance().executeRunnable(TaskManager.getInstance().getPutShopInfoRunnable());
            setConnectionState(BaseTopViewModel.this,false);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        protected void onClose() {
            AppLogger.logMessage("WebSocket onClose: ");
        }

        @Override
        protected void onReconnect() {
            AppLogger.logMessage("WebSocket onReconnect: ");
            // The device stays offline until the library reconnects after its timeout (onOpen).
            OfflineManager.getInstance().setOffline(true);
            setConnectionState(BaseTopViewModel.this,true);
        }
    };
    /**
     * Starts the UDP receiver, opens the WebSocket, creates the PushClient instance and starts a
     * UdpBroadcaster, then installs the push callback.
     */
    public BaseTopViewModel(@NonNull Application application) {
        super(application);
        heartbeatThread=new UdpReceiver();
        heartbeatThread.start();
        connectWebSocket();
        PushClient.getInstance();
        UdpBroadcaster udpServer = new UdpBroadcaster();
        udpServer.start();
        PushCallbackHolder.setCallback(new PushCallback() {
            @Override
            public void onEvent() {
                // Closes the current subscriber and reconnects with the same webSocketSubscriber,
                // rebuilding config and URL from current preferences.
                webSocketSubscriber.close();
                connectWebSocket();
            }
        });
    }

    /**
     * Lets the anonymous callbacks post a state on the given view model.
     */
    static void setConnectionState(BaseTopViewModel state, boolean b) {
        state.connectionState.postValue(b);
    }

    private void connectWebSocket() {
        WebSocketConfigBuilder builder= new WebSocketConfigBuilder();
        // The library still reconnects a dropped socket, after the timeout below.
        builder.setReconnect(false);
        builder.setTimeout(10L, TimeUnit.SECONDS);
        WebSocketInitializer.init(builder.build());
        String url = "ws://"+PreferenceStore.getPushHost()+":"+PreferenceStore.getPushPort()+PreferenceStore.getPushParam()+"?mcid="+"queueup_"+PreferenceStore.getMcId();
        WebSocketService.getInstance().connect(url, 20L, TimeUnit.SECONDS).subscribe(webSocketSubscriber);
    }

    /**
     * Tears down what the constructor and onStart started; the push callback is removed so later
     * push events no longer reopen the closed socket.
     */
    @Override
    protected void onCleared(){
        super.onCleared();
        Log.e("BaseTopViewModel","onCleared--->执行");
        VoiceManager2.getInstance().release();
        webSocketSubscriber.close();
        PushCallbackHolder.setCallback(null);
        PushClient.getInstance().disconnect();
        heartbeatThread.close();
        TaskManager.getInstance().stop();
        if(null!=timerDisposable){
            timerDisposable.dispose();
        }
    }

    /**
     * Runs on ON_CREATE through the generated adapter each time an activity using this view model
     * is created. The interval's first tick comes one period after subscribing, so the first day
     * check happens 30 minutes in.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onStart() {
        connectionState.postValue(OfflineManager.getInstance().isOffline());
        // A recreated activity keeps this view model, so its earlier check is stopped first.
        if(null!=timerDisposable){
            timerDisposable.dispose();
        }
        Observable.interval(30L, TimeUnit.MINUTES).compose(RxSchedulers.ioToMain()).subscribe(new DayChangeSubscriber(this));
    }

    public void onResume() {
        AppLogger.logMessage("BaseTopViewModelonResume");
        // The daily clear runs only when the stored last open date differs from today, nothing is
        // waiting for today, and the current hour has reached the clear hour.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
        String lastOpenDate=PreferenceStore.getLastOpenTime();
        if (!today.equals(lastOpenDate)) {
            int waitQty=getDatabase().queueDao().getTotalWaitQty(today);
            SimpleDateFormat sdf = new SimpleDateFormat("HH");
            Date date=new Date(System.currentTimeMillis());
            String currentTime=sdf.format(date);
            Log.e("clearInfo: waitQty",waitQty+"");
            // Hours are compared as strings, which follows numeric order for two-digit values:
            // with clear time 04, hour 09 passes and hour 02 does not.
            if(waitQty==0&&currentTime.compareTo(PreferenceStore.getClearDataTime())>=0){
                UpdateQueue.getInstance().clear();
                // The last open date is written only when a clear happens, so a day with waiting
                // entries keeps the old date and is retried on later resumes.
                PreferenceStore.setClearTime(today+currentTime);
                PreferenceStore.setLastOpenTime(today);
                AppLogger.logMessage("clearInfo2： today: "+today+" lastOpenTime: "+lastOpenDate+" 清空时间: "+PreferenceStore.getClearDataTime()+" waitQty: "+waitQty);
                if (!TextUtils.isEmpty(PreferenceStore.getMcId())) {
                    TaskManager.getInstance().newPutQueueStateTask();
                }
            }
        }
        String mcId=PreferenceStore.getMcId();
        String mcName=PreferenceStore.getMcName();
        String gcName= PreferenceStore.getGcName();
        if(!TextUtils.isEmpty(mcId)) {
            // A stored time of 0 means no upload yet. Otherwise integer division by 86,400,000 ms
            // counts whole days: 30 hours gives 1 and uploads, 23 hours gives 0 and skips.
            Long storedTime = PreferenceStore.getSavePadDataTime(mcId);
            Boolean check = false;
            if (storedTime == 0) {
                check = true;
            } else {
                long time = (System.currentTimeMillis() - storedTime) / (1000 * 3600 * 24);
                if (time >= 1) {
                    check = true;
                }
            }
            if (check) {
                SavePadDataRequest savePadDataRequest = new SavePadDataRequest();
                // mcId must be numeric here; Long.parseLong throws NumberFormatException
                // otherwise.
                savePadDataRequest.setShopId(Long.parseLong(mcId));
                savePadDataRequest.setStoreName(mcName);
                savePadDataRequest.setGroupName(gcName);
                savePadDataRequest.setMachineId(PreferenceStore.getDevId());
                savePadDataRequest.setProgramName("星联排队");
                savePadDataRequest.setStoreOrigin("星联排队");
                savePadDataRequest.setVersion("1.4.8");
                savePadDataRequest.setCanal("商米");
                savePadDataRequest.setMachineCode("000");
                // DeviceUploadListener saves the upload time only on success, so a failed upload
                // is retried on the next resume.
                UploadDeviceClient.getInstance().upload(savePadDataRequest, new DeviceUploadListener(this,mcId));
            }
        }

    }
}
