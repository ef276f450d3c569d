package cn.com.pelribex.queue.download;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.response.GetMcInfoResponse;
import cn.com.pelribex.queue.net.ResponseListener;
import cn.com.pelribex.queue.util.PreferenceStore;

/**
 * Handles the merchant info reply started by LoginPresenter.fetchMcInfo.
 */
class McInfoListener implements ResponseListener {
    final LoginPresenter presenter;

    McInfoListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponseFailed(BaseRequest request, int errorCode, String message) {
        // Both outcomes close the loading shown before the request.
        presenter.view.hideLoading();
        presenter.view.showMessage(message);
    }

    @Override
    public void onResponseSuccess(BaseRequest request, BaseResponse response) {
        presenter.view.hideLoading();

        // The cast assumes this listener is used only with the merchant info request.
        GetMcInfoResponse mcInfoResponse = (GetMcInfoResponse) response;
        //保存相应的参数
        PreferenceStore.setMcName( mcInfoResponse.data.mcName );
        PreferenceStore.setQueueUrl( mcInfoResponse.data.queueUrl );

        presenter.view.showShopName(mcInfoResponse.data.mcName);
        presenter.view.showSysTime(mcInfoResponse.data.sysTime);

        presenter.view.showMessage("获取商户信息成功");
    }
}
