/*
 * Wraps one code URL string for Gson under the key code_url.
 */
package com.dorrivel.iacu.data.model.params.tribes;

import com.google.gson.annotations.SerializedName;

public class CodeUrl {
    @SerializedName("code_url")
    public String codeUrl;

    public CodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }
}
