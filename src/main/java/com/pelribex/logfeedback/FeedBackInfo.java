/*
 * Holds the contact, device, product and log-file details that the caller fills in and
 * LogFeedBackManager copies into an upload. Everything except the log path comes through the
 * constructor. errLogPath must be set afterwards with setErrLogPath, because the manager rejects a
 * path that is empty or does not end in .zip.
 */
package com.pelribex.logfeedback;

public class FeedBackInfo {
	private String phone;// 电话
	private String errLogPath;// 日志路径
	private String info;// 具体信息
	private String organization;// 客户机构
	private String deviceId;// 设备ID，设备唯一标识
	private String version;// 版本号
	private String productName;// 产品名称
	/**
	 * Used as the shop id and as the prefix of the generated work code. It is unboxed there, so it
	 * must not be null at upload time.
	 */
	private Integer shopId = 120;// 返馈流水号生成需要，默认120

	/**
	 * 公共属性
	 * 
	 * @param phone
	 *            电话
	 * @param version
	 *            版本号
	 * @param organization
	 *            客户机构
	 * @param productName
	 *            产品名称
	 * @param deviceId
	 *            设备ID，单一标识
	 * @param info
	 *            具体信息
	 * @param shopId
	 *            返馈流水号生成需要
	 */
	public FeedBackInfo(String phone, String version, String organization,
			String productName, String deviceId, String info,Integer shopId) {
		this.phone = phone;
		this.version = version;
		this.organization = organization;
		this.productName = productName;
		this.deviceId = deviceId;
		this.info = info;
		// A null argument keeps the default of 120, whereas setShopId stores null as given.
		if(shopId!=null){
			this.shopId = shopId;
		}
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getErrLogPath() {
		return errLogPath;
	}

	public String getInfo() {
		return info;
	}

	public String getOrganization() {
		return organization;
	}

	public String getPhone() {
		return phone;
	}

	public String getProductName() {
		return productName;
	}

	public Integer getShopId() {
		return shopId;
	}

	public String getVersion() {
		return version;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setErrLogPath(String errLogPath) {
		this.errLogPath = errLogPath;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setOrganization(String organization) {
		this.organization = organization;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
