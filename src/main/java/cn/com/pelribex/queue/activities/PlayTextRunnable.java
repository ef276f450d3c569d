/*
 * Resets the play button label to the play text, reversing StopPlayListener. It touches a view, so
 * it must run on the main thread.
 */
package cn.com.pelribex.queue.activities;

public final class PlayTextRunnable implements Runnable {
    public final cn.com.pelribex.queue.activities.MobileTopActivity owner;

    @Override
    public final void run() {
        cn.com.pelribex.queue.activities.MobileTopActivity host = this.owner;
        host.tvPlay.setText("播放");
    }
    public PlayTextRunnable(cn.com.pelribex.queue.activities.MobileTopActivity activity) {
        this.owner = activity;
    }
}
