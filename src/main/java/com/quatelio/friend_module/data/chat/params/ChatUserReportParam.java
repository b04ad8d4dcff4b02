/*
 * Report request body carrying the reported yunXinAccId and the report text, serialized by Gson
 * under the annotated keys.
 */
package com.quatelio.friend_module.data.chat.params;

import com.google.gson.annotations.SerializedName;

/**
 * 举报的实体类
 */
public class ChatUserReportParam {

    @SerializedName("yunXinAccId")
    public String yunXinAccId;

    @SerializedName("report_content")
    public String reportContent;

    @SerializedName("customer_id")
    public String customerId;

    public ChatUserReportParam(String yunXinAccId, String reportContent) {
        this.yunXinAccId = yunXinAccId;
        this.reportContent = reportContent;
        // Starts as an empty string rather than null, because the constructor takes no value for
        // it.
        customerId = "";
    }
}
