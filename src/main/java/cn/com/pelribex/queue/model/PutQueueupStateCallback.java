package cn.com.pelribex.queue.model;

/**
 * 队列状态上传回调。
 */
public interface PutQueueupStateCallback {
    /**
     * 上传信息成功。
     */
    void onPutSuccess();

    /**
     * 上传信息失败
     *
     * @param message 失败描述
     */
    void onPutFailed(String message);

    /**
     * 网络错误，上传异常
     */
    void onPutNetError();
}
