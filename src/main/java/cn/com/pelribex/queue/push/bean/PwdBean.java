package cn.com.pelribex.queue.push.bean;

/**
 * The account a LAN client signs in with; Gson uses the field names as JSON keys.
 */
public class PwdBean {
    /**
     * With no getters, these values leave the object only through Gson, so a field rename changes
     * the key the client reads.
     */
    private String userId;
    private String password;
    private String mcName;
    private String rsaPub;
    private String gcName;

    public PwdBean(String userId, String password, String mcName, String rsaPub, String gcName) {
        this.userId = userId;
        this.password = password;
        this.mcName = mcName;
        this.rsaPub = rsaPub;
        this.gcName = gcName;
    }
}
