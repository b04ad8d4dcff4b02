/*
 * Declares the user-profile, invitation, privacy, VIP card and map endpoints as Retrofit methods,
 * almost all form-encoded POSTs that carry one string in field p and return a Flowable of
 * HttpResult. Three methods build their bodies differently: updateAvatar is multipart with two
 * RequestBody parts, editVipDetail posts a caller-built RequestBody as the whole body, and
 * updateAuthVipCardDetail sends four named fields instead of p. epidemicData posts no body at all,
 * and authVipCardList is the only method that adds field n. The interface holds no state, and each
 * returned Flowable makes its own request when subscribed.
 */
package com.dorrivel.iacu.data.service;

import com.dorrivel.iacu.data.TribeMapData;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.response.EpidemicData;
import com.dorrivel.iacu.data.model.response.tribe.Comment;
import com.dorrivel.iacu.data.model.response.tribe.InviteChamberFriend;
import com.dorrivel.iacu.data.model.response.tribe.InviteCodeUrl;
import com.dorrivel.iacu.data.model.response.tribe.JoinTribeList;
import com.dorrivel.iacu.data.model.response.tribe.LabelInfoList;
import com.dorrivel.iacu.data.model.response.tribe.PersonalHomepage;
import com.dorrivel.iacu.data.model.response.tribe.PreEntryPersonalInfo;
import com.dorrivel.iacu.data.model.response.tribe.SweepInviteCode;
import com.dorrivel.iacu.data.model.response.tribe.UserPrivacy;
import com.dorrivel.iacu.data.model.response.vipcard.ApplyVipCardResponse;
import com.dorrivel.iacu.data.model.response.vipcard.CheckIdCard;
import com.dorrivel.iacu.data.model.response.vipcard.VipCardAuth;
import com.dorrivel.iacu.data.model.response.vipcard.VipCardInfoResponse;
import com.dorrivel.iacu.data.model.response.vipcard.VipCardResponse;
import com.dorrivel.iacu.data.model.response.vipcard.VipRoleInfo;
import com.dorrivel.lib.bean.PlotInfo;
import com.dorrivel.lib.data.result.HttpResult;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface TribeUserService {

    /**
     * 人物主页
     */
    @FormUrlEncoded
    @POST("User/user_brief")
    Flowable<HttpResult<PersonalHomepage>> getUserBrief(@Field("p") String params);


    /**
     * 人物主页
     */
    @FormUrlEncoded
    @POST("Tribe/staff_brief")
    Flowable<HttpResult<PreEntryPersonalInfo>> tribeStaffBrief(@Field("p") String param);

    /**
     * 用户评论接口
     */
    @FormUrlEncoded
    @POST("User/user_comment")
    Flowable<HttpResult<ListData<Comment>>> getUserComment(@Field("p") String params);


    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("User/user_real_name")
    Flowable<HttpResult<String>> setUserRealName(@Field("p") String param);


    /**
     * 用户信息修改
     */
    @FormUrlEncoded
    @POST("User/edit_user_info")
    Flowable<HttpResult<String>> editInfo(@Field("p") String params);


    /**
     * 点赞用户
     */
    @FormUrlEncoded
    @POST("User/upvote_user")
    Flowable<HttpResult<String>> upvoteUser(@Field("p") String p);


    /**
     * 创建邀请码
     */
    @FormUrlEncoded
    @POST("Tribe/Create_Invite_Code")
    Flowable<HttpResult<InviteCodeUrl>> createInviteCode(@Field("p") String p);

    /**
     * 扫码邀请码信息
     */
    @FormUrlEncoded
    @POST("Tribe/Sweep_Invite_Code")
    Flowable<HttpResult<SweepInviteCode>> sweepInviteCode(@Field("p") String p);


    /**
     * 商工会邀请好友邀请码信息
     */
    @FormUrlEncoded
    @POST("Tribe/Commerce_Invite_Friend")
    Flowable<HttpResult<SweepInviteCode>> chamberFriend(@Field("p") String p);


    /**
     * 修改电话是否公开
     */
    @FormUrlEncoded
    @POST("Tribe/updateShowMobile")
    Flowable<HttpResult<String>> updateShowMobile(@Field("p") String p);

    /**
     * 修改出生日期是否公开
     */
    @FormUrlEncoded
    @POST("Tribe/updateShowDob")
    Flowable<HttpResult<String>> updateShowDob(@Field("p") String p);


    /**
     * 修改地址是否公开
     */
    @FormUrlEncoded
    @POST("Tribe/updateShowAddress")
    Flowable<HttpResult<String>> updateShowAddress(@Field("p") String p);

    /**
     * 推荐企业
     */
    @FormUrlEncoded
    @POST("Tribe/commerceChamber_Friend")
    Flowable<HttpResult<InviteChamberFriend>> inviteChamberFriend(@Field("p") String p);

    /**
     * 创建资源需求
     */
    @FormUrlEncoded
    @POST("User/save_customer_row")
    Flowable<HttpResult<String>> saveResourceDemand(@Field("p") String p);


    /**
     * 获取用户隐私
     */
    @FormUrlEncoded
    @POST("User/get_privacy_data")
    Flowable<HttpResult<UserPrivacy>> getUserPrivacy(@Field("p") String p);


    /**
     * 修改用户隐私资料
     */
    @FormUrlEncoded
    @POST("User/privacy_settings")
    Flowable<HttpResult<String>> editUserPrivacy(@Field("p") String p);


    /**
     * 保存用户资料
     */
    @FormUrlEncoded
    @POST("User/userPreservation")
    Flowable<HttpResult<String>> editUserPreservation(@Field("p") String p);


    /**
     * 修改用户身份
     */
    @FormUrlEncoded
    @POST("User/user_identity")
    Flowable<HttpResult<String>> setUserIdentity(@Field("p") String p);

    /**
     * 修改标签
     */
    @FormUrlEncoded
    @POST("User/CustomerLabelAdd")
    Flowable<HttpResult<String>> tribeInfoAddLabel(@Field("p") String p);

    /**
     * 获取标签
     */
    @FormUrlEncoded
    @POST("User/CustomerLabelConfig")
    Flowable<HttpResult<LabelInfoList>> tribeInfoHobbyLabel(@Field("p") String p);

    /**
     * 修改头像
     */
    @Multipart
    @POST("User/update_avatar")
    Flowable<HttpResult<String>> updateAvatar(@Part("p") RequestBody params, @Part("file\"; filename=\"image.jpg") RequestBody image);


    /**
     * 获取经纬度搜索
     */
    @FormUrlEncoded
    @POST("Maparea/searchMapMark")
    Flowable<HttpResult<List<PlotInfo>>> mapSearch(@Field("p") String params);


    /**
     * Reads the JoinTribeList for the value in field p. The update call below returns only a
     * String, so seeing the effect of an update means calling this one again. As with every method
     * in the interface, nothing is sent until the returned Flowable is subscribed, and each
     * subscription sends a fresh request, so subscribing twice posts twice.
     */
    @FormUrlEncoded
    @POST("Tribe_social/card_select_tribe")
    Flowable<HttpResult<JoinTribeList>> getJoinTribeList(@Field("p") String param);

    @FormUrlEncoded
    @POST("Tribe_social/update_tribe_show")
    Flowable<HttpResult<String>> updateJoinTribeList(@Field("p") String param);


    /**
     * 获取VIP列表
     */
    @FormUrlEncoded
    @POST("Tribe_social/tribe_vip_list")
    Flowable<HttpResult<VipCardResponse>> getTribeVipList(@Field("p") String p);

    /**
     * 获取VIP认证列表
     */
    @FormUrlEncoded
    @POST("Tribe_social/tribe_vip_authentication_list")
    Flowable<HttpResult<VipCardResponse>> getTribeVipAuthList(@Field("p") String p);

    /**
     * 获取单个vip信息
     */
    @FormUrlEncoded
    @POST("Tribe_social/tribe_vip_detail")
    Flowable<HttpResult<VipCardInfoResponse>> getVipDetail(@Field("p") String p);

    /**
     * 获取认证会员卡详情
     */
    @FormUrlEncoded
    @POST("Tribe_social/tribe_vip_auth_detail")
    Flowable<HttpResult<VipCardInfoResponse>> authVipCardDetail(@Field("p") String p);

    /**
     * 获取认证会员卡列表
     */
    @FormUrlEncoded
    @POST("Tribe_social/tribe_vip_auth_list")
    Flowable<HttpResult<ListData<VipCardAuth>>> authVipCardList(@Field("p") String p, @Field("n") String n);

    /**
     * 获取可申请vip-list角色数据
     */
    @FormUrlEncoded
    @POST("Tribe_social/tribe_vip_role_list")
    Flowable<HttpResult<List<VipRoleInfo>>> tribeVipRoleList(@Field("p") String p);


    /**
     * 提交表单
     */
    @POST("Tribe_social/tribe_vip_ajax_edit")
    Flowable<HttpResult<ApplyVipCardResponse>> editVipDetail(@Body RequestBody body);

    /**
     * 编辑申请vip表单
     */
    @FormUrlEncoded
    @POST("Tribe_social/tribe_vip_edit_index")
    Flowable<HttpResult<VipCardInfoResponse>> vipCardEditIndex(@Field("p") String p);

    /**
     * 搜索认证vip列表
     */
    @FormUrlEncoded
    @POST("Tribe_social/tribe_vip_auth_search_list")
    Flowable<HttpResult<List<VipCardAuth>>> vipCardAuthSearch(@Field("p") String p);

    /**
     * 认证vip状态更改
     */
    @FormUrlEncoded
    @POST("Tribe_social/tribe_vip_ajax_update_auth")
    Flowable<HttpResult<String>> updateAuthVipCardDetail(@Field("type") String type, @Field("tribe_id") String params,
                                                   @Field("status") String param, @Field("customer_id") String customerId);

    /**
     * 检测当前用户是否可提交vip
     */
    @POST("Tribe_social/tribe_vip_id_card")
    @FormUrlEncoded
    Flowable<HttpResult<CheckIdCard>> checkIdCard(@Field("p") String p);


    /**
     * 删除评论
     */
    @POST("Tribe_social/delete_tribe_social_comment")
    @FormUrlEncoded
    Flowable<HttpResult<String>> deleteComment(@Field("p") String p);

    /**
     * 获取疫情填报信息
     */
    @POST("Tribe_social/tribe_epidemic_from")
    Flowable<HttpResult<EpidemicData>> epidemicData();

    /**
     * 疫情地图数据
     */
    @FormUrlEncoded
    @POST("Tribe_social/tribe_epidemic_map_list")
    Flowable<HttpResult<TribeMapData>> tribeMapList(@Field("p") String p);
}
