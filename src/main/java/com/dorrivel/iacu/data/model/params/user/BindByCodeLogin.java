package com.dorrivel.iacu.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a mobile and unionid plus two optional values; three constructors set two, three or four
 * fields and leave the rest null.
 */
public class BindByCodeLogin {

    @SerializedName("mobile")
    public String mobile;
    @SerializedName("unionid")
    public String unionid;
    /**
     * Stays null when the two-argument constructor is used; under Gson's default settings it is
     * then omitted from the output.
     */
    @SerializedName("vertify_confirm_tag")
    public String vertify_confirm_tag;
    /**
     * Set only by the four-argument constructor.
     */
    @SerializedName("realName")
    public String realName;

    public BindByCodeLogin(String mobile, String unionid, String vertify_confirm_tag) {
        this.mobile = mobile;
        this.unionid = unionid;
        this.vertify_confirm_tag = vertify_confirm_tag;
    }

    public BindByCodeLogin(String mobile, String unionid) {
        this.mobile = mobile;
        this.unionid = unionid;
    }

    public BindByCodeLogin(String mobile, String unionid, String vertify_confirm_tag, String realName) {
        this.mobile = mobile;
        this.unionid = unionid;
        this.vertify_confirm_tag = vertify_confirm_tag;
        this.realName = realName;
    }
}
