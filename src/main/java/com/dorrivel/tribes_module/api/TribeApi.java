package com.dorrivel.tribes_module.api;

import com.dorrivel.lib.bean.TopicDetailsInfo;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.tribe.AlbumListData;
import com.dorrivel.tribes_module.data.request.tribe.ListDataRankingList;
import com.dorrivel.tribes_module.data.response.tribe.AlbumItemInfo;
import com.dorrivel.tribes_module.data.response.tribe.MemberInfo2;

import io.reactivex.j;

import okhttp3.f0;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoint declarations. Every response is wrapped in HttpResult, and each path string
 * must match the server route character for character.
 */
public interface TribeApi {
    /**
     * Form-encoded calls send objects already serialized to JSON text in the "p" and "n" fields,
     * not as separate form keys.
     */
    @FormUrlEncoded
    @POST("Tribe/quit_tribe")
    j<HttpResult<String>> quitTribe(@Field("p") String tObjectToJson);

    @FormUrlEncoded
    @POST("Tribe/albumList")
    j<HttpResult<AlbumListData<AlbumItemInfo>>> listAlbums(@Field("p") String tObjectToJson, @Field("n") String tObjectToJson2);

    @FormUrlEncoded
    @POST("Tribe/album_info")
    j<HttpResult<AlbumListData<AlbumItemInfo>>> getAlbumInfo(@Field("p") String tObjectToJson, @Field("n") String tObjectToJson2);

    /**
     * These calls take a prebuilt f0 as the whole request body, so no "p" or "n" field wrapping is
     * applied.
     */
    @POST("Tribe/edit_album")
    j<HttpResult<String>> editAlbum(@Body f0 body);

    @POST("Tribe/edit_staff_album")
    j<HttpResult<String>> editStaffAlbum(@Body f0 body);

    @FormUrlEncoded
    @POST("Tribe/album_detail")
    j<HttpResult<AlbumItemInfo>> getAlbumDetail(@Field("p") String tObjectToJson);

    @FormUrlEncoded
    @POST("Tribe/del_album")
    j<HttpResult<String>> deleteAlbum(@Field("p") String tObjectToJson);

    @POST("Tribe/update")
    j<HttpResult<String>> updateTribe(@Body f0 body);

    @FormUrlEncoded
    @POST("Tribe/topAlbum")
    j<HttpResult<String>> setTopAlbum(@Field("p") String tObjectToJson);

    @FormUrlEncoded
    @POST("Tribe/staff_album_info")
    j<HttpResult<AlbumListData<AlbumItemInfo>>> getStaffAlbumInfo(@Field("p") String tObjectToJson, @Field("n") String tObjectToJson2);

    @FormUrlEncoded
    @POST("Tribe/del_staff_album")
    j<HttpResult<String>> deleteStaffAlbum(@Field("p") String tObjectToJson);

    /**
     * This is the only GET here. "n" goes into the query string, so the JSON text is URL-encoded
     * into the URL.
     */
    @GET("RailCircle/DynamicTopic_List")
    j<HttpResult<ListData<TopicDetailsInfo>>> listDynamicTopics(@Query("n") String tObjectToJson);

    @POST("Tribe/Update_Background")
    j<HttpResult<String>> updateBackground(@Body f0 body);

    @POST("Tribe/create")
    j<HttpResult<String>> createTribe(@Body f0 body);

    /**
     * This call sits under the Commerce path, not Tribe. It takes the same "n" JSON as
     * listDynamicTopics but sends it as a form field.
     */
    @FormUrlEncoded
    @POST("Commerce/topic_list")
    j<HttpResult<ListData<TopicDetailsInfo>>> listTopics(@Field("n") String tObjectToJson);

    @POST("Tribe/staff_album_upload")
    j<HttpResult<String>> uploadStaffAlbum(@Body f0 body);

    @FormUrlEncoded
    @POST("Tribe/ranking_list")
    j<HttpResult<ListDataRankingList<MemberInfo2>>> getRankingList(@Field("p") String tObjectToJson, @Field("n") String tObjectToJson2);

    @POST("Tribe/upload_album")
    j<HttpResult<String>> uploadAlbum(@Body f0 body);

    @FormUrlEncoded
    @POST("Tribe/delete_saftts")
    j<HttpResult<String>> deleteSafeties(@Field("p") String tObjectToJson);
}
