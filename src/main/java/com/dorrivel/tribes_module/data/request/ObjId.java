/*
 * Gson request body that serializes a single object id under the JSON key id.
 */
package com.dorrivel.tribes_module.data.request;

import com.google.gson.annotations.SerializedName;

public class ObjId {

    @SerializedName("id")
    public String objId;

    public ObjId(String objId) {
        this.objId = objId;
    }
}
