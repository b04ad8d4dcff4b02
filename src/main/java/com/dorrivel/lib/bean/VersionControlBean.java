/*
 * Gson model for version control settings: the version number, download and site links, update
 * notes, force and show flags, labels and a theme flag. Every value is a string except
 * isSetThemeGray.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class VersionControlBean {


    /**
     * id : 9
     * version_num : 2.0.1
     * app_download_url : www.baidu.com
     * update_content : asdksdkald
     * create_time : 1527748820
     * update_time : 1527748820
     * type : Android2
     * forceupdate : 1
     * showupdate : 1
     * c_url :
     * site_url :
     * c_site_url :
     * api_url :
     * img_url :
     * 51ehw_url :
     * 51ehw_api_url :
     * 51ehw_verion :
     * jf_url :
     * jf_mall_url :
     * rewrite :
     * app_label_id : 3
     * label_logo : dfsfsdfdfs
     * system_img_url :
     * url :
     */

    @SerializedName("id")
    public String id;
    @SerializedName("version_num")
    public String versionNum;
    @SerializedName("app_download_url")
    public String appDownloadUrl;
    @SerializedName("update_content")
    public String updateContent;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("update_time")
    public String updateTime;
    /**
     * type holds text such as Android2 in the sample.
     */
    @SerializedName("type")
    public String type;
    /**
     * Unlike in UpdateVersionBean, forceupdate and showupdate are strings here, so the sample
     * value 1 arrives as "1" and comparisons must use text.
     */
    @SerializedName("forceupdate")
    public String forceupdate;
    @SerializedName("showupdate")
    public String showupdate;
    @SerializedName("c_url")
    public String cUrl;
    @SerializedName("site_url")
    public String siteUrl;
    @SerializedName("c_site_url")
    public String cSiteUrl;
    @SerializedName("api_url")
    public String apiUrl;
    @SerializedName("img_url")
    public String imgUrl;
    /**
     * These keys begin with a digit, which a Java identifier cannot, so the annotation supplies
     * the JSON name and the fields drop the digits.
     */
    @SerializedName("51ehw_url")
    public String ehwUrl;
    @SerializedName("51ehw_api_url")
    public String ehwApiUrl;
    @SerializedName("51ehw_verion")
    public String ehwVerion;
    @SerializedName("jf_url")
    public String jfUrl;
    @SerializedName("jf_mall_url")
    public String jfMallUrl;
    @SerializedName("rewrite")
    public String rewrite;
    @SerializedName("app_label_id")
    public String appLabelId;
    @SerializedName("label_logo")
    public String labelLogo;
    @SerializedName("system_img_url")
    public String systemImgUrl;
    /**
     * An int that reads as 0 when absent; it is not listed in the sample above.
     */
    @SerializedName("is_set_theme_gray")
    public int isSetThemeGray;
    @SerializedName("url")
    public String url;
}
