package com.dorrivel.iacu.util;

/**
 * Told when a share through ShareHelper.shareWithCallback completes.
 */
public interface ShareCallback {

    void onComplete();
}
