/*
 * Carries one type string under the Gson key type, and the class's two constants supply the
 * strings logo and background for it.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class AvatarParams {

    /**
     * 类型[string]：logo
     */
    @SerializedName("type")
    public String type;

    public AvatarParams(String type) {
        this.type = type;
    }

    /**
     * logo[string]
     * background[string]：背景
     */
    public static final String TYPE_LOGO = "logo";
    public static final String TYPE_BACKGROUND = "background";

}
