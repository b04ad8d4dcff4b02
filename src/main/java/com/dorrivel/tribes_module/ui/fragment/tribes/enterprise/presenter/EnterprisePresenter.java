/*
 * Declares the operations a presenter for this screen offers: loading topics, detail, user topics
 * and unread counts; paged list loading and reloading; choosing a picture; uploading a background
 * from a path; deleting topics or comments; and receiving Activity results and resume and refresh
 * callbacks.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.presenter;

import android.content.Intent;

import com.dorrivel.lib.base.BaseRvAdapter;

public interface EnterprisePresenter {
    void loadTopic(String topicId);
    void choosePicture(int viewId);
    void reloadList();
    void loadNextPage();
    void loadUnreadCount();
    void loadList();
    void init(String type);
    void loadDetail(String objId);
    void uploadBackground(String path);
    /**
     * Gets the adapter and row position along with the id, so an implementation can update the
     * shown list after deleting.
     */
    void deleteTopic(BaseRvAdapter adapter, String id, int position, boolean isDeleteTopic);
    void loadUserTopic();
    void deleteComment(String topicId, String id);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onRefresh();
    void onResume();
}
