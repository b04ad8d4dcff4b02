/*
 * Declares Retrofit endpoints for publishing circle content: topics, notices, activities and
 * activity backs, plus editor image upload, tribe sorting and owner checks. Save calls post a
 * caller-built RequestBody, while lookups and deletions send a single form field p. Every result
 * is wrapped in HttpResult inside a Flowable.
 */
package com.dorrivel.tribes_module.api;

import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.response.release.ActivityResponse;
import com.dorrivel.tribes_module.data.response.release.NoticeResponse;
import com.dorrivel.tribes_module.data.response.release.RoleMembers;
import com.dorrivel.tribes_module.data.result.RichImagePath;
import com.dorrivel.tribes_module.owner.bean.StatusResult;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 圈子话题发布相关 API 服务
 */
public interface TribeTopicPublishService {

    @POST("Tribe/save_topic_new")
    Flowable<HttpResult<String>> saveTopicNew(
            @Body RequestBody requestBody
    );

    /**
     * The part name closes the quoted name and appends a filename, so Retrofit writes a
     * Content-Disposition header of name="file"; filename="image.jpg" for this part. The part's
     * media type comes from the RequestBody the caller builds.
     */
    @Multipart
    @POST("Tribe/editor_uploads")
    Flowable<HttpResult<RichImagePath>> uploadEditorImage(
            @Part("file\"; filename=\"image.jpg") RequestBody imageFile
    );

    @POST("Tribe/save_topic")
    Flowable<HttpResult<String>> saveTopic(
            @Body RequestBody requestBody
    );

    @POST("Commerce/announcement_send_list")
    @FormUrlEncoded
    Flowable<HttpResult<List<RoleMembers>>> getAnnouncementSendList(
            @Field("p") String param
    );

    @POST("Tribe/save_notice")
    Flowable<HttpResult<String>> saveNotice(
            @Body RequestBody requestBody
    );

    /**
     * Sends only p and decodes data as a list of the shared Tribe bean.
     */
    @POST("Tribe/sort_tribe")
    @FormUrlEncoded
    Flowable<HttpResult<List<Tribe>>> sortTribe(
            @Field("p") String param
    );

    @POST("Tribe_activity/save_activity_back")
    Flowable<HttpResult<String>> saveActivityBack(
            @Body RequestBody requestBody
    );

    @POST("Tribe/activity_detaile")
    @FormUrlEncoded
    Flowable<HttpResult<ActivityResponse>> getActivityDetail(
            @Field("p") String param
    );

    @POST("Tribe/save_activity")
    Flowable<HttpResult<String>> saveActivity(
            @Body RequestBody requestBody
    );

    @POST("Tribe/check_tribe_owner")
    @FormUrlEncoded
    Flowable<HttpResult<StatusResult>> checkTribeOwner(
            @Field("p") String param
    );

    @POST("Tribe_activity/delete_activity_back")
    @FormUrlEncoded
    Flowable<HttpResult<String>> deleteActivityBack(
            @Field("p") String param
    );

    @POST("Tribe/announcement_detaile")
    @FormUrlEncoded
    Flowable<HttpResult<NoticeResponse>> getAnnouncementDetail(
            @Field("p") String param
    );

    /**
     * Decodes into the nested ActivityInfo type declared inside ActivityResponse, not into the
     * top-level response.
     */
    @POST("Tribe_activity/get_activity_back")
    @FormUrlEncoded
    Flowable<HttpResult<ActivityResponse.ActivityInfo>> getActivityBack(
            @Field("p") String param
    );
}
