// Stand-in for OkSocket's com.xuhao.didi.socket.client.sdk.client.connection.NoneReconnect (library not
// served): the "never reconnect by itself" policy, which is the only one the stand-in has.
package com.xuhao.didi.socket.client.sdk.client.connection;

public class NoneReconnect {
}
