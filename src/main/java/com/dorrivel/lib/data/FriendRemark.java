/*
 * Remark record for a friend, with Gson key mappings and getter/setter pairs. It holds the owner
 * and friend customer ids, a name remark, a phone remark, free text and image addresses. Two
 * constructors build it: the six-argument one also sets the image list, and the five-argument one
 * leaves remarkImg null. Neither constructor sets id, so it comes only from JSON or setId.
 */
package com.dorrivel.lib.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendRemark {
    @SerializedName("f_customer_id")
    public String f_customer_id;
    @SerializedName("customer_id")
    public String customer_id;
    @SerializedName("name_remark")
    public String name_remark;
    @SerializedName("id")
    public String id;
    public String getCustomer_id() {
        return customer_id;

    }
    public String getF_customer_id() {
        return f_customer_id;
    }

    @SerializedName("mobile_remark")
    public String mobile_remark;
    @SerializedName("remark")
    public String remark;
    /**
     * Stores the list reference passed to the constructor or setter without copying it, so later
     * changes to that list show up here.
     */
    @SerializedName("remark_img")
    public   List<String>remarkImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getRemarkImg() {
        return remarkImg;
    }
    public String getRemark() {
        return remark;
    }

    public String getName_remark() {
        return name_remark;
    }

    public void setName_remark(String name_remark) {
        this.name_remark = name_remark;
    }

    public String getMobile_remark() {
        return mobile_remark;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setF_customer_id(String f_customer_id) {
        this.f_customer_id = f_customer_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkImg(List<String> remarkImg) {
        this.remarkImg = remarkImg;
    }

    public void setMobile_remark(String mobile_remark) {
        this.mobile_remark = mobile_remark;
    }
    /**
     * Arguments run owner id, friend id, name remark, phone remark, free text, images. Swapping
     * the two String ids still compiles but sends each id under the other's key.
     */
    public FriendRemark(String customer_id, String f_customer_id, String name_remark, String mobile_remark, String remark, List<String> remarkImg) {
        this.customer_id = customer_id;
        this.f_customer_id = f_customer_id;
        this.name_remark = name_remark;
        this.mobile_remark = mobile_remark;
        this.remark = remark;
        this.remarkImg = remarkImg;
    }
    /**
     * Leaves remarkImg null, so Gson with default settings omits remark_img when serializing.
     */
    public FriendRemark(String customer_id, String f_customer_id, String name_remark, String mobile_remark, String remark) {
        this.customer_id = customer_id;
        this.f_customer_id = f_customer_id;
        this.name_remark = name_remark;
        this.mobile_remark = mobile_remark;
        this.remark = remark;
    }
}
