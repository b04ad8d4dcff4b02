/*
 * Tells the socket library how to split incoming data into frames: an 8-byte header whose first 4
 * bytes hold the body length, read in the connection's byte order.
 */
package com.dorrivel.iacu.socket;

import com.xuhao.didi.core.protocol.IReaderProtocol;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 数据解析
 *
 */

public class SocketReaderProtocol implements IReaderProtocol {
    @Override
    public int getHeaderLength() {
        //解析 包体大小 + 包类型 是获取实际包体长度和数据类型，所以数据包长度就是实际包体长度+4（包体大小）+4（包体类型）
        return 4 + 4;
    }

    @Override
    public int getBodyLength(byte[] header, ByteOrder byteOrder) {
        // A missing or short header gives a body length of 0.
        if (header == null || header.length < getHeaderLength()) {
            return 0;
        }
        ByteBuffer bb = ByteBuffer.wrap(header);
        bb.order(byteOrder);
        return bb.getInt();
    }
}
