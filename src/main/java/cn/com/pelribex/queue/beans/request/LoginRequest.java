/*
 * Login request bean with four public string fields sent under their SerializedName keys, paired
 * with LoginResponse through getResponseClass.
 */
package cn.com.pelribex.queue.beans.request;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.response.LoginResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest extends BaseRequest{
	/**
	 * 商户号
	 */
	@SerializedName("mcCode")
	@Expose
	public String mcCode;

	/**
	 * 商户密码
	 */
	@SerializedName("mcPWD")
	@Expose
	public String mcPWD;
	
	/**
	 * 设备号
	 */
	@SerializedName("pcCode")
	@Expose
	public String pcCode;

	/**
	 * 当前应用的版本号
	 */
	@SerializedName("appVersion")
	@Expose
	public String appVersion;
	
	public LoginRequest() {
		super();
	}
	@Override
	public Class<? extends BaseResponse> getResponseClass() {
		return LoginResponse.class;
	}
	/**
	 * Output masks mcPWD, so the password is not written when this object is logged.
	 */
	@Override
	public String toString() {
		// appVersion is left out of the text. Example: mcCode "A1" and pcCode "P9" give
		// LoginRequest{mcCode='A1'mcPWD='***', pcCode='P9'} followed by a space and the
		// BaseRequest text.
		final StringBuilder sb = new StringBuilder("LoginRequest{");
		sb.append("mcCode='").append(mcCode).append('\'');
		sb.append("mcPWD='").append("***").append('\'');
		sb.append(", pcCode='").append(pcCode).append('\'');
		sb.append("} ");
		sb.append(super.toString());
		return sb.toString();
	}
}
