package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a type, object and check type, set together by one constructor and written by Gson under
 * keys type, object and check_type.
 */
public class CheckBindingParams {
    //用于检测是否绑定过
    @SerializedName("type")
    public String type;
    @SerializedName("object")
    public String object;
    @SerializedName("check_type")
    public String checkType;

    public CheckBindingParams(String type, String object, String checkType) {
        this.type = type;
        this.object = object;
        this.checkType = checkType;
    }
}
