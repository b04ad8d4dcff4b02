/*
 * Holds the TribePost parsed from the JSON key topic under the Java name topicInfo.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.tribes_module.data.response.tribe.TribePost;

public class EnterpriseDetailInfo {

    @SerializedName("topic")
    public TribePost topicInfo;
}
