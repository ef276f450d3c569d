package cn.com.pelribex.uploaddevice.bean;

/**
 * 上传设备信息结果: code 为 "200" 表示成功, 否则 data 为错误信息
 */
public class SavePadDataResponse {

    /**
     * Kept as text, so a success check compares against the string "200", not a number.
     */
    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
