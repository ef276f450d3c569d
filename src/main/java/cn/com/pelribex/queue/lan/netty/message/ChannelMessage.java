package cn.com.pelribex.queue.lan.netty.message;

/**
 * A message body that a LAN client sends to the Netty server, read as JSON. The server reads no
 * field of it.
 */
public class ChannelMessage {
}
