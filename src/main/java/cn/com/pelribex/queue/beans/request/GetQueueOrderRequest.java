/*
 * Request bean holding one exposed int under "mcid". Its getResponseClass returns
 * GetQueueOrderResponse, the same type that PutQueueupOperationRequest returns.
 */
package cn.com.pelribex.queue.beans.request;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.response.GetQueueOrderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetQueueOrderRequest extends BaseRequest{
	/**
	 * 设备编号
	 */
	@SerializedName("mcid")
	@Expose
	public int mcid;
	
	
	public GetQueueOrderRequest() {
		super();
	}
	@Override
	public Class<? extends BaseResponse> getResponseClass() {
		return GetQueueOrderResponse.class;
	}

}
