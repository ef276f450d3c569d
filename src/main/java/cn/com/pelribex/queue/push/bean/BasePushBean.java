package cn.com.pelribex.queue.push.bean;

/**
 * One message to the LAN clients; PushClient sends it as JSON. errorCode tells a "get_ok" error
 * (-1) from a success (0).
 */
public class BasePushBean<T> {
    /**
     * Gson reads these fields directly, so their names are the JSON keys the clients see.
     * errorCode goes out as 0 unless it is set.
     */
    private String pushAction;
    private T data;
    private String msg;
    private int errorCode;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setPushAction(String pushAction) {
        this.pushAction = pushAction;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
