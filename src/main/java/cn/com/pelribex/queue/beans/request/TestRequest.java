/*
 * Request bean with two string fields sent as "devId" and "devType", paired with TestResponse.
 */
package cn.com.pelribex.queue.beans.request;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.response.TestResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestRequest extends BaseRequest{
	/**
	 * 设备编号
	 */
	@SerializedName("devId")
	@Expose
	public String devId;

	/**
	 * 设备类型
	 */
	@SerializedName("devType")
	@Expose
	public String devType;
	
	public TestRequest() {
		super();
	}
	@Override
	public Class<? extends BaseResponse> getResponseClass() {
		return TestResponse.class;
	}
	@Override
	public String toString() {
		// Example: devId "D1" and devType null give TestRequest{devId='D1', devType='null'}
		// followed by a space and the base class text, since StringBuilder writes a null reference
		// as the word null.
		final StringBuilder sb = new StringBuilder("TestRequest{");
		sb.append("devId='").append(devId).append('\'');
		sb.append(", devType='").append(devType).append('\'');
		sb.append("} ");
		sb.append(super.toString());
		return sb.toString();
	}
}
