/*
 * Gson model of one shared team, used as an entry in a multi-type list adapter.
 */
package com.quatelio.friend_module.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class CommonTeam implements MultiItemEntity {

    @SerializedName("maxusers")
    public String maxusers;
    @SerializedName("tname")
    public String tname;
    @SerializedName("tid")
    public String tid;
    @SerializedName("size")
    public String size;
    @SerializedName("owner")
    public String owner;
    @Override
    public int getItemType() {
        // Always returns 1, so the adapter uses the type-1 layout for every team, whatever its
        // fields hold.
        return 1;
    }
}
