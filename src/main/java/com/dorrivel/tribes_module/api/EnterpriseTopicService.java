/*
 * Declares the Retrofit endpoints for the enterprise-style topic screens: creating, reading,
 * listing, deleting and upvoting topics, adding and deleting comments, unread counts and one
 * avatar upload. Each method returns a Flowable wrapping the shared HttpResult envelope, so with
 * the RxJava call adapter the request is sent only when a caller subscribes. Form methods send
 * their arguments as the fields p and n in a url-encoded body. Body methods post a RequestBody
 * that the caller builds, so the caller also sets its content type.
 */
package com.dorrivel.tribes_module.api;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.Id;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseDetailInfo;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseNotReadNum;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseUserTopic;
import com.dorrivel.tribes_module.data.response.tribe.MessageListResponse;
import com.dorrivel.tribes_module.data.response.tribe.TribePost;
import com.dorrivel.tribes_module.data.response.tribe.TypeInfo;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 企业风格话题相关API服务
 */
public interface EnterpriseTopicService {

    /**
     * Takes a caller-built RequestBody instead of form fields, so the payload format and media
     * type are decided where the body is created.
     */
    @POST("Corporation_style/Create_Topic")
    Flowable<HttpResult<Id>> createTopic(
            @Body RequestBody requestBody
    );

    @FormUrlEncoded
    @POST("Corporation_style/TopicDetail")
    Flowable<HttpResult<EnterpriseDetailInfo>> getTopicDetail(
            @Field("p") String param
    );

    @FormUrlEncoded
    @POST("Corporation_style/Delete_Topic")
    Flowable<HttpResult<String>> deleteTopic(
            @Field("p") String param
    );

    /**
     * Adds a second form field n beside p, and both are strings, so numeric values must be
     * formatted by the caller before the call.
     */
    @FormUrlEncoded
    @POST("Corporation_style/Topic_List")
    Flowable<HttpResult<ListData<TribePost>>> getTopicList(
            @Field("p") String param,
            @Field("n") String pageSize
    );

    @FormUrlEncoded
    @POST("Corporation_style/My_Message")
    Flowable<HttpResult<MessageListResponse>> getMyMessage(
            @Field("p") String param
    );

    @FormUrlEncoded
    @POST("Corporation_style/Add_Upvote")
    Flowable<HttpResult<TypeInfo>> addUpvote(
            @Field("p") String param
    );

    @FormUrlEncoded
    @POST("Corporation_style/DeleteComment")
    Flowable<HttpResult<String>> deleteComment(
            @Field("p") String param
    );

    @FormUrlEncoded
    @POST("Corporation_style/NotReadNum")
    Flowable<HttpResult<EnterpriseNotReadNum>> getNotReadNum(
            @Field("p") String param
    );

    /**
     * Returns the same Id result as createTopic but posts to a separate path.
     */
    @POST("Corporation_style/Create_Topic_new")
    Flowable<HttpResult<Id>> createTopicNew(
            @Body RequestBody requestBody
    );

    /**
     * This path sits outside the Corporation_style prefix used by the other methods, though it
     * still resolves against this interface's base URL.
     */
    @POST("User/update_avatar")
    Flowable<HttpResult<String>> updateAvatar(
            @Body RequestBody requestBody
    );

    @FormUrlEncoded
    @POST("Corporation_style/User_Topic")
    Flowable<HttpResult<EnterpriseUserTopic>> getUserTopic(
            @Field("p") String param
    );

    @FormUrlEncoded
    @POST("Corporation_style/Add_Comment")
    Flowable<HttpResult<Id>> addComment(
            @Field("p") String param
    );
}
