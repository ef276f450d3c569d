package com.dorsaza.upos.sdk.action.system;

/**
 * 功   能: 定义连接状态
 */
public enum ConnectionState {
    /**
     * logining
     */
    LOGINING,
    /**
     * logined
     */
    LOGINED,
    /**
     * logouting
     */
    LOGOUTING,
    /**
     * logouted
     */
    LOGOUTED
}
