/*
 * Implements TopicApi by building one Retrofit service call per request and handing it to
 * RequestBuilderImpl, which binds it to the owning fragment and delivers the result to the
 * caller's callback. Most identifiers are wrapped in TribeId or TribeTopicIds and serialized with
 * JsonUtil before they reach the service method. Depending on the method, the call is bound with
 * bindWithLoading or with bindNoLoading. The context is read from the fragment at call time, so
 * calls must come while the fragment is attached.
 */
package com.dorrivel.tribes_module.ui.fragment.circle.community.model;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.TopicDetailsInfo;
import com.dorrivel.lib.data.CheckMessage;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.TribeId;
import com.dorrivel.tribes_module.data.request.circle.TribeTopicIds;
import com.dorrivel.tribes_module.api.TribeApi;
import com.dorrivel.tribes_module.api.TribeCircleService;
import com.dorrivel.tribes_module.api.TribeTopicPublishService;
import com.dorrivel.tribes_module.owner.bean.StatusResult;
import com.dorrivel.tribes_module.activity.bean.TribeInfo2;

import okhttp3.RequestBody;

public class TopicApiImpl implements TopicApi {
    /**
     * Used as the binding owner of every request, and as the source of the context each call
     * reads.
     */
    private Fragment fragment;
    private Context context;

    public TopicApiImpl(Fragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getContext();
    }

    @Override
    public void getTopicDetails(String tribeId, String topicId, BaseResultCallback<TopicDetailsInfo> callback) {
        // Sends tribeId and topicId together as one TribeTopicIds JSON string to getTopicDetail.
        RequestBuilderImpl.create(fragment.getContext())
                .bindWithLoading(RetrofitFactory
                        .createService(TribeCircleService.class)
                        .getTopicDetail(JsonUtil.toJson(new TribeTopicIds(tribeId, topicId))), fragment)
                .execute(callback);
    }

    @Override
    public void getMemberInfo(String tribeId, BaseResultCallback<StatusResult> callback) {
        // Sends the tribe id as TribeId JSON to checkTribeOwner; the StatusResult it returns is
        // what the presenter uses to decide ownership.
        RequestBuilderImpl.create(fragment.getContext())
                .bindWithLoading(RetrofitFactory
                        .createService(TribeTopicPublishService.class)
                        .checkTribeOwner(JsonUtil.toJson(new TribeId(tribeId))), fragment)
                .execute(callback);
    }


    @Override
    public void cancelRequests() {

    }


    @Override
    public void uploadHeadImage(RequestBody body, BaseResultCallback<String> callback) {
        // Takes a multipart body that the caller has already built, so no JSON conversion happens
        // here. The body goes straight to updateBackground.
        RequestBuilderImpl.create(fragment.getContext())
                .bindWithLoading(RetrofitFactory
                        .createService(TribeApi.class)
                        .updateBackground(body), fragment)
                .execute(callback);
    }

    @Override
    public void checkMessage(String tribeId, BaseResultCallback<CheckMessage> callback) {
        // Goes through the shared user API from UserApiHolder rather than a RetrofitFactory
        // service, and binds without the loading variant.
        RequestBuilderImpl.create(fragment.getContext())
                .bindNoLoading(UserApiHolder
                        .getUserApi()
                        .checkMessage(JsonUtil.toJson(new TribeId(tribeId))), fragment)
                .execute(callback);
    }

    @Override
    public void removeTopic(String tribeId, String topicId, BaseResultCallback<String> callback) {
        // Sends both ids as TribeTopicIds JSON to the service's upvoteTopic method, bound without
        // the loading variant. The presenter follows a success by refetching that topic's details.
        RequestBuilderImpl.create(fragment.getContext())
                .bindNoLoading(RetrofitFactory
                        .createService(TribeCircleService.class)
                        .upvoteTopic(JsonUtil.toJson(new TribeTopicIds(tribeId, topicId))), fragment)
                .execute(callback);
    }

    @Override
    public void listTopics(String id, String jsonString, BaseResultCallback<ListData<TopicDetailsInfo>> callback) {
        // Neither argument is converted here; the presenter passes TribeId JSON as id and
        // PageParams JSON as jsonString.
        RequestBuilderImpl.create(fragment.getContext())
                .bindWithLoading(RetrofitFactory
                        .createService(TribeCircleService.class)
                        .getCircleTopicList(id, jsonString), fragment)
                .execute(callback);
    }

    @Override
    public void setBatchFlag(boolean checked, String tribeId, String topicId, BaseResultCallback<String> callback) {
        // The batch flag travels inside the same JSON object as the ids. For example, checked =
        // true produces isBatch "1" and false produces "0"; the object is then sent to
        // deleteTopic.
        TribeTopicIds tribeTopicIds = new TribeTopicIds(tribeId, topicId);
        tribeTopicIds.isBatch = checked ? "1" : "0";
        RequestBuilderImpl.create(fragment.getContext())
                .bindWithLoading(RetrofitFactory
                        .createService(TribeCircleService.class)
                        .deleteTopic(JsonUtil.toJson(tribeTopicIds)), fragment)
                .execute(callback);
    }

    @Override
    public void getTribeSettings(String tribeId, BaseResultCallback<TribeInfo2> callback) {
        // Sends the tribe id as TribeId JSON to getMemberDetail; the response is typed as
        // TribeInfo2.
        RequestBuilderImpl.create(fragment.getContext())
                .bindNoLoading(RetrofitFactory
                        .createService(TribeCircleService.class)
                        .getMemberDetail(JsonUtil.toJson(new TribeId(tribeId))), fragment)
                .execute(callback);
    }
}
