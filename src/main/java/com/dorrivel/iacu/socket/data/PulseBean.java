/*
 * Builds the heartbeat frame: the same 8-byte little-endian header of body length and message id
 * as the other senders, here with the fixed heartbeat id and a "ping" text body.
 */
package com.dorrivel.iacu.socket.data;

import com.dorrivel.iacu.socket.SocketMessageTypeEnum;
import com.dorrivel.iacu.socket.constants.SocketConstants;
import com.xuhao.didi.core.iocore.interfaces.IPulseSendable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * @description 心跳消息
 */
public class PulseBean implements IPulseSendable {
    private String message = "ping";

    public PulseBean() {
        // Appends the creation time in milliseconds, so the body records when this instance was
        // built, e.g. "ping" followed by the millisecond digits.
        message += System.currentTimeMillis();
    }

    @Override
    public byte[] parse() {
        byte[] body = message.getBytes(Charset.defaultCharset());
        int bodyLen = body.length;
        // 报头长度
        ByteBuffer buffer = ByteBuffer.allocate(bodyLen + SocketConstants.HEADER_SIZE);
        // 使用小端序
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt((bodyLen));
        buffer.putInt((SocketMessageTypeEnum.C2s_Heartbeat.getValue()));
        buffer.put(body);
        return buffer.array();
    }
}
