/*
 * Gson model for a tribe management module: tribe and role names, the user's avatar and name, an
 * icon, an application image, a VIP tag and the icon_data list, with each element read into
 * IconDataBean.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipModule {


    /**
     * tirbe_name : 微世纪
     * tribe_role_name : 调皮超人组
     * module_name : 帖子管理
     * user_avatar :
     * user_name :
     * icon_link : data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAsAAAALCAYAAACprHcmAAAABmJLR0QA/wD/AP+gvaeTAAAAhklEQVQYGZXBoQrCUBiA0W/OBx2CIAj+IFwyGSwDrzPZfAGDzynE98G7Ybcw2DJ5CiJm8RxEzEeOImb2e7Ksdl6wXvYpDarqZ9nbzepRfAiai3462rd2a5AhyLktsM0By3nCXR6YpAE7r5HDifv8EheGyGA+dof+HELMKjGYbeyLUYyfg14cfoEdDcR++Cf2pyAK8QKB9kzebH1V+wAAAABJRU5ErkJggg==
     * apply_img : img.jpg
     * is_vip_tag : 2
     * icon_data : [{"img_path":"","name":"用户管理","link":"pinxuanxudian"},{"img_path":"","name":"消息中心","link":"xiaoxizhongxin"},{"img_path":"","name":"消息发布","link":"xinxifabu"},{"img_path":"","name":"公告管理","link":"gonggaoguanli"},{"img_path":"","name":"帖子管理","link":"tiezi"},{"img_path":"","name":"房间管理","link":"fangjianguanli"}]
     */

    @SerializedName("tirbe_name")
    public String tirbeName;
    @SerializedName("tribe_role_name")
    public String tribeRoleName;
    @SerializedName("module_name")
    public String moduleName;
    @SerializedName("user_avatar")
    public String userAvatar;
    @SerializedName("user_name")
    public String userName;
    /**
     * icon_link can carry the image inline rather than as a path, as the sample shows, so the
     * value can be long.
     */
    @SerializedName("icon_link")
    public String iconLink;
    @SerializedName("apply_img")
    public String applyImg;
    /**
     * is_vip_tag is text, "2" in the sample, so compare it as a string rather than a number.
     */
    @SerializedName("is_vip_tag")
    public String isVipTag;
    @SerializedName("icon_data")
    public List<IconDataBean> iconData;


    /**
     * One module entry; in the sample, link is a plain identifier string rather than a URL, and
     * img_path can be empty.
     */
    public static class IconDataBean {
        /**
         * img_path :
         * name : 用户管理
         * link : pinxuanxudian
         */

        @SerializedName("img_path")
        public String imgPath;
        @SerializedName("name")
        public String name;
        @SerializedName("link")
        public String link;
    }
}
