// Stand-in for OkSocket's com.xuhao.didi.socket.client.sdk.OkSocket (library not served): one connection
// manager per address; open() gives the same manager again for the same address (also after it switched there).
package com.xuhao.didi.socket.client.sdk;

import com.xuhao.didi.socket.client.impl.client.ConnectionManagerImpl;
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager;

import java.util.ArrayList;
import java.util.List;

public final class OkSocket {
    private static final List<ConnectionManagerImpl> managers = new ArrayList<>();

    public static synchronized IConnectionManager open(ConnectionInfo info) {
        for (ConnectionManagerImpl m : managers) {
            if (m.getRemoteConnectionInfo().equals(info)) return m;
        }
        ConnectionManagerImpl m = new ConnectionManagerImpl(info);
        managers.add(m);
        return m;
    }
}
