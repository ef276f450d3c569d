/*
 * Declares loadQueue, taking an int id, on top of BasePresenter.
 */
package cn.com.pelribex.queue.dialog.upload;

import cn.com.pelribex.queue.download.BasePresenter;

public abstract class UploadPresenter extends BasePresenter<UploadView> {
    public abstract void loadQueue(int id);
}
