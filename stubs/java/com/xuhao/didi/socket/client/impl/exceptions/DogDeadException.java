// Stand-in for OkSocket's com.xuhao.didi.socket.client.impl.exceptions.DogDeadException (library not served):
// the connection was dropped because too many heartbeats went unanswered (not fed).
package com.xuhao.didi.socket.client.impl.exceptions;

public class DogDeadException extends RuntimeException {
    public DogDeadException(String message) {
        super(message);
    }
}
