/*
 * Callback for a status code, an indexed progress value, and completion.
 */
package cn.com.pelribex.queue.listener;

public interface ProgressListener {
    void onStatus( int status );

    void onProgress( int progress, int index );

    void onFinish();
}
