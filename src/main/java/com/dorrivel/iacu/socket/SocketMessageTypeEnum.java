/*
 * Maps the integer message-type codes found in socket frame headers and login reply codes to named
 * constants, with lookup by code.
 */
package com.dorrivel.iacu.socket;

public enum SocketMessageTypeEnum {
    C2s_Heartbeat(101),//心跳请求
    S2c_Heartbeat(301), //心跳响应
    C2s_Test(1000),
    C2s_Login(1001), //登录请求
    C2s_Logout(1002), //登出请求
    S2c_LoginErr(2002),//登录失败
    S2c_Login(3001), //登录回执
    S2c_Logout(3002), //登出回执
    S2c_Ban(3003),//账号在新设备上线
    S2c_Err(5000);
    private int value = 0;

    private SocketMessageTypeEnum(int value) {
        this.value = value;
    }

    /**
     * Scans all constants in order. A code with no match, such as 999, falls back to C2s_Test
     * rather than returning null.
     */
    public static SocketMessageTypeEnum fromValue(int value) {
        for (SocketMessageTypeEnum c : SocketMessageTypeEnum.values()) {
            if (c.getValue() == value) {
                return c;
            }
        }
        return SocketMessageTypeEnum.C2s_Test;
    }

    public int getValue() {
        return value;
    }

}
