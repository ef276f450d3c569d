/*
 * Carries a "data" object mapped into TestResult beside the inherited fields. toString prints only
 * the inherited part, through super.toString, under a TestRequest label, so data never appears in
 * it.
 */
package cn.com.pelribex.queue.beans.response;

import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.business.TestResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestResponse extends BaseResponse {
    @SerializedName("data")
    @Expose
    public TestResult data;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TestRequest{ ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
