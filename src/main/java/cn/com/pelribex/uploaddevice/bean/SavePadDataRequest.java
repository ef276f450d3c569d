/*
 * Carries the device and store details that the upload call sends. Gson, as set up by the client,
 * reads the fields directly, so each field name becomes a JSON key and the getters and setters
 * serve only Java callers.
 */
package cn.com.pelribex.uploaddevice.bean;

/**
 * 上传设备信息
 */
public class SavePadDataRequest {

    private String canal;
    private String groupName;
    private String machineCode;
    private String machineId;
    private String programName;
    /**
     * A primitive, so it is always sent and is 0 when never set, while unset String fields stay
     * null and default Gson leaves them out of the body.
     */
    private long shopId;
    private String storeName;
    private String storeOrigin;
    private String version;

    public String getCanal() {
        return canal;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreOrigin() {
        return storeOrigin;
    }

    public void setStoreOrigin(String storeOrigin) {
        this.storeOrigin = storeOrigin;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
