/*
 * Declares the commerce HTTP endpoints for Retrofit. Retrofit turns each method into a request on
 * a path relative to its base URL and parses the JSON reply into the HttpResult type in the
 * return. FormUrlEncoded methods send their Field arguments as a form body, and GET methods put
 * their Query arguments in the URL. POSTs with neither annotation go out with an empty body. On
 * the wire the keys are p and n whatever the Java parameter is called, so the annotations alone
 * decide which value fills which slot.
 */
package com.dorrivel.iacu.data.service;

import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.response.commerce.AnnouncementListData;
import com.dorrivel.iacu.data.model.response.commerce.AnnouncementUnread;
import com.dorrivel.iacu.data.model.response.commerce.AnnouncementUnreadNum;
import com.dorrivel.iacu.data.model.response.commerce.CheckStatus;
import com.dorrivel.iacu.data.model.response.commerce.CheckTribeLabelInfo;
import com.dorrivel.iacu.data.model.response.commerce.CommerceLabelTab;
import com.dorrivel.iacu.data.model.response.commerce.CommerceTwoLevelTab;
import com.dorrivel.iacu.data.model.response.search.SearchData;
import com.dorrivel.iacu.data.model.response.tribe.ShareMessage;
import com.dorrivel.lib.bean.Activities;
import com.dorrivel.lib.bean.Announcement;
import com.dorrivel.lib.bean.HomeNav;
import com.dorrivel.lib.bean.SimpleTribeInfo;
import com.dorrivel.lib.data.DataList;
import com.dorrivel.lib.data.result.HttpResult;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * In two-argument methods the first argument fills p and the second fills n; getAnnouncementList,
 * for example, sends tribeId as p and labelId as n. getOutstanding sends its label id in n alone.
 * getLabelMembers, getAnnouncementList, getActivityList and both label-list methods are GETs, so
 * their values appear in the URL.
 */
public interface CommerceService {


    /**
     * Has no FormUrlEncoded and no parameters, so Retrofit sends an empty POST body.
     */
    @POST("Commerce/getHomeNav")
    Flowable<HttpResult<List<HomeNav>>> getHomeNav();


    /**
     * CommercePort does not wrap this method, and the reply is parsed as a single SearchData
     * rather than a list.
     */
    @FormUrlEncoded
    @POST("Commerce/search_tribe_v1")
    Flowable<HttpResult<SearchData>> searchData(@Field("p") String p);


    /**
     * The _v1 variant below sends the same single field and returns the same result type; only the
     * path differs.
     */
    @FormUrlEncoded
    @POST("Commerce/search_announcement")
    Flowable<HttpResult<List<Announcement>>> getSearchAnnouncement(@Field("p") String p);


    /**
     * 搜索公告(新版本新接口)
     */
    @FormUrlEncoded
    @POST("Commerce/search_announcement_v1")
    Flowable<HttpResult<List<Announcement>>> getSearchAnnouncementNewVersion(@Field("p") String p);


    /**
     * @return 圈友列表
     */
    @POST("Commerce/select_tribe")
    Flowable<HttpResult<List<SimpleTribeInfo>>> getSelectTribeList();

    /**
     * 会员列表
     */
    @GET("Commerce/label_members_new")
    Flowable<HttpResult<List<SimpleTribeInfo>>> getLabelMembers(@Query("p") String labelId);


    /**
     * 获取所有标签未读数量
     */
    @FormUrlEncoded
    @POST("Commerce/getUnreadNum")
    Flowable<HttpResult<AnnouncementUnread>> getUnreadNum(@Field("p") String tribeId);


    /**
     * 获取公告列表
     */
    @GET("Commerce/announcement_list")
    Flowable<HttpResult<ListData<Announcement>>> getAnnouncementList(
            @Query("p") String tribeId, @Query("n") String labelId);


    /**
     * 获取活动列表
     */
    @GET("Commerce/activity_list")
    Flowable<HttpResult<ListData<Activities>>> getActivityList(
            @Query("p") String labelId, @Query("n") String time);


    /**
     * 优秀圈友
     */
    @FormUrlEncoded
    @POST("Commerce/outstanding")
    Flowable<HttpResult<ListData<SimpleTribeInfo>>> getOutstanding(@Field("n") String labelId);


    /**
     * 搜索圈友
     */
    @FormUrlEncoded
    @POST("Commerce/search_tribe")
    Flowable<HttpResult<ListData<SimpleTribeInfo>>> getSearchTribe(@Field("p") String searchText,
                                                            @Field("n") String labelId);


    /**
     * 搜索标签内
     */
    @FormUrlEncoded
    @POST("Commerce/search_label_tribe")
    Flowable<HttpResult<ListData<SimpleTribeInfo>>> getSearchLabelTribe(@Field("p") String searchText,
                                                                 @Field("n") String labelId);


    /**
     * 检测商圈公告状态
     */
    @FormUrlEncoded
    @POST("Commerce/announcement_state")
    Flowable<HttpResult<AnnouncementListData>> announcementState(@Field("p") String t_id, @Field("n") String timeStamp);

    /**
     * 获取商圈公告未读数量
     */
    @POST("Commerce/get_tribe_content_unread")
    Flowable<HttpResult<AnnouncementUnreadNum>> getAnnouncementUnreadNum();

    /**
     * 清空商圈公告未读数量
     */
    @GET("Commerce/update_tribe_content_unread")
    Flowable<HttpResult<String>> updateAnnouncementUnreadNum();


    /**
     * 商圈旧版标签
     */
    @GET("Commerce/api_tribe_label_list")
    Flowable<HttpResult<DataList<CommerceTwoLevelTab>>> tribeTwoLabelList(@Query("p") String pid);

    /**
     * 商圈新版标签
     */
    @GET("Commerce/api_tribe_label_list_v1")
    Flowable<HttpResult<DataList<CommerceTwoLevelTab>>> newTribeTwoLabelList(@Query("p") String pid);

    /**
     * 商圈标签
     */
    @GET("Commerce/tribe_label_new")
    Flowable<HttpResult<DataList<CommerceLabelTab>>> commerceTribeLabelNew();

    /**
     * 检测圈友是否加入（检测标签）
     */
    @FormUrlEncoded
    @POST("Commerce/check_tribe_label_new")
    Flowable<HttpResult<CheckTribeLabelInfo>> checkTribeLabel(@Field("p") String c_id);

    /**
     * 检测标签圈友是否加入
     */
    @FormUrlEncoded
    @POST("Commerce/check_join_tribe")
    Flowable<HttpResult<CheckStatus>> getCheckJoinStatus(@Field("p") String t_id);

    /**
     * CommercePort does not wrap this method; it posts t_id as field p and parses the reply as
     * ShareMessage.
     */
    @FormUrlEncoded
    @POST("commerce/get_share_message")
    Flowable<HttpResult<ShareMessage>> getShareMessage(@Field("p") String t_id);


}
