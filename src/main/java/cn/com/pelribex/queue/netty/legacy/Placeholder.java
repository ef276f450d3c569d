/*
 * Declares an empty public class with no fields or methods.
 */
package cn.com.pelribex.queue.netty.legacy;

public class Placeholder {}
