// Stand-in for OkSocket's com.xuhao.didi.core.pojo.OriginalData (library not served): one received frame.
package com.xuhao.didi.core.pojo;

public class OriginalData {
    private byte[] headBytes, bodyBytes;

    public byte[] getHeadBytes() {
        return headBytes;
    }

    public void setHeadBytes(byte[] headBytes) {
        this.headBytes = headBytes;
    }

    public byte[] getBodyBytes() {
        return bodyBytes;
    }

    public void setBodyBytes(byte[] bodyBytes) {
        this.bodyBytes = bodyBytes;
    }
}
