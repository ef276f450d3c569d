package cn.com.pelribex.queue.dialog.play;

/**
 * Told when a notice voice chosen in TablePopup starts playing.
 */
public interface PlayStartListener {
    /**
     * Called after playback starts and before the list closes.
     */
    void onPlayStart();
}
