/*
 * Builds the login frame. The constructor serializes code, uid and the current time into a JSON
 * body, and parse prefixes that body with the 8-byte little-endian header of body byte length and
 * login message id.
 */
package com.dorrivel.iacu.socket.data;

import com.dorrivel.iacu.socket.SocketMessageTypeEnum;
import com.dorrivel.iacu.socket.constants.SocketConstants;
import com.xuhao.didi.core.iocore.interfaces.ISendable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description sorket用户登录消息
 */
public class SocketLoginBean implements ISendable {
    private String content = "";

    public SocketLoginBean(String code, int uid) {
        JSONObject data = new JSONObject();
        try {
            data.put("code", code);
            data.put("uid", uid);
            data.put("t", System.currentTimeMillis());
            content = data.toString();
        } catch (JSONException e) {
            // If building the JSON fails, content stays empty, so parse still returns an 8-byte
            // header with length 0 and the login id.
            e.printStackTrace();
        }
    }

    @Override
    public byte[] parse() {
        byte[] body = content.getBytes(Charset.defaultCharset());
        ByteBuffer buffer = ByteBuffer.allocate(body.length + SocketConstants.HEADER_SIZE);
        // 使用小端序
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt((body.length));
        buffer.putInt((SocketMessageTypeEnum.C2s_Login.getValue()));
        buffer.put(body);
        return buffer.array();
    }
}
