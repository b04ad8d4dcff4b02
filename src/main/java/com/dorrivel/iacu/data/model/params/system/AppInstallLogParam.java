/*
 * Carries a phone model and an app type string, which Gson writes under the keys model and
 * app_type.
 */
package com.dorrivel.iacu.data.model.params.system;

import com.google.gson.annotations.SerializedName;

public class AppInstallLogParam {

    /**
     * 手机型号
     */
    @SerializedName("model") public String model;
    /**
     * 应用类型：1-安卓版，2-苹果版
     */
    @SerializedName("app_type") public String appType;

    public AppInstallLogParam(String model, String appType) {
        this.model = model;
        this.appType = appType;
    }
}
