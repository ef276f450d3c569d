/*
 * Counts bytes as they are read through the wrapped source and reports the running total, the
 * content length and an end flag to the listener, which must be a FileDownloader.
 */
package cn.com.pelribex.queue.progress;

import java.io.IOException;

import cn.com.pelribex.queue.download.FileDownloader;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

class ProgressForwardingSource extends ForwardingSource {
	final ProgressResponseBody progressBody;
	long totalBytesRead = 0L;

	ProgressForwardingSource(ProgressResponseBody progressResponseBody, Source delegate) {
		super(delegate);
		this.progressBody = progressResponseBody;
	}

	@Override
	public long read(Buffer sink, long byteCount) throws IOException {
		long bytesRead = super.read(sink, byteCount);
		// End of stream returns -1, which is not added: reads of 8192, 8192 and -1 report totals
		// 8192, 16384 and 16384, the last one marked done.
		totalBytesRead += bytesRead != -1 ? bytesRead : 0;
		((FileDownloader) progressBody.listener).publishProgress(totalBytesRead, progressBody.responseBody.contentLength(), bytesRead == -1);

		return bytesRead;
	}
}
