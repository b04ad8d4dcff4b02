package com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.remote.api.request.TribeAlbumCalls;
import com.dorrivel.tribes_module.data.request.Id;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.ObjId;
import com.dorrivel.tribes_module.data.request.TypeParam;
import com.dorrivel.tribes_module.data.request.UserId;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseDetailInfo;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseNotReadNum;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseUserTopic;
import com.dorrivel.tribes_module.data.request.tribe.TribeUserIds;
import com.dorrivel.tribes_module.data.response.tribe.TribePost;
import com.dorrivel.tribes_module.data.response.tribe.TypeInfo;
import com.dorrivel.tribes_module.e.PictureSelectorHelper;
import com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.view.EnterpriseView;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Each load posts a JSON request bound to the fragment. Non-null results go to the view, tagged
 * with one of the codes below.
 */
public class EnterprisePresenterImpl implements EnterprisePresenter {

    /**
     * These are empty strings until init runs, so the equals checks have a value to compare
     * against. init replaces tribalId and userId with whatever the intent extras hold.
     */
    private String entryType = "";
    private String tribalId = "";
    private String userId = "";
    private String currentUserId = "";


    /**
     * These codes are passed as updateView's second argument so the view can tell which payload
     * type arrived.
     */
    public static final int LOAD_LIST = 1;
    public static final int LOAD_USER_TOPIC = 2;
    public static final int LOAD_UNREAD_NUM = 3;
    public static final int LOAD_DETAIL = 4;
    public static final int UPLOAD_IMAGE = 5;
    public static final int LOAD_TOPIC_INFO = 6;
    private Fragment fragment;
    private EnterpriseView view;
    private Context context;
    private PageParams pageParams = new PageParams();

    public EnterprisePresenterImpl(Fragment fragment) {
        currentUserId = LoginPrefs.getUserId(fragment.getContext());
        this.fragment = fragment;
        // The fragment itself is the view, so it must implement EnterpriseView or this cast throws
        // ClassCastException.
        this.view = (EnterpriseView) fragment;
        this.context = fragment.getContext();
    }

    /**
     * Only the "is_user" entry loads the user topic header. The unread count loads only when the
     * viewed user is the logged-in one. The post list loads for every entry type.
     */
    private void loadAll() {
        if (entryType.equals("is_user")) {
            loadUserTopic();
            if (currentUserId.equals(userId)){
                loadUnreadCount();
            }
        }
        loadList();
    }

    @Override
    public void loadTopic(String topicId) {
        TribeAlbumCalls.requestAlbumDetail(fragment,
                JsonUtil.toJson(new ObjId(topicId)), new BaseResultCallback<TypeInfo>() {
                    @Override
                    public void onSuccess(TypeInfo data) {
                        if (data != null) {
                            view.updateView(data, LOAD_DETAIL);
                        }
                        // The detail is requested even when the object info came back null, so
                        // LOAD_TOPIC_INFO always follows a successful info call.
                        loadDetail(topicId);
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        view.showToast(exception.getErrorMessage());
                    }
                });
    }

    @Override
    public void choosePicture(int viewId) {
        // Only the background view opens the picker, and only on the logged-in user's own page.
        if (viewId == R.id.bg_img && userId.equals(currentUserId)) {
            // 检查权限
            String[] perms = {Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(fragment.getContext(), perms)) {
                PictureSelectorHelper.openCropGalleryFromFragment(fragment, 2, 1);
            } else {
                // The permission result comes back tagged with request code 1011.
                EasyPermissions.requestPermissions(
                        fragment,
                        "要允许" + context.getString(R.string.iacu_app_name) + "访问此设备的相机和访问本地存储。", 1011,
                        perms);
            }
        }
    }

    @Override
    public void reloadList() {
        // Resetting first makes the request ask for the first page again.
        pageParams.resetPage();
        loadList();
    }

    @Override
    public void loadNextPage() {
        // pageParams is shared with reloadList and onRefresh, so all three decide which page the
        // next loadList sends.
        pageParams.nextPage();
        loadList();
    }

    @Override
    public void loadUnreadCount() {
        TribeAlbumCalls.requestUnreadCount(tribalId, fragment,
                new BaseResultCallback<EnterpriseNotReadNum>() {
                    @Override
                    public void onSuccess(EnterpriseNotReadNum data) {
                        if (data != null) {
                            view.updateView(data, LOAD_UNREAD_NUM);
                        }
                    }
                    // Unread-count failures are ignored, with no toast.
                    @Override
                    public void onError(RequestResultException exception) {
                    }
                });
    }

