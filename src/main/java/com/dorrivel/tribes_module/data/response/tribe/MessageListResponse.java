/*
 * Gson wrapper whose listdata array becomes a list of MessageItem2 entries.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageListResponse {

    @SerializedName("listdata")
    public List<MessageItem2> listData;
}
