/*
 * Lets a user write a post for one or more tribes, as plain text with up to nine images or as a
 * share of an article, location or other item, and send it to the server as a multipart form. init
 * reads the Intent extras and calls initView, which fills the share preview, loads the tribe list
 * from the server and, in image-text mode, wires the nine-image grid to the gallery, the preview
 * screen and photoList. The tribe selector gets the current list through SharedPrefs under
 * "tribe_list" and returns it the same way, with results handled in onActivityResult. publish
 * validates input, builds comma-joined tribe ids and top flags, uploads, and on success deletes
 * the local draft and finishes. When opened with the draft flag, loadDraft restores text and
 * images, and back or up navigation offers to save or discard the draft, keyed by the logged-in
 * user id.
 */
package com.dorrivel.tribes_module.ui.activity.release;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.activity.PreviewImageActivity;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.OverallSingleDiaLog;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.RouteDispatcher;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeTopicPublishService;
import com.dorrivel.tribes_module.data.request.release.SaveMoreTopic;
import com.dorrivel.tribes_module.data.response.tribe.PhotoList;
import com.dorrivel.tribes_module.data.sqlite.AppDatabase;
import com.dorrivel.tribes_module.data.sqlite.CircleDraft;
import com.dorrivel.tribes_module.e.PictureSelectorHelper;
import com.dorrivel.tribes_module.ui.view.NineGridChooseImage;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发布
 */
@Route(path = "/tribes_module/ReleaseDynamicsActivity")
public class ReleaseDynamicsActivity extends BaseActivity {

