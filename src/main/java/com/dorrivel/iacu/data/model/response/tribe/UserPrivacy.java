/*
 * Gson wrapper whose only content is the userRelationInfo object, read into UserPrivacyInfo.
 */
package com.dorrivel.iacu.data.model.response.tribe;

import com.google.gson.annotations.SerializedName;

public class UserPrivacy {



    @SerializedName("userRelationInfo")
    public UserPrivacyInfo userRelationInfo;


}
