/*
 * Receives a download's int progress updates, then either a File when it finishes or a bare
 * failure call.
 */
package cn.com.pelribex.queue.dialog.download;

import java.io.File;

/**
 * 文件下载的进度和结果 (FileDownloader)
 */
public interface DownloadView {

    void onDownloadProgress(int progress);

    void onDownloadFinished(File dir);

    void onDownloadFailed();
}
