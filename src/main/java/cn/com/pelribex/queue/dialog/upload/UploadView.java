/*
 * Callbacks reporting an upload's failure message, network error or success.
 */
package cn.com.pelribex.queue.dialog.upload;

import cn.com.pelribex.queue.view.BaseView;

public interface UploadView extends BaseView {
    void onUploadFailed(String msg);

    void onUploadNetError();

    void onUploadSuccess();
}
