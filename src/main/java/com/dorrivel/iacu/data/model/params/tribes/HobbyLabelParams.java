package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class HobbyLabelParams {

    /**
     * type	[string] 类型:hobby-爱好 personal-个人标签
     */
    @SerializedName("type")
    public String type;

    /**
     * The constructor accepts any string; only hobby and personal are documented.
     */
    public HobbyLabelParams(String type) {
        this.type = type;
    }
}
