/*
 * Mutable boolean holder; the constructor's isJoined argument becomes the initial enabled value.
 */
package com.dorrivel.tribes_module.model;

public class FlagHolder {
    private boolean enabled;

    public FlagHolder(boolean isJoined) {
        enabled = isJoined;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
