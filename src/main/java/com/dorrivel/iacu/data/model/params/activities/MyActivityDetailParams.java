/*
 * Holds one conference id under the capitalised key "Conference_id". It has no constructor, so set
 * the field directly.
 */
package com.dorrivel.iacu.data.model.params.activities;

import com.google.gson.annotations.SerializedName;

public class MyActivityDetailParams {

    /**
     * Conference_id:会议id(get)
     */
    @SerializedName("Conference_id")
    public String conferenceId;
}
