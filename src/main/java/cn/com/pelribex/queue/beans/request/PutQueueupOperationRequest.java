/*
 * Request bean sending an int under "mcid" plus two lists, "operationDatas" of strings and
 * "extendDatas" of OperationExtendData. These are the same pair of lists that GetQueueOrder holds.
 */
package cn.com.pelribex.queue.beans.request;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.response.GetQueueOrderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PutQueueupOperationRequest extends BaseRequest{
	/**
	 * 设备编号
	 */
	@SerializedName("mcid")
	@Expose
	public int mcid;


    @SerializedName("operationDatas")
    @Expose
    public List<String> operationDatas;

    @SerializedName("extendDatas")
    @Expose
    public List<OperationExtendData> extendDatas;

    
    public PutQueueupOperationRequest() {
		super();
	}
	/**
	 * Returns GetQueueOrderResponse, the same class that GetQueueOrderRequest returns.
	 */
	@Override
	public Class<? extends BaseResponse> getResponseClass() {
		return GetQueueOrderResponse.class;
	}

}
