package com.dorrivel.iacu.data.model.response.info;

import com.google.gson.annotations.SerializedName;

/**
 * JSON keys differ from field names: objective fills purpose, info fills content, scene fills
 * usage_scenario, and total fills collect.
 */
public class Information {
//参数	示例值	说明
//id	1	文章id（分享用）
//title	双十一活动成功率	标题
//objective	蚂蚁金服等其他讨论	文章目的
//info	一个关于蚂蚁金服如何蚂蚁金服如何蚂蚁金服如何…………		                文章内容
//scene	1.使用场景； 2.使用场景……	        使用场景
//total	90	                        浏览次数

    @SerializedName("id")
    public String Id;
    @SerializedName("title")
    public String title;
    @SerializedName("objective")
    public String purpose;
    @SerializedName("info")
    public String content;
    @SerializedName("scene")
    public String usage_scenario;
    @SerializedName("total")
    public String collect;
}
