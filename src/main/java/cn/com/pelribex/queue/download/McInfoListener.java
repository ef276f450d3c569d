/*
 * Handles the reply to the shop-info request sent by LoginPresenter.fetchMcInfo, using the
 * presenter's view. Both outcomes hide the loading dialog first. A failure toasts the server
 * message. A success stores the shop name and queue URL, shows the name, passes the server time to
 * isTimeError, and confirms with a toast.
 */
package cn.com.pelribex.queue.download;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.response.GetMcInfoResponse;
import cn.com.pelribex.queue.net.ResponseListener;
import cn.com.pelribex.queue.util.PreferenceStore;

class McInfoListener implements ResponseListener {
    final LoginPresenter presenter;

    McInfoListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponseFailed(BaseRequest request, int errorCode, String message) {
        presenter.view.dismissLoadingDialog();
        presenter.view.showToast(message);
    }

    @Override
    public void onResponseSuccess(BaseRequest request, BaseResponse response) {
        presenter.view.dismissLoadingDialog();

        // The cast and the data access assume this request always yields a GetMcInfoResponse with
        // non-null data.
        GetMcInfoResponse mcInfoResponse = (GetMcInfoResponse) response;
        //保存相应的参数
        PreferenceStore.setMcName( mcInfoResponse.data.mcName );
        PreferenceStore.setQueueUrl( mcInfoResponse.data.queueUrl );

        presenter.view.setShopName(mcInfoResponse.data.mcName);
        presenter.view.isTimeError(mcInfoResponse.data.sysTime);

        presenter.view.showToast("获取商户信息成功");
    }
}
