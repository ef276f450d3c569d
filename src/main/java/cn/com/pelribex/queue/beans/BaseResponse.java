/*
 * Holds the error fields shared by every response subclass, which Gson fills from JSON through the
 * field annotations. getResponseClass in BaseRequest names which subclass gets built.
 */
package cn.com.pelribex.queue.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public abstract class BaseResponse implements Serializable {
    @Expose
    @SerializedName("errorCode")
    public String errorCode;
    @Expose
    @SerializedName("errorText")
    public String errorText;          // 错误码对应的错误原因
    @Expose
    @SerializedName("returnCode")
    public int returnCode;


    @Override
    public String toString() {
        return "BaseResponse{" +
                "errorCode='" + errorCode + '\'' +
                "errorText='" + errorText + '\'' +
                ", returnCode=" + returnCode +
                '}';
    }
}
