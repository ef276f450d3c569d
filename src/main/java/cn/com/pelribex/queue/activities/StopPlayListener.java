/*
 * When playback starts, switches the play button label to the stop-playing text. PlayTextRunnable
 * later restores the play label.
 */
package cn.com.pelribex.queue.activities;

import cn.com.pelribex.queue.dialog.play.PlayStartListener;

public final class StopPlayListener implements PlayStartListener {
    public final cn.com.pelribex.queue.activities.MobileTopActivity owner;

    @Override
    public final void onPlayStart() {
        cn.com.pelribex.queue.activities.MobileTopActivity host = this.owner;
        host.tvPlay.setText("停止播放");
    }

    public StopPlayListener(cn.com.pelribex.queue.activities.MobileTopActivity activity) {
        this.owner = activity;
    }
}
