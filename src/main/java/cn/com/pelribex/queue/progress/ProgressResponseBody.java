/*
 * Wraps a response body so that reading it reports download progress. Type and length come from
 * the wrapped body, and source() builds one buffered ProgressForwardingSource on its first call
 * and returns that same source afterwards, keeping a single running byte count.
 */
package cn.com.pelribex.queue.progress;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class ProgressResponseBody extends ResponseBody {

	final ResponseBody responseBody;
	final ProgressListener listener;
	private BufferedSource bufferedSource;

	public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
		this.responseBody = responseBody;
		this.listener = progressListener;
	}

	@Override
	public MediaType contentType() {
		return responseBody.contentType();
	}

	@Override
	public long contentLength() {
		return responseBody.contentLength();
	}

	@Override
	public BufferedSource source() {
		if (bufferedSource == null) {
			bufferedSource = Okio.buffer(new ProgressForwardingSource(this, responseBody.source()));
		}
		return bufferedSource;
	}


}
