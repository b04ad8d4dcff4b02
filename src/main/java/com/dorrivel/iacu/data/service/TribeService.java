/*
 * Declares the tribe-related endpoints as Retrofit methods, almost all POSTing form fields under
 * Tribe/, with one call each under RailCircle/ and Wellknow_business/. Most send one string in
 * field p. Five calls add field n, and getMyPublishCircle and getTribesActivityList send n alone.
 * Replies are parsed into the type argument of HttpResult, except in registeredTribe, which yields
 * the raw ResponseBody so the caller reads and interprets the bytes itself. URL paths are
 * case-sensitive, so the capital T in Tribe/ here stays distinct from the lowercase tribe/ in
 * MessageService.
 */
package com.dorrivel.iacu.data.service;

import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.response.tribe.JoinTribeHome;
import com.dorrivel.iacu.data.model.response.tribe.SimpleURL;
import com.dorrivel.iacu.data.model.response.tribe.ToGroupId;
import com.dorrivel.iacu.data.model.response.tribe.TribeDescInfo;
import com.dorrivel.iacu.data.model.response.tribe.TribeShopGoods;
import com.dorrivel.iacu.data.model.response.tribe.TribesFamilyList;
import com.dorrivel.iacu.data.model.response.tribe.UnauditNum;
import com.dorrivel.iacu.data.model.response.tribe.WxShareInfo;
import com.dorrivel.iacu.data.model.response.user.MoneyLog;
import com.dorrivel.lib.bean.Activities;
import com.dorrivel.lib.bean.Announcement;
import com.dorrivel.lib.bean.TopicDetailsInfo;
import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.data.result.HttpResult;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TribeService {

    /**
     * 获取商会动态
     */
    @FormUrlEncoded
    @POST("Tribe/getAnnounceByTribe")
    Flowable<HttpResult<List<Announcement>>> getAnnouncementList(@Field("p") String p, @Field("n") String pre_page);


    /**
     * 获取商会活动
     */
    @FormUrlEncoded
    @POST("Tribe/getActivityByTribe")
    Flowable<HttpResult<List<Activities>>> getActivitysByTribe(@Field("p") String p, @Field("n") String pre_page);

    /**
     * 获取商会加入注册主页
     */
    @FormUrlEncoded
    @POST("Tribe/Home")
    Flowable<HttpResult<JoinTribeHome>> getJoinTribeHome(@Field("p") String p);

    /**
     * 获取商会列表
     */
    @FormUrlEncoded
    @POST("Tribe/getEasyProductTrueTribe")
    Flowable<HttpResult<List<Tribe>>> getEasyProductTrueTribe(@Field("p") String p);

    /**
     * 获取商会文章列表
     */
    @FormUrlEncoded
    @POST("Tribe/tribe_article_list")
    Flowable<HttpResult<List<Activities>>> getArticleList(@Field("p") String p, @Field("n") String pre_page);

    /**
     * 检测活动状态
     */
    @FormUrlEncoded
    @POST("Tribe/check_activity")
    Flowable<HttpResult<SimpleURL>> checkActivity(@Field("p") String p);

    /**
     * 获取商会标签列表
     */
    @FormUrlEncoded
    @POST("Tribe/tribeTab")
    Flowable<HttpResult<List<Activities>>> tribeLabelList(@Field("p") String p, @Field("n") String pre_page);

    /**
     * 解散群聊
     */
    @POST("Tribe/deleteGroupingGroupChat")
    @FormUrlEncoded
    Flowable<HttpResult<String>> dismissTeam(@Field("p") String params);

    /**
     * 获取分组id
     */
    @FormUrlEncoded
    @POST("Tribe/taxonomicGroups")
    Flowable<HttpResult<ToGroupId>> tribeToGroup(@Field("p") String p);

    /**
     * 创建商会邀请码
     */
    @FormUrlEncoded
    @POST("Tribe/invite")
    Flowable<HttpResult<String>> invite(@Field("p") String p);

    /**
     * 判断是否显示审核页面
     */
    @FormUrlEncoded
    @POST("Tribe/managingtribeList")
    Flowable<HttpResult<UnauditNum>> getTribeUnaudit(@Field("p") String p);

    /**
     * 获取商会成员列表
     */
    @FormUrlEncoded
    @POST("Tribe/tribe_memberList")
    Flowable<HttpResult<List<TribesFamilyList>>> getMemberList(@Field("p") String p);

    /**
     * 搜索成员
     */
    @FormUrlEncoded
    @POST("Tribe/search_member")
    Flowable<HttpResult<List<TribesFamilyList>>> getSearchMember(@Field("p") String p);

    /**
     * 移除成员 (tribe_id, customer_ids comma-separated)
     */
    @FormUrlEncoded
    @POST("Tribe/delete_member")
    Flowable<HttpResult<String>> deleteMembers(@Field("p") String p);

    /**
     * 获取我发布的圈子话题
     */
    @FormUrlEncoded
    @POST("RailCircle/Topic_List")
    Flowable<HttpResult<ListData<TopicDetailsInfo>>> getMyPublishCircle(@Field("n") String per_page);

    /**
     * 用户信息
     */
    @FormUrlEncoded
    @POST("Wellknow_business/tribe_detail_Personage")
    Flowable<HttpResult<TribeDescInfo>> getTribeDesc(@Field("p") String p);

    /**
     * 获取商会活动列表
     * 从后台获取
     */
    @FormUrlEncoded
    @POST("Tribe/Activity_list")
    Flowable<HttpResult<ListData<Activities>>> getTribesActivityList(@Field("n") String per_page);

    /**
     * 商会本组织公告
     */
    @FormUrlEncoded
    @POST("Tribe/Announcement_list")
    Flowable<HttpResult<List<Announcement>>> getTribesAnnouncementList(@Field("p") String p);

    /**
     * 更新微信分享信息，
     */
    @FormUrlEncoded
    @POST("Tribe/wechatShareCookie")
    Flowable<HttpResult<String>> updateWxShare(@Field("p") String p);

    /**
     * 邀请好友，
     */
    @FormUrlEncoded
    @POST("Tribe/wx_share")
    Flowable<HttpResult<WxShareInfo>> getWxShare(@Field("p") String p);
    /**
     * 获取用户余额及获取交易记录
     */
    @FormUrlEncoded
    @POST("Tribe/getUserPropertyLog")
    Flowable<HttpResult<ListData<MoneyLog>>> getUserDealRecordLog(@Field("p") String p);

    /**
     * 获取用户余额及获取交易记录
     */
    @FormUrlEncoded
    @POST("Tribe/getUserPropertyLogOld")
    Flowable<HttpResult<ListData<MoneyLog>>> getUserDealRecordLogOld(@Field("p") String p);

    /**
     * 注册商会
     */
    @FormUrlEncoded
    @POST("Tribe/signup_tribe")
    Flowable<ResponseBody> registeredTribe(@Field("p") String p);

    /**
     * 获取店铺的产品列表
     */
    @FormUrlEncoded
    @POST("Tribe/tribe_product")
    Flowable<HttpResult<ListData<TribeShopGoods>>> getTribeShopGoodsList(@Field("p") String p, @Field("n") String n);

}
