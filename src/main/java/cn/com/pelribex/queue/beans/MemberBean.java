/*
 * Holds one member's card data as plain strings with getters and setters. Nothing is checked or
 * parsed.
 */
package cn.com.pelribex.queue.beans;

/**
 * A guest's member card, read from the old database or the queue member table.
 */
public class MemberBean {
    /**
     * Every field is a String, including date and the id, so any of them can be null and values
     * are kept exactly as read.
     */
    private String id;
    private String cardtype;
    private String sex;
    private String nickname;
    private String openid;
    private String label;
    private String nation;
    /**
     * Kept as text; nothing in this class parses or formats it.
     */
    private String date;
    private String headimg;
    /**
     * Stored as given, with no format check on the number.
     */
    private String mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCardtype() {
        return cardtype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
