/*
 * The stages of a ReadCardAction's progress, with LISTENED as its starting value.
 */
package com.dorsaza.upos.sdk.action.card;

public enum ReadState {
    START_ACTION, START_LISTENER, LISTENED
}
