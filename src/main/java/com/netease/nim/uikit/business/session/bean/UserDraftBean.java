/*
 * Holds one session's unsent draft text with a millisecond timestamp that is set on construction
 * and refreshed on every setDraft; being Serializable, it can be written out whole.
 */
package com.netease.nim.uikit.business.session.bean;

import java.io.Serializable;

public class UserDraftBean implements Serializable {

    private String draft;
    private String sessionId;
    private long time;

    public UserDraftBean(String sessionId, String draft) {
        this.sessionId = sessionId;
        this.draft = draft;
        this.time = System.currentTimeMillis();
    }

    public String getDraft() {
        return draft;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTime() {
        return time;
    }

    /**
     * Replacing the draft also restamps time, so getTime reports the last edit rather than
     * creation.
     */
    public void setDraft(String draft) {
        this.draft = draft;
        this.time = System.currentTimeMillis();
    }
}
