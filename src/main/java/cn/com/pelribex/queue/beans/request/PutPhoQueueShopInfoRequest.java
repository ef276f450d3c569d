/*
 * Request bean that bundles a device's settings into one payload. It holds an int under "mcid",
 * several int flags, a list of PhoQueueShoptableInfo entries and many string fields, each under
 * the key named by its SerializedName annotation. PutPhoQueueShopInfoResponse is its paired
 * response type.
 */
package cn.com.pelribex.queue.beans.request;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.business.PhoQueueShoptableInfo;
import cn.com.pelribex.queue.beans.response.PutPhoQueueShopInfoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PutPhoQueueShopInfoRequest extends BaseRequest {
	/**
	 * 设备编号
	 */
	@SerializedName("mcid")
	@Expose
	public int mcid;

	/**
	 * 最后登录的账号
	 */
	@SerializedName("lastlogincode")
	@Expose
	public String lastlogincode;

	/**
	 * 应用版本号
	 */
	@SerializedName("lastappversion")
	@Expose
	public String lastappversion;

	/**
	 * 流水号开启标记
	 */
	@SerializedName("takenoflg")
	@Expose
	public int takenoflg;

	/**
	 * 各桌位排队人数
	 */
	@SerializedName("phoQueueShoptableInfos")
	@Expose
	public List<PhoQueueShoptableInfo> phoQueueShoptableInfos;


	/**
	 * 取号小票特殊显示信息
	 */
	@SerializedName("passtips")
	@Expose
	public String passtips;

	/**
	 * 优惠提示信息
	 */
	@SerializedName("preferentialtips")
	@Expose
	public String preferentialtips;

	/**
	 * 优惠提示标记
	 */
	@SerializedName("preferentialflg")
	@Expose
	public int preferentialflg;

	/**
	 * 前台等待时间显示方式
	 */
	@SerializedName("waittimetype")
	@Expose
	public int waittimetype;

	/**
	 * 对外配置信息
	 */
	@SerializedName("commonConfig")
	@Expose
	public String commonConfig;

	/**
	 * 发音配置信息
	 */
	@SerializedName("voiceConfig")
	@Expose
	public String voiceConfig;

	/**
	 * 餐位配置信息
	 */
	@SerializedName("tableConfig")
	@Expose
	public String tableConfig;

	/**
	 * 打印版式配置信息
	 */
	@SerializedName("printConfig")
	@Expose
	public String printConfig;

	/**
	 * 设置显示TV配置信息
	 */
	@SerializedName("settingTvConfig")
	@Expose
	public String settingTvConfig;

	/**
	 * 自定义TV显示信息
	 */
	@SerializedName("customTvConfig")
	@Expose
	public String customTvConfig;

	/**
	 * Nothing is initialised here: int fields start at 0, and the list and string fields start as
	 * null until assigned. Gson's default settings leave null fields out of the JSON.
	 */
	public PutPhoQueueShopInfoRequest() {
		super();
	}

	@Override
	public Class<? extends BaseResponse> getResponseClass() {
		return PutPhoQueueShopInfoResponse.class;
	}

}
