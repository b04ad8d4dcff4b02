/*
 * Builds the JSON parameters for a red packet request. Callers set the type, order id, package id
 * and team number through setters, while the token, domain, platform and web type are filled in
 * when the object is constructed.
 */
package com.dorrivel.iacu.data.model;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.util.LoginManager;

public class RedPacketParams {
    @SerializedName("type")
    private String type;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("package_id")
    private String packageId;
    @SerializedName("team_num")
    private String teamNum;
    /**
     * The token is read from the login info at construction, so a later token change is not
     * reflected in an existing instance.
     */
    @SerializedName("token")
    private String token = LoginManager.getLoginInfo().userSimpleInfo.accessToken;
    /**
     * The domain is the web base URL with "index.php/" appended.
     */
    @SerializedName("domain")
    private String domain = ApiConfig.getWebUrl() + "index.php/";
    @SerializedName("mac_type")
    private String macType = "android";
    @SerializedName("web_type")
    private String webType = "DK014";
    public String getType() {
        return type;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setTeamNum(String teamNum) {
        this.teamNum = teamNum;
    }



    public void setType(String type) {
        this.type = type;
    }

}
