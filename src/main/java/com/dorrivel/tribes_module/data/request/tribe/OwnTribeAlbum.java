/*
 * Album request identifying a user, a tribe and a type string, sent under user_id, tribe_id and
 * type, all set by the constructor.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class OwnTribeAlbum {

    @SerializedName("user_id")
    public String userId;

    @SerializedName("tribe_id")
    public String tribeId;

    @SerializedName("type")
    public String type;


    public OwnTribeAlbum(String userId, String tribeId, String type) {
        this.userId = userId;
        this.tribeId = tribeId;
        this.type = type;
    }
}
