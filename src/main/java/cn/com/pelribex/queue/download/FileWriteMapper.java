/*
 * Turns each downloaded ResponseBody into a saved file for FileDownloader. It takes the path at
 * the downloader's pageIndex, advances that index, and passes the path and body stream to
 * saveToFile.
 */
package cn.com.pelribex.queue.download;

import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.ResponseBody;

public final class FileWriteMapper implements Function {
    public final FileDownloader downloader;
    public final List paths;

    public FileWriteMapper(FileDownloader downloader, List paths) {
        this.downloader = downloader;
        this.paths = paths;
    }

    @Override
    public final Object apply(Object it) {
        FileDownloader fileDownloader = this.downloader;
        List filePaths = this.paths;
        ResponseBody body = (ResponseBody) it;

        // 按下载顺序取对应的文件路径
        String path = (String) filePaths.get(fileDownloader.pageIndex);
        // For example, the third response uses paths.get(2); more responses than paths throws
        // IndexOutOfBoundsException.
        ++fileDownloader.pageIndex;
        return fileDownloader.saveToFile(path, body.byteStream());
    }
}
