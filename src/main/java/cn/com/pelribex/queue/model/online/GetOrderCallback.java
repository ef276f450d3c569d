/*
 * Outcome of fetching online queue orders: an order list that may be null, a failure message, or a
 * network error.
 */
package cn.com.pelribex.queue.model.online;

import cn.com.pelribex.queue.beans.business.OnlineQueueOrder;

import java.util.List;

public interface GetOrderCallback {
    void onGetQueueOrderSuccess(List<OnlineQueueOrder> orders);
    void onGetQueueOrderFailed(String msg);
    void onGetQueueOrderNetError();
}
