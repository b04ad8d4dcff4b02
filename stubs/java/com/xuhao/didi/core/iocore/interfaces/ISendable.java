// Stand-in for OkSocket's com.xuhao.didi.core.iocore.interfaces.ISendable (library not served): a frame to send.
package com.xuhao.didi.core.iocore.interfaces;

public interface ISendable {
    byte[] parse();
}
