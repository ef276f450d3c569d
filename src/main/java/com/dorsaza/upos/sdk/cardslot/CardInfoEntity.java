/*
 * Holds the outcome of one card read: the type the card was actually read as, the card number,
 * three track strings, each paired with an LrcEnum check result, and the slot type. Fields have
 * plain getters and setters with no checks, so any of them stays null until set. It is the payload
 * handed to OnCardInfoListener.onCardInfo.
 */
package com.dorsaza.upos.sdk.cardslot;

import com.dorsaza.upos.sdk.ParcelReady;

public class CardInfoEntity implements ParcelReady {
    private CardTypeEnum acturalEnterType;
    private String cardNo;
    /**
     * Each LrcEnum result belongs to the track string with the same number, tk1 to tk3.
     */
    private LrcEnum tk1ValidResult;
    private LrcEnum tk2ValidResult;
    private LrcEnum tk3ValidResult;
    private String tk1;
    private String tk2;
    private String tk3;
    private CardSlotTypeEnum slotType;

    public CardTypeEnum getActuralEnterType() {
        return acturalEnterType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getTk1() {
        return tk1;
    }

    public LrcEnum getTk1ValidResult() {
        return tk1ValidResult;
    }

    public String getTk2() {
        return tk2;
    }

    public LrcEnum getTk2ValidResult() {
        return tk2ValidResult;
    }

    public String getTk3() {
        return tk3;
    }

    public LrcEnum getTk3ValidResult() {
        return tk3ValidResult;
    }

    /**
     * The accessors use the name mSlotType, but both read and write the slotType field.
     */
    public CardSlotTypeEnum getmSlotType() {
        return slotType;
    }

    public void setActuralEnterType(CardTypeEnum acturalEnterType) {
        this.acturalEnterType = acturalEnterType;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setTk1(String tk1) {
        this.tk1 = tk1;
    }

    public void setTk1ValidResult(LrcEnum tk1ValidResult) {
        this.tk1ValidResult = tk1ValidResult;
    }

    public void setTk2(String tk2) {
        this.tk2 = tk2;
    }

    public void setTk2ValidResult(LrcEnum tk2ValidResult) {
        this.tk2ValidResult = tk2ValidResult;
    }

    public void setTk3(String tk3) {
        this.tk3 = tk3;
    }

    public void setTk3ValidResult(LrcEnum tk3ValidResult) {
        this.tk3ValidResult = tk3ValidResult;
    }

    public void setmSlotType(CardSlotTypeEnum mSlotType) {
        this.slotType = mSlotType;
    }
}
