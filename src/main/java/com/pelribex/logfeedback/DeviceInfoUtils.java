/*
 * Static accessors that return the manufacturer, device and model strings directly from
 * android.os.Build.
 */
package com.pelribex.logfeedback;

import android.os.Build;

public class DeviceInfoUtils {
	/**
	 * 获取制造商
	 */
	public static String getManufacture(){
		return Build.MANUFACTURER;
	}
	/**
	 * 获取设备名
	 */
	public static String getDevice(){
		return Build.DEVICE;
	}
	/**
	 * 获取型号
	 */
	public static String getModel(){
		return Build.MODEL;
	}

}
