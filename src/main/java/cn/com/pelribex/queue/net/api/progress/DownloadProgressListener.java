package cn.com.pelribex.queue.net.api.progress;

import cn.com.pelribex.queue.progress.ProgressListener;

/**
 * 下载进度监听: 下载器把自己作为 ProgressListener 交给 ApiClient
 */
public interface DownloadProgressListener extends ProgressListener {
}
