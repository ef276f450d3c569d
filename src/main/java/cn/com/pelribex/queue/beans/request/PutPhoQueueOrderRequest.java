/*
 * Request bean that sends an int under "mcid" together with a list of PhoQueueOrders under
 * "phoQueueOrders". It names PutPhoQueueOrderResponse as its paired response.
 */
package cn.com.pelribex.queue.beans.request;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.business.PhoQueueOrders;
import cn.com.pelribex.queue.beans.response.PutPhoQueueOrderResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 推送离线订单的请求
 *
 */
public class PutPhoQueueOrderRequest extends BaseRequest{
	/**
	 * 设备编号
	 */
	@SerializedName("mcid")
	@Expose
	public int mcid;
	
	/**
	 * 订单对象
	 */

	@SerializedName("phoQueueOrders")
	@Expose
	public List<PhoQueueOrders> phoQueueOrders;
	
	/**
	 * The no-argument constructor leaves phoQueueOrders null until a caller assigns a list to it.
	 */
	public PutPhoQueueOrderRequest() {
		super();
	}
	@Override
	public Class<? extends BaseResponse> getResponseClass() {
		return PutPhoQueueOrderResponse.class;
	}

}