    @Override
    public void loadList() {
        // pageParams is serialized at call time, so later page changes do not affect a request
        // already sent.
        TribeAlbumCalls.requestTopicList(fragment,
                JsonUtil.toJson(new TribeUserIds(userId, tribalId)),
                JsonUtil.toJson(pageParams), new BaseResultCallback<ListData<TribePost>>() {
                    @Override
                    public void onSuccess(ListData<TribePost> listData) {
                        if (listData != null) {
                            view.updateView(listData, LOAD_LIST);
                        }
                    }
                    @Override
                    public void onError(RequestResultException exception) {
                        view.showToast(exception.getErrorMessage());
                    }
                });
    }

    @Override
    public void init(String type) {
        // init must run before the load calls, since it sets the entry type and the ids they send.
        // getStringExtra gives null for an absent extra.
        this.entryType = type;
        this.tribalId = fragment.getActivity().getIntent().getStringExtra("tribal_id");
        this.userId = fragment.getActivity().getIntent().getStringExtra("user_id");
        loadAll();
    }

    @Override
    public void loadDetail(String objId) {
        TribeAlbumCalls.requestEnterpriseDetail(fragment, JsonUtil.toJson(new Id(objId)),
                new BaseResultCallback<EnterpriseDetailInfo>() {
                    @Override
                    public void onSuccess(EnterpriseDetailInfo data) {
                        if (data != null) {
                            // Only the topicInfo part of the detail reaches the view.
                            view.updateView(data.topicInfo, LOAD_TOPIC_INFO);
                        }
                    }
                    @Override
                    public void onError(RequestResultException exception) {

                    }
                });
    }

    @Override
    public void uploadBackground(String path) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);

            // Part "p" carries the JSON type parameter. The file part is always named
            // background.jpg, whatever the source file is called.
            builder.addFormDataPart("p", JsonUtil.toJson(new TypeParam("background")));
            builder.addFormDataPart("file", "background.jpg", RequestBody.create(MultipartBody.FORM, new File(path)));
            TribeAlbumCalls.requestStaffAlbumUpload(fragment, builder.build(), new BaseResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    view.showToast(getResultMessage());
                    // The view receives the local path, not the returned string.
                    view.updateView(path, UPLOAD_IMAGE);
                }
                @Override
                public void onError(RequestResultException exception) {
                    view.showToast(exception.getErrorMessage());
                }
            });
    }

    @Override
    public void deleteTopic(BaseRvAdapter baseRvAdapter, String id, int postion, boolean isAll) {
        Id delInfo = new Id(id);
        // isBatch is sent as the string "1" or "0". On success the whole list reloads from the
        // first page.
        delInfo.isBatch = isAll ? "1" : "0";
        TribeAlbumCalls.requestAlbumInfo(fragment, JsonUtil.toJson(delInfo), new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.showText("删除成功");
                reloadList();
            }
            @Override
            public void onError(RequestResultException exception) {
                view.showToast(exception.getErrorMessage());
            }
        });

    }

    @Override
    public void loadUserTopic() {
        TribeAlbumCalls.requestUserTopics(fragment,
                JsonUtil.toJson(new UserId(userId)), new BaseResultCallback<EnterpriseUserTopic>() {
                    @Override
                    public void onSuccess(EnterpriseUserTopic data) {
                        if (data != null) {
                            view.updateView(data, LOAD_USER_TOPIC);
                        }
                    }
                    @Override
                    public void onError(RequestResultException exception) {

                    }
                });
    }

    @Override
    public void deleteComment(String topicId, String id) {
        TribeAlbumCalls.deleteAlbumItem(fragment, JsonUtil.toJson(new Id(id)),
                new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        view.showToast("成功删除");
                        // The topic detail reloads after the delete so the view gets fresh topic
                        // info.
                        loadDetail(topicId);
                    }
                    @Override
                    public void onError(RequestResultException exception) {
                        view.showToast(exception.getErrorMessage());
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled pick does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // At least one selected item is expected here, since get(0) throws on an empty
                    // list.
                    LocalMedia media = selectList.get(0);
                    if (TextUtils.isEmpty(media.getCompressPath())) {
                        media.getPath();
                    }
                    uploadBackground(selectList.get(0).getCompressPath());
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh goes back to the first page and reruns the same loads as init.
        pageParams.resetPage();
        loadAll();
    }

    @Override
    public void onResume() {
        // The unread count refreshes on every resume, but only on the logged-in user's own page.
        if (currentUserId.equals(userId)){
            loadUnreadCount();
        }
    }

}
