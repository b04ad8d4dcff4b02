/*
 * Gson model that wraps the wechat_share_info object; its title, desc, link and imgUrl strings are
 * read into the nested WechatShareInfo.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class ShareMessage {

    @SerializedName("wechat_share_info")
    public WechatShareInfo wechatShareInfo;

    /**
     * The JSON keys of this nested object match the field names exactly.
     */
    public class WechatShareInfo {

        @SerializedName("desc")
        public String desc;
        @SerializedName("imgUrl")
        public String imgUrl;
        @SerializedName("link")
        public String link;
        @SerializedName("title")
        public String title;
    }
}
