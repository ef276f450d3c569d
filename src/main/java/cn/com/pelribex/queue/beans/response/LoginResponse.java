/*
 * Holds the login reply, mapped by Gson from JSON keys of the same name: mcID, RSAPub, push host,
 * port and parameter, app download and update fields, and status flags. Port and update fields
 * arrive as strings, while the three is* flags are ints. toString lists most fields but leaves out
 * RSAPub and queueRemarkTagList.
 */
package cn.com.pelribex.queue.beans.response;

import cn.com.pelribex.queue.beans.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse extends BaseResponse{

	@SerializedName("mcID")
	@Expose
	public String mcID;
	@SerializedName("RSAPub")
	@Expose
	public String RSAPub;
	@SerializedName("pushHost")
	@Expose
	public String pushHost;
	@SerializedName("pushPort")
	@Expose
	public String pushPort;
	@SerializedName("pushParam")
	@Expose
	public String pushParam;
	@SerializedName("appDownUrl")
	@Expose
	public String appDownUrl;
	@SerializedName("appForceUpdate")
	@Expose
	public String appForceUpdate;
	@SerializedName("appNewVersion")
	@Expose
	public String appNewVersion;
	/**
	 * This is a primitive boolean, so it reads false when the reply has no "success" key.
	 */
	@SerializedName("success")
	@Expose
	public boolean success;
	@SerializedName("message")
	@Expose
	public String message;
	@SerializedName("mcImgUrl")
	@Expose
	public String mcImgUrl;
	@SerializedName("gcId")
	@Expose
	public String gcId;
	/**
	 * These ints default to 0 when their key is missing, so 0 and an absent value look the same.
	 */
	@SerializedName("isUpdateClient")
	@Expose
	public int isUpdateClient;
	@SerializedName("isNeedUpdate")
	@Expose
	public int isNeedUpdate;
	@SerializedName("isFirstLogin")
	@Expose
	public int isFirstLogin;

	/**
	 * This is null, not an empty list, when the key is absent.
	 */
	@SerializedName("queueRemarkTagList")
	@Expose
	public List<String> queueRemarkTagList;


	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("LoginResponse{");
		sb.append("mcID='").append(mcID).append('\'');
		sb.append(",pushHost='").append(pushHost).append('\'');
		sb.append(", pushPort='").append(pushPort).append('\'');
		sb.append(",pushParam='").append(pushParam).append('\'');
		sb.append(",appDownUrl='").append(appDownUrl).append('\'');
		sb.append(", appForceUpdate='").append(appForceUpdate).append('\'');
		sb.append(",appNewVersion='").append(appNewVersion).append('\'');
		// success is quoted like the string fields, for example success='true'.
		sb.append(",success='").append(success).append('\'');
		sb.append(", message='").append(message).append('\'');
		sb.append(", mcImgUrl='").append(mcImgUrl).append('\'');
		sb.append(", gcId='").append(gcId).append('\'');
		sb.append(", isUpdateClient='").append(isUpdateClient).append('\'');
		sb.append(", isNeedUpdate='").append(isNeedUpdate).append('\'');
		sb.append(", isFirstLogin='").append(isFirstLogin).append('\'');
		sb.append("} ");
		return sb.toString();
	}
}
