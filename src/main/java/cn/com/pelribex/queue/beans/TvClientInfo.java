package cn.com.pelribex.queue.beans;

/**
 * A TV client on the LAN, by id and name; "123456" is the general setting for all of them.
 */
public class TvClientInfo {
    /**
     * The id "123456" stands for the general setting of all clients, not one device.
     */
    private String id;
    private String name;
    private String address;

    public TvClientInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Without this constructor the address stays null.
     */
    public TvClientInfo(String id, String name, String address) {
        this(id, name);
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }
}
