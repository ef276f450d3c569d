/*
 * Holds three strings set only by the constructor and exposes no getters.
 */
package cn.com.pelribex.queue.push.bean;

public class PushRequestBean {

    private String mcid;
    private String version;
    private String productCode;

    /**
     * Gson would write the first value under the field name mcid.
     */
    public PushRequestBean(String mcId, String version, String productCode) {
        this.mcid = mcId;
        this.version = version;
        this.productCode = productCode;
    }

}
