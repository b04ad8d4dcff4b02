/*
 * Unchecked exception that carries, in its public field, the connection details to redirect to.
 */
package com.dorrivel.iacu.socket.exception;

import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo;

public class RedirectException extends RuntimeException {
    public ConnectionInfo redirectInfo;

    public RedirectException(ConnectionInfo redirectInfo) {
        this.redirectInfo = redirectInfo;
    }
}
