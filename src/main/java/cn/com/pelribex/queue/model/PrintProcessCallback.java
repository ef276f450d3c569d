package cn.com.pelribex.queue.model;

/**
 * 打印过程回调。
 */
public interface PrintProcessCallback {

    /**
     * 设备连接失败
     */
    void onConnectFailed();

    /**
     * 设备未绑定。
     */
    void onDeviceNotBound();

    /**
     * 打印错误
     *
     * @param error 错误描述
     */
    void onPrintError(String error);
}
