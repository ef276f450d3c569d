/*
 * Holds one log-feedback record as a Serializable value. A caller fills it through the setters and
 * then serializes the whole object, so every field, including both byte arrays, travels in the
 * serialized form. The class declares no getters, so nothing here reads the values back.
 */
package cn.com.pelribex.dbi.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 日志反馈: 序列化后 Base64 上传 (LogFeedBackManager)
 */
public class LogFeedBack implements Serializable {

    /**
     * Fixed stream id: Java serialization reads a stream written by another build of this class
     * only when the ids match, so changing it makes already serialized records fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field is a reference type, and the numbers are boxed, so any field can be null and is
     * written as null when its setter was never called.
     */
    private String code;
    private String content;
    private Date createTime;
    private Long creatorId;
    private String creatorName;
    private String dataBackup;
    private Boolean emailStatus;
    /**
     * The byte arrays and createTime are kept by reference, not copied; a caller that changes its
     * array or Date after calling the setter changes what gets serialized.
     */
    private byte[] errorLog;
    private String fileName;
    private String filePath;
    private Integer id;
    private Integer level;
    private String modifyName;
    private byte[] screenShot;
    private String serverIp;
    private Integer shopId;
    private String shopName;
    private Integer status;
    private String subCode;
    private String subVersion;
    private String tel;
    private String title;
    private Integer type;
    private String version;
    private String workCode;

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setDataBackup(String dataBackup) {
        this.dataBackup = dataBackup;
    }

    public void setEmailStatus(Boolean emailStatus) {
        this.emailStatus = emailStatus;
    }

    public void setErrorLog(byte[] errorLog) {
        this.errorLog = errorLog;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setModifyName(String modifyName) {
        this.modifyName = modifyName;
    }

    public void setScreenShot(byte[] screenShot) {
        this.screenShot = screenShot;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public void setSubVersion(String subVersion) {
        this.subVersion = subVersion;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }
}
