/*
 * Gathers a card number, identity, holder name, mobile and verification code into one Gson-mapped
 * object, filled in full by its single constructor.
 */
package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

public class AddBankCardParams {

    @SerializedName("card_number")
    public String cardNumber;
    @SerializedName("identity")
    public String identity;
    /**
     * The JSON key is name, not realName; Gson writes the annotation value, so renaming this field
     * leaves the output unchanged.
     */
    @SerializedName("name")
    public String realName;
    @SerializedName("bankMobile")
    public String bankMobile;
    @SerializedName("verificationCode")
    public String verificationCode;

    public AddBankCardParams(String cardNumber, String identity, String realName, String bankMobile, String verificationCode) {
        this.cardNumber = cardNumber;
        this.identity = identity;
        this.realName = realName;
        this.bankMobile = bankMobile;
        this.verificationCode = verificationCode;
    }
}
