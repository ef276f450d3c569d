/*
 * A plain holder that pairs a text body with its declared byte size. The decoder fills both fields
 * from a frame, and the encoder writes the size as the length header before the body.
 */
package cn.com.pelribex.queue.common.message;

public class QueueMessage {

    /* 消息体长度 */
    private int messageSize;
    private String body;


    public String getBody() {
        return body;
    }

    public int getMessageSize() {
        return messageSize;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setMessageSize(int messageSize) {
        this.messageSize = messageSize;
    }

    @Override
    public String toString() {
        return "QueueMessage{" +
                "messageSize=" + messageSize +
                ", body='" + body + '\'' +
                '}';
    }
}
