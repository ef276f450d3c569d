package com.dorsaza.upos.sdk.cardslot;

import com.dorsaza.upos.sdk.ParcelReady;

/**
 * Lists the card types a read can target. Each constant stores a string equal to its own name, and
 * toString returns that string, so toString matches name() for every constant.
 */
public enum CardTypeEnum implements ParcelReady {

    /**
     * 磁卡
     */
    MAG_CARD("MAG_CARD"),
    /**
     * at24c
     */
    AT24CXX("AT24CXX"),
    /**
     * at88sc102
     */
    AT88SC102("AT88SC102"),
    /**
     * at88sc1604
     */
    AT88SC1604("AT88SC1604"),
    /**
     * at88sc1608
     */
    AT88SC1608("AT88SC1608"),
    /**
     * cpu卡
     */
    CPUCARD("CPUCARD"),
    /**
     * sle4442
     */
    SLE44X2("SLE44X2"),
    /**
     * sle4428
     */
    SLE44X8("SLE44X8"),
    /**
     * m1卡
     */
    M1CARD("M1CARD"),
    /**
     * FELICA卡
     */
    FELICA("FELICA"),
    /**
     * fallback 降级操作卡
     */
    FALL_BACK("FALL_BACK");

    private String mType;

    /**
     * The string is set once here and never changed afterwards.
     */
    CardTypeEnum(String type) {
        mType = type;
    }

    @Override
    public String toString() {
        return mType;
    }
}
