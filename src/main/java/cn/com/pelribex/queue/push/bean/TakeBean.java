/*
 * Holds print, phone and peo values; the two-argument constructor sets phone and peo and leaves
 * print null.
 */
package cn.com.pelribex.queue.push.bean;

public class TakeBean {
    /**
     * Boxed, so it is null until set, and unboxing it then throws.
     */
    private Boolean print;
    private String phone;
    private String peo;

    public TakeBean(){

    };

    public String getPeo() {
        return peo;
    }

    public String getPhone() {
        return phone;
    }

    public Boolean getPrint() {
        return print;
    }

    public void setPeo(String peo) {
        this.peo = peo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrint(Boolean print) {
        this.print = print;
    }

    public TakeBean(String phone, String peo){
        this.phone = phone;
        this.peo = peo;
    }
}
