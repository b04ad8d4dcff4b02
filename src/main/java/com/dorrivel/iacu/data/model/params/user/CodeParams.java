package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps one code string, serialized by Gson under the key code.
 */
public class CodeParams {

    @SerializedName("code")
    public String code;

    public CodeParams(String code) {
        this.code = code;
    }
}
