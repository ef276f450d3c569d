/*
 * Runs a background loop that every 10 seconds takes at most one pending shop-info upload and one
 * queue-state upload and posts them to a Handler. Callers request work with newPutShopInfoTask and
 * newPutQueueStateTask, which only add a Runnable to a concurrent queue, so requests made between
 * two rounds collapse into one upload. The upload models report back through callbacks that each
 * remove an entry from the matching queue. Nothing runs until start is called, and stop ends the
 * loop and drops the singleton.
 */
package cn.com.pelribex.queue.model.task;

import android.os.Handler;

import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.model.PutQueueupStateCallback;
import cn.com.pelribex.queue.model.PutQueueupStateModel;
import cn.com.pelribex.queue.model.PutShopInfoCallback;
import cn.com.pelribex.queue.model.PutShopInfoModel;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 上传 店铺信息和队列机状态
 */
public class TaskManager {

    private final String TAG = "TaskManager";

    private static TaskManager instance;

    /**
     * 循环间隔时间
     */
    private final int LOOP_TIME = 10000;

    private PutShopInfoModel putShopInfoModel;
    private PutQueueupStateModel putQueueupStateModel;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that first
     * calls getInstance; that thread needs a Looper, and the uploads run there, not on LoopThread.
     */
    private Handler mainHandler = new Handler();
    private boolean isRun;
    /**
     * Concurrent queues because tasks are offered from caller threads while LoopThread drains
     * them.
     */
    private Queue<Runnable> shopInfoQueue = new ConcurrentLinkedQueue<>();
    private Queue<Runnable> queueStateQueue = new ConcurrentLinkedQueue<>();

    /**
     * Synchronized so that concurrent first calls still build only one instance.
     */
    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    private TaskManager() {
        registCallback();
    }

    /**
     * 注册回调
     */
    private void registCallback() {
        putShopInfoModel = new PutShopInfoModel(new PutShopInfoCallback() {
            @Override
            public void onPutSuccess() {
                // Success, failure and network error alike remove the current head of the queue,
                // whatever entry it is at that moment.
                shopInfoQueue.poll();
                AppLogger.logWithTag(TAG, "onPutSuccess shopInfoQueue.poll size=" + shopInfoQueue.size());
            }

            @Override
            public void onPutFailed(String msg) {
                shopInfoQueue.poll();
                AppLogger.logWithTag(TAG, "onPutFailed shopInfoQueue.poll size=" + shopInfoQueue.size());
            }

            @Override
            public void onPutNetError() {
                shopInfoQueue.poll();
                AppLogger.logWithTag(TAG, "onPutNetError shopInfoQueue.poll size=" + shopInfoQueue.size());
            }
        });

        putQueueupStateModel = new PutQueueupStateModel(new PutQueueupStateCallback() {
            @Override
            public void onPutSuccess() {
                queueStateQueue.poll();
                AppLogger.logWithTag(TAG, "onPutSuccess queueStateQueue.poll size=" + queueStateQueue.size());
            }

            @Override
            public void onPutFailed(String msg) {
                queueStateQueue.poll();
                AppLogger.logWithTag(TAG, "onPutFailed queueStateQueue.poll size=" + queueStateQueue.size());
            }

            @Override
            public void onPutNetError() {
                queueStateQueue.poll();
                AppLogger.logWithTag(TAG, "onPutNetError queueStateQueue.poll size=" + queueStateQueue.size());
            }
        });
    }

    /**
     * A null runnable means nothing was pending this round, and nothing is posted.
     */
    public synchronized void executeRunnable(Runnable runnable) {
        if (runnable != null) {
            AppLogger.logWithTag(TAG, "executeRunnable " + runnable.getClass().getSimpleName());
            mainHandler.post(runnable);
        }
    }


    public synchronized Runnable getPutQueueStateRunnable() {
        Runnable runnable = queueStateQueue.poll();
        // drop the remaining pending tasks, only one is run per loop
        while (queueStateQueue.poll() != null) {
        }
        return runnable;
    }

    public synchronized Runnable getPutShopInfoRunnable() {
        Runnable runnable = shopInfoQueue.poll();
        // drop the remaining pending tasks, only one is run per loop
        while (shopInfoQueue.poll() != null) {
        }
        return runnable;
    }


    /**
     * Only queues the task; the upload waits for the next loop round.
     */
    public void newPutQueueStateTask() {
        AppLogger.logWithTag(TAG, "newPutQueueStateTask");
        queueStateQueue.offer(new PutQueueupStateRunnable());
    }

    public void newPutShopInfoTask() {
        AppLogger.logWithTag(TAG, "newPutShopInfoTask");
        shopInfoQueue.offer(new PutShopInfoRunnable());
    }

    public void start() {
        AppLogger.logWithTag(TAG, "start");
        isRun = true;
        new LoopThread().start();
    }

    public void stop() {
        AppLogger.logWithTag(TAG, "stop");
        // The loop checks isRun only before each sleep, so one more round of posting can still
        // happen after stop. Clearing instance makes the next getInstance build a fresh manager,
        // which then needs start again.
        isRun = false;
        instance = null;
    }

    /**
     * 定时上传店铺信息
     */
    private class PutShopInfoRunnable implements Runnable {

        @Override
        public void run() {
            putShopInfoModel.uploadShopInfo();
        }
    }

    /**
     * 定时更新取号机排队状态
     */
    private class PutQueueupStateRunnable implements Runnable {

        @Override
        public void run() {
            putQueueupStateModel.uploadQueueInfo();
        }
    }

    private class LoopThread extends Thread {

        @Override
        public void run() {
            while (isRun) {
                try {
                    // Sleeping first means the first uploads come 10 seconds after start. An
                    // interrupt skips that round, and the loop goes on while isRun holds.
                    Thread.sleep(LOOP_TIME);
                    executeRunnable(getPutShopInfoRunnable());
                    executeRunnable(getPutQueueStateRunnable());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
