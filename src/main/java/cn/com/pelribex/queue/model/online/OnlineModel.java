/*
 * Fetches a merchant's online queue orders through the shared NetworkManager and turns the outcome
 * into exactly one GetOrderCallback call. A response with returnCode 1 hands over its data list.
 * For any other returnCode, error code "402" is still reported as success but with a null list,
 * and every other error code reports its errorText as a failure. Transport failures with response
 * code -3 become failures carrying the error string; all other codes become network errors.
 */
package cn.com.pelribex.queue.model.online;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.request.GetQueueOrderRequest;
import cn.com.pelribex.queue.beans.response.GetQueueOrderResponse;
import cn.com.pelribex.queue.net.NetworkManager;
import cn.com.pelribex.queue.net.ResponseListener;

public class OnlineModel {
    public void getQueueOrder(int mcid, final GetOrderCallback callback) {
        GetQueueOrderRequest getQueueOrderRequest = new GetQueueOrderRequest();
        getQueueOrderRequest.mcid = mcid;
        NetworkManager.getInstance().executeRequest("http://o2oapi.example/queueup/GetQueueOrder.htm", getQueueOrderRequest,
                new ResponseListener() {
            @Override
            public void onResponseSuccess(BaseRequest request, BaseResponse response) {
                // The cast relies on NetworkManager delivering a GetQueueOrderResponse for this
                // request; any other response type throws ClassCastException.
                GetQueueOrderResponse rsp = (GetQueueOrderResponse) response;
                if (rsp.returnCode == 1) {
                    callback.onGetQueueOrderSuccess(rsp.data);
                } else {
                    if (rsp.errorCode.equals("402")) {
                        callback.onGetQueueOrderSuccess(null);
                    } else {
                        callback.onGetQueueOrderFailed(rsp.errorText);
                    }
                }
            }

            @Override
            public void onResponseFailed(BaseRequest request, int responseCode, String error) {
                if (responseCode == -3) {
                    callback.onGetQueueOrderFailed(error);
                } else {
                    callback.onGetQueueOrderNetError();
                }
            }
        },false);
    }
}
