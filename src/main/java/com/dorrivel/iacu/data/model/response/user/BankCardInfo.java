/*
 * Gson holder for one bank card record: card, bank, branch, holder and phone details plus matching
 * verify_ keys and a status, all kept as strings.
 */
package com.dorrivel.iacu.data.model.response.user;

import com.google.gson.annotations.SerializedName;

/**
 * 银行卡信息
 */

public class BankCardInfo {
    @SerializedName("id")
    public String id ;
    @SerializedName("customer_id")
    public String customerId ;
    @SerializedName("name")
    public String name ;
    @SerializedName("address")
    public String address ;
    @SerializedName("bank")
    public String bank ;
    @SerializedName("card_number")
    public String cardNumber ;
    @SerializedName("branch")
    public String branch ;
    @SerializedName("identity")
    public String identity ;
    @SerializedName("bankmobile")
    public String bankmobile ;
    @SerializedName("verify_name")
    public String verifyName ;
    @SerializedName("verify_card_number")
    public String verifyCardNumber ;
    @SerializedName("verify_identity")
    public String verifyIdentity ;
    /**
     * The field name keeps the underscore form, but Gson reads it only through the
     * verify_bankmobile key named here.
     */
    @SerializedName("verify_bankmobile")
    public String verify_bankmobile ;
    @SerializedName("status")
    public String status ;
    @SerializedName("created_at")
    public String createdAt ;
    /**
     * Reads the key update_at, not updated_at as Address does, so a response using the other
     * spelling leaves this null.
     */
    @SerializedName("update_at")
    public String updateAt ;
}
