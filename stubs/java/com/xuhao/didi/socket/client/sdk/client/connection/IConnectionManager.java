// Stand-in for OkSocket's com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager (library not
// served): one client connection (see ConnectionManagerImpl).
package com.xuhao.didi.socket.client.sdk.client.connection;

import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.socket.client.impl.client.PulseManager;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions;
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter;

public interface IConnectionManager {
    void connect();

    void disconnect();

    boolean isConnect();

    IConnectionManager send(ISendable sendable);

    IConnectionManager option(OkSocketOptions options);

    OkSocketOptions getOption();

    PulseManager getPulseManager();

    IConnectionManager registerReceiver(SocketActionAdapter adapter);

    IConnectionManager unRegisterReceiver(SocketActionAdapter adapter);

    void switchConnectionInfo(ConnectionInfo info);
}
