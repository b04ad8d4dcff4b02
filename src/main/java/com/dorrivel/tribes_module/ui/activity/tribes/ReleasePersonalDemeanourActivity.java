/*
 * Lets a user publish a new set of photos with a remark, or edit an existing album, and picks the
 * mode from the intent action string. Actions 100, 200 and 300 start from a locally stored draft,
 * which loadDraft reads through the draft DAO on the io scheduler, and back navigation offers to
 * save or discard that draft. Actions 400, 500 and 600 fill the form from an AlbumItemInfo extra
 * instead. The grid widget holds the displayed image paths, photoList mirrors them with server
 * urls, and deletedUrls collects the server images that were removed. Releasing builds a multipart
 * form of image files plus a JSON part named p and hands it to sendRequest, which closes the
 * screen on success.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.activity.PreviewImageActivity;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.DateUtil;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.FileUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeApi;
import com.dorrivel.tribes_module.data.request.tribe.AlbumSort;
import com.dorrivel.tribes_module.data.request.tribe.EditAlbumParams;
import com.dorrivel.tribes_module.data.request.tribe.UploadAlbumParams;
import com.dorrivel.tribes_module.data.request.tribe.UploadEditStaffAlbum;
import com.dorrivel.tribes_module.data.response.tribe.AlbumItemInfo;
import com.dorrivel.tribes_module.data.response.tribe.PhotoList;
import com.dorrivel.tribes_module.data.sqlite.AppDatabase;
import com.dorrivel.tribes_module.data.sqlite.PersonalDemeanourDraft;
import com.dorrivel.tribes_module.data.sqlite.PersonalDemeanourDraftDao;
import com.dorrivel.tribes_module.e.PictureSelectorHelper;
import com.dorrivel.tribes_module.ui.view.NineGridChooseImage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发布个人风采
 */
