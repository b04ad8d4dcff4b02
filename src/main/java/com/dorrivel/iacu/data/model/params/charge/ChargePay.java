/*
 * Payment body for an existing order. Unlike ChargeCashParams, the caller passes source in rather
 * than having it fixed.
 */
package com.dorrivel.iacu.data.model.params.charge;

import com.google.gson.annotations.SerializedName;

/**
 * 支付参数
 */
public class ChargePay {

    /**
     * order_id:订单id
     * pay_passwd:用户密码
     * source:来源 ios,android,WeChat,wap
     * payment_id:支付id
     * type: balance(余额) m_credit(M值)
     */
    @SerializedName("order_id")
    public String orderId;

    @SerializedName("pay_passwd")
    public String payPassword;

    @SerializedName("source")
    public String source;

    @SerializedName("payment_id")
    public String paymentId;

    @SerializedName("type")
    public String type;

    /**
     * Assigns five String arguments in declaration order. A swap such as paymentId with type still
     * compiles, so keep the order orderId, payPassword, source, paymentId, type.
     */
    public ChargePay(String orderId, String payPassword, String source, String paymentId, String type) {
        this.orderId = orderId;
        this.payPassword = payPassword;
        this.source = source;
        this.paymentId = paymentId;
        this.type = type;
    }
}
