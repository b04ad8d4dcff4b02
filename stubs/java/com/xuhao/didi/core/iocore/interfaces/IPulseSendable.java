// Stand-in for OkSocket's com.xuhao.didi.core.iocore.interfaces.IPulseSendable (library not served): a heartbeat frame.
package com.xuhao.didi.core.iocore.interfaces;

public interface IPulseSendable extends ISendable {
}
