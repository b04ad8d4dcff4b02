/*
 * Shared request codes for session screens; 8192 marks the create-team request.
 */
package com.netease.nim.uikit.session.model;

public interface SessionRequestCode {

    // REQUEST共用requestCode
    int REQUEST_CREATE_TEAM_CODE = 8192;
}
