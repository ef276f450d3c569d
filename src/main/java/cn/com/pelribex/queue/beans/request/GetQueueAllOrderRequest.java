/*
 * Request bean with one exposed int under "mcid" whose getResponseClass names
 * GetQueueAllOrderResponse. It adds no toString, so logging shows whatever BaseRequest provides.
 */
package cn.com.pelribex.queue.beans.request;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.response.GetQueueAllOrderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetQueueAllOrderRequest extends BaseRequest{
	/**
	 * 设备编号
	 */
	@SerializedName("mcid")
	@Expose
	public int mcid;
	
	public GetQueueAllOrderRequest() {
		super();
	}
	@Override
	public Class<? extends BaseResponse> getResponseClass() {
		return GetQueueAllOrderResponse.class;
	}

}
