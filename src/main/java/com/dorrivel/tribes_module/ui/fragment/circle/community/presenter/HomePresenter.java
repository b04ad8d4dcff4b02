/*
 * Drives the tribe circle home screen. It reads the tribe id from the hosting activity's intent,
 * sends requests through TopicApi, and forwards each result to the fragment's CommunityCallback:
 * data goes to onItemChanged tagged with a TYPE_ constant, and error messages go to onSelect. One
 * PageParams holds the paging state; reloadList and refreshAll reset it and loadMore advances it
 * before the list request is sent. Changing the cover is a chain: a background click checks
 * permissions, a dialog records whether to sync, the picker opens, and onActivityResult uploads
 * the chosen image with that choice. After onDestroy, topicApi is null, so no request methods may
 * be called.
 */
package com.dorrivel.tribes_module.ui.fragment.circle.community.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.bean.TopicDetailsInfo;
import com.dorrivel.lib.data.CheckMessage;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.TribeId;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.e.PictureSelectorHelper;
import com.dorrivel.tribes_module.owner.bean.StatusResult;
import com.dorrivel.tribes_module.activity.bean.TribeInfo2;
import com.dorrivel.tribes_module.ui.activity.circle.MessageHistoryActivity;
import com.dorrivel.tribes_module.ui.activity.circle.MyReleaseTopicActivity;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseDynamicsActivity;
import com.dorrivel.tribes_module.ui.fragment.circle.community.TribeCircleFragment;
import com.dorrivel.tribes_module.ui.fragment.circle.community.callback.CommunityCallback;
import com.dorrivel.tribes_module.ui.fragment.circle.community.model.TopicApi;
import com.dorrivel.tribes_module.ui.fragment.circle.community.model.TopicApiImpl;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class HomePresenter implements HomeView {
    private Fragment fragment;

    private TopicApi topicApi;
    private Context context;
    /**
     * Taken from the activity's "tribal_id" extra and sent with every request; getStringExtra
     * gives null if the extra is absent.
     */
    private String tribeId;

    /**
     * Passed as the second argument of view.onItemChanged so the view can tell which kind of
     * payload arrived.
     */
    public static final int TYPE_MEMBER_INFO = 1;
    public static final int TYPE_CHECK_MESSAGE = 2;
    public static final int TYPE_COVER_UPLOAD = 3;
    public static final int TYPE_TRIBE_INFO = 4;
    public static final int TYPE_TOPIC_LIST = 5;
    public static final int TYPE_TOPIC_DETAIL = 6;
    /**
     * False until loadMemberInfo succeeds; an avatar click passes whatever value it holds at that
     * moment.
     */
    private boolean owner = false;

    private CommunityCallback view;

    /**
     * Shared by the initial load, reloadList, loadMore and refreshAll, so the page sent always
     * reflects the most recent reset or advance.
     */
    private PageParams pageParams = new PageParams();


    /**
     * Set to batchOn (1) or batchOff (0) by the dialog buttons before the picker opens.
     * uploadCover reads it later: 0 becomes "0" and any other value becomes "1". It defaults to 0.
     */
    private int syncMode;
    private final int batchOn = 1;
    private final int batchOff = 0;
    /**
     * Built on the first background click and reused by later clicks.
     */
    private MessageDialog dialog;

    public HomePresenter(TribeCircleFragment fragment) {

        this.fragment = fragment;
        this.context = fragment.getContext();
        this.topicApi = new TopicApiImpl(fragment);
        this.view = fragment;
        Activity act = fragment.getActivity();
        // The fragment must already be attached when the presenter is constructed, since
        // getActivity() is dereferenced here.
        tribeId = act.getIntent().getStringExtra("tribal_id");
    }

    /**
     * 加载初值
     */
    private void loadInitialData() {
        // Starts three requests one after another without waiting between them; each one reports
        // back through its own callback.
        loadMemberInfo();
        loadTribeInfo();
        // Sends the current page of pageParams; this method does not reset it.
        loadTopics(JsonUtil.toJson(pageParams));
    }

    /**
     * 加载部落信息
     */
    private void loadTribeInfo() {
        topicApi.getTribeSettings(tribeId, new BaseResultCallback<TribeInfo2>() {
            @Override
            public void onSuccess(TribeInfo2 data) {
                // A null response is ignored, leaving the view unchanged.
                if (data != null) {
                    view.onItemChanged(data, TYPE_TRIBE_INFO);
                }
            }

            @Override
            public void onError(RequestResultException error) {

                view.onSelect(error.getErrorMessage());
            }
        });
    }

    /**
     * 查询当前用户是否为部落所有者
     */
    private void loadMemberInfo() {
        topicApi.getMemberInfo(tribeId, new BaseResultCallback<StatusResult>() {
            @Override
            public void onSuccess(StatusResult data) {
                // Only the success flag is kept; it is what the avatar click later passes on as
                // "owner".
                owner = data.success;
            }

            @Override
            public void onError(RequestResultException error) {

                view.onSelect(error.getErrorMessage());
            }
        });
    }

    /**
     * 更换背景图片
     */
    private void uploadCover(List<LocalMedia> list) {
        // An empty selection returns without uploading anything.
        if (list.size() <= 0) {
            return;
        }
        LocalMedia media = list.get(0);
        // The compressed file is preferred. If getCompressPath is null or empty, the original
        // getPath is used for both the upload and the preview path.
        String path = media.getCompressPath();
        final String finalPath;
        if (!TextUtils.isEmpty(path)) {
            finalPath = path;
        } else {
            finalPath = path = media.getPath();
        }

        MultipartBody.Builder builder = new MultipartBody.Builder();
        MediaType type = MultipartBody.FORM;
        builder.setType(type);
        TribeId pid = new TribeId(tribeId);

        // For example, if the user tapped the positive button, syncMode is batchOn (1), so "1" is
        // sent.
        pid.isBatch = syncMode == 0 ? "0" : "1";
        String isBatch = JsonUtil.toJson(pid);

        // The multipart body has two parts: "p" holds the TribeId JSON including isBatch, and
        // "file" holds the image under the name head_image.jpg.
        builder.addFormDataPart("p", isBatch);
        builder.addFormDataPart("file", "head_image.jpg", RequestBody.create(type, new File(path)));


        topicApi.uploadHeadImage(builder.build(), new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The view receives the local file path, not the server's response string.
                view.onItemChanged(finalPath, TYPE_COVER_UPLOAD);
            }

            @Override
            public void onError(RequestResultException error) {

                view.onSelect(error.getErrorMessage());
            }
        });
    }

    @Override
    public void deleteTopic(String tribalId, String topicId) {
        // After a successful call, refetches the same topic so the view gets a TYPE_TOPIC_DETAIL
        // update for it.
        topicApi.removeTopic(tribalId, topicId, new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String data) {

                loadTopicDetails(tribalId, topicId);
            }

            @Override
            public void onError(RequestResultException error) {

                view.onSelect(error.getErrorMessage());
            }
        });
    }

    @Override
    public void onClick(int resId) {

        // Dispatches on the clicked view id; each branch returns, and an unmatched id does
        // nothing.
        if (resId == R.id.head_avatar) {
            Intent intent = new Intent(context, MyReleaseTopicActivity.class);
            intent.putExtra("tribe_id", tribeId);
            intent.putExtra("owner", owner);
            context.startActivity(intent);

            return;
        }
        if (resId == R.id.bg_img) {
            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // If any of the three permissions is missing, it asks for them with request code 1011
            // and stops. Nothing here resumes the flow, so the user has to tap again once
            // permissions are granted.
            if (!EasyPermissions.hasPermissions(fragment.getContext(), perms)) {
                EasyPermissions.requestPermissions(fragment, "\u8981\u5141\u8bb8" + context.getString(R.string.iacu_app_name) + "\u8bbf\u95ee\u6b64\u8bbe\u5907\u7684\u76f8\u673a\u548c\u8bbf\u95ee\u672c\u5730\u5b58\u50a8\u3002", 1011, perms);
                return;
            }
            // Both buttons dismiss the dialog and open the same picker call; the only difference
            // is the syncMode value they store first.
            if (dialog == null) {
                dialog = new MessageDialog.Builder(fragment.getContext()).setTitle("\u63d0\u793a")
                        .setMessage("\u66f4\u6362\u5f53\u524d\u90e8\u843d\u5708\u5b50\u7684\u80cc\u666f\u56fe,\u662f\u5426\u540c\u6b65\u60a8\u52a0\u5165\u7684\u6240\u6709\u90e8\u843d?")
                        .setPositiveButton("\u597d\u7684", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                syncMode = batchOn;
                                dialog.dismiss();
                                PictureSelectorHelper.openCropGalleryFromFragment(fragment, 16, 9);
                            }
                        }).setNegativeButton("\u4e0d\u4e86", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                syncMode = batchOff;
                                dialog.dismiss();
                                PictureSelectorHelper.openCropGalleryFromFragment(fragment, 16, 9);
                            }
                        }).create();
            }
            dialog.show();
            return;
        }

        if (resId == R.id.toolbar_release) {

            // Opens the publish screen with the image-text type, this presenter's class name as
            // the origin and the draft flag set.
            Intent intent = new Intent(context, ReleaseDynamicsActivity.class);
            intent.putExtra("type", R.string.dynamics_image_text);
            intent.putExtra("tribe_id", tribeId);
            intent.putExtra("EXTRA_COME_FROM", HomePresenter.class.getSimpleName());
            intent.putExtra("EXTRA_OPEN_DRAFT", true);
            context.startActivity(intent);
            return;
        }
        if (resId == R.id.message_layout) {
            // Opens the message history for this tribe with the spot_news type.
            Intent intent = new Intent(context, MessageHistoryActivity.class);
            intent.putExtra("tribe_id", tribeId);
            intent.putExtra("type", R.string.spot_news);
            context.startActivity(intent);
            return;
        }

    }


    @Override
    public void reloadList() {
        // Goes back to the first page before fetching, so the list is rebuilt from the start.
        pageParams.resetPage();
        loadTopics(JsonUtil.toJson(pageParams));
    }

    @Override
    public void loadTopicDetails(String tribeId, String topicId) {
        topicApi.getTopicDetails(tribeId, topicId, new BaseResultCallback<TopicDetailsInfo>() {
            @Override
            public void onSuccess(TopicDetailsInfo data) {
                if (data != null) {
                    view.onItemChanged(data, TYPE_TOPIC_DETAIL);
                }
            }

            // A failure here is not reported to the view.
            @Override
            public void onError(RequestResultException error) {

            }
        });
    }


    @Override
    public void loadMore() {
        // Advances the page before serializing, so the request asks for the next page, not the
        // current one.
        pageParams.nextPage();
        loadTopics(JsonUtil.toJson(pageParams));
    }

    @Override
    public void refreshAll() {
        // Resets paging first, then fires the member, tribe and topic requests plus the
        // message-status check, four requests in all.
        pageParams.resetPage();
        loadInitialData();
        loadMessageStatus();
    }

    @Override
    public void loadMessageStatus() {
        topicApi.checkMessage(tribeId, new BaseResultCallback<CheckMessage>() {
            @Override
            public void onSuccess(CheckMessage data) {
                if (data != null) {
                    view.onItemChanged(data, TYPE_CHECK_MESSAGE);
                }
            }

            @Override
            public void onError(RequestResultException error) {

                view.onSelect(error.getErrorMessage());
            }
        });
    }

    @Override
    public void deleteTopicItem(BaseRvAdapter adapter, String tribeId, String topicId, boolean checked, List<String> topicIds) {
        // The adapter argument is not used. The topic id and checked flag go to setBatchFlag.
        topicApi.setBatchFlag(checked, tribeId, topicId, new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Success and failure do the same cleanup: clear the selected ids, reload from
                // page one, and post a "delete_topic" event carrying topicId. Only the shown
                // message differs; on success it comes from getResultMessage().
                if (topicIds.contains(topicId)) {
                    topicIds.remove(topicId);
                }
                view.onSelect(getResultMessage());
                topicIds.clear();
                reloadList();
                EventBusUtils.post(new EvenBusBean<String>("circle_dynamics", "delete_topic", topicId));
            }

            @Override
            public void onError(RequestResultException error) {
                if (topicIds.contains(topicId)) {
                    topicIds.remove(topicId);
                }
                view.onSelect(error.getErrorMessage());
                topicIds.clear();
                reloadList();
                EventBusUtils.post(new EvenBusBean<String>("circle_dynamics", "delete_topic", topicId));
            }
        });
    }

    @Override
    public void loadTopics(String jsonString) {
        // The tribe id is wrapped as TribeId JSON for the first argument, and jsonString carries
        // the paging parameters.
        topicApi.listTopics(JsonUtil.toJson(new TribeId(tribeId)), jsonString, new BaseResultCallback<ListData<TopicDetailsInfo>>() {
            @Override
            public void onSuccess(ListData<TopicDetailsInfo> data) {
                // The list is forwarded without a null check, unlike the other success handlers
                // here.
                view.onItemChanged(data, TYPE_TOPIC_LIST);
            }

            @Override
            public void onError(RequestResultException error) {

                view.onSelect(error.getErrorMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled or failed result ends here, so no upload happens.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // CHOOSE_REQUEST: request code of the picture selection
        if (requestCode != PictureConfig.CHOOSE_REQUEST) {
            return;
        }

        // Only the first selected item is uploaded; uploadCover returns early on an empty list.
        uploadCover(PictureSelector.obtainMultipleResult(data));
    }

    @Override
    public void onDestroy() {
        // topicApi is nulled after cancelling, so any later request method would dereference null.
        topicApi.cancelRequests();
        topicApi = null;

    }

    @Override
    public void onStart() {
        // Loads member info, tribe info and topics at the current page; unlike refreshAll, it
        // neither resets paging nor checks messages.
        loadInitialData();
    }


}
