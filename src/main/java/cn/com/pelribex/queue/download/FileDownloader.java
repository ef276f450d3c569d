/*
 * Downloads a list of remote file paths into a local directory and reports to a DownloadView on
 * the main thread. uploadAll requests every path through the API service and hands each response
 * body to FileWriteMapper, which calls saveToFile. The view is signalled once after all files are
 * written, or on the first error. The object is also given to ApiClient as its progress listener,
 * so byte counts reach publishProgress.
 */
package cn.com.pelribex.queue.download;

import cn.com.pelribex.queue.dialog.download.DownloadView;
import cn.com.pelribex.queue.network.api.ApiClient;
import cn.com.pelribex.queue.network.api.ApiService;
import cn.com.pelribex.queue.net.api.progress.DownloadProgressListener;
import cn.com.pelribex.queue.util.StackTraceObserver;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FileDownloader implements DownloadProgressListener {

    private DownloadView view;
    /**
     * Shared with FileWriteMapper, which reads it to pick the path for each response and advances
     * it once per saved body.
     */
    int pageIndex = 0;
    private File cacheDir;

    public FileDownloader(DownloadView view, File cacheDir) {
        this.view = view;
        this.cacheDir = cacheDir;
    }

    public void uploadAll(List<String> filePaths) {
        ApiService apiService = new ApiClient(this).getApi();

        Observable.fromIterable(filePaths)
                .flatMap(apiService::download)
                .map(new FileWriteMapper(this, filePaths))
                .toList()
                .toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new StackTraceObserver() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.onDownloadFailed();
                    }

                    @Override
                    public void onNext(Object o) {
                        // toList emits a single list after every file is saved, so this runs once,
                        // and the list itself is not passed on.
                        view.onDownloadFinished(null);
                    }

                });
    }

    public File saveToFile(String filePath, InputStream is) {
        File dir = cacheDir != null ? cacheDir : new File("/sdcard/crm6pos");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Keeps the part after the last separator: "docs/a/b.png" gives "b.png"; with no separator
        // lastIndexOf is -1 and the whole path is used.
        String name = filePath.subSequence(filePath.lastIndexOf(File.separator) + 1, filePath.length()).toString();
        File file = new File(dir, name);
        // On a read or write error the trace is printed, the partial file is removed and the
        // error is rethrown, so the caller never gets a partial or empty file.
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            int len;
            byte[] buf = new byte[1024];
            while ((len = is.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();
            outputStream.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            throw new RuntimeException(e);
        }
        return file;
    }

    public void publishProgress(long bytesRead, long contentLength, boolean done) {

        // Float percentage truncated to int: 512 of 2048 bytes gives 25. With contentLength 0, 0
        // bytes yields NaN, which casts to 0, and any bytes yield Infinity, which casts to
        // Integer.MAX_VALUE.
        Observable.just(Integer.valueOf((int) (bytesRead * 100.0F / contentLength))).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new StackTraceObserver() {

            @Override
            public void onNext(Object obj) {
                Integer stringLength = (Integer) obj;
                com.orhanobut.logger.Logger.d("update progress " + stringLength);
                view.onDownloadProgress(stringLength);
            }

        });
    }
}
