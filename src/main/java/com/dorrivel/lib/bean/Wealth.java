package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Wallet and credit summary; amounts stay strings.
 */
public class Wealth {
    /**
     * Card status codes are strings, so compare with equals, not ==.
     */
    public final static String CARD_STATUS_UNBIND = "0";
    public final static String CARD_STATUS_AUDIT = "1";
    public final static String CARD_STATUS_PASS = "2";
    public final static String CARD_STATUS_FREEZE = "3";
    public final static String CARD_STATUS_NO_PASS = "5";

    /**
     * `guarantee_total` text NOT NULL COMMENT '总的担保额度)',
     *        `cash` text NOT NULL COMMENT '提现',
     * `credit_status` int(11) DEFAULT '0' COMMENT '信用状况 0未申请 1已授信 2未授信',
     *        `credit` text COMMENT '信用金额',
     * `M_credit` text COMMENT '尚需转入资质认证额度',
     * `has_activate` char(128) DEFAULT NULL COMMENT '1已开通0未开通',
     * `wait_activate_credit`   char(128) DEFAULT NULL COMMENT '等待激活信用额度',
     * `is_bingdingBankCard`     int(11) DEFAULT \'0\' COMMENT \'是否绑定银行卡\'
     * "is_bingdingBankCard": 1,//是否绑定银行卡标志,0-未绑定；1--已绑定
     *     "authentication_idenity": + [{"identity_id":1,"identity_name":"组长","sub_identity_name":"微世纪"}]// 标记 担保--用户所有身份
     *   "pay_pd_exist":1//1-是,0-否
     *
     */
    @SerializedName("credit_status")
    public boolean creditStatus;
    @SerializedName("credit")
    public String credit;
    @SerializedName("M_credit")
    public String MCredit;
    @SerializedName("guarantee_total")
    public String guaranteeTotal;
    @SerializedName("cash")
    public String cash;
    @SerializedName("wait_activate_credit")
    public String waitActivateCredit;
    @SerializedName("is_bingdingBankCard")
    public String isBingdingBankCard;
    @SerializedName("authentication_idenity")
    public String authenticationIdenity;
    @SerializedName("activate_page")
    public String activatePage;
    /**
     * Boxed Boolean, so a missing key leaves null, not false; unboxing null throws.
     */
    @SerializedName("pay_pd_exist")
    public Boolean payPdExist;
    @SerializedName("has_activate")
    public String hasActivate;
}
