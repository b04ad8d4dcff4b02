/*
 * Customer entry of a search result, reported as a TYPE_VIP row. It carries a name, two avatar
 * URLs and the customer's tribes.
 */
package com.dorrivel.iacu.data.model.response.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchVipInfo extends SearchInfo {

    @SerializedName("id")
    public String id;

    @SerializedName("real_name")
    public String name;

    @SerializedName("brief_avatar")
    public String briefAvatar;

    @SerializedName("wechat_avatar")
    public String wechatAvatar;

    @SerializedName("tribe")
    public List<SearchVipTribeInfo> tribeList;

    public String tribalFamilyId;
    public boolean isNoRegist;

    @Override
    public int getItemType() {
        return TYPE_VIP;
    }
}
