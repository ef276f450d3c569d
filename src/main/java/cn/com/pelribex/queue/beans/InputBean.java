/*
 * Holds a single package-private content string and has no accessors.
 */
package cn.com.pelribex.queue.beans;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class InputBean {
    String content;
}
