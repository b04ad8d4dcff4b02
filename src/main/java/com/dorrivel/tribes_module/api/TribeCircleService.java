/*
 * Declares Retrofit endpoints for circle topics under two path prefixes, Tribe and RailCircle:
 * message lists, topic details, comments, upvotes, deletion, sorting, complaints and member
 * details. Responses arrive as a Flowable of HttpResult, and list payloads are either wrapped in
 * ListData or delivered as a plain List depending on the method. Most calls post url-encoded
 * fields. A few put p in the URL query string instead, and the two GET methods can only do so.
 */
package com.dorrivel.tribes_module.api;

import com.dorrivel.lib.bean.TopicDetailsInfo;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.activity.bean.ReplyMessage;
import com.dorrivel.tribes_module.activity.bean.TopicMessage;
import com.dorrivel.tribes_module.activity.bean.TribeInfo2;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.response.tribe.TopicInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 圈子相关API服务
 */
public interface TribeCircleService {

    // ==================== Message List ====================
    @POST("Tribe/message_list")
    @FormUrlEncoded
    Flowable<HttpResult<ListData<TopicMessage>>> getMessageList(
            @Field("p") String param,
            @Field("n") String userId
    );

    // ==================== Delete ====================
    @POST("Tribe/del_history_message")
    @FormUrlEncoded
    Flowable<HttpResult<String>> deleteHistoryMessage(
            @Field("p") String param
    );

    @POST("Tribe/del_topic")
    @FormUrlEncoded
    Flowable<HttpResult<String>> deleteTopic(
            @Field("p") String param
    );

    // ==================== Sort ====================
    @POST("Tribe/sort_topic")
    @FormUrlEncoded
    Flowable<HttpResult<String>> sortTopic(
            @Field("p") String param
    );

    /**
     * Has the same response shape as deleteTopic above but targets the RailCircle prefix rather
     * than Tribe.
     */
    @POST("RailCircle/Del_Topic")
    @FormUrlEncoded
    Flowable<HttpResult<String>> deleteCircleTopic(
            @Field("p") String param
    );

    /**
     * Has no FormUrlEncoded, so p travels as a URL query parameter on a POST without a form body,
     * unlike addCircleTopicComment, which sends it as a form field.
     */
    @POST("Tribe/add_topic_comment")
    Flowable<HttpResult<String>> addTopicComment(
            @Query("p") String param
    );

    // ==================== Upvote ====================
    @POST("RailCircle/AddUpvote")
    @FormUrlEncoded
    Flowable<HttpResult<String>> addUpvote(
            @Field("p") String param
    );

    // ==================== Topic Detail ====================
    @POST("Tribe/topic_detail")
    @FormUrlEncoded
    Flowable<HttpResult<TopicDetailsInfo>> getTopicDetail(
            @Field("p") String param
    );

    /**
     * Counterpart of addUpvote; both hit RailCircle paths and return only a string result.
     */
    @POST("RailCircle/CancelUpvote")
    @FormUrlEncoded
    Flowable<HttpResult<String>> cancelUpvote(
            @Field("p") String param
    );

    /**
     * Posts to the same path as getMessageList but sends only p and decodes data as a bare List
     * rather than ListData, so it parses only when the server returns a JSON array there.
     */
    @POST("Tribe/message_list")
    @FormUrlEncoded
    Flowable<HttpResult<List<TopicMessage>>> getMessageListItems(
            @Field("p") String param
    );

    @POST("RailCircle/Release_Tribes")
    @FormUrlEncoded
    Flowable<HttpResult<List<TopicInfo>>> releaseTribes(
            @Field("p") String param
    );

    // ==================== Comment ====================
    @POST("RailCircle/Delete_Comment")
    @FormUrlEncoded
    Flowable<HttpResult<String>> deleteComment(
            @Field("p") String param
    );

    @POST("Tribe/del_comment")
    @FormUrlEncoded
    Flowable<HttpResult<String>> deleteTopicComment(
            @Field("p") String param
    );

    @POST("RailCircle/add_topic_comment")
    @FormUrlEncoded
    Flowable<HttpResult<String>> addCircleTopicComment(
            @Field("p") String param
    );

    /**
     * Paged like getMessageList: p and n both go as form fields, and the ListData wrapper carries
     * the TopicDetailsInfo items.
     */
    @POST("Tribe/circle_topic_list")
    @FormUrlEncoded
    Flowable<HttpResult<ListData<TopicDetailsInfo>>> getCircleTopicList(
            @Field("p") String param,
            @Field("n") String userId
    );

    @POST("Tribe/upvote_topic")
    @FormUrlEncoded
    Flowable<HttpResult<String>> upvoteTopic(
            @Field("p") String param
    );

    // ==================== Topic Detail (GET) ====================
    @GET("RailCircle/Topic_Detail")
    Flowable<HttpResult<TopicDetailsInfo>> getTopicDetailByQuery(
            @Query("p") String param
    );

    /**
     * A GET cannot carry a form body, so both p and n are appended to the URL query string.
     */
    @GET("RailCircle/Topic_Comment")
    Flowable<HttpResult<ListData<ReplyMessage>>> getTopicComments(
            @Query("p") String param,
            @Query("n") String userId
    );

    // ==================== Topic Comment List ====================
    @POST("Tribe/topic_comment_list")
    @FormUrlEncoded
    Flowable<HttpResult<ListData<ReplyMessage>>> getTopicCommentList(
            @Field("p") String param,
            @Field("n") String userId
    );

    // ==================== Complaint ====================
    @POST("Tribe/add_topic_complaint")
    @FormUrlEncoded
    Flowable<HttpResult<String>> addTopicComplaint(
            @Field("p") String param
    );

    // ==================== Member Detail ====================
    @POST("Tribe/member_detail")
    @FormUrlEncoded
    Flowable<HttpResult<TribeInfo2>> getMemberDetail(
            @Field("p") String param
    );
}
