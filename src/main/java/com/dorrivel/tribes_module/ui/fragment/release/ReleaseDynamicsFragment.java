/*
 * Builds a tribe post and sends it to the server: plain text, text with images, or a shared
 * article card. init reads every input from the host activity's intent. initData shows the share
 * card and image grid and starts loadTribes, whose result fills the tribes list. The tribe picker,
 * onActivityResult and publishDynamics all read and change that list, and the picker round trip
 * passes it through the "tribe_list" preference key rather than the intent. publishDynamics is
 * public and not called within this class; it validates, joins the checked tribe ids and per-tribe
 * pin flags into one JSON form part plus one part per image, and finishes the activity on success.
 */
package com.dorrivel.tribes_module.ui.fragment.release;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.R;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.activity.PreviewImageActivity;
import com.dorrivel.lib.util.OverallSingleDiaLog;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.RouteDispatcher;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.api.TribeTopicPublishService;
import com.dorrivel.tribes_module.data.request.release.SaveMoreTopic;
import com.dorrivel.tribes_module.e.PictureSelectorHelper;
import com.dorrivel.tribes_module.ui.activity.release.TribeSelectActivity;
import com.dorrivel.tribes_module.ui.view.EditNineGridRecyclerView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class ReleaseDynamicsFragment extends BaseFragment {
    @BindView(R.id.release_edit)
    UnPasteFormatEditText releaseEdit;
    @BindView(R.id.image_recycler_view)
    EditNineGridRecyclerView imageRecyclerView;
    @BindView(R.id.release_checkbox)
    SwitchButton releaseCheckbox;
    @BindView(R.id.top_news_layout)
    RelativeLayout topNewsLayout;
    @BindView(R.id.release_tribe_group)
    FrameLayout releaseTribeGroup;
    @BindView(R.id.release_tribe_list)
    TextView releaseTribeList;

    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    // 部落id
    private String tribeId;
    // 部落列表
    private List<Tribe> tribes;
    // 话题请求
    private Disposable publishDisposable;

    // 分享类型   默认0
    private int shareType;
    // 文章id
    private String articleId;
    /**
     * Cover image path; a value without "://" is treated as relative and turned into a full URL in
     * initData before Glide loads it.
     */
    private String articleImage;
    private String articleTitle;
    private String articleUrl;
    // 文章作者id
    private String articleUserId;
    //部落模式
    private int tribeMode;
    //内容类型 ，图文，文本
    private int contentType;
    //发布来源
    private String pageSource;


    /**
     * Arguments are left empty: share type, tribe id, content type and page source are all read
     * from the host activity's intent in init, so the fragment depends on the activity being
     * started with those extras.
     */
    public static ReleaseDynamicsFragment newInstance() {
        ReleaseDynamicsFragment fragment = new ReleaseDynamicsFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return com.dorrivel.tribes_module.R.layout.fragment_release_dynamics;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // A share type of 0 means an ordinary post; any other value makes the article extras below
        // meaningful and later turns on the share card, the share payload and the looser
        // empty-content rule.
        shareType = getActivity().getIntent().getIntExtra("EXTRA_SHARE_TYPE", 0);
        if (shareType != 0) {
            articleId = getActivity().getIntent().getStringExtra("EXTRA_ARTICLE_ID");
            articleImage = getActivity().getIntent().getStringExtra("EXTRA_ARTICLE_IMAGE");
            articleTitle = getActivity().getIntent().getStringExtra("EXTRA_ARTICLE_TITLE");
            articleUrl = getActivity().getIntent().getStringExtra("EXTRA_ARTICLE_URL");
            articleUserId = getActivity().getIntent().getStringExtra("EXTRA_ARTICLE_USER_ID");
            tribeMode = getActivity().getIntent().getIntExtra("EXTRA_TRIBE", 0);

        }
        // tribe_id preselects a tribe; when it is empty the user must check one in the tribe
        // picker before publishing.
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        // type carries a string resource id, compared in initData against dynamics_image_text to
        // decide whether images may be attached.
        contentType = getActivity().getIntent().getIntExtra("type", 0);
        pageSource = getActivity().getIntent().getStringExtra("page_release");
        setOnceLoadData(false);
    }


    @Override
    public void initData() {
        if (shareType != 0) {
            llShare.setVisibility(View.VISIBLE);
            // A value already containing "://" is loaded as is; anything else goes through
            // ImageUrlUtils first.
            if (articleImage != null && !articleImage.contains("://"))
                articleImage = ImageUrlUtils.getImageUrl(articleImage);
            Glide.with(this).load(articleImage).apply(new RequestOptions().placeholder(R.mipmap.default_img_small).error
                    (R.mipmap.default_img_small)).into(ivImage);
            tvTitle.setText(articleTitle);
        } else {
            llShare.setVisibility(View.GONE);
        }

        // This placeholder text doubles as the sentinel that publishDynamics checks, so the exact
        // string must match there.
        if (TextUtils.isEmpty(tribeId) || tribeMode == 0) {
            releaseTribeList.setText("点击选择部落");
            releaseTribeList.setTextColor(getResources().getColor(com.dorrivel.tribes_module.R.color.gray_9));
        }
        // Runs every time initData does, rebuilding the list from the server.
        loadTribes();
        if (contentType == com.dorrivel.tribes_module.R.string.dynamics_image_text) {
            imageRecyclerView.setVisibility(View.VISIBLE);
            imageRecyclerView.setOnNineGridListener(new EditNineGridRecyclerView.OnNineGridListener() {
                @Override
                public void onAddClick() {
                    String[] permissions = {
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                    };
                    if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
                        // The picker limit is 10 minus the grid's current size, e.g. a grid
                        // reporting 4 allows 6 more.
                        PictureSelectorHelper.openGalleryFromFragmentWithLimit(ReleaseDynamicsFragment.this, 10 - imageRecyclerView.getImageListSize());
                    } else {
                        // Without all three permissions the picker is not opened; the user is
                        // asked instead and must tap add again once access is granted.
                        EasyPermissions.requestPermissions(
                                ReleaseDynamicsFragment.this, "要允许" + getString(com.dorrivel.tribes_module.R.string
                                        .iacu_app_name)
                                        + "访问此设备的相机和访问本地存储。", 1011, permissions);
                    }
                }

                @Override
                public void onImageClick(int index) {
                    // Fast repeated taps are dropped so only one preview screen opens.
                    if (ClickThrottle.isFastClick()) return;

                    Intent intent = new Intent(getContext(), PreviewImageActivity.class);
                    intent.putExtra("type", com.dorrivel.tribes_module.R.string.image_list_edit);
                    intent.putExtra("index", index);
                    // The preview gets the current paths and may return an edited list under the
                    // same key, which case 17 in onActivityResult applies by replacing the grid.
                    intent.putStringArrayListExtra("photo_preview_list", (ArrayList<String>) imageRecyclerView.getImageList());
                    startActivityForResult(intent, 17);
                }
            });
        } else {
            imageRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * True when the loaded list has at least one tribe marked checked; a null or empty list yields
     * false.
     */
    private boolean hasCheckedTribe() {
        if (tribes != null && tribes.size() != 0) {
            for (Tribe tribe : tribes) {
                if (tribe.isChecked) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void initEvent() {
        // 设置输入监听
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


        releaseTribeGroup.setOnClickListener(v -> {
            // The picker is locked only when sharing with tribe mode 1, and it also stays closed
            // until loadTribes has filled tribes.
            boolean isShareTribal = shareType != 0;
            if (!(isShareTribal && tribeMode == 1)) {
                if (tribes != null) {
                    if (ClickThrottle.isFastClick()) return;
                    // The full list, with its current check marks, is stored as JSON; case 1001
                    // reads the same key back, so whatever is stored there becomes the new list.
                    SharedPrefs.getDefault(getContext()).putString("tribe_list", JsonUtil
                            .toJson(tribes));
                    // 部落列表,默认选中tId
                    Intent intent = new Intent(getContext(), TribeSelectActivity.class).putExtra("tribe_id", tribeId)
                            .putExtra("title", "发布话题").putExtra("EXTRA_TRIBE", tribeMode);
                    startActivityForResult(intent, 1001);
                }
            }
        });
        llShare.setOnClickListener(view -> {
            LatLng latLng = null;
            String lat = null, lng = null;
            // Only share type 4 reads a coordinate, from EXTRA_DATA; for every other type, or when
            // that extra is absent, lat and lng stay null.
            if (shareType == 4) {
                latLng = getActivity().getIntent().getParcelableExtra("EXTRA_DATA");
                if (latLng != null) {
                    lat = String.valueOf(latLng.latitude);
                    lng = String.valueOf(latLng.longitude);
                }
            }
            RouteDispatcher.Coordinate coordinate = new RouteDispatcher.Coordinate(lat, lng);
            RouteDispatcher.navigateByType(getContext(), String.valueOf(shareType), articleId,
                    articleUrl, coordinate);
        });
    }

    /**
     * Fetches the tribes behind a non-cancelable loading state; tribes is set only on success, so
     * until then the picker stays closed and publishDynamics falls back to tribeId.
     */
    private void loadTribes() {
        // 显示部落列表
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(
                        RetrofitFactory.createService(TribeTopicPublishService.class).sortTribe(""), this
                ).setCancelable(false)
                .execute(new BaseResultCallback<List<Tribe>>() {
                    @Override
                    public void onSuccess(List<Tribe> data) {
                        if (null != data) {
                            for (Tribe tribe : data) {
                                // Only the tribe whose id equals the preselected tribeId is
                                // touched, and the loop stops at the first match.
                                if (tribe.id.equals(tribeId)) {
                                    boolean isOwner = true;
                                    // The pin section shows only when isManager is non-empty and
                                    // not "0"; e.g. "1" shows it, while "0" or an empty value
                                    // hides it.
                                    if (!TextUtils.isEmpty(tribe.isManager)) {
                                        isOwner = tribe.isManager.equals("0");
                                    }
                                    // 如果不是创主 或 管理者 则不显示置顶
                                    topNewsLayout.setVisibility(isOwner ? View.GONE : View.VISIBLE);
                                    // When sharing outside tribe mode 1 the name is shown but the
                                    // tribe is not marked checked, so publishing takes the
                                    // fallback to tribeId rather than the checked list.
                                    if (shareType != 0 && tribeMode != 1) {
                                        releaseTribeList.setText(tribe.name);
                                    } else {
                                        tribe.isChecked = true;
                                        releaseTribeList.setText(tribe.name);
                                    }
                                    break;
                                }
                            }
                            // The list is stored even when no id matched, so the picker can open
                            // with every tribe unchecked.
                            tribes = data;
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        Log.e("aaa", "error: " + error.getThrowable().toString());
                        // The dialog cannot be dismissed by tapping outside; the user either
                        // leaves the screen or retries, and each retry reissues the same request
                        // with no limit.
                        OverallSingleDiaLog.getInstance(getContext(), getLifecycle())
                                .createBuilder()
                                .setCancelable(false)
                                .setMessage(error.getErrorMessage())
                                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getActivity().finish();
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        loadTribes();
                                    }
                                }).show().show();
                    }
                });
    }


    /**
     * Checks run in a fixed order: placeholder label, a request already in flight, a chosen tribe,
     * then non-empty content; each failure shows a toast and returns without sending.
     */
    public void publishDynamics() {
        if (releaseTribeList.getText().equals("点击选择部落")) {
            ToastUtil.showText( "请选择部落");
            return;
        }

        // 若上一次请求没完成不可在请求
        if (publishDisposable != null && !publishDisposable.isDisposed()) {
            ToastUtil.showText( "正在发送中，请稍候");
            return;
        }
        // A preselected tribeId is enough; otherwise at least one loaded tribe must be checked.
        if (TextUtils.isEmpty(tribeId)) {
            if (!hasCheckedTribe()) {
                ToastUtil.showText( "请先选择要发布的部落");
                return;
            }
        }

        // Shared articles may go out with no text and no images; ordinary posts need trimmed text
        // or a grid size above 1.
        if (shareType == 0 && StringUtils.isEmpty(releaseEdit.getText().toString().trim()) &&
                imageRecyclerView.getImageListSize() <= 1) {
            ToastUtil.showText( "请输入内容或选择图片！");
            return;
        }

        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer topFlagBuff = new StringBuffer();
        boolean isCheck = releaseCheckbox.isChecked();

        // With no loaded list, a one-entry list is built from tribeId and marked checked, so the
        // loop below still yields one id.
        if (tribes == null || tribes.size() == 0) {
            tribes = new ArrayList<>();
            Tribe t = new Tribe();
            t.id = tribeId;
            t.isChecked = true;
            tribes.add(t);
        }
        // Example: checked tribes A (isManager "1") and B (isManager "0") with the switch on give
        // ids "A,B," and flags "1,0,"; the trailing commas are sent as is.
        for (Tribe t : tribes) {
            if (!t.isChecked) {
                continue;
            }
            stringBuffer.append(t.id).append(",");
            topFlagBuff.append((isCheck && !TextUtils.isEmpty(t.isManager) && t.isManager.equals("1")) ?
                    "1"
                    : "0")
                    .append(",");
        }

        // Reached when a list exists but nothing in it is checked; tribeId is then sent alone, and
        // its flag is "1" only if the switch is both on and visible.
        if (stringBuffer.length() == 0) {
            stringBuffer.append(tribeId).append(",");
            topFlagBuff.append(isCheck && releaseCheckbox.getVisibility() == View.VISIBLE ? "1" :
                    "0").append
                    (",");
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Shares add the article id, share type, cover and title to the JSON in part "p", while
        // ordinary posts send only ids, text and flags; empty text becomes "" and empty flags
        // become "0".
        if (shareType != 0) {
            SaveMoreTopic saveMoreTopic = new SaveMoreTopic(stringBuffer.toString(),
                    TextUtils.isEmpty(releaseEdit.getText().toString()) ? ""
                            : releaseEdit.getText().toString(), TextUtils.isEmpty(topFlagBuff
                    .toString()) ? "0" : topFlagBuff.toString(), TextUtils.isEmpty(articleId)
                    ? "" : articleId, shareType != 0 ? shareType + "" : "", articleImage,
                    articleTitle);

            builder.addFormDataPart("p", JsonUtil.toJson(saveMoreTopic));
        } else {
            builder.addFormDataPart("p", JsonUtil.toJson(new SaveMoreTopic(stringBuffer.toString(), TextUtils
                    .isEmpty(releaseEdit.getText().toString()) ? ""
                    : releaseEdit.getText().toString(), TextUtils.isEmpty(topFlagBuff.toString())
                    ?
                    "0" : topFlagBuff.toString())));
        }

        //有图片
        if (imageRecyclerView.getImageListSize() > 1) {
            String mediaType = "file[]";
            // Each path in the grid list becomes a "file[]" part named image0.JPG, image1.JPG and
            // so on, in list order.
            for (int i = 0; i < imageRecyclerView.getImageList().size(); i++) {
                RequestBody requestBody = RequestBody.create(MultipartBody.FORM, new File(imageRecyclerView.getImageList().get(i)));
                builder.addFormDataPart(mediaType, "image" + i + ".JPG", requestBody);
            }
        }

        // The returned Disposable is kept so a second tap is refused while this request is live;
        // the request is tied to ON_DESTROY and never retried automatically.
        publishDisposable = RequestBuilderImpl.create(getContext())
                .setEvent(Lifecycle.Event.ON_DESTROY)
                .bindWithLoading(RetrofitFactory.createService(TribeTopicPublishService.class)
                        .saveTopic(builder.build()), this)
                .setRetryEnabled(false)
                .setCancelable(false)
                .subscribe(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Disposing here ends the in-flight state checked at the top of
                        // publishDynamics.
                        if (publishDisposable != null && !publishDisposable.isDisposed()) {
                            publishDisposable.dispose();
                        }


                        // Posts started from the home page open that tribe's page; others
                        // broadcast an intent whose action is this class name. The event bus post,
                        // the toast and finish happen in both cases.
                        if (pageSource != null && pageSource.equals("home")) {
                            /**部落page动态*/
                            ARouter.getInstance().build("/iacu/DivisionTribeActivity")
                                    .withString("tribal_id", tribeId)
                                    .withString("page_tag", "Tribe_Home")
                                    .navigation();
                        } else {
                            getActivity().sendBroadcast(new Intent(ReleaseDynamicsFragment.class.getName()));
                        }
                        EventBusUtils.post(new EvenBusBean<>("circle_dynamics",
                                "publishing_circle_successful"));
                        ToastUtil.showText( "发布成功");
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // Disposing on failure clears the in-flight guard, so the user can tap
                        // publish again with the same content, which stays on screen.
                        if (publishDisposable != null && !publishDisposable.isDisposed()) {
                            publishDisposable.dispose();
                        }
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> imageList = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = selectList.get(i);
                        // 原图
                        String original = localMedia.getPath();
                        // 压缩图
                        String compress = localMedia.getCompressPath();
                        File originalFile = new File(original);
                        File compressFile = new File(compress);
                        long originalLegnth = originalFile.length();
                        long compressLength = compressFile.length();
                        // The smaller file is kept; e.g. an original of 2,000,000 bytes and a
                        // compressed copy of 300,000 bytes picks the compressed path, while a
                        // compressed copy larger than the original falls back to the original.
                        if (compressLength > originalLegnth) {
                            imageList.add(original);
                        } else {
                            imageList.add(compress);
                        }

                    }
                    // New picks are appended to the grid, whereas preview results in case 17
                    // replace it.
                    imageRecyclerView.addImages(imageList);
                    break;
                case 17:  // 图片预览编辑
                    ArrayList<String> imageEditList = data.getStringArrayListExtra("photo_preview_list");
                    // A missing list clears the grid.
                    if (imageEditList == null) imageEditList = new ArrayList<>();
                    imageRecyclerView.setImageList(imageEditList);
                    break;
                case 1001: // 部落选择
                    if (data == null) return;
                    // The selection is not read from the returned intent: data only has to be
                    // non-null, and the list itself comes from the "tribe_list" preference.
                    String tribeJson = SharedPrefs.getDefault(getActivity()).getString("tribe_list", "");
                    List<Tribe> tribeList = JsonUtil.fromJson(tribeJson, new TypeToken<List<Tribe>>() {
                    });
                    if (tribes == null) tribes = new ArrayList<>();
                    tribes.clear();
                    // The old list is cleared in place, so the entries loaded by loadTribes are
                    // fully replaced by the stored JSON.
                    tribes.addAll(tribeList);
                    if (tribes != null) {
                        boolean isOwner = false;
                        StringBuffer sb = new StringBuffer();
                        for (Tribe tribe : tribes) {
                            // The pin section becomes visible once any checked tribe has isManager
                            // "1", and it stays visible for the rest of the loop.
                            if (!isOwner) {
                                isOwner = !TextUtils.isEmpty(tribe.isManager) && tribe.isManager.equals("1") && tribe.isChecked;
                            }
                            // The label shows the first checked name followed by one "..." when
                            // more are checked; e.g. checked A, B and C give "A...", because the
                            // endsWith test stops further appends.
                            if (tribe.isChecked && !sb.toString().endsWith("...")) {
                                if (sb.length() == 0) {
                                    sb.append(tribe.name);
                                    //点击部落
                                    if (shareType != 0 && tribeMode != 1) {
                                        // Only when sharing outside tribe mode 1 does the first
                                        // checked tribe replace tribeId, which the home-page
                                        // navigation after publishing then uses.
                                        tribeId = tribe.id;
                                    }
                                } else {
                                    sb.append("...");
                                }
                            }
                        }
                        topNewsLayout.setVisibility(isOwner ? View.VISIBLE : View.GONE);
                        releaseTribeList.setText(sb.toString());
                        // Black text replaces the gray placeholder style set in initData.
                        releaseTribeList.setTextColor(Color.BLACK);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
