/*
 * Coordinates background login and data resynchronisation as a process-wide singleton. login
 * stores the caller's listener and starts LoginModel's background login. loginCallback passes
 * success, a user error or an unauthorised result straight to that listener, while an ordinary
 * failure or a network error posts a LoginRetryTask three seconds later, which only calls
 * onRetryLogin so the listener decides whether to log in again. uploadDatas fetches and stores the
 * McInfo values, runs the put-shop-info task at once and the put-queue-state task two seconds
 * later, and re-uploads queue orders. The offline flag is only stored and read back.
 */
package cn.com.pelribex.queue.offline;

import android.os.Handler;

import cn.com.pelribex.queue.beans.business.QrCodeData;
import cn.com.pelribex.queue.beans.response.GetMcInfoResponse;
import cn.com.pelribex.queue.beans.response.LoginResponse;
import cn.com.pelribex.queue.model.LoginCallback;
import cn.com.pelribex.queue.model.LoginModel;
import cn.com.pelribex.queue.model.McInfoCallback;
import cn.com.pelribex.queue.model.McInfoModel;
import cn.com.pelribex.queue.model.online.PutPhoQueueOrdersModel;
import cn.com.pelribex.queue.model.task.TaskManager;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.PreferenceStore;

import rx.Observable;
import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class OfflineManager {
    private static OfflineManager instance;
    private boolean offline;
    private LoginModel loginModel;
    private McInfoModel mcInfoModel;
    /**
     * Package-private so that LoginRetryTask can read it; each login call replaces it, so pending
     * retries report to the latest listener.
     */
    LoginListener listener;
    private LoginCallback loginCallback = new LoginCallback() {
        @Override
        public void onLoginSuccess(LoginResponse result) {
            listener.onLoginSucceeded();
        }

        @Override
        public void onLoginErrorUser(String msg) {
            int logLevel = AppLogger.logLevel;
            listener.onLoginFailed(msg);
        }

        @Override
        public void onLoginFailed(String msg) {
            int logLevel = AppLogger.logLevel;
            // new Handler() binds to the calling thread's Looper, so this callback must run on a
            // thread that has one; the retry task then runs on that same thread.
            new Handler().postDelayed(new LoginRetryTask(OfflineManager.this), 3000);
        }

        @Override
        public void onLoginNetError() {
            int logLevel = AppLogger.logLevel;
            //网络请求失败，继续重试
            new Handler().postDelayed(new LoginRetryTask(OfflineManager.this), 3000);
        }

        @Override
        public void onLoginUnAuth(String msg) {
            int logLevel = AppLogger.logLevel;
            listener.onLoginFailed(msg);
        }
    };

    public static synchronized OfflineManager getInstance() {
        if (instance == null) {
            instance = new OfflineManager();
        }
        return instance;
    }

    McInfoCallback mcInfoCallback = new McInfoCallback() {
        @Override
        public void onMcInfoSuccess(GetMcInfoResponse result) {
            //存到本地
            PreferenceStore.setMcName(result.data.mcName);
            // A successful result must carry data, which is dereferenced here without a check.
            PreferenceStore.setQueueUrl(result.data.queueUrl);
        }

        @Override
        public void onMcInfoFailed(String msg) {
            int logLevel = AppLogger.logLevel;

        }

        @Override
        public void onMcInfoNetError() {
            int logLevel = AppLogger.logLevel;

        }
    };

    /**
     * Field initializers run before the constructor body, so both callbacks are already set when
     * the models are built.
     */
    private OfflineManager() {
        loginModel = new LoginModel(loginCallback);
        mcInfoModel = new McInfoModel(mcInfoCallback);
    }

    public void setOffline(boolean offline) {
        AppLogger.logWithTag("OfflineManager", "setOffline " + offline);
        this.offline = offline;
    }

    public boolean isOffline() {
        return offline;
    }

    public void login(LoginListener listener) {
        AppLogger.logWithTag("OfflineManager", "login");

        // The listener is stored before the login starts, so every callback for this attempt
        // reports to it.
        this.listener = listener;
        loginModel.backgroundLogin();
    }

    public interface LoginListener {
        /**
         * 需要重试登录
         */
        void onRetryLogin();

        /**
         * 登录成功
         */
        void onLoginSucceeded();

        /**
         * 登录失败
         *
         * @param msg 失败原因
         */
        void onLoginFailed(String msg);
    }

    public void uploadDatas() {
        AppLogger.logWithTag("OfflineManager", "uploadDatas");

        mcInfoModel.getMcInfo();
        TaskManager.getInstance().newPutShopInfoTask();
        TaskManager.getInstance().executeRunnable(TaskManager.getInstance().getPutShopInfoRunnable());
        // The RxJava 1 timer emits on its computation scheduler by default, so the queue-state
        // task is created and submitted off the calling thread, two seconds after the shop-info
        // task.
        Observable.timer(2, TimeUnit.SECONDS).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                TaskManager.getInstance().newPutQueueStateTask();
                TaskManager.getInstance().executeRunnable(TaskManager.getInstance().getPutQueueStateRunnable());
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                ((Throwable) o).printStackTrace();
            }
        });
        // putQueueupOperation runs only when a QR code comes back; a failed upload does nothing.
        PutPhoQueueOrdersModel.getInstance().upload(new PutPhoQueueOrdersModel.PutPhoCallback() {
            @Override
            public void onQrCodeReceived(QrCodeData data) {
                AppLogger.logWithTag("OfflineManager", "【-----恢复网络后重新同步数据-----】");
                //恢复网络后，重新同步数据
                mcInfoModel.putQueueupOperation();
            }

            @Override
            public void onQrCodeFailed() {

            }
        });
    }

    public interface ClearOrdersCallback {
        void onClearSuccess();

        void onError(String msg);
    }

    public void clearOrders(ClearOrdersCallback callback) {
        AppLogger.logWithTag("OfflineManager", "clearOrders");

        // Delegates to McInfoModel with the caller's callback.
        mcInfoModel.clearOrders(callback);
    }

}
