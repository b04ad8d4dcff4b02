/*
 * Retrofit interface for three chat queries whose paths come from NIMAPIConstants. Each sends a
 * single form-encoded field named "p" and returns the server's HttpResult wrapper around a
 * Gson-mapped data class as an RxJava Flowable, so the request runs only once it is subscribed.
 */
package com.netease.nim.uikit.service;

import com.netease.nim.uikit.service.data.CheckIsTribeMember;
import com.netease.nim.uikit.service.data.CheckYunXinTeam;
import com.netease.nim.uikit.service.data.FriendAuthorityStatus;
import com.dorrivel.lib.data.result.HttpResult;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NIMChatService {

    @POST(NIMAPIConstants.CHAT_GET_FRIEND_AUTHORITY)
    @FormUrlEncoded
    Flowable<HttpResult<FriendAuthorityStatus>> getFriendAuthority(@Field("p") String p);

    @POST(NIMAPIConstants.CHAT_CHECK_YUN_XIN_TEAM)
    @FormUrlEncoded
    Flowable<HttpResult<CheckYunXinTeam>> chatCheckYunXinTeam(@Field("p") String p);

    @POST(NIMAPIConstants.CHAT_CHECK_IS_TRIBE_STAFF)
    @FormUrlEncoded
    Flowable<HttpResult<CheckIsTribeMember>> chatCheckIsTribeMember(@Field("p") String p);

}
