/*
 * Request bean whose three exposed fields go out under the JSON keys set by their SerializedName
 * annotations; getResponseClass pairs it with CallNumberResponse.
 */
package cn.com.pelribex.queue.beans.request;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.response.CallNumberResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallNumberRequest extends BaseRequest{
	/**
	 * 设备编号
	 */
	@SerializedName("mcid")
	@Expose
	public int mcid;
	/**
	 * 桌号
	 */
	@SerializedName("tabNum")
	@Expose
	public String tabNum;
	
	/**
	 * 离线号码
	 */
	@SerializedName("offlineserialno")
	@Expose
	public String offlineserialno;
	
	
	
	public CallNumberRequest() {
		super();
	}
	@Override
	public Class<? extends BaseResponse> getResponseClass() {
		return CallNumberResponse.class;
	}
	@Override
	public String toString() {
		// toString prints mcid and offlineserialno, but not tabNum, and then appends BaseRequest's
		// own toString after the "} " marker.
		final StringBuilder sb = new StringBuilder("CallNumberRequest{");
		sb.append("mcid='").append(mcid).append('\'');
		sb.append("offlineserialno='").append(offlineserialno).append('\'');
		sb.append("} ");
		sb.append(super.toString());
		return sb.toString();
	}

}
