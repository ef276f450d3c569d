/*
 * Splits the inbound byte stream into frames, each a 4-byte little-endian length followed by that
 * many bytes of UTF-8 text, and turns each complete frame into a QueueMessage. When the header or
 * body is incomplete, the reader index is rewound to the mark so Netty calls decode again once
 * more bytes arrive. A length below zero or above 64 MiB throws instead of waiting.
 */
package cn.com.pelribex.queue.common.message;

import android.os.Build;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class MessageDecoder extends ByteToMessageDecoder {
    /**
     * These belong to each decoder instance, so every channel keeps its own length bytes.
     */
    private volatile int messageSize;

    private volatile byte[] intBytes = new byte[4];//int byte为4

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out)
            throws Exception {
        // Marking first lets every early return rewind to the start of the length header, so a
        // frame is never left half consumed.
        in.markReaderIndex();
        /* 判断是否可读,这个有必要ensure下 */
        if (!in.isReadable()) {
            in.resetReaderIndex();
            return;
        }
        /* 是否读取到消息的开头 */
        if (in.readableBytes() < intBytes.length) {
            in.resetReaderIndex();
            return;
        }

        in.readBytes(intBytes);
        ByteBuffer byteBuffer = ByteBuffer.wrap(intBytes, 0, intBytes.length);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        int length=0;
        try {
            // For example, the bytes 05 00 00 00 read as 5 in little-endian order, while a
            // big-endian read would give 83886080.
            length=byteBuffer.getInt();
        } catch (BufferUnderflowException e) {
            e.printStackTrace();
        }
        /* 获取到数据长度信息 */
        messageSize = length;
        /* 判断报文是否合法，粘包问题的解决策略之一 */
        if (messageSize < 0||messageSize > 1024 * 1024 * 64) {
            // The limit 1024 * 1024 * 64 is 67108864 bytes.
            throw new RuntimeException("Invalid packet, size = " + messageSize);
        }

        /* 消息体未接收完整时等待后续数据 */
        if (in.readableBytes() < messageSize) {
            // The rewind also goes back past the header, so the next call reads the length again
            // from the start.
            in.resetReaderIndex();
            return;
        }

        ByteBuf data = in.readBytes(messageSize);

        QueueMessage message = new QueueMessage();
        message.setMessageSize(messageSize);

        String body = null;

        byte[] req = new byte[messageSize];
        data.readBytes(req);
        // readBytes returned a new buffer whose bytes are now copied into req, so it is released
        // here.
        data.release();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                body = new String(req, StandardCharsets.UTF_8);
            } else {
                body = new String(req, "utf8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        message.setBody(body);
        messageSize = 0;

        out.add(message);
    }
}
