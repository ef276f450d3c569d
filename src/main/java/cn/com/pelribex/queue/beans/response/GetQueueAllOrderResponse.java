/*
 * The "data" object is deserialized into GetQueueOrder, a class from the request package, beside
 * the fields inherited from BaseResponse.
 */
package cn.com.pelribex.queue.beans.response;

import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.request.GetQueueOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetQueueAllOrderResponse extends BaseResponse{
    @SerializedName("data")
    @Expose
    public GetQueueOrder data;
}
