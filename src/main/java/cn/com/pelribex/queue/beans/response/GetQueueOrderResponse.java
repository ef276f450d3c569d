/*
 * The "data" JSON array becomes a list of OnlineQueueOrder. The field stays null when the key is
 * absent.
 */
package cn.com.pelribex.queue.beans.response;

import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.business.OnlineQueueOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetQueueOrderResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    public List<OnlineQueueOrder> data ;
}
