/*
 * Encodes a configurable socket message as an 8-byte little-endian header, body byte length then
 * message id, followed by the text body. Callers set the id and content before parse; left at
 * their defaults, the result is a heartbeat id with an empty body.
 */
package com.dorrivel.iacu.socket.data;

import com.dorrivel.iacu.socket.SocketMessageTypeEnum;
import com.dorrivel.iacu.socket.constants.SocketConstants;
import com.xuhao.didi.core.iocore.interfaces.ISendable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class DefaultSendBean implements ISendable {
    protected String content = "";

    protected int msgId = SocketMessageTypeEnum.C2s_Heartbeat.getValue();

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public final byte[] parse() {
        byte[] body = content.getBytes(Charset.defaultCharset());
        // Empty content gives an 8-byte array holding length 0 and the id; null content makes
        // getBytes throw, so setContent needs a non-null value.
        ByteBuffer buffer = ByteBuffer.allocate(body.length + SocketConstants.HEADER_SIZE);
        // 使用小端序
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt((body.length));
        buffer.putInt((msgId));
        buffer.put(body);
        return buffer.array();
    }
}
