/*
 * Runs a screen for publishing an enterprise post: a text body, a grid of picked images, and one
 * or more tribes chosen as targets. On start it reads the preselected tribe id from the host
 * activity's intent, loads all tribes from the server and marks the matching one. The tribe picker
 * and the image preview screen return through onActivityResult. The tribe list goes to the picker
 * and comes back through shared preferences under "tribe_list". The release button stays dimmed
 * and unclickable until there is text or an image; submitting sends a multipart form, then
 * broadcasts and closes the activity.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.activity.PreviewImageActivity;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeTopicPublishService;
import com.dorrivel.tribes_module.remote.api.request.TribeAlbumCalls;
import com.dorrivel.tribes_module.data.request.Id;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseContent;
import com.dorrivel.tribes_module.data.response.tribe.PhotoList;
import com.dorrivel.tribes_module.e.PictureSelectorHelper;
import com.dorrivel.tribes_module.ui.activity.release.TribeSelectActivity;
import com.dorrivel.tribes_module.ui.view.NineGridChooseImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class ReleaseEnterpriseTopicFragment extends BaseFragment {


    @BindView(R.id.release_edit)
    EditText releaseEdit;
    @BindView(R.id.nineGridChooseImage)
    NineGridChooseImage imageRecyclerView;
    @BindView(R.id.release_button)
    Button releaseButton;
    //发布部落主题选择
    @BindView(R.id.release_tribe_group)
    FrameLayout releaseTribeGroup;
    @BindView(R.id.release_tribe_list)
    TextView releaseTribeList;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    /**
     * Server and local entries kept in step with the grid by index; removal and swap callbacks
     * update it alongside the grid's own list.
     */
    private List<PhotoList> photoList = new ArrayList<>();
    /**
     * Server image URLs of removed entries, recorded once each; only local entries carry
     * localPath, so only server entries add anything here.
     */
    private List<String> deletedImagePaths = new ArrayList<>();
    /**
     * Set in init from the host activity's intent and then sent to the picker; loadTribes checks
     * the first matching tribe.
     */
    private String tribeId;
    /**
     * Null until loadTribes succeeds or the picker returns; submitTopic and the label builder read
     * the isChecked flags from it.
     */
    private List<Tribe> tribeList;

    /**
     * 获取所有部落
     */
    private void loadTribes() {
        // The "" argument asks for the full list; bindWithLoading ties the loading indicator to
        // this fragment.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeTopicPublishService.class).sortTribe(""), this)
                .execute(new BaseResultCallback<List<Tribe>>() {
                    @Override
                    public void onSuccess(List<Tribe> tribes) {
                        if (tribes != null) {
                            tribeList = tribes;
                            //给上一个页面当前选中的部落设置为已勾选
                            for (Tribe tribe : tribeList) {
                                // Only the first tribe whose id matches is checked and labelled; a
                                // null tribeId matches none, so the label stays unchanged.
                                if (tribe.id.equals(tribeId)) {
                                    tribe.isChecked = true;
                                    //给部落选择标签设置部落名
                                    releaseTribeList.setText(tribe.name);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        Log.e("aaa", "error: " + e.getThrowable().toString());
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * 发表按钮颜色
     */
    private void updateReleaseButtonState() {
        // "Empty" means trimmed text is blank and the grid reports at most one entry; the grid's
        // size is compared, not photoList's.
        boolean b = StringUtils.isEmpty(releaseEdit.getText().toString().trim()) && imageRecyclerView.getImageListSize() <= 1;
        releaseButton.setClickable(!b);
        releaseButton.setAlpha(b ? 0.5f : 1);
    }

    /**
     * 显示不同数量的照片分布
     */
    private void setupImageGrid() {
        // Starts disabled because the form is empty when the grid is first set up.
        releaseButton.setClickable(false);
        releaseButton.setAlpha(0.5f);
        imageRecyclerView.initView(frameLayout);
        imageRecyclerView.setVisibility(View.VISIBLE);
        // Looks up the platform's status bar height by resource name; a missing resource returns
        // 0, so the grid gets 0.
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        imageRecyclerView.setFixH(statusBarHeight);
        imageRecyclerView.setOnNineGridListener(new NineGridChooseImage.NineGridListener() {
            @Override
            public void onAddClick() {
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                    // The picker limit is ten minus the grid's current count, e.g. a count of 4
                    // allows 6 more.
                    PictureSelectorHelper.openGalleryFromFragmentWithLimit(ReleaseEnterpriseTopicFragment.this, 10 - imageRecyclerView.getImageListSize());
                } else {
                    // Request code 1011 tags this camera and storage request; the gallery only
                    // opens on a later tap once all three are granted.
                    EasyPermissions.requestPermissions(ReleaseEnterpriseTopicFragment.this, "要允许" + getString(R.string.iacu_app_name) + "访问此设备的相机和访问本地存储。", 1011, perms);
                }
            }

            @Override
            public void onImageClick(int index) {
                // Drops rapid repeat taps so the preview is not opened twice.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), PreviewImageActivity.class);
                intent.putExtra("type", R.string.image_list_edit);
                intent.putExtra("index", index);
                intent.putStringArrayListExtra("photo_preview_list", (ArrayList<String>) imageRecyclerView.getImageList());
                // The 0x11 result brings back the edited list and any deleted indexes.
                startActivityForResult(intent, 0x11);
            }

            @Override
            public void onImageSwap(int fromIndex, int toIndex) {
                // photoList is moved only when both indexes fit. E.g. size 3, from 0 to 2: after
                // removal size is 2, and 2 <= 2 puts the item last.
                int size = photoList.size();
                if (fromIndex < size && toIndex < size) {
                    PhotoList photoTem = photoList.get(fromIndex);
                    photoList.remove(fromIndex);
                    if (toIndex <= photoList.size()) {
                        photoList.add(toIndex, photoTem);
                    }
                }
                // The adapter is refreshed even when photoList was left unchanged.
                imageRecyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onImageRemove(int index) {
                if (index < photoList.size()) {
                    String p = photoList.get(index).imageUrl;
                    if (!StringUtils.isEmpty(p) && !deletedImagePaths.contains(p))
                        deletedImagePaths.add(p);
                    photoList.remove(index);
                }
                // Removing an image may leave the form empty, so the button state is recomputed.
                updateReleaseButtonState();
            }
        });
    }


    /**
     * Arguments are an empty bundle; the tribe id comes from the activity intent instead.
     */
    public static ReleaseEnterpriseTopicFragment newInstance() {
        ReleaseEnterpriseTopicFragment fragment = new ReleaseEnterpriseTopicFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_release_enterprise_topic;
    }

    @Override
    public void init(Bundle bundle) {
        // Reads from the host activity's intent, not this fragment's arguments.
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    }

    @Override
    public void initData() {
        // The request runs while the grid is set up; its callback may arrive later.
        loadTribes();
        setupImageGrid();
    }

    @Override
    public void initEvent() {
        //监听输入框内容变化设置按钮颜色
        releaseEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateReleaseButtonState();
            }
        });

        //点击部落标签选择部落
        releaseTribeGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isFastClick())
                    return;

                // The picker gets the list through shared preferences, and case 1001 reads it back
                // under the same key.
                SharedPrefs.getDefault(getContext()).putString("tribe_list", JsonUtil.toJson(tribeList));

                startActivityForResult(new Intent(getContext(), TribeSelectActivity.class)
                        .putExtra("title", "发布企业展示")
                        .putExtra("tribe_id", tribeId)
                        , 1001);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0x11:
                    // The grid is replaced by the returned list; a missing list clears it.
                    ArrayList<String> photo_preview_list = data.getStringArrayListExtra("photo_preview_list");
                    if (photo_preview_list == null) {
                        photo_preview_list = new ArrayList<>();
                    }
                    List<Integer> delete_image_index_list = data.getIntegerArrayListExtra("delete_image_index_list");
                    if (delete_image_index_list != null && delete_image_index_list.size() > 0) {
                        for (int i = 0; i < delete_image_index_list.size(); i++) {
                            // Indexes are applied in the order received to the shrinking list; any
                            // index past the current end is skipped.
                            if (delete_image_index_list.get(i) < photoList.size()) {
                                String p = photoList.get(delete_image_index_list.get(i)).imageUrl;
                                if (!StringUtils.isEmpty(p) && !deletedImagePaths.contains(p))
                                    deletedImagePaths.add(p);
                                photoList.remove(delete_image_index_list.get(i).intValue());
                            }
                        }
                    }
                    imageRecyclerView.setData(photo_preview_list);
                    updateReleaseButtonState();
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    List<String> pathUrls = new ArrayList<>();
                    for (int i = 0; i < medias.size(); i++) {
                        LocalMedia item = medias.get(i);
                        String path;
                        // Prefers the compressed file and falls back to the original path when
                        // none was produced.
                        path = item.getCompressPath();
                        if (StringUtils.isEmpty(path)) {
                            path = item.getPath();
                        }
                        pathUrls.add(path);
                        PhotoList photoListt = new PhotoList();
                        photoListt.localPath = path;
                        // Inserting at i places the new picks at the front of photoList in pick
                        // order, e.g. two picks go to indexes 0 and 1.
                        photoList.add(i, photoListt);
                    }
                    imageRecyclerView.addImages(pathUrls);
                    updateReleaseButtonState();
                    break;
                case 1001:
                    // A null intent returns at once, so the stored list is not read and the label
                    // is not changed.
                    if (data == null) {
                        return;
                    }
                    String jsonList = SharedPrefs.getDefault(getActivity()).getString("tribe_list", "");
                    List<Tribe> tribes = JsonUtil.fromJson(jsonList, new TypeToken<List<Tribe>>() {
                    });
                    if (tribeList == null) {
                        tribeList = new ArrayList<>();
                    }
                    // The list is refilled in place, so it keeps the same object whether it was
                    // null or loaded before.
                    tribeList.clear();
                    tribeList.addAll(tribes);
                    if (tribeList != null) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (Tribe tribe : tribeList) {
                            if (tribe.isChecked) {
                                // The label shows the first checked name and then one "..." if
                                // more are checked: checked A, B, C gives "A...".
                                if (!stringBuffer.toString().endsWith("...")) {
                                    if (stringBuffer.length() == 0) {
                                        stringBuffer.append(tribe.name);
                                    } else {
                                        stringBuffer.append("...");
                                    }
                                }
                            }
                        }
                        releaseTribeList.setText(stringBuffer.toString());
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.release_button)
    public void onViewClicked() {
        submitTopic();
    }

    /**
     * 提交企业内容
     */
    private void submitTopic() {
        // Becomes the JSON sent as form part "p".
        String type = null;
        StringBuffer stringBuffer = new StringBuffer();
        if (tribeList != null) {
            for (Tribe tribe : tribeList) {
                if (tribe.isChecked) {
                    // Checked ids are joined with trailing commas, e.g. 3 and 7 give "3,7,", and
                    // the last comma is then removed.
                    stringBuffer.append(tribe.id).append(",");
                }
            }
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            EnterpriseContent enterpriseContent = new EnterpriseContent(releaseEdit.getText().toString());
            enterpriseContent.tribeIds = stringBuffer.toString();
            type = JsonUtil.toJson(enterpriseContent);
        } else {
            // With nothing checked the JSON carries only the text and no tribeIds.
            type = JsonUtil.toJson(new EnterpriseContent(releaseEdit.getText().toString()));
        }
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("p", type);
        // Files are attached only when the grid reports more than one entry, matching the "empty"
        // rule in updateReleaseButtonState.
        if (imageRecyclerView.getImageListSize() > 1) {
            for (int i = 0; i < imageRecyclerView.getImageList().size(); i++) {
                RequestBody requestFile = RequestBody.create(MultipartBody.FORM, new File(imageRecyclerView.getImageList().get(i)));
                // Each entry is named by its position, image0.JPG, image1.JPG and so on, under the
                // repeated key "file[]".
                builder.addFormDataPart("file[]", "image" + i + ".JPG", requestFile);
            }
        }
        TribeAlbumCalls.uploadAlbumPhoto(this, builder.build(), new BaseResultCallback<Id>() {
            @Override
            public void onSuccess(Id id) {
                ToastUtil.showText("发布成功");
                // The broadcast action is this class's full name, so a receiver must register for
                // that string.
                getActivity().sendBroadcast(new Intent(ReleaseEnterpriseTopicFragment.class.getName()));
                getActivity().finish();
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }
}
