/*
 * Reads device identity: brand, model and two vendor version values come from system properties,
 * and the serial number comes from Build according to the API level.
 */
package cn.com.pelribex.sun;

import android.os.Build;
import android.os.SystemProperties;

public class SunMiUtils {

    public static String getBrand() {
        return SystemProperties.get("ro.product.brand");
    }

    public static String getModel() {
        return SystemProperties.get("ro.product.model");
    }

    public static String getVersionName() {
        return SystemProperties.get("ro.version.sunmi_versionname");
    }

    public static String getVersionCode() {
        return SystemProperties.get("ro.version.sunmi_versioncode");
    }

    public static String getSN() {
        String serial;
        //兼容8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            serial = Build.getSerial();
        } else {
            serial = Build.SERIAL;
        }
        return serial;
    }

}