    /**
     * Share kinds read from EXTRA_SHARE_TYPE_KEY; SHARE_TYPE_NONE means a plain post, and any
     * other value is sent to the server as its decimal string and passed to RouteDispatcher when
     * the preview is tapped.
     */
    public static final int SHARE_TYPE_NONE = 0x00;
    public static final int SHARE_TYPE_ARTICLE = 0x01;
    public static final int SHARE_TYPE_VIDEO = 0x02;
    public static final int SHARE_TYPE_TOPIC = 0x03;
    public static final int SHARE_TYPE_LOCATION = 0x04;
    public static final int SHARE_TYPE_SHOP = 0x05;
    public static final int SHARE_TYPE_EVENT = 0x06;
    public static final int SHARE_TYPE_GROUP = 0x07;
    public static final int SHARE_TYPE_USER = 0x08;
    public static final int SHARE_TYPE_OTHER = 0x09;
    /**
     * The values tribeFlag takes. TRIBE_FLAG_FIXED means the
     * tribe is fixed and cannot be changed.
     */
    public static final int TRIBE_FLAG_FIXED = 1;
    public static final int TRIBE_FLAG_CHOOSE = 2;
    public static final int TRIBE_FLAG_NONE = 0;
    public static final String EXTRA_OPEN_DRAFT_KEY = "EXTRA_OPEN_DRAFT";
    public static final String EXTRA_SHARE_TYPE_KEY = "EXTRA_SHARE_TYPE";
    public static final String EXTRA_DATA_KEY = "EXTRA_DATA";
    public static final String EXTRA_TRIBE_KEY = "EXTRA_TRIBE";
    public static final String EXTRA_ARTICLE_ID_KEY = "EXTRA_ARTICLE_ID";
    public static final String EXTRA_ARTICLE_IMAGE_KEY = "EXTRA_ARTICLE_IMAGE";
    public static final String EXTRA_ARTICLE_TITLE_KEY = "EXTRA_ARTICLE_TITLE";
    public static final String EXTRA_ARTICLE_URL_KEY = "EXTRA_ARTICLE_URL";
    public static final String EXTRA_ARTICLE_USER_ID_KEY = "EXTRA_ARTICLE_USER_ID";
    public static final String EXTRA_COME_FROM_KEY = "EXTRA_COME_FROM";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_news_layout)
    RelativeLayout topNewsLayout;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.release_tribe_list)
    TextView releaseTribeList;
    @BindView(R.id.release_tribe_group)
    FrameLayout releaseTribeGroup;
    @BindView(R.id.release_edit)
    UnPasteFormatEditText releaseEdit;
    @BindView(R.id.release_checkbox)
    SwitchButton releaseCheckbox;
    @BindView(R.id.image_recycler_view)
    NineGridChooseImage imageRecyclerView;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    private int shareType;
    private String articleId;
    private String articleImage;
    private String articleTitle;
    private String articleUrl;
    private String articleUserId;
    /**
     * Compared with TRIBE_FLAG_FIXED to lock the tribe selector and to decide whether the incoming
     * tribe is pre-checked.
     */
    private int tribeFlag;
    private String comeFrom;
    /**
     * Starts as the "tribe_id" extra; onActivityResult may replace it with the first checked tribe
     * for shares that are not fixed, and publish falls back to it when no tribe is checked.
     */
    private String tribeId;
    /**
     * Holds a string resource id from the "type" extra; only R.string.dynamics_image_text turns on
     * the image grid.
     */
    private int dynamicsType;
    private String pageRelease;
    /**
     * Stays null until loadTribes succeeds; publish and saveDraft otherwise replace it with a
     * single checked Tribe built from tribeId.
     */
    private List<Tribe> tribes;

    /**
     * Non-null and not disposed only while an upload is in flight, which publish uses to refuse a
     * second tap; both callbacks dispose it so a later tap can send again.
     */
    private Disposable publishDisposable;

    /**
     * Kept in step with the grid through the swap, remove, gallery and preview paths, indexed the
     * same way as the grid's images.
     */
    private List<PhotoList> photoList = new ArrayList<>();
    /**
     * Collects the imageUrl of removed entries, with no duplicates and no empty paths.
     */
    private List<String> deletedImagePaths = new ArrayList<>();

    private boolean openDraft = false;
    /**
     * Holds the logged-in user id from LoginPrefs, which keys the single draft row per user.
     */
    private String deviceId;

    /**
     * Built once on first use and reused on later back presses.
     */
    private MessageDialog draftDialog = null;

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    /**
     * 抛弃草稿，此操作会删除草稿
     */
    private void discardDraft() {
        // Only operatorUserId is set, so the DAO delete is given a draft identified by the user id
        // alone.
        final CircleDraft circleDraft = new CircleDraft();
        circleDraft.operatorUserId = deviceId;
        try {
            // The subscribe lambda only runs the delete on the io thread and never calls the
            // emitter, so the Consumer below receives no value.
            Observable.create((ObservableOnSubscribe<String>) emitter -> AppDatabase.getInstance(getApplicationContext()).circleDraftDao().delete(circleDraft))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String value) throws Exception {
                            ReleaseDynamicsActivity.this.finish();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs right after subscribing, so the activity finishes without waiting for the
            // delete to finish on the io thread.
            this.finish();
        }

    }

    /**
     * Requests the tribe list with an empty argument behind a non-cancelable loading view; on
     * success the list becomes tribes, and on error a dialog offers exit or retry.
     */
    private void loadTribes() {
        RequestBuilderImpl.create(this)
                .bindWithLoading(RetrofitFactory.createService(TribeTopicPublishService.class).sortTribe(""), this)
                .setCancelable(false)
                .execute(new BaseResultCallback<List<Tribe>>() {
                    @Override
                    public void onSuccess(List<Tribe> tribeList) {
                        if (tribeList != null) {
                            for (Tribe tribe : tribeList) {
                                // Only the tribe matching the incoming tribeId drives the label
                                // and the top switch; if none matches, the label keeps whatever
                                // initView set.
                                if (tribe.id.equals(tribeId)) {
                                    // isManager counts as manager only when it is non-empty and
                                    // not "0", so for example "1" shows the top-post row and "" or
                                    // "0" hides it.
                                    boolean notManager = TextUtils.isEmpty(tribe.isManager) || tribe.isManager.equals("0");
                                    topNewsLayout.setVisibility(notManager ? View.GONE : View.VISIBLE);
                                    // The incoming tribe is pre-checked for plain posts, or for
                                    // shares where tribeFlag is TRIBE_FLAG_FIXED.
                                    if (shareType == SHARE_TYPE_NONE || tribeFlag == TRIBE_FLAG_FIXED) {
                                        tribe.isChecked = true;
                                    }
                                    releaseTribeList.setText(tribe.name);
                                    break;
                                }
                            }
                            // Stored even when no tribe matched, which also enables the selector
                            // click that requires a non-null list.
                            tribes = tribeList;
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        Log.e("aaa", "error: " + exception.getThrowable().toString());
                        // The dialog cannot be dismissed by tapping outside, so the user must
                        // either leave the screen or retry.
                        OverallSingleDiaLog.getInstance(ReleaseDynamicsActivity.this, ReleaseDynamicsActivity.this.getLifecycle()).createBuilder().setCancelable(false).setMessage(exception.getErrorMessage())
                                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ReleaseDynamicsActivity.this.finish();
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Retry re-runs the whole request, so each failure can open a new
                                // dialog until a call succeeds or the user exits.
                                loadTribes();
                            }
                        }).show().show();
                    }
                });
    }

    /**
     * Returns false for a null or empty list; otherwise true as soon as one tribe has isChecked
     * set.
     */
    private boolean hasCheckedTribe() {
        if (tribes == null || tribes.size() == 0) return false;
        boolean hasCheckedTribe = false;
        for (Tribe tribe : tribes) {
            if (tribe.isChecked) {
                hasCheckedTribe = true;
                break;
            }
        }
        return hasCheckedTribe;
    }

    /**
     * Reads the stored draft for the current user off the main thread and, when found, restores
     * its text and images on the main thread.
     */
    private void loadDraft() {

        final CircleDraft circleDraft = new CircleDraft();
        circleDraft.operatorUserId = deviceId;

        try {
            Observable.create((ObservableOnSubscribe<CircleDraft>) emitter -> {
                CircleDraft circleDraftBean = AppDatabase.getInstance(getApplicationContext()).circleDraftDao().findByOperatorUserId(circleDraft.operatorUserId);
                // Nothing is emitted when no row exists, so the Consumer runs only for an existing
                // draft.
                if (circleDraftBean != null) {
                    emitter.onNext(circleDraftBean);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CircleDraft>() {
                        @Override
                        public void accept(CircleDraft value) throws Exception {
                            if (value != null) {
                                releaseEdit.setText(value.remark);
                                releaseEdit.setSelection(releaseEdit.getText().length());
                                // imgList holds the grid's image list as JSON; an empty field or a
                                // parse result of null both become an empty list before setData.
                                List<String> images = TextUtils.isEmpty(value.imgList) ?
                                        new ArrayList<>() :
                                        JsonUtil.fromJson(value.imgList, new TypeToken<List<String>>() {
                                        });
                                if (images == null) {
                                    images = new ArrayList<>();
                                }
                                imageRecyclerView.setData(images);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the current text and the grid's image list as JSON in a draft keyed by the user id,
     * inserts it on the io thread and closes the screen.
     */
    private void saveDraft() {

        final String content = releaseEdit.getText().toString();
        final CircleDraft circleDraft = new CircleDraft();
        circleDraft.imgList = JsonUtil.toJson(imageRecyclerView.getImageList());
        circleDraft.remark = content;
        circleDraft.operatorUserId = deviceId;

        StringBuffer tids = new StringBuffer();
        // The same single-tribe fallback as publish, used when the tribe list never loaded.
        if (tribes == null || tribes.size() == 0) {
            tribes = new ArrayList<>();
            Tribe tribe = new Tribe();
            tribe.id = tribeId;
            tribe.isChecked = true;
            tribes.add(tribe);
        }

        for (Tribe tribe : tribes) {
            if (!tribe.isChecked) continue;
            tids.append(tribe.id).append(",");
        }

        if (tids.length() == 0) {
            tids.append(tribeId).append(",");
        }

        try {
            Observable.create((ObservableOnSubscribe<String>) emitter -> AppDatabase.getInstance(getApplicationContext()).circleDraftDao().insert(circleDraft))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String value) throws Exception {
                            ReleaseDynamicsActivity.this.finish();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Like discardDraft, the screen is closed right after the insert is scheduled rather
            // than after it completes.
            this.finish();
        }

    }

    /**
     * 显示保存草稿对话框
     */
    private void showSaveDraftDialog() {
        // The dialog's negative button discards the draft and the positive one saves it; both
        // paths end by finishing the activity.
        if (draftDialog == null) {
            draftDialog = new MessageDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否保存草稿?")
                    .setNegativeButton("不保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            discardDraft();
                        }
                    }).setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            saveDraft();
                        }
                    }).create();
        }

        draftDialog.show();
    }

    /**
     * Sets up the share preview, the tribe label, the tribe request, the image grid in image-text
     * mode and, when asked, the draft restore.
     */
    private void initView() {
        if (shareType != SHARE_TYPE_NONE) {
            llShare.setVisibility(View.VISIBLE);
            if (articleImage != null && !articleImage.contains("://"))
                articleImage = ImageUrlUtils.getImageUrl(articleImage);
            Glide.with(this)
                    .load(articleImage)
                    .apply(new RequestOptions().placeholder(com.netease.nim.uikit.R.mipmap.default_img_small)
                            .error(com.netease.nim.uikit.R.mipmap.default_img_small))
                    .into(ivImage);

            tvTitle.setText(articleTitle);

        } else {
            llShare.setVisibility(View.GONE);
        }


        // The placeholder text matters because publish refuses to send while the label still reads
        // it, so a matching tribe from loadTribes or a choice in the selector must replace it.
        if (TextUtils.isEmpty(tribeId) || tribeFlag == TRIBE_FLAG_NONE) {
            releaseTribeList.setText("点击选择部落");
            releaseTribeList.setTextColor(getResources().getColor(R.color.gray_9));
        }

        // Started before the grid and draft setup, and its callback arrives later on the main
        // thread, so the tribe label may change after the draft text is shown.
        loadTribes();

        // 如果是图文发布
        imageRecyclerView.initView(frameLayout);
        // Any other type hides the grid, and publish then sends only text because the image count
        // check fails.
        if (dynamicsType == R.string.dynamics_image_text) {
            imageRecyclerView.setVisibility(View.VISIBLE);
            // The status bar height is looked up from the platform dimension resource and stays 0
            // when that resource is missing.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0)
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            int actionBarHeight = 0;
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            }
            // Only the status bar height is handed to the grid.
            imageRecyclerView.setFixH(statusBarHeight);
            imageRecyclerView.setOnNineGridListener(new NineGridChooseImage.NineGridListener() {
                @Override
                public void onAddClick() {
                    if (EasyPermissions.hasPermissions(
                            ReleaseDynamicsActivity.this,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // The gallery limit is 10 minus the grid's current size, so a size of 4
                        // allows 6 more picks.
                        PictureSelectorHelper.openGalleryWithLimit(ReleaseDynamicsActivity.this, 10 - imageRecyclerView.getImageListSize());
                    } else {
                        // Request code 1011 is passed to EasyPermissions; the gallery is not
                        // opened from here after a grant, so the user taps add again.
                        EasyPermissions.requestPermissions(
                                ReleaseDynamicsActivity.this,
                                "要允许" + ReleaseDynamicsActivity.this.getString(R.string.iacu_app_name) + "访问此设备的相机和访问本地存储。",
                                1011,
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                }

                @Override
                public void onImageClick(int index) {
                    // Rapid repeated taps are ignored so only one preview screen starts.
                    if (ClickThrottle.isFastClick()) return;
                    Intent intent = new Intent(ReleaseDynamicsActivity.this, PreviewImageActivity.class);
                    // The preview runs in edit mode and returns the kept paths and deleted indices
                    // under request code 0x11.
                    intent.putExtra("type", R.string.image_list_edit);
                    intent.putExtra("index", index);
                    intent.putStringArrayListExtra("photo_preview_list", (ArrayList<String>) imageRecyclerView.getImageList());
                    startActivityForResult(intent, 0x11);
                }

                @Override
                public void onImageSwap(int fromPosition, int toPosition) {
                    // Moves the entry only when both positions exist in photoList: it is removed,
                    // then inserted at the target index, for example from 0 to 2 in a list of 3
                    // gives [b, c, a]; the grid is refreshed either way.
                    int size = photoList.size();
                    if (fromPosition < size && toPosition < size) {
                        PhotoList temp = photoList.get(fromPosition);
                        photoList.remove(fromPosition);

                        if (toPosition <= photoList.size()) {
                            photoList.add(toPosition, temp);
                        }
                    }
                    imageRecyclerView.getAdapter().notifyDataSetChanged();
                }

                @Override
                public void onImageRemove(int index) {
                    // Out-of-range indices are ignored; for a valid one, any server imageUrl is
                    // recorded once in deletedImagePaths before the entry is dropped.
                    if (index < photoList.size()) {
                        String imagePath = photoList.get(index).imageUrl;
                        if (!StringUtils.isEmpty(imagePath) && !deletedImagePaths.contains(imagePath)) {
                            deletedImagePaths.add(imagePath);
                        }
                        photoList.remove(index);
                    }
                }
            });

        } else {
            imageRecyclerView.setVisibility(View.GONE);
        }
        // 处理草稿
        if (openDraft) {
            loadDraft();
        }
    }

    protected String getTitleText() {
        return getString(R.string.release_dynamics);
    }

    /**
     * 是否保存草稿，若内容为空，默认直接丢弃
     *
     * @return 返回true表示需要弹出对话框，false表示关闭当前活动
     */
    public boolean saveDraftOnExit() {
        // Text is trimmed first, so text made only of spaces counts as empty.
        String content = releaseEdit.getText().toString().trim();
        boolean hasContent = !TextUtils.isEmpty(content);
        // A grid size of 1 is treated the same as no images, matching the check in publish.
        boolean hasImages = imageRecyclerView.getImageListSize() > 1;
        if (!hasContent && !hasImages) {
            // 两个条件都没有，此时直接抛弃草稿
            discardDraft();
            return false;

        } else {
            showSaveDraftDialog();
            return true;
        }
    }

    /**
     * 发布数据
     */
    public void publish() {

        // The first check compares the label with the placeholder set by initView, so a tribe must
        // have been resolved or chosen.
        if (releaseTribeList.getText().equals("点击选择部落")) {
            ToastUtil.showText("请选择部落");
            return;
        }

        // With no incoming tribeId, at least one tribe in the loaded list must be checked.
        if (TextUtils.isEmpty(tribeId) && !hasCheckedTribe()) {
            ToastUtil.showText("请先选择要发布的部落");
            return;
        }

        // Blocks a second upload while the first request is still running.
        if (this.publishDisposable != null && !this.publishDisposable.isDisposed()) {
            ToastUtil.showText("正在发送中，请稍候");
            return;
        }

        // Plain posts need trimmed text or a grid size above 1; shares may be sent with no text.
        if (shareType == SHARE_TYPE_NONE && StringUtils.isEmpty(releaseEdit.getText().toString().trim()) && imageRecyclerView.getImageListSize() <= 1) {
            ToastUtil.showText("请输入内容或选择图片！");
            return;
        }

        StringBuffer tids = new StringBuffer();
        StringBuffer areTeamTops = new StringBuffer();
        boolean isTeamTop = releaseCheckbox.isChecked();
        // When the list never loaded, a single checked entry for tribeId stands in so the loop
        // below still yields an id.
        if (tribes == null || tribes.size() == 0) {
            tribes = new ArrayList<>();
            Tribe tribe = new Tribe();
            tribe.id = tribeId;
            tribe.isChecked = true;
            tribes.add(tribe);
        }

        // Ids are joined with a trailing comma, and areTeamTops gets one flag per id in the same
        // order; for example checked tribes 12 (manager "1") and 15 (not manager) with the switch
        // on give "12,15," and "1,0,".
        for (Tribe tribe : tribes) {
            if (!tribe.isChecked) continue;
            tids.append(tribe.id).append(",");
            areTeamTops.append(isTeamTop && !TextUtils.isEmpty(tribe.isManager) && tribe.isManager.equals("1") ? 1 : 0).append(",");
        }

        // If nothing is checked, tribeId alone is sent, topped only when the switch is both on and
        // visible.
        if (tids.length() == 0) {
            tids.append(tribeId).append(",");
            areTeamTops.append(isTeamTop && releaseCheckbox.getVisibility() == View.VISIBLE ? 1 : 0).append(",");
        }

        // The request is a form multipart body: one "p" part with the post as JSON, plus one part
        // per image.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (shareType != SHARE_TYPE_NONE) {
            // Shares use the longer SaveMoreTopic form that also carries the article id, the share
            // type as a decimal string, the image and the title.
            SaveMoreTopic saveTopic = new SaveMoreTopic(
                    tids.toString(),
                    TextUtils.isEmpty(releaseEdit.getText().toString()) ? "" : releaseEdit.getText().toString(),
                    TextUtils.isEmpty(areTeamTops.toString()) ? "0" : areTeamTops.toString(),
                    TextUtils.isEmpty(articleId) ? "" : articleId,
                    shareType != SHARE_TYPE_NONE ? shareType + "" : "",
                    articleImage,
                    articleTitle);

            builder.addFormDataPart("p", JsonUtil.toJson(saveTopic));

        } else {
            SaveMoreTopic saveTopic = new SaveMoreTopic(
                    tids.toString(),
                    TextUtils.isEmpty(releaseEdit.getText().toString()) ? "" : releaseEdit.getText().toString(),
                    TextUtils.isEmpty(areTeamTops.toString()) ? "0" : areTeamTops.toString());
            builder.addFormDataPart("p", JsonUtil.toJson(saveTopic));
        }

        // 有图片，表示图文分享，否则表示分享文字
        if (imageRecyclerView.getImageListSize() > 1) {
            for (int i = 0; i < imageRecyclerView.getImageList().size(); i++) {
                File file = new File(imageRecyclerView.getImageList().get(i));
                RequestBody fileBody = RequestBody.create(MultipartBody.FORM, file);
                builder.addFormDataPart("file[]", "image" + i + ".JPG", fileBody);
            }
        }
        RequestBuilderImpl requestBuilder = RequestBuilderImpl.create(this);
        // The request runs with retry off and a non-cancelable loading view; ON_DESTROY is passed
        // to setEvent, and the returned disposable is what the in-flight check above tests.
        publishDisposable = requestBuilder.setEvent(Lifecycle.Event.ON_DESTROY)
                .bindWithLoading(RetrofitFactory.createService(TribeTopicPublishService.class).saveTopicNew(builder.build()), this)
                .setRetryEnabled(false)
                .setCancelable(false)
                .subscribe(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Disposing here marks the upload as finished so the in-flight guard no
                        // longer blocks.
                        if (publishDisposable != null && !publishDisposable.isDisposed()) {
                            publishDisposable.dispose();
                        }
                        discardDraft();

                        // A "home" value of the page_release extra routes to the tribe page for
                        // tribeId; otherwise a broadcast whose action is this class's name is
                        // sent.
                        if (pageRelease != null && pageRelease.equals("home")) {
                            Postcard postcard = ARouter.getInstance().build("/iacu/DivisionTribeActivity")
                                    .withString("tribal_id", tribeId)
                                    .withString("page_tag", "Tribe_Home");
                            postcard.navigation();

                        } else {
                            // Receivers listen for the full class name of this activity as the
                            // action string.
                            sendBroadcast(new Intent(ReleaseDynamicsActivity.class.getName()));
                        }
                        EventBusUtils.post(new EvenBusBean<>("circle_dynamics", "publishing_circle_successful"));
                        ToastUtil.showText("发布成功");
                        finish();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        if (publishDisposable != null && !publishDisposable.isDisposed()) {
                            publishDisposable.dispose();
                        }
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_release_dynamics;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Reads every Intent extra into fields before initView, which depends on shareType,
        // tribeId, tribeFlag, dynamicsType and openDraft being set.
        TextView titleTextView = findViewById(R.id.toolbar_title);
        titleTextView.setText(getTitleText());

        shareType = getIntent().getIntExtra(EXTRA_SHARE_TYPE_KEY, SHARE_TYPE_NONE);
        // Article extras and tribeFlag are read only for shares. For plain posts tribeFlag stays
        // TRIBE_FLAG_NONE.
        if (shareType != SHARE_TYPE_NONE) {
            articleId = getIntent().getStringExtra(EXTRA_ARTICLE_ID_KEY);
            articleImage = getIntent().getStringExtra(EXTRA_ARTICLE_IMAGE_KEY);
            articleTitle = getIntent().getStringExtra(EXTRA_ARTICLE_TITLE_KEY);
            articleUrl = getIntent().getStringExtra(EXTRA_ARTICLE_URL_KEY);
            articleUserId = getIntent().getStringExtra(EXTRA_ARTICLE_USER_ID_KEY);
            tribeFlag = getIntent().getIntExtra(EXTRA_TRIBE_KEY, TRIBE_FLAG_NONE);
        }

        comeFrom = getIntent().getStringExtra(EXTRA_COME_FROM_KEY);
        openDraft = getIntent().getBooleanExtra(EXTRA_OPEN_DRAFT_KEY, false);
        // Drafts are stored and looked up under this id, so each logged-in user has one draft.
        deviceId = LoginPrefs.getUserId(this);

        // The tribe id and mode come from plain keys ("tribe_id", "type", "page_release") rather
        // than the EXTRA constants.
        tribeId = getIntent().getStringExtra("tribe_id");
        dynamicsType = getIntent().getIntExtra("type", 0);
        pageRelease = getIntent().getStringExtra("page_release");
        initView();
    }

    @Override
    public void initEvent() {
        releaseEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        releaseTribeGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When sharing into a fixed tribe (TRIBE_FLAG_FIXED), the selector is not opened.
                boolean hasTribe = !(shareType != SHARE_TYPE_NONE && tribeFlag == TRIBE_FLAG_FIXED);

                // tribes is null until loadTribes succeeds, so the selector cannot open before
                // then.
                if (hasTribe && tribes != null) {
                    if (ClickThrottle.isFastClick()) return;
                    // The selector reads the current checks from SharedPrefs under "tribe_list"
                    // and writes its result back there, which onActivityResult reads under request
                    // code 0x3E9.
                    SharedPrefs.getDefault(ReleaseDynamicsActivity.this).putString("tribe_list", JsonUtil.toJson(tribes));
                    Intent intent = new Intent(ReleaseDynamicsActivity.this, TribeSelectActivity.class)
                            .putExtra("tribe_id", tribeId)
                            .putExtra("title", "发布话题")
                            .putExtra(EXTRA_TRIBE_KEY, tribeFlag);
                    startActivityForResult(intent, 0x3E9);
                }
            }
        });

        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String latitude = null;
                String longitude = null;
                // Only location shares pass coordinates, read as a LatLng from EXTRA_DATA_KEY;
                // other types pass a Coordinate with both values null.
                if (shareType == SHARE_TYPE_LOCATION) {
                    LatLng latLng = getIntent().getParcelableExtra(EXTRA_DATA_KEY);
                    if (latLng != null) {
                        latitude = String.valueOf(latLng.latitude);
                        longitude = String.valueOf(latLng.longitude);
                    }
                }
                RouteDispatcher.Coordinate coordinate = new RouteDispatcher.Coordinate(latitude, longitude);
                RouteDispatcher.navigateByType(ReleaseDynamicsActivity.this, String.valueOf(shareType), articleId, articleUrl, coordinate);
            }
        });

    }

    @OnClick({R.id.release_button})
    public void onViewClicked(View view) {
        // The release button is the only bound id, so every click here starts publish.
        if (view.getId() == R.id.release_button) {
            publish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so the tribe list, photoList and grid only change on
        // RESULT_OK.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 0x3E9:
                    if (data != null) {
                        // The selector's result is read from SharedPrefs rather than the returned
                        // Intent, which only has to be non-null.
                        String tribeListString = SharedPrefs.getDefault(ReleaseDynamicsActivity.this).getString("tribe_list", "");
                        List<Tribe> tribeList = JsonUtil.fromJson(tribeListString, new TypeToken<List<Tribe>>() {
                        });
                        tribes.clear();
                        tribes.addAll(tribeList);
                        if (tribes != null) {
                            StringBuffer tribeNames = new StringBuffer();
                            boolean hasChecked = false;
                            // The label shows the first checked name followed by "..." once for
                            // any further checks: checked A, B and C give "A...".
                            for (Tribe tribe : tribes) {

                                // hasChecked latches true at the first checked tribe whose
                                // isManager is "1", so the top-post row shows if any chosen tribe
                                // is managed by the user.
                                if (!hasChecked && !TextUtils.isEmpty(tribe.isManager)) {
                                    hasChecked = tribe.isManager.equals("1") && tribe.isChecked;
                                }
                                if (tribe.isChecked && !tribeNames.toString().endsWith("...")) {
                                    if (tribeNames.length() == 0) {
                                        tribeNames.append(tribe.name);
                                        // For shares that are not fixed, tribeId follows the first
                                        // checked tribe, which the home routing and the publish
                                        // fallback then use.
                                        if (shareType != SHARE_TYPE_NONE && tribeFlag != TRIBE_FLAG_FIXED) {
                                            tribeId = tribe.id;
                                        }
                                    } else {
                                        tribeNames.append("...");
                                    }
                                }
                            }
                            topNewsLayout.setVisibility(hasChecked ? View.VISIBLE : View.GONE);
                            releaseTribeList.setText(tribeNames.toString());
                            releaseTribeList.setTextColor(Color.BLACK);
                        }
                    }
                    break;
                // CHOOSE_REQUEST is handled as the PictureSelector result.
                case PictureConfig.CHOOSE_REQUEST:
                    // Each pick uses its compressed path when present and its original path
                    // otherwise.
                    List<LocalMedia> picsSelect = PictureSelector.obtainMultipleResult(data);
                    List<String> upLoadLists = new ArrayList<>();
                    for (int i = 0; i < picsSelect.size(); i++) {
                        LocalMedia localMedia = picsSelect.get(i);
                        String path = localMedia.getCompressPath();
                        if (StringUtils.isEmpty(path)) {
                            path = localMedia.getPath();
                        }
                        upLoadLists.add(path);
                        PhotoList photoList = new PhotoList();
                        photoList.localPath = path;
                        // Insertion at index i puts the new picks at the front of photoList in the
                        // order they were selected.
                        this.photoList.add(i, photoList);
                    }
                    imageRecyclerView.addImages(upLoadLists);
                    break;
                case 0x11:
                    // The preview returns the full list of kept paths and the indices it deleted.
                    ArrayList<String> photos = data.getStringArrayListExtra("photo_preview_list");
                    List<Integer> deletePhotos = data.getIntegerArrayListExtra("delete_image_index_list");
                    if (deletePhotos != null && deletePhotos.size() > 0) {
                        for (int i = 0; i < deletePhotos.size(); i++) {
                            int deletePhoto = deletePhotos.get(i);

                            // Each index is applied to photoList as it stands after the previous
                            // removals in this loop, and out-of-range indices are skipped.
                            if (deletePhoto < photoList.size()) {
                                PhotoList photo = photoList.get(deletePhoto);
                                String imagePath = photo.imageUrl;

                                if (!StringUtils.isEmpty(imagePath) && !deletedImagePaths.contains(imagePath)) {
                                    deletedImagePaths.add(imagePath);
                                }
                                photoList.remove(deletePhoto);
                            }
                        }
                    }
                    // The grid is replaced wholesale with the preview's kept paths.
                    imageRecyclerView.setData(photos);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Draft handling only applies when the screen was opened with the draft flag; if nothing
        // is worth saving, saveDraftOnExit discards and finishes before the normal back runs.
        if (openDraft) {
            if (!saveDraftOnExit()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returns true while the save dialog is showing, so up navigation waits for the user's
        // choice.
        if (openDraft) {
            if (!saveDraftOnExit()) {
                return super.onSupportNavigateUp();
            } else {
                return true;
            }
        } else {
            return super.onSupportNavigateUp();
        }
    }
}
