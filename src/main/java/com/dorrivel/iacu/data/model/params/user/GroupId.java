package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps an int under the key group; as a primitive it is always serialized, never omitted.
 */
public class GroupId {

    @SerializedName("group")
    public int group;

    public GroupId(int group) {
        this.group = group;
    }
}
