// Stand-in for vivo push's com.vivo.push.model.UPSNotificationMessage (SDK not served): a notification
// message. No vivo push service runs here, so one exists only when a test builds and sends it.
package com.vivo.push.model;

public class UPSNotificationMessage {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
