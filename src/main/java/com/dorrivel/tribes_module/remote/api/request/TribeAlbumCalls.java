/*
 * Static helpers that each create a RequestBuilderImpl from the fragment's context, bind one
 * EnterpriseTopicService call to that fragment, and pass the parsed reply to the caller's
 * BaseResultCallback. Every helper gets its service through getAlbumApi, which asks
 * RetrofitFactory on each use. Some helpers bind with bindWithLoading and others with
 * bindNoLoading. Two of them serialize a TribeId with JsonUtil, and the rest forward their string
 * or RequestBody argument unchanged.
 */
package com.dorrivel.tribes_module.remote.api.request;

import androidx.fragment.app.Fragment;

import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.tribes_module.data.request.Id;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.TribeId;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseDetailInfo;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseNotReadNum;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseUserTopic;
import com.dorrivel.tribes_module.data.response.tribe.MessageListResponse;
import com.dorrivel.tribes_module.data.response.tribe.TribePost;
import com.dorrivel.tribes_module.data.response.tribe.TypeInfo;
import com.dorrivel.tribes_module.api.EnterpriseTopicService;

import okhttp3.RequestBody;

public class TribeAlbumCalls {
    /**
     * Forwards commId to addComment and expects an Id back. Call this only while the fragment is
     * attached, because getContext() is passed on without a check.
     */
    public static void requestAlbumId(Fragment fragment, String commId, BaseResultCallback<Id> callback) {
        RequestBuilderImpl.create(fragment.getContext())
                .bindWithLoading(getAlbumApi().addComment(commId), fragment)
                .execute(callback);
    }

    /**
     * Forwards upvoteId to addUpvote through bindNoLoading and parses the reply as TypeInfo.
     */
    public static void requestAlbumDetail(Fragment fragment, String upvoteId, BaseResultCallback<TypeInfo> callback) {
        RequestBuilderImpl.create(fragment.getContext())
                .bindNoLoading(getAlbumApi().addUpvote(upvoteId), fragment)
                .execute(callback);
    }

    /**
     * submitAlbum and uploadAlbumPhoto both forward the RequestBody unchanged, to createTopic and
     * createTopicNew respectively, and both expect an Id.
     */
    public static void submitAlbum(Fragment fragment, RequestBody body, BaseResultCallback<Id> callback) {
        RequestBuilderImpl.create(fragment.getContext())
                .bindWithLoading(getAlbumApi().createTopic(body), fragment)
                .execute(callback);
    }

    public static void uploadAlbumPhoto(Fragment fragment, RequestBody requestBody, BaseResultCallback<Id> callback) {
        RequestBuilderImpl.create(fragment.getContext())
                .bindWithLoading(getAlbumApi().createTopicNew(requestBody), fragment)
                .execute(callback);
    }

    public static void deleteAlbumItem(Fragment fragment, String delReplyId, BaseResultCallback<String> callback) {
        RequestBuilderImpl.create(fragment.getContext())
                .bindNoLoading(getAlbumApi().deleteComment(delReplyId), fragment)
                .execute(callback);
    }

    /**
     * Forwards albumInfoParam to deleteTopic through bindWithLoading; the callback receives a
     * String.
     */
    public static void requestAlbumInfo(Fragment fragment, String albumInfoParam, BaseResultCallback<String> callback) {
        RequestBuilderImpl.create(fragment.getContext())
                .bindWithLoading(getAlbumApi().deleteTopic(albumInfoParam), fragment)
                .execute(callback);
    }

    /**
     * The id comes before the fragment in this signature. It is wrapped in TribeId so it is sent
     * under "tribe_id", and JsonUtil turns that into the string getMyMessage takes.
     */
    public static void requestTribeSummary(String myMessageId, Fragment fragment, BaseResultCallback<MessageListResponse> callback) {
        RequestBuilderImpl.create(fragment.getContext())
                .bindWithLoading(getAlbumApi().getMyMessage(JsonUtil.toJson(new TribeId(myMessageId))), fragment)
                .execute(callback);
    }

    /**
     * Wraps the id the same way as requestTribeSummary, but sends it to getNotReadNum through
     * bindNoLoading and parses an EnterpriseNotReadNum.
     */
    public static void requestUnreadCount(String notReadNumId, Fragment fragment, BaseResultCallback<EnterpriseNotReadNum> callback) {
        RequestBuilderImpl.create(fragment.getContext())
                .bindNoLoading(getAlbumApi().getNotReadNum(JsonUtil.toJson(new TribeId(notReadNumId))), fragment)
                .execute(callback);
    }

    /**
     * Passes topicDetailParam to getTopicDetail as given, with no JSON built here.
     */
    public static void requestEnterpriseDetail(Fragment fragment, String topicDetailParam, BaseResultCallback<EnterpriseDetailInfo> callback) {
        RequestBuilderImpl.create(fragment.getContext())
                .bindWithLoading(getAlbumApi().getTopicDetail(topicDetailParam), fragment)
                .execute(callback);
    }

    public static void requestUserTopics(Fragment fragment, String userTopicParam, BaseResultCallback<EnterpriseUserTopic> callback) {
        RequestBuilderImpl.create(fragment.getContext())
                .bindNoLoading(getAlbumApi().getUserTopic(userTopicParam), fragment)
                .execute(callback);
    }

    /**
     * Public, and asks RetrofitFactory on every call; this class keeps no service instance.
     */
    public static EnterpriseTopicService getAlbumApi() {
        return RetrofitFactory.createService(EnterpriseTopicService.class);
    }

    /**
     * Passes its two plain strings to getTopicList in order, topicId first and then type.
     */
    public static void requestTopicList(Fragment fragment, String topicId, String type, BaseResultCallback<ListData<TribePost>> callback) {
        RequestBuilderImpl.create(fragment.getContext())
                .bindWithLoading(getAlbumApi().getTopicList(topicId, type), fragment)
                .execute(callback);
    }

    /**
     * Sends the body through updateAvatar with loading binding and returns a String.
     */
    public static void requestStaffAlbumUpload(Fragment fragment, RequestBody body, BaseResultCallback<String> callback) {
        RequestBuilderImpl.create(fragment.getContext())
                .bindWithLoading(getAlbumApi().updateAvatar(body), fragment)
                .execute(callback);
    }
}
