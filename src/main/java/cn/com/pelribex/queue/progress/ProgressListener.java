/*
 * Marker type with no methods; progress is reported by casting it to FileDownloader.
 */
package cn.com.pelribex.queue.progress;

public interface ProgressListener {
}
