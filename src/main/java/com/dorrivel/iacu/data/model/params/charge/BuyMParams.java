/*
 * Request body for spending m_credit, holding the amount, user id and pay password as Strings.
 */
package com.dorrivel.iacu.data.model.params.charge;

import com.google.gson.annotations.SerializedName;

public class BuyMParams {

    /**
     * m_credit:分值
     * user_id:用户id
     * pay_passwd:用户密码
     */
    @SerializedName("m_credit")
    public String mCredit;

    @SerializedName("user_id")
    public String userId;

    /**
     * The Java name payPassword maps to the shorter wire key pay_passwd.
     */
    @SerializedName("pay_passwd")
    public String payPassword;

    /**
     * Assigns its three String arguments in the order mCredit, userId, payPassword.
     */
    public BuyMParams(String mCredit, String userId, String payPassword) {
        this.mCredit = mCredit;
        this.userId = userId;
        this.payPassword = payPassword;
    }
}
