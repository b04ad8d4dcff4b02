/*
 * Mutable holder for one user's remark and contact details, keyed by the chat account id given at
 * construction. Every other field starts null and is filled through its setter. accid has no
 * setter, so it keeps its constructor value for the object's life. The class has no Gson
 * annotations, so any JSON mapping would use the field names as written, such as fCustomerId.
 */
package com.dorrivel.lib.data;

import java.util.List;

public class UserRemark {
    private String contactPhone;
    private String fCustomerId;
    private String nameRemark;
    private String mobileRemark;
    private String remark;

    /**
     * Public, unlike the other fields, so callers can replace the list directly as well as through
     * setRemarkImg, which stores the given reference without copying it.
     */
    public List<String> remarkImg;
    private String customerId;
    private String realName;
    private String phone;
    private String accid;
    private String teamNickname;
    private String verifyMsg;

    /**
     * Sets only accid and accepts null as given.
     */
    public UserRemark(String accid) {
        this.accid = accid;
    }

    public String getAccid() {
        return accid;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getMobileRemark() {
        return mobileRemark;
    }

    public String getNameRemark() {
        return nameRemark;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getRemarkImg() {
        return remarkImg;
    }

    public String getTeamNickname() {
        return teamNickname;
    }

    public String getVerifyMsg() {
        return verifyMsg;
    }

    public String getfCustomerId() {
        return fCustomerId;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setMobileRemark(String mobileRemark) {
        this.mobileRemark = mobileRemark;
    }

    public void setNameRemark(String nameRemark) {
        this.nameRemark = nameRemark;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkImg(List<String> remarkImg) {
        this.remarkImg = remarkImg;
    }

    public void setTeamNickname(String teamNickname) {
        this.teamNickname = teamNickname;
    }

    public void setVerifyMsg(String verifyMsg) {
        this.verifyMsg = verifyMsg;
    }

    public void setfCustomerId(String fCustomerId) {
        this.fCustomerId = fCustomerId;
    }
}
