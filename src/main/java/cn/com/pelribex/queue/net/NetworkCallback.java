package cn.com.pelribex.queue.net;

import cn.com.pelribex.queue.beans.BaseResponse;

/**
 * 网络请求结果回调
 */
public abstract class NetworkCallback {


    /**
     * 网络请求成功,只针对返回值为1的处理
     * @param response 服务器返回的数据对象
     */
    public abstract void onSuccess(BaseResponse response);

    /**
     * 网络请求处理异常
     * @param responseCode 错误码
     * @param errMsg errMsg
     */
    public abstract void onFailed(int responseCode, String errMsg);

    /**
     * 网络连接失败、超时、无网络或返回值不为1时回调
     * @param errMsg errMsg
     */
    protected void showError(String errMsg) {
        // 默认不处理
    }

}
