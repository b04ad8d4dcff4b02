/*
 * Holds one offer as returned in an offer list. Gson binds sixteen String fields to their
 * snake_case keys, so ids, amounts, the create_at timestamp and the state flag all stay as text.
 */
package com.dorrivel.iacu.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

public class OfferList {

    /**
     * requirement_id : 4
     * customer_id : 1
     * offer : 30184.93
     * create_at : 2017-09-18 10:45:45
     * needtax : 1
     * accessory_url :
     * app_id : 1
     * contactuser :
     * corporation :
     * state : 0
     * mobile :
     * remark :
     * email :
     * freight : 0.00
     * days :
     * id :
     */

    @SerializedName("requirement_id")
    public String requirementId;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("offer")
    public String offer;
    /**
     * create_at carries the date and time as one string; splitting or parsing it is left to
     * callers.
     */
    @SerializedName("create_at")
    public String createAt;
    @SerializedName("needtax")
    public String needtax;
    @SerializedName("accessory_url")
    public String accessoryUrl;
    @SerializedName("app_id")
    public String appId;
    @SerializedName("contactuser")
    public String contactuser;
    @SerializedName("corporation")
    public String corporation;
    /**
     * state and needtax are codes kept as text, so comparing them against an int constant means
     * parsing them first.
     */
    @SerializedName("state")
    public String state;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("remark")
    public String remark;
    @SerializedName("email")
    public String email;
    @SerializedName("freight")
    public String freight;
    @SerializedName("days")
    public String days;
    /**
     * A field that is absent from the JSON, or sent as null, stays null rather than empty.
     */
    @SerializedName("id")
    public String id;

}
