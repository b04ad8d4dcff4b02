/*
 * Gson-bound record describing a versioned release from the server: version text, update notes,
 * create and update times, several URLs, a type and a rewrite value. Every field, numeric-looking
 * ones included, is a private String behind a plain getter and setter, so nothing is parsed or
 * checked on read.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class ServerBean {

    /**
     * id : 1
     * version_num : 1.0.1
     * update_content : 测试版
     * create_time : 2018-05-21 10:55:02
     * update_time : 2018-05-21 10:55:06
     * type : 105
     * rewrite : 1
     */

    @SerializedName("id")
    private String id;
    /**
     * Version text such as 1.0.1. Comparing versions needs splitting on dots, since string order
     * puts 1.0.10 before 1.0.2.
     */
    @SerializedName("version_num")
    private String versionNum;
    @SerializedName("update_content")
    private String updateContent;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("update_time")
    private String updateTime;
    /**
     * url, api_url, site_url and img_url bind to four distinct keys. The sample shows none of
     * them, so each may be null.
     */
    @SerializedName("url")
    private String url;
    /**
     * Numeric in the sample yet held as text, as are id and rewrite, so a check against a number
     * must parse it or compare strings.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("api_url")
    private String apiUrl;
    @SerializedName("site_url")
    private String siteUrl;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("rewrite")
    private String rewrite;

    public String getId() {
        return id;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRewrite() {
        return rewrite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setRewrite(String rewrite) {
        this.rewrite = rewrite;
    }
}
