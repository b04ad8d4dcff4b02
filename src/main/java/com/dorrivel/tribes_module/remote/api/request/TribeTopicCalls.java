/*
 * Helpers that send TribeApi requests through RequestBuilderImpl, each bound to a fragment with
 * bindWithLoading. One fetches a topic page via listTopics, and two post a caller-built
 * RequestBody to create or update a tribe. Both write calls set setRetryEnabled(false), while the
 * list call leaves retry at the builder default.
 */
package com.dorrivel.tribes_module.remote.api.request;

import androidx.fragment.app.Fragment;

import com.dorrivel.lib.bean.TopicDetailsInfo;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.api.TribeApi;

import okhttp3.RequestBody;

public class TribeTopicCalls {
    public static void requestTopicPage(Fragment fragment, String tObject, BaseResultCallback<ListData<TopicDetailsInfo>> callback) {
        RequestBuilderImpl.create(fragment.getContext())
                .bindWithLoading(getTopicApi().listTopics(tObject), fragment)
                .execute(callback);
    }

    public static void createTribe(Fragment fragment, RequestBody body, BaseResultCallback<String> callback) {
        RequestBuilderImpl.create(fragment.getContext())
                .bindWithLoading(getTopicApi().createTribe(body), fragment)
                .setRetryEnabled(false)
                .execute(callback);
    }

    /**
     * Requests a TribeApi from RetrofitFactory on every call.
     */
    public static TribeApi getTopicApi() {
        return RetrofitFactory.createService(TribeApi.class);
    }

    /**
     * Posts to Tribe/update through TribeApi.updateTribe; TribeApi.updateBackground is not used
     * here.
     */
    public static void updateTribeBackground(Fragment fragment, RequestBody body, BaseResultCallback<String> callback) {
        RequestBuilderImpl.create(fragment.getContext())
                .bindWithLoading(getTopicApi().updateTribe(body), fragment)
                .setRetryEnabled(false)
                .execute(callback);
    }
}
