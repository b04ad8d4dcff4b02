/*
 * Fixed values shared by the socket message encoders: header size and the pong reply text.
 */
package com.dorrivel.iacu.socket.constants;

public class SocketConstants {
    // socket协议头长度
    public static final int HEADER_SIZE = 8;
    public static final String PONG = "pong";
}
