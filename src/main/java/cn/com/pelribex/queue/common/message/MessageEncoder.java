/*
 * Writes each outbound QueueMessage as a 4-byte little-endian size followed by the UTF-8 bytes of
 * its body, matching the framing MessageDecoder reads. The size is taken from getMessageSize as
 * stored, not counted from the encoded body, so senders must set it to the body's UTF-8 byte
 * count.
 */
package cn.com.pelribex.queue.common.message;

import android.os.Build;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.nio.charset.StandardCharsets;

public class MessageEncoder extends MessageToByteEncoder {

    @Override
    protected void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) throws Exception {
        // Any object that is not a QueueMessage fails this cast with a ClassCastException.
        QueueMessage msgs = (QueueMessage) msg;

        try {
            out.writeIntLE(msgs.getMessageSize());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                out.writeBytes(msgs.getBody().getBytes(StandardCharsets.UTF_8));
            } else {
                out.writeBytes(msgs.getBody().getBytes("utf8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }
}
