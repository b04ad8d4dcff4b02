/*
 * Declares the chat and contact endpoints as a Retrofit service. Each method sends an HTTP POST to
 * a relative path taken from ApiPaths and returns a Flowable of HttpResult, whose payload type is
 * the data class filled from the response. Methods that take an argument are form-encoded and send
 * exactly one field, named "p", holding the whole request as one string. Methods without arguments
 * send a POST with an empty body. Because the paths are relative, they resolve against whatever
 * base URL the Retrofit instance is built with.
 */
package com.quatelio.friend_module.api;

import com.dorrivel.lib.data.EaseFriendInfo;
import com.dorrivel.lib.data.result.HttpResult;
import com.quatelio.friend_module.constant.ApiPaths;
import com.quatelio.friend_module.data.InviteRegisterShareInfo;
import com.quatelio.friend_module.data.PhoneAddressInfo;
import com.quatelio.friend_module.data.chat.ChatContactInfo;
import com.quatelio.friend_module.data.chat.ChatMsgInfo;
import com.quatelio.friend_module.data.chat.ChatMsgNum;
import com.quatelio.friend_module.data.chat.ChatSearchYunFriend;
import com.quatelio.friend_module.data.chat.CheckShield;
import com.quatelio.friend_module.data.chat.EaseMsgId;
import com.quatelio.friend_module.data.chat.EaseSearchMyFriend;
import com.quatelio.friend_module.data.chat.FriendAuthorityStatus;
import com.quatelio.friend_module.data.chat.GroupCodeUrl;
import com.quatelio.friend_module.data.chat.GroupMemberInfo;
import com.quatelio.friend_module.data.chat.params.AcceptApplyInfo;
import com.quatelio.friend_module.data.chat.params.EaseStatusParam;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The interface needs a Retrofit instance with an RxJava 2 call adapter, since every return type
 * is a Flowable, and a converter that can build HttpResult. With that adapter the request is only
 * sent when the Flowable is subscribed, and each new subscription sends it again, so subscribing
 * twice means two server calls. HTTP-level failures arrive through onError. To add an endpoint,
 * put its path in ApiPaths and keep the single "p" field, which every existing method that takes
 * an argument uses.
 */
public interface ChatApi {
    /**
     * 获取通讯录
     */
    @POST(ApiPaths.PATH_CONTACT_LIST)
    Flowable<HttpResult<List<ChatContactInfo>>> getContactList();

    /**
     * 获取最近联系列表
     */
    @POST(ApiPaths.PATH_MSG_LIST)
    Flowable<HttpResult<List<ChatMsgInfo>>> getMsgList();

    /**
     * 获取所有的群
     */
    @POST(ApiPaths.PATH_YUN_GROUP_LIST)
    Flowable<HttpResult<List<ChatMsgInfo>>> getYunGroupList();

    /**
     * 获取群组成员列表（包括群主在内）
     */

    @FormUrlEncoded
    @POST(ApiPaths.PATH_GROUP_MEMBER_LIST)
    Flowable<HttpResult<List<GroupMemberInfo>>> getGroupMembers(@Field("p") String str);

    /**
     * 修改会话列表未读消息的接口——阅读一条信息减一
     */
    @FormUrlEncoded
    @POST(ApiPaths.PATH_UPDATE_READ_LOG)
    Flowable<HttpResult<String>> updateReadLog(@Field("p") String str);


    /**
     * 首页APP聊天首页，未读系统消息、通知条数
     */
    @POST(ApiPaths.PATH_GET_MSG_NUM)
    Flowable<HttpResult<ChatMsgNum>> getMsgNum();

    /**
     * 好友申请列表接口
     */

    @POST(ApiPaths.PATH_APPLY_LIST)
    Flowable<HttpResult<List<EaseFriendInfo>>> getApplyList();

    /**
     * 同意好友申请接口
     */
    @FormUrlEncoded
    @POST(ApiPaths.PATH_ACCEPT_APPLY)
    Flowable<HttpResult<AcceptApplyInfo>> acceptApply(@Field("p") String str);


