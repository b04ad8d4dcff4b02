// Stand-in for OkSocket's com.xuhao.didi.socket.client.impl.client.action.ActionDispatcher (library not
// served): only its ActionRunnable, the unit of callback work handed to OkSocketOptions.ThreadModeToken.
package com.xuhao.didi.socket.client.impl.client.action;

public class ActionDispatcher {
    public abstract static class ActionRunnable implements Runnable {
    }
}
