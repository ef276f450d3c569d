/*
 * A process-wide singleton that wraps one Handler bound to the main Looper. Any thread can use it
 * to post, delay or cancel Runnables that then run on the main thread.
 */
package cn.com.pelribex.queue.common.message;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程调用
 */
public class MainThreadPoster {
    private static final MainThreadPoster instance = new MainThreadPoster();
    private final Handler handler;

    private MainThreadPoster() {
        // Binding to getMainLooper rather than the current thread's Looper makes posting work the
        // same from any thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public static MainThreadPoster getInstance() {
        return instance;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    public void removeCallbacks(Runnable runnable) {
        // Only pending posts of this exact Runnable instance are removed, so callers must keep the
        // object they posted.
        handler.removeCallbacks(runnable);
    }

}
