/*
 * Declares Retrofit endpoints for circle administration: topic, apply, manager, activity and
 * announcement lists, role and visibility settings, staff audit, and VIP card options. List calls
 * send p plus n, a tribe id. Most single-action calls send only p and decode an HttpResult of
 * String. Responses are mapped into the manage.bean classes, whose Gson field names follow the
 * server's JSON keys.
 */
package com.dorrivel.tribes_module.api;

import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.manage.bean.ActivityListResponse;
import com.dorrivel.tribes_module.manage.bean.AnnouncementListResponse;
import com.dorrivel.tribes_module.manage.bean.ApplyListResponse;
import com.dorrivel.tribes_module.manage.bean.FamilyMemberResponse;
import com.dorrivel.tribes_module.manage.bean.ManagerInfo;
import com.dorrivel.tribes_module.manage.bean.TopicListResponse;
import com.dorrivel.tribes_module.manage.bean.TribeInfo2;
import com.dorrivel.tribes_module.manage.bean.TribeResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 圈子管理相关 API 服务
 */
public interface TribeManageService {

    @POST("Tribe/topic_list")
    @FormUrlEncoded
    Flowable<HttpResult<TopicListResponse>> getTribeTopicList(
            @Field("p") String p,
            @Field("n") String tribeId
    );

    /**
     * This and getManagingTribeMatrix post to the same managingtribeList path; this variant sends
     * p and expects a flat list of the shared Tribe bean.
     */
    @POST("Tribe/managingtribeList")
    @FormUrlEncoded
    Flowable<HttpResult<List<Tribe>>> getManagingTribeFirst(
            @Field("p") String p
    );

    /**
     * Has no FormUrlEncoded annotation because Retrofit rejects a form-encoded method with no
     * Field, and this call sends no parameters; it decodes data as a list of lists of TribeInfo2.
     */
    @POST("Tribe/managingtribeList")
    Flowable<HttpResult<List<List<TribeInfo2>>>> getManagingTribeMatrix();

    @POST("Tribe/updateTribeVisitorMode")
    @FormUrlEncoded
    Flowable<HttpResult<String>> updateVisitorMode(
            @Field("p") String param
    );

    @POST("Tribe/apply_list")
    @FormUrlEncoded
    Flowable<HttpResult<ApplyListResponse>> getApplyList(
            @Field("p") String param,
            @Field("n") String tribeId
    );

    /**
     * Shares TribeResponse with getManagingTribeInfo, so both read the circle object from the
     * tribe key.
     */
    @POST("Tribe/check_tribe_name")
    @FormUrlEncoded
    Flowable<HttpResult<TribeResponse>> checkTribeName(
            @Field("p") String param
    );

    @POST("Tribe/manager_list")
    @FormUrlEncoded
    Flowable<HttpResult<ListData<ManagerInfo>>> getManagerList(
            @Field("p") String param,
            @Field("n") String tribeId
    );

    @POST("Tribe/hide_tribe_set")
    @FormUrlEncoded
    Flowable<HttpResult<String>> hideTribeSet(
            @Field("p") String param
    );

    @POST("Tribe/managingtribes")
    @FormUrlEncoded
    Flowable<HttpResult<TribeResponse>> getManagingTribeInfo(
            @Field("p") String param
    );

    @POST("Tribe/Family_member")
    @FormUrlEncoded
    Flowable<HttpResult<FamilyMemberResponse>> getFamilyMember(
            @Field("p") String param
    );

    @POST("Tribe/set_member_role")
    @FormUrlEncoded
    Flowable<HttpResult<String>> setMemberRole(
            @Field("p") String param
    );

    /**
     * Paths under Tribe_social differ from the Tribe prefix used by most methods here but resolve
     * against the same base URL.
     */
    @POST("Tribe_social/tribe_vip_ajax_update_card")
    @FormUrlEncoded
    Flowable<HttpResult<String>> updateTribeVipCard(
            @Field("p") String param
    );

    @POST("Tribe/Activity_management")
    @FormUrlEncoded
    Flowable<HttpResult<ActivityListResponse>> getActivityManagement(
            @Field("p") String param,
            @Field("n") String tribeId
    );

    @POST("Tribe/announcements")
    @FormUrlEncoded
    Flowable<HttpResult<AnnouncementListResponse>> getAnnouncements(
            @Field("p") String param,
            @Field("n") String tribeId
    );

    @POST("Tribe/Delete_Topic")
    @FormUrlEncoded
    Flowable<HttpResult<String>> deleteTopic(
            @Field("p") String param
    );

    @POST("Tribe/staff_audit")
    @FormUrlEncoded
    Flowable<HttpResult<String>> staffAudit(
            @Field("p") String param
    );

    @POST("Tribe/update_staff_join")
    @FormUrlEncoded
    Flowable<HttpResult<String>> updateStaffJoin(
            @Field("p") String param
    );

    @POST("Tribe_social/tribe_vip_ajax_update_is_app_entry")
    @FormUrlEncoded
    Flowable<HttpResult<String>> updateIsAppEntry(
            @Field("p") String param
    );
}
