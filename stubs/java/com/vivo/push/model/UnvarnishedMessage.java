// Stand-in for vivo push's com.vivo.push.model.UnvarnishedMessage (SDK not served): a pass-through message. No
// vivo push service runs here, so one exists only when a test builds and sends it.
package com.vivo.push.model;

public class UnvarnishedMessage {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
