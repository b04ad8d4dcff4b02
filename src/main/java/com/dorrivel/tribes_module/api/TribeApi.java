/*
 * Declares the Retrofit endpoints the tribe screens call; each returns a Flowable wrapping the
 * server reply in HttpResult. Form-encoded methods send their string arguments as the fields "p"
 * and "n", while upload and edit methods post a caller-built RequestBody. TribeTopicCalls gets an
 * implementation from RetrofitFactory and runs it through RequestBuilderImpl. With Retrofit's
 * RxJava adapter, no request is sent until the returned Flowable is subscribed.
 */
package com.dorrivel.tribes_module.api;

import com.dorrivel.lib.bean.TopicDetailsInfo;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.tribe.AlbumListData;
import com.dorrivel.tribes_module.data.request.tribe.ListDataRankingList;
import com.dorrivel.tribes_module.data.response.tribe.AlbumItemInfo;
import com.dorrivel.tribes_module.data.response.tribe.MemberInfo2;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TribeApi {
    @FormUrlEncoded
    @POST("Tribe/quit_tribe")
    Flowable<HttpResult<String>> quitTribe(@Field("p") String tObjectToJson);

    /**
     * Posts two form fields, "p" and "n"; getAlbumInfo and getStaffAlbumInfo share this
     * AlbumListData reply type.
     */
    @FormUrlEncoded
    @POST("Tribe/albumList")
    Flowable<HttpResult<AlbumListData<AlbumItemInfo>>> listAlbums(@Field("p") String tObjectToJson, @Field("n") String tObjectToJson2);

    @FormUrlEncoded
    @POST("Tribe/album_info")
    Flowable<HttpResult<AlbumListData<AlbumItemInfo>>> getAlbumInfo(@Field("p") String tObjectToJson, @Field("n") String tObjectToJson2);

    /**
     * These calls take a prebuilt RequestBody as the whole request body, so no "p" or "n" field wrapping is
     * applied.
     */
    @POST("Tribe/edit_album")
    Flowable<HttpResult<String>> editAlbum(@Body RequestBody body);

    @POST("Tribe/edit_staff_album")
    Flowable<HttpResult<String>> editStaffAlbum(@Body RequestBody body);

    @FormUrlEncoded
    @POST("Tribe/album_detail")
    Flowable<HttpResult<AlbumItemInfo>> getAlbumDetail(@Field("p") String tObjectToJson);

    @FormUrlEncoded
    @POST("Tribe/del_album")
    Flowable<HttpResult<String>> deleteAlbum(@Field("p") String tObjectToJson);

    /**
     * TribeTopicCalls.updateTribeBackground posts here, to Tribe/update, rather than to
     * updateBackground.
     */
    @POST("Tribe/update")
    Flowable<HttpResult<String>> updateTribe(@Body RequestBody body);

    @FormUrlEncoded
    @POST("Tribe/topAlbum")
    Flowable<HttpResult<String>> setTopAlbum(@Field("p") String tObjectToJson);

    @FormUrlEncoded
    @POST("Tribe/staff_album_info")
    Flowable<HttpResult<AlbumListData<AlbumItemInfo>>> getStaffAlbumInfo(@Field("p") String tObjectToJson, @Field("n") String tObjectToJson2);

    @FormUrlEncoded
    @POST("Tribe/del_staff_album")
    Flowable<HttpResult<String>> deleteStaffAlbum(@Field("p") String tObjectToJson);

    @GET("RailCircle/DynamicTopic_List")
    Flowable<HttpResult<ListData<TopicDetailsInfo>>> listDynamicTopics(@Query("n") String tObjectToJson);

    @POST("Tribe/Update_Background")
    Flowable<HttpResult<String>> updateBackground(@Body RequestBody body);

    @POST("Tribe/create")
    Flowable<HttpResult<String>> createTribe(@Body RequestBody body);

    @FormUrlEncoded
    @POST("Commerce/topic_list")
    Flowable<HttpResult<ListData<TopicDetailsInfo>>> listTopics(@Field("n") String tObjectToJson);

    @POST("Tribe/staff_album_upload")
    Flowable<HttpResult<String>> uploadStaffAlbum(@Body RequestBody body);

    /**
     * Parses into ListDataRankingList of MemberInfo2 instead of the common ListData wrapper.
     */
    @FormUrlEncoded
    @POST("Tribe/ranking_list")
    Flowable<HttpResult<ListDataRankingList<MemberInfo2>>> getRankingList(@Field("p") String tObjectToJson, @Field("n") String tObjectToJson2);

    @POST("Tribe/upload_album")
    Flowable<HttpResult<String>> uploadAlbum(@Body RequestBody body);

    @FormUrlEncoded
    @POST("Tribe/delete_saftts")
    Flowable<HttpResult<String>> deleteSafeties(@Field("p") String tObjectToJson);
}
