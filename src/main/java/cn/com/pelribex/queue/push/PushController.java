/*
 * Runs order queries one at a time: queryOrders enqueues an OnlineQueueProcess, and the queue head
 * executes with a new TaskCallback. Finishing removes the head and starts the next one, a failure
 * reruns the same head after 5 seconds, and a 15-second watchdog drops a head that has not
 * finished. executeTask returns early while enabled is false, so setEnabled(false) stops new
 * starts without clearing the queue.
 */
package cn.com.pelribex.queue.push;

import android.os.Handler;

import cn.com.pelribex.queue.model.online.OnlineQueueProcess;
import cn.com.pelribex.queue.model.online.OnlineQueueProcessCallback;
import cn.com.pelribex.queue.util.AppLogger;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 推送控制类
 */
@Deprecated
@SuppressWarnings("all")
public class PushController {

    /**
     * The head is the running process. It stays queued until it reports finished or times out, so size counts
     * the running task plus at most one pending task.
     */
    private Queue<OnlineQueueProcess> processQueue;
    private boolean enabled;

    public PushController() {
        processQueue = new LinkedList<>();
    }

    private void executeTask(int delay) {
        if (!enabled) return;
        if (processQueue.size() > 0) {
            if (delay > 0) {
                AppLogger.logWithTag("PushController", "executeTask delay " + delay);
                // new Handler() uses the calling thread's Looper, which that thread must have.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        processQueue.peek().execute(new TaskCallback());
                    }
                }, delay);
            } else {
                AppLogger.logWithTag("PushController", "executeTask");
                processQueue.peek().execute(new TaskCallback());
            }
        }
    }

    /**
     * Example: with an empty queue the offer makes size 1 and it runs at once; with one running,
     * size becomes 2 and it waits; with two queued, the call returns.
     */
    public synchronized void queryOrders() {
        AppLogger.logWithTag("PushController", "getQueueOrders");
        if (processQueue.size() > 1) {
            AppLogger.logWithTag("PushController", "getQueueOrders processeQueue.size() > 1");
            return;
        }

        AppLogger.logWithTag("PushController", "getQueueOrders offer");
        processQueue.offer(new OnlineQueueProcess());
        if (processQueue.size() == 1) {
            enabled = true;
            executeTask(0);
        }
    }

    private class TaskCallback implements OnlineQueueProcessCallback {
        private boolean finished = false;
        private boolean timedOut = false;

        /**
         * A watchdog is posted for each execution, including each 5-second retry.
         */
        public TaskCallback() {
            // 15 秒内未完成则重新请求订单
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!finished) {
                        AppLogger.logWithTag("PushController", "executeTask timeout");
                        // The stuck head is removed so the waiting process, or a new one, can run.
                        timedOut = true;
                        processQueue.poll();
                        if (processQueue.size() > 0) {
                            executeTask(0);
                        } else if (enabled) {
                            // The new process becomes the only entry, so queryOrders starts it.
                            queryOrders();
                        }
                    }
                }
            }, 15000);
        }

        @Override
        public void onGetOrderFailed() {
            // A late report from a head the watchdog already dropped is ignored, so it cannot
            // rerun or poll whatever is now at the head.
            if (timedOut) return;
            finished = true;
            executeTask(5000);
        }

        @Override
        public void onOnlineOrdersUpdated() {

        }

        @Override
        public void onProcessFinished() {
            if (timedOut) return;
            finished = true;
            // Only the finished head is removed; a pending process runs next.
            processQueue.poll();
            if (processQueue.size() > 0) {
                executeTask(0);
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
