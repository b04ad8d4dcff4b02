/*
 * Follow request holding a need id and a type, both as strings.
 */
package com.dorrivel.lib.param;

/**
 * 关注
 */

public class AttentionFocusParam {

    public String needid;
    public String type;

}