    /**
     * 删除好友
     */
    @FormUrlEncoded
    @POST(ApiPaths.PATH_DEL_FRIENDSHIP)
    Flowable<HttpResult<String>> delFriendship(@Field("p") String str);

    /**
     * 取消好友关系（谢绝消息+取消关注）
     */
    @FormUrlEncoded
    @POST(ApiPaths.PATH_DEL_RELATIONSHIP)
    Flowable<HttpResult<String>> delRelationship(@Field("p") String str);

    /**
     * 隐藏朋友圈接口，获取状态
     */
    @FormUrlEncoded
    @POST(ApiPaths.PATH_GET_HIDE_STATUS)
    Flowable<HttpResult<CheckShield>> getHideStatus(@Field("p") String str);

    /**
     * 隐藏朋友圈接口，发送结果
     */
    @FormUrlEncoded
    @POST(ApiPaths.PATH_HIDE_CIRCLE_SET)
    Flowable<HttpResult<String>> setHideCircle(@Field("p") String str);


    /**
     * 设置好友的权限
     */
    @FormUrlEncoded
    @POST(ApiPaths.PATH_SET_FRIEND_AUTHORITY)
    Flowable<HttpResult<String>> setFriendAuthority(@Field("p") String str);


    /**
     * 获取是否可以添加陌生人
     */
    @FormUrlEncoded
    @POST(ApiPaths.PATH_GET_FRIEND_AUTHORITY)
    Flowable<HttpResult<FriendAuthorityStatus>> getFriendAuthority(@Field("p") String str);

    /**
     * 搜索好友
     */
    @FormUrlEncoded
    @POST(ApiPaths.PATH_SEARCH_FRIEND)
    Flowable<HttpResult<EaseFriendInfo>> searchFriend(@Field("p") String str);


    /**
     * 搜索我的所有好友
     */
    @FormUrlEncoded
    @POST(ApiPaths.PATH_SEARCH_YUN_MY_FRIEND)
    Flowable<HttpResult<EaseSearchMyFriend>> searchMyFriend(@Field("p") String str);

    /**
     * 发送申请好友消息
     */
    @FormUrlEncoded
    @POST(ApiPaths.PATH_SEND_APPLY_MSG)
    Flowable<HttpResult<EaseStatusParam>> sendApplyMsg(@Field("p") String str);


    /**
     * 发送消息
     */
    @FormUrlEncoded
    @POST(ApiPaths.PATH_SEND_MSG)
    Flowable<HttpResult<EaseMsgId>> sendMsg(@Field("p") String str);


    /**
     * 消息发送出去成功后，后台同步修改消息状态   status
     */
    @FormUrlEncoded
    @POST(ApiPaths.PATH_UPDATE_MSG_STATUS)
    Flowable<HttpResult<String>> updateMsgStatus(@Field("p") String str);


    /**
     * 用户搜索
     */
    @FormUrlEncoded
    @POST(ApiPaths.PATH_SEARCH_YUN_FRIEND_V1)
    Flowable<HttpResult<ChatSearchYunFriend>> searchYunFriend(@Field("p") String str);


    /**
     * 统一群码接口
     */
    @FormUrlEncoded
    @POST(ApiPaths.PATH_YUN_GROUP_CODE)
    Flowable<HttpResult<GroupCodeUrl>> getYunGroupCode(@Field("p") String str);

    /**
     * 举报聊天用户
     */
    @FormUrlEncoded
    @POST(ApiPaths.PATH_CHAT_USER_REPORT)
    Flowable<HttpResult<String>> reportChatUser(@Field("p") String str);

    /**
     * 同步通讯录或查询通讯录
     */
    @FormUrlEncoded
    @POST(ApiPaths.PATH_ADDRESS_BOOK_SYNCHRONIZATION)
    Flowable<HttpResult<List<PhoneAddressInfo>>> syncAddressBook(@Field("p") String str);

    /**
     * 分享通讯录给邀请注册用户
     */
    @FormUrlEncoded
    @POST(ApiPaths.PATH_ADDRESS_BOOK_SHARE)
    Flowable<HttpResult<InviteRegisterShareInfo>> shareAddressBook(@Field("p") String str);
}
