/*
 * Holds a device code, a version name and a version number as Gson maps them from JSON, with a
 * toString that lists all three.
 */
package cn.com.pelribex.queue.beans.business;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestResult {

    @SerializedName("devCode")
    @Expose
    public String devCode;
    @SerializedName("versionName")
    @Expose
    public String versionName;
    /**
     * This is a long, so it reads as 0 when the key is absent.
     */
    @SerializedName("versionCode")
    @Expose
    public long versionCode;

    @Override
    public String toString() {
        return "TestResult{" +
                "devCode='" + devCode + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionCode=" + versionCode +
                '}';
    }
}
