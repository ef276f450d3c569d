/*
 * Request bean sending one int under the key "mcid" and naming GetMcInfoResponse as its paired
 * response type.
 */
package cn.com.pelribex.queue.beans.request;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.response.GetMcInfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMcInfoRequest extends BaseRequest{
	@SerializedName("mcid")
	@Expose
	public int mcid;


	@Override
	public Class<? extends BaseResponse> getResponseClass() {
		return GetMcInfoResponse.class;
	}

	@Override
	public String toString() {
		// Example: mcid 7 yields GetMcInfoRequest{mcid='7} followed by a space and BaseRequest's
		// toString output.
		final StringBuilder sb = new StringBuilder("GetMcInfoRequest{");
		sb.append("mcid='").append(mcid);
		sb.append("} ");
		sb.append(super.toString());
		return sb.toString();
	}
}
