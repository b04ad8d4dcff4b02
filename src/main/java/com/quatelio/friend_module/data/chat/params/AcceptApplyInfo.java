/*
 * Request body pairing the asking and the target accid, which Gson serializes under ask_accid and
 * tar_accid.
 */
package com.quatelio.friend_module.data.chat.params;

import com.google.gson.annotations.SerializedName;

public class AcceptApplyInfo {

    @SerializedName("ask_accid")
    public String askAccid;

    @SerializedName("tar_accid")
    public String tarAccid;
}
