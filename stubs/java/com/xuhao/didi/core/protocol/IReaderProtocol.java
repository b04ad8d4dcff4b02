// Stand-in for OkSocket's com.xuhao.didi.core.protocol.IReaderProtocol (library not served): frame layout for
// reading: a fixed-size header, whose content gives the body length.
package com.xuhao.didi.core.protocol;

import java.nio.ByteOrder;

public interface IReaderProtocol {
    int getHeaderLength();

    int getBodyLength(byte[] header, ByteOrder byteOrder);
}
