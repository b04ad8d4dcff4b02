/*
 * Declares the network calls the tribe circle screen makes. None of them return a value: each
 * takes identifiers, a JSON string or a prepared body, and reports the outcome through a
 * BaseResultCallback typed to the expected response. Callers therefore react inside the callback.
 */
package com.dorrivel.tribes_module.ui.fragment.circle.community.model;

import com.dorrivel.lib.bean.TopicDetailsInfo;
import com.dorrivel.lib.data.CheckMessage;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.owner.bean.StatusResult;
import com.dorrivel.tribes_module.activity.bean.TribeInfo2;

import okhttp3.RequestBody;

public interface TopicApi {
    void getTopicDetails(String tribeId, String topicId, BaseResultCallback<TopicDetailsInfo> callback);

    void getMemberInfo(String tribeId, BaseResultCallback<StatusResult> callback);

    void cancelRequests();

    void uploadHeadImage(RequestBody body, BaseResultCallback<String> callback);

    void checkMessage(String tribeId, BaseResultCallback<CheckMessage> callback);

    void removeTopic(String tribeId, String topicId, BaseResultCallback<String> callback);

    /**
     * Both id and jsonString are expected already serialized; the implementation forwards them
     * unchanged.
     */
    void listTopics(String id, String jsonString, BaseResultCallback<ListData<TopicDetailsInfo>> callback);

    void setBatchFlag(boolean checked, String tribeId, String topicId, BaseResultCallback<String> callback);

    void getTribeSettings(String tribeId, BaseResultCallback<TribeInfo2> callback);
}
