/*
 * Pairs an announcement id with a type string that picks the ordering listed in the comment above.
 */
package com.dorrivel.iacu.data.model.params.commerce;

import com.google.gson.annotations.SerializedName;

public class AnnouncementStateParam {

    /**
     * announcement_id:达人id
     */
    @SerializedName("announcement_id")
    public String announcementId;

    /**
     * type:
     * update 综合：按热门降序，
     * create 最新：按时间降序：
     * down 附近：根据当前位置离附近距离排序，
     *  distance 按照距离一次递加；最开始加载就是排序之后就按当前的地理位置排序离当前地点近的在前
     */
    @SerializedName("type")
    public String type;

    /**
     * Both arguments are Strings and are stored as given. The type value is not checked against
     * the listed options here.
     */
    public AnnouncementStateParam(String announcementId, String type) {
        this.announcementId = announcementId;
        this.type = type;
    }
}
