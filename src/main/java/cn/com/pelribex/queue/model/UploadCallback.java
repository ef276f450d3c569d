/*
 * Listener for the outcomes of an upload: success, failure with a message, found report data, or a
 * network error.
 */
package cn.com.pelribex.queue.model;

import cn.com.pelribex.queue.beans.ReportBean;

import java.util.List;

public interface UploadCallback {
    void onUploadSuccess();

    void onUploadFailed(String message);

    void onUploadDataFound(List<ReportBean> datas);

    void onUploadNetError();
}
