/*
 * Lists what the circle screen asks of its presenter: lifecycle hooks, click and activity-result
 * forwarding, and loading, paging, detail refresh and deletion of topics. HomePresenter implements
 * it.
 */
package com.dorrivel.tribes_module.ui.fragment.circle.community.presenter;

import android.content.Intent;

import com.dorrivel.lib.base.BaseRvAdapter;

import java.util.List;

public interface HomeView {
    void deleteTopic(String tribalId, String topicId);

    void onClick(int resId);

    void reloadList();

    void loadTopicDetails(String tribeId, String topicId);


    void loadMore();

    void refreshAll();

    void loadMessageStatus();

    void deleteTopicItem(BaseRvAdapter adapter, String tribeId, String topicId, boolean checked, List<String> topicIds);

    void loadTopics(String jsonString);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    void onStart();
}