public class ReleasePersonalDemeanourActivity extends BaseActivity {
    @BindView(R.id.etRemark)
    UnPasteFormatEditText etRemark;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.nineGridChooseImage)
    NineGridChooseImage editNineGridRecyclerView;
    @BindView(R.id.btRelease)
    Button btRelease;
    @BindView(R.id.release_button)
    TextView release_button;
    /**
     * Save-draft prompt, built on first use in showSaveDraftDialog and reused afterwards.
     */
    private MessageDialog dialog;
    /**
     * Album being edited, read from the album_item_info extra; editAlbum reads its albumId with no
     * null check, so actions 400 to 600 need this extra.
     */
    private AlbumItemInfo albumItemInfo = null;//相册
    public static String uploadAlbumAction = "upload_album";//上传员工风采
    public static String editAlbumAction = "edit_album";//编辑员工风采
    /**
     * Intent action string; only 100 to 600 are handled, and initEvent finishes the screen for any
     * other value.
     */
    private String action;
    private String loginUserId = "";
    private String userId = "";
    private String staffId = "";
    /**
     * Sent as the last UploadAlbumParams argument for actions 100 and 200; defaults to 1 when the
     * type extra is absent.
     */
    private int type = 1;

    private static final int REQUEST_CODE_PREVIEW = 17;
    /**
     * Runs parallel to the grid's images: an entry with a url is already on the server, an entry
     * with only a path is a local file chosen in this session, and editAlbum uploads just the
     * latter.
     */
    private List<PhotoList> photoList = new ArrayList<>();
    /**
     * Server urls of images removed while editing, each added once, sent along with the edit
     * request.
     */
    private List<String> deletedUrls = new ArrayList<>();
    /**
     * Order list rebuilt on every editAlbum call, with one entry per photoList position.
     */
    private List<AlbumSort> albumSorts = new ArrayList<>();


    /**
     * 最终需要显示的导入草稿
     */
    private void loadDraft() {
        // This draft only carries the lookup key: operatorUserId is the logged-in user, and
        // depending on action imgList holds loginUserId (100) or userId (200), or remark holds
        // staffId (300). saveDraft and deleteDraft build the same key.
        PersonalDemeanourDraft draft = new PersonalDemeanourDraft();
        draft.operatorUserId = loginUserId;
        //上传员工风采
        if ("100".equals(action)) {
            draft.imgList = loginUserId;
        } else if ("200".equals(action)) {
            draft.imgList = userId;
        } else if ("300".equals(action)) {
            draft.remark = staffId;
        }

        try {
            Observable.create(new ObservableOnSubscribe<PersonalDemeanourDraft>() {
                @Override
                public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<PersonalDemeanourDraft> emitter)
                        throws Exception {
                    PersonalDemeanourDraftDao dao =
                            AppDatabase.getInstance(getApplicationContext()).personalDemeanourDraftDao();
                    PersonalDemeanourDraft personalDemeanourDraft = null;
                    // imgList takes priority over remark when choosing the query; if neither is
                    // set, no query runs.
                    if (!TextUtils.isEmpty(draft.imgList)) {
                        personalDemeanourDraft = dao.findByOperatorUserIdAndOperatedUserId(draft.operatorUserId, draft.imgList);
                    } else if (!TextUtils.isEmpty(draft.remark)) {
                        personalDemeanourDraft = dao.findByOperatorUserIdAndStaffId(draft.operatorUserId, draft.remark);
                    }
                    // Nothing is emitted when no draft is stored, so the form stays empty and the
                    // consumer never runs.
                    if (null != personalDemeanourDraft) {
                        emitter.onNext(personalDemeanourDraft);
                        emitter.onComplete();
                    }
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<PersonalDemeanourDraft>() {
                        @Override
                        public void accept(PersonalDemeanourDraft draft) throws Exception {
                            if (null != draft) {
                                // Field use mirrors saveDraft: staffId holds the remark text and
                                // operatedUserId holds the image paths as a JSON array.
                                etRemark.setText(draft.staffId);
                                etRemark.setSelection(etRemark.getText().length());
                                List<String> imageList;
                                if (TextUtils.isEmpty(draft.operatedUserId)) {
                                    imageList = new ArrayList<>();
                                } else {
                                    imageList = JsonUtil.fromJson(draft.operatedUserId, new TypeToken<List<String>>() {
                                    });
                                }
                                // A null parse result is replaced by an empty list, so setData
                                // always receives a list.
                                if (null == imageList) {
                                    imageList = new ArrayList<>();
                                }
                                editNineGridRecyclerView.setData(imageList);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendRequest(Flowable<HttpResult<String>> src) {
        // Shows a loading indicator bound to this activity while the call runs, and does not retry
        // on failure.
        RequestBuilderImpl.create(this)
                .bindWithLoading(src, this)
                .setRetryEnabled(false)
                .execute(new BaseResultCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showText(getResultMessage());
                        // Posts event code 128 with value true over the event bus so that
                        // subscribers elsewhere can react to the release.
                        EventBusUtils.post(new EvenBusBean<>(128, true));
                        // After a draft-mode publish, the local files behind the grid's images are
                        // deleted on a plain background thread, and deleteDraft then removes the
                        // stored draft and finishes the activity.
                        if ("100".equals(action) || "200".equals(action) ||
                                "300".equals(action)) {
                            //删除草稿箱中的图片
                            new Thread((new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        for (String path : editNineGridRecyclerView.getImageList()) {
                                            FileUtils.deleteFile(path);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })).start();

                            deleteDraft();
                        } else {
                            // Edit actions have no draft, so the screen simply closes.
                            finish();
                        }
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        // On failure the screen stays open with its content, so the user can press
                        // release again.
                        ToastUtil.showText(ex.getErrorMessage());
                    }
                });
    }

    /**
     * 保存草稿
     */
    private void saveDraft() {
        String remark = this.etRemark.getText().toString();
        final PersonalDemeanourDraft draft = new PersonalDemeanourDraft();
        // Image paths are stored as a JSON array in operatedUserId and the remark text in staffId;
        // loadDraft reads them back the same way.
        draft.operatedUserId = JsonUtil.toJson(this.editNineGridRecyclerView.getImageList());
        draft.staffId = remark;
        draft.operatorUserId = loginUserId;//上传者id
        if ("100".equals(action)) {
            draft.imgList = loginUserId;
        } else if ("200".equals(action)) {
            draft.imgList = userId;
        } else if ("300".equals(action)) {
            draft.remark = staffId;
        }
        try {
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {
                    AppDatabase.getInstance(getApplicationContext()).personalDemeanourDraftDao().insert(draft);//此处不会返回任何结果
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            finish();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // finish runs as soon as the insert has been scheduled on the io scheduler, without
            // waiting for it to complete.
            finish();
        }
    }

    /**
     * 显示保存草稿的提示dialog
     */
    private void showSaveDraftDialog() {
        // The dialog is created once and shown again on later back presses.
        if (null == this.dialog) {
            this.dialog = new MessageDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否保存草稿?")
                    .setNegativeButton("不保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Discarding deletes the stored draft, and deleteDraft also finishes
                            // the activity.
                            deleteDraft();
                        }
                    })
                    .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Saving writes the current remark and images as the draft and then
                            // closes the screen.
                            saveDraft();
                        }
                    }).create();
        }
        dialog.show();
    }

    private void publishAlbum(String commentContent) {
        // Every grid image is sent as a new file, because publishing has no server images to keep.
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        //循环添加图片参数
        for (int i = 0; i < this.editNineGridRecyclerView.getImageList().size(); i++) {
            //添加 file
            String imagePath = this.editNineGridRecyclerView.getImageList().get(i);
            File photo = new File(imagePath);
            // Each image becomes a part under the shared field file[] with a name built from its
            // position, so the third image is sent as image2.jpg.
            RequestBody photoBody = RequestBody.create(MultipartBody.FORM, photo);
            //file[] 是服务器接收图片参数的字段
            multipartBuilder.addFormDataPart("file[]", "image" + i + ".jpg", photoBody);
        }

        // Actions 100 and 200 both call uploadAlbum; 200 passes loginUserId as the third argument
        // where 100 passes an empty string. Action 300 instead sends staffId and the remark to
        // uploadStaffAlbum.
        if ("100".equals(action)) {
            UploadAlbumParams params = new UploadAlbumParams("", userId, "", commentContent, "1",
                    String.valueOf(type));
            String json = JsonUtil.toJson(params);
            multipartBuilder.addFormDataPart("p", json);
            Flowable<HttpResult<String>> src = RetrofitFactory.createService(TribeApi.class).uploadAlbum(multipartBuilder.build());
            sendRequest(src);
        } else if ("200".equals(action)) {
            UploadAlbumParams params = new UploadAlbumParams("", userId, loginUserId, commentContent, "1",
                    String.valueOf(type));
            String json = JsonUtil.toJson(params);
            multipartBuilder.addFormDataPart("p", json);
            Flowable<HttpResult<String>> src = RetrofitFactory.createService(TribeApi.class).uploadAlbum(multipartBuilder.build());
            sendRequest(src);
        } else if ("300".equals(action)) {
            UploadEditStaffAlbum params = new UploadEditStaffAlbum(staffId, commentContent);
            String json = JsonUtil.toJson(params);
            multipartBuilder.addFormDataPart("p", json);
            Flowable<HttpResult<String>> src = RetrofitFactory.createService(TribeApi.class).uploadStaffAlbum(multipartBuilder.build());
            sendRequest(src);
        }
    }

    private void deleteDraft() {
        // Builds the same lookup key as loadDraft and saveDraft, so the delete targets this
        // operator's draft for the current target.
        final PersonalDemeanourDraft draft = new PersonalDemeanourDraft();
        draft.operatorUserId = loginUserId;
        if ("100".equals(action)) {
            draft.imgList = loginUserId;
        } else if ("200".equals(action)) {
            draft.imgList = userId;
        } else if ("300".equals(action)) {
            draft.remark = staffId;
        }
        try {
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {
                    AppDatabase.getInstance(getApplicationContext()).personalDemeanourDraftDao().delete(draft);//删除草稿
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            finish();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The activity closes right after the delete is scheduled, so every caller of
            // deleteDraft should expect the screen to finish.
            finish();
        }
    }


    /**
     * 员工风采编辑
     */
    private void editAlbum(String commentContent) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        //循环添加图片参数
        this.editNineGridRecyclerView.getImageList();

        // Pattern used to name new uploads; each new file part and its AlbumSort entry share the
        // same name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        albumSorts.clear();

        // Walks photoList in display order: local entries with an empty url are uploaded and get a
        // sort entry named after the upload, server entries keep their url, and each sort entry
        // records position i. With a server image at 0, a local image at 1 and formatted time T,
        // one file part named T_1.jpg is sent and the sort list is (url, 0), (T_1.jpg, 1).
        for (int i = 0; i < photoList.size(); i++) {
            PhotoList photoUrl = photoList.get(i);
            if (TextUtils.isEmpty(photoUrl.url)) {
                //添加 file
                String imagePath = photoUrl.path;
                String timeStamp = DateUtil.formatDate(sdf);
                RequestBody photoBody = RequestBody.create(MultipartBody.FORM, new File(imagePath));
                //file[] 是服务器接收图片参数的字段
                multipartBuilder.addFormDataPart("file[]", timeStamp +
                        "_" + i + ".jpg", photoBody);
                AlbumSort albumSort = new AlbumSort(timeStamp + "_" + i + ".jpg",
                        timeStamp + "_" + i + ".jpg", i);
                albumSorts.add(albumSort);
            } else {
                AlbumSort albumSort = new AlbumSort(photoUrl.url, photoUrl.url, i);
                albumSorts.add(albumSort);
            }
        }

        // Actions 400 and 500 send identical EditAlbumParams to editAlbum; 600 goes to
        // editStaffAlbum with only albumId, the remark and deletedUrls, without the sort list.
        if ("400".equals(action)) {
            EditAlbumParams params = new EditAlbumParams(albumItemInfo.albumId, commentContent, "1",
                    deletedUrls, albumSorts);
            String json = JsonUtil.toJson(params);
            multipartBuilder.addFormDataPart("p", json);
            Flowable<HttpResult<String>> src = RetrofitFactory.createService(TribeApi.class).editAlbum(multipartBuilder.build());
            sendRequest(src);
        } else if ("500".equals(action)) {
            EditAlbumParams params = new EditAlbumParams(albumItemInfo.albumId, commentContent, "1",
                    deletedUrls, albumSorts);
            String json = JsonUtil.toJson(params);
            multipartBuilder.addFormDataPart("p", json);
            Flowable<HttpResult<String>> src = RetrofitFactory.createService(TribeApi.class).editAlbum(multipartBuilder.build());
            sendRequest(src);
        } else if ("600".equals(action)) {
            UploadEditStaffAlbum params = new UploadEditStaffAlbum(albumItemInfo.albumId, commentContent, deletedUrls);
            String json = JsonUtil.toJson(params);
            multipartBuilder.addFormDataPart("p", json);
            Flowable<HttpResult<String>> src = RetrofitFactory.createService(TribeApi.class).editStaffAlbum(multipartBuilder.build());
            sendRequest(src);
        }
    }

    /**
     * 目前只有编辑的时候才会调用该方法
     */
    private void fillFromAlbum() {
        // Without album data the form is left empty.
        if (albumItemInfo == null) {
            return;
        }
        etRemark.setText(StringUtils.isEmpty(albumItemInfo.remark) ? ""
                : albumItemInfo.remark);
        etRemark.setSelection(etRemark.getText().length());
        // Appends the album's photos, which carry their server urls, so photoList and the grid
        // start in the same order.
        photoList.addAll(albumItemInfo.photoList);

        List<String> listData = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            // The grid shows full image urls built from each stored path, while photoList keeps
            // the raw entries for editAlbum.
            listData.add(ImageUrlUtils.getImageUrl(photoList.get(i).path));
        }
        editNineGridRecyclerView.setData(listData);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_release_personal_demeanour;
    }

    @Override
    public void initData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The intent action selects the mode for the whole screen; the extras login_user_id,
        // user_id and staff_id feed the draft keys and the request parameters.
        action = getIntent().getAction();//确定唯一的跳转标识
        loginUserId = getIntent().getStringExtra("login_user_id");
        userId = getIntent().getStringExtra("user_id");
        staffId = getIntent().getStringExtra("staff_id");

        // type falls back to 1 when the extra is absent.
        type = getIntent().getIntExtra("type", 1);
        albumItemInfo = getIntent().getParcelableExtra("album_item_info");

        ((TextView) findViewById(com.dorrivel.lib.R.id.toolbar_title)).setText(getString(R
                .string.release_personal_demeanour));
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initEvent() {
        // Gives the grid the frame layout it uses for its own views.
        this.editNineGridRecyclerView.initView(frameLayout);

        //状态栏的高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        // Height of the system status bar from its dimen resource, left at 0 if that resource is
        // not found.
        int statusBarHeight = 0;
        if (resourceId > 0) {// 根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        // Hands the status bar height to the grid through setFixH.
        this.editNineGridRecyclerView.setFixH(statusBarHeight);

        //九宫格相关回调
        this.editNineGridRecyclerView.setOnNineGridListener(new NineGridChooseImage.NineGridListener() {
            @Override
            public void onAddClick() {

                // The gallery opens only when all three permissions are granted, with a limit of
                // 10 minus the grid's current size, so a size of 4 allows 6 more picks. Otherwise
                // a rationale is shown and a request is made with code 1011.
                String[] permissions = {Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                //判断是否有相机权限，有才能拍照
                if (EasyPermissions.hasPermissions(ReleasePersonalDemeanourActivity.this, permissions)) {
                    //选择图片
                    PictureSelectorHelper.openGalleryWithLimit(ReleasePersonalDemeanourActivity.this,
                            (10 - editNineGridRecyclerView.getImageListSize()));
                } else {
                    EasyPermissions.requestPermissions(ReleasePersonalDemeanourActivity.this,
                            "要允许" + getString(R.string.iacu_app_name)
                                    + "访问此设备的相机和访问本地存储。",
                            1011, permissions);
                }
            }

            @Override
            public void onImageClick(int index) {
                // Ignores rapid repeat taps so that the preview is not opened twice.
                if (ClickThrottle.isFastClick()) return;
                Intent intent = new Intent(ReleasePersonalDemeanourActivity.this, PreviewImageActivity.class);
                intent.putExtra("page_release", R.string.release_personal_demeanour);
                intent.putExtra("type", R.string.image_list_edit);
                intent.putExtra("index", index);
                // The cast requires getImageList to return an ArrayList instance.
                intent.putStringArrayListExtra("photo_preview_list",
                        (ArrayList<String>) editNineGridRecyclerView.getImageList());
                // The result is handled under REQUEST_CODE_PREVIEW in onActivityResult, where
                // deletions made in the preview are applied.
                startActivityForResult(intent, REQUEST_CODE_PREVIEW);
            }

            @Override
            public void onImageSwap(int fromIndex, int toIndex) {

                // Moves the entry so photoList follows the grid's new order, ignoring indexes
                // beyond photoList. For [A, B, C] moved from 0 to 2, removing A gives [B, C], and
                // inserting at 2 gives [B, C, A].
                if (fromIndex >= photoList.size() || toIndex >= photoList.size()) {
                    //索引超出范围时不调整
                } else {
                    PhotoList imagePath = photoList.get(fromIndex);
                    photoList.remove(fromIndex);
                    if (toIndex <= photoList.size()) {
                        photoList.add(toIndex, imagePath);
                    }
                }

                // The adapter is refreshed even when the indexes were out of range.
                editNineGridRecyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onImageRemove(int position) {
                // A removed server image is recorded once in deletedUrls; a local image is just
                // dropped.
                if (position < photoList.size()) {
                    PhotoList photoUrl = photoList.get(position);
                    String url = photoUrl.url;
                    if (!StringUtils.isEmpty(url) && !deletedUrls.contains(url)) {
                        deletedUrls.add(url);
                    }
                    photoList.remove(position);
                }
            }
        });

        // Draft actions restore a saved draft, edit actions load the passed album, and any other
        // action closes the screen.
        if ("100".equals(action) || "200".equals(action) ||
                "300".equals(action)) {
            //加载草稿
            loadDraft();
        } else if ("400".equals(action) || "500".equals(action)
                || "600".equals(action)) {
            fillFromAlbum();
        } else {
            ToastUtil.showText("参数异常");
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the grid and photoList unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PREVIEW:
                    List<String> pathList;
                    List<Integer> deleteIndex;
                    // The preview returns the paths it kept and the indexes it deleted.
                    pathList = data.getStringArrayListExtra("photo_preview_list");
                    deleteIndex = data.getIntegerArrayListExtra("delete_image_index_list");
                    if (deleteIndex != null && deleteIndex.size() > 0) {
                        // Indexes are applied one by one against the current photoList, and each
                        // removal shrinks the list before the next index is checked.
                        for (int i = 0; i < deleteIndex.size(); i++) {
                            if (deleteIndex.get(i) < photoList.size()) {
                                PhotoList photoUrl = photoList.get(deleteIndex.get(i));
                                String url = photoUrl.url;
                                if (!StringUtils.isEmpty(url) && !deletedUrls.contains(url)) {
                                    deletedUrls.add(url);
                                }
                                photoList.remove((int) deleteIndex.get(i));
                            }
                        }
                    }
                    // The grid is replaced with the preview's list.
                    editNineGridRecyclerView.setData(pathList);
                    break;
                case com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST://照片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> images = new ArrayList<>();
                    PhotoList photoUrl;
                    for (int i = 0, len = selectList.size(); i < len; i++) {
                        LocalMedia media = selectList.get(i);
                        // Prefers the compressed file and falls back to the original path when no
                        // compressed copy exists.
                        String path = media.getCompressPath();
                        if (StringUtils.isEmpty(path)) {
                            path = media.getPath();
                        }
                        images.add(path);

                        // New entries carry only a path, so editAlbum treats them as files to
                        // upload.
                        photoUrl = new PhotoList();
                        photoUrl.path = path;
                        // Each chosen image is appended to photoList, as the grid appends it.
                        photoList.add(photoUrl);
                    }
                    // The grid and photoList receive the new images in the same order.
                    this.editNineGridRecyclerView.addImages(images);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only when no draft prompt was shown.
        if (!handleBackIntercept()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar up navigation goes through the same draft check as the back key.
        if (handleBackIntercept()) {
            return true;
        }
        return super.onSupportNavigateUp();
    }

    public boolean handleBackIntercept() {
        //上传员工风采
        if ("100".equals(action) || "200".equals(action)
                || "300".equals(action)) {
            // An empty trimmed remark with a grid size of 1 or less counts as nothing to keep: the
            // draft is deleted, which finishes the activity, and false is returned. Anything else
            // shows the prompt and consumes the event.
            String remark = this.etRemark.getText().toString().trim();
            if (TextUtils.isEmpty(remark) && this.editNineGridRecyclerView.getImageListSize() <= 1) {
                deleteDraft();
            } else {
                showSaveDraftDialog();//弹窗是否保存草稿的弹窗
                return true;
            }
        }
        // Edit actions never intercept back navigation.
        return false;
    }

    @OnClick({R.id.btRelease, R.id.release_button})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btRelease || id == R.id.release_button) {
            // A grid size of 1 or less is treated as no image chosen and blocks the release.
            if (editNineGridRecyclerView.getImageListSize() <= 1) {
                ToastUtil.showText("请选择图片上传");
                return;
            }
            // The remark is sent as typed, without trimming.
            String staff = this.etRemark.getText().toString();
            if ("100".equals(action) || "200".equals(action) ||
                    "300".equals(action)) {
                //发布风采
                publishAlbum(staff);
            } else if ("400".equals(action) || "500".equals(action)
                    || "600".equals(action)) {
                editAlbum(staff);
            }
        }
    }
}
