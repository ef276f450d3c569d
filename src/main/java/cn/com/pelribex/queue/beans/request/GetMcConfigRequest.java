/*
 * Request bean carrying a single int under the key "mcId" and naming GetConfigResponse as its
 * paired response type.
 */
package cn.com.pelribex.queue.beans.request;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.response.GetConfigResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMcConfigRequest extends BaseRequest{
	@SerializedName("mcId")
	@Expose
	public int mcId;


	@Override
	public Class<? extends BaseResponse> getResponseClass() {
		return GetConfigResponse.class;
	}

	@Override
	public String toString() {
		// Example: mcId 7 gives GetMcInfoRequest{mcid='7} followed by a space and the BaseRequest
		// text; no closing quote follows the number.
		final StringBuilder sb = new StringBuilder("GetMcInfoRequest{");
		sb.append("mcid='").append(mcId);
		sb.append("} ");
		sb.append(super.toString());
		return sb.toString();
	}
}
