/*
 * Single-field body carrying friendAccid, which Gson writes under the key friend_accid.
 */
package com.dorrivel.iacu.data.model.response.user;

import com.google.gson.annotations.SerializedName;

public class FriendId {

    @SerializedName("friend_accid")
    public String friendAccid ;

    public FriendId(String friendAccid) {
        this.friendAccid = friendAccid;
    }
}
