/*
 * Round-trips QueueMessage frames through Netty EmbeddedChannels. The encoder's outbound buffers
 * are joined into one wire buffer, and the decoder reads it back in two pieces. A second case
 * feeds the decoder a negative length; errors raised inside the decoder reach the test wrapped in
 * DecoderException.
 */
package cn.com.pelribex.queue.common.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.DecoderException;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The LAN frame codec that the TV clients and the Netty server speak: 4-byte little-endian length, UTF-8 body. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageCodecTest {

    private static QueueMessage message(String body) {
        QueueMessage m = new QueueMessage();
        m.setBody(body);
        // The size is the UTF-8 byte count, not the char count: 叫号 B3 is 5 chars but 3+3+1+1+1 = 9
        // bytes.
        m.setMessageSize(body.getBytes(StandardCharsets.UTF_8).length);
        return m;
    }

    @Test
    public void frameWrittenByEncoderIsReadBackByDecoder() {
        EmbeddedChannel out = new EmbeddedChannel(new MessageEncoder());
        out.writeOutbound(message("{\"pushAction\":\"push_play\",\"data\":\"A012\"}"), message("叫号 B3"));
        ByteBuf wire = Unpooled.buffer();
        // Drains every outbound buffer in order and releases each one after copying it, since
        // readOutbound hands the test reference-counted buffers.
        for (ByteBuf b; (b = out.readOutbound()) != null; ) {
            wire.writeBytes(b);
            b.release();
        }
        // The first 4 bytes hold the first body's length, and the JSON text is 40 UTF-8 bytes.
        assertEquals(40, wire.getIntLE(0));

        // the stream arrives in two pieces that cut the second frame's body in half
        EmbeddedChannel in = new EmbeddedChannel(new MessageDecoder());
        // The wire holds 4+40+4+9 = 57 bytes, so cut = 54: the first piece carries all of frame
        // one, frame two's header, and 6 of its 9 body bytes.
        int cut = wire.readableBytes() - 3;
        in.writeInbound(wire.readRetainedSlice(cut));
        QueueMessage first = in.readInbound();
        assertEquals("{\"pushAction\":\"push_play\",\"data\":\"A012\"}", first.getBody());
        // With only part of the second body buffered, the decoder must hold back rather than emit
        // a short message.
        assertNull(in.readInbound());
        in.writeInbound(wire.readRetainedSlice(3));
        QueueMessage second = in.readInbound();
        assertEquals("叫号 B3", second.getBody());
        assertEquals(9, second.getMessageSize());
    }

    @Test
    public void negativeLengthIsRejected() {
        EmbeddedChannel in = new EmbeddedChannel(new MessageDecoder());
        try {
            in.writeInbound(Unpooled.buffer().writeIntLE(-5).writeByte(1));
            fail("a negative frame length must not be accepted");
        } catch (DecoderException e) {
            // The decoder's own exception is the cause, and its message names the size it read.
            assertEquals("Invalid packet, size = -5", e.getCause().getMessage());
        }
    }
}
