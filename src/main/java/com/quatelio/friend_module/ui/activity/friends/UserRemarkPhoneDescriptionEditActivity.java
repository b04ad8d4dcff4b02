/*
 * Edits a friend's remark: a remark name, a list of phone numbers, a description and a set of
 * pictures. onCreate parses the intent into a UserRemark and builds the views. It then fetches the
 * stored remark from the server, and bindRemarkData fills the phone list, description and image
 * pager, while background downloads turn remote pictures into compressed local files. The phone
 * list, the image path list and the URL-to-local-path map are shared by the editing callbacks and
 * update(), which sends a multipart form and, in parallel, updates the name through the NIM SDK.
 * The activity finishes only once both requests have succeeded.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.adapter.PhoneItem;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.contact.helper.UserUpdateHelper;
import com.netease.nim.uikit.service.data.PhoneRemark;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.dorrivel.lib.adapter.BottomAdapter;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.data.FriendCustomerId;
import com.dorrivel.lib.data.FriendRemark;
import com.dorrivel.lib.data.PhoneInfo;
import com.dorrivel.lib.data.UserRemark;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.BottomPopup;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.PhoneUtils;
import com.dorrivel.lib.util.PictureSelectorUtils;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.SpanBuilder;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quatelio.friend_module.adapter.ViewPagerAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * The skin library calls applySkin through SkinCompatSupportable. The activity is started with
 * EXTRA_DATA, either a UserRemark JSON or a bare account id, and EXTRA_KEY, the request type that
 * picks which field update() writes through the NIM SDK.
 */
public class UserRemarkPhoneDescriptionEditActivity extends UI implements SkinCompatSupportable {
    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String EXTRA_KEY = "EXTRA_KEY";
    private FrameLayout contentContainer;
    /**
     * Pixel height given to both the image container and the pager; computed once in
     * adjustPagerHeight.
     */
    private int pagerHeight;

    private TextView remarkTipView;
    private RecyclerView phoneRecycler;
    private ClearableEditTextWithIcon nameEdit;
    private UnPasteFormatEditText descriptionEdit;
    private int requestType;
    private TextView hintView;
    private TextView titleView;
    private String accountId;
    /**
     * Holds a mix of remote URLs and local file paths, in display order. The same list is given to
     * the pager adapter, bounds how many gallery pictures may still be picked, and is walked by
     * update() to build the file parts.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ViewPager imagePager;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Parsed from EXTRA_DATA in parseIntent, then overwritten field by field with the server copy
     * in initView before bindRemarkData reads it.
     */
    private UserRemark userRemark;
    /**
     * Only set when the name field is empty at tip time; the focus listener compares the current
     * hint against it to decide whether to copy it into the field.
     */
    private String realName;
    /**
     * Stays null when the contact already has an alias, so the focus listener's hint comparison
     * then only checks realName.
     */
    private String defaultHint;
    /**
     * Numbers from the comma-separated mobile remark. The first one parsed from the server is
     * flagged default, and update() leaves default entries out of the string it saves.
     */
    public List<PhoneRemark> phoneRemarks = new ArrayList<>();
    private BaseRvAdapter<PhoneRemark> phoneAdapter;
    private TextView descriptionCount;
    private TextView addPicText;
    private ImageView addPicImage;
    /**
     * Created on first use in update(). It maps request types to NIM user-info fields.
     */
    private Map<Integer, UserInfoFieldEnum> fieldMap;
    /**
     * Guards adjustPagerHeight so the layout params are replaced only the first time pictures
     * appear.
     */
    private boolean pagerSized = false;
    private BottomPopup photoDialog;
    /**
     * Remote image URL to the Luban-compressed local copy. Entries are never removed, so update()
     * can still find a file for any slot that holds a URL.
     */
    private HashMap<String, String> remoteToLocalPaths = new HashMap<>();

    /**
     * Fetches every remark image as a bitmap. Each asynchronous result replaces its own URL in
     * imagePaths, whatever order the downloads finish in and however the list changed meanwhile.
     */
    private void loadRemarkImages() {
        if (imagePaths.size() > 0) {
            for (int i = 0; i < imagePaths.size(); i++) {
                final String imageUrl = imagePaths.get(i);
                final int index = i;
                // Skipping both the memory cache and the disk cache means each call downloads the
                // bytes again instead of reusing Glide's copies.
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                options.error(R.mipmap.default_img_small)
                        .placeholder(R.mipmap.default_img_small)
                        .centerCrop().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                // The bitmap goes to a SimpleTarget rather than a view, so nothing is displayed
                // here; the only use of the result is writing it to disk in cacheRemoteImage.
                ImageLoader.with(this).asBitmap().apply(options).load(imageUrl).into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        cacheRemoteImage(index, imageUrl, resource);
                    }
                });
            }
        }
    }

    /**
     * Saves a downloaded remark image as a full-quality JPEG under the external cache
     * "download_image" folder, then compresses it with Luban. On success, the slot that still holds the URL
     * is switched to the local compressed path, and the URL-to-path pair is recorded,
     * so that update() can upload it as a file.
     */
    public void cacheRemoteImage(final int index, final String url, Bitmap resource) {
        // Files land in the app's external cache directory, in a "download_image" subfolder that
        // is created on first use.
        File externalCacheDir = getExternalCacheDir();
        File file = new File(externalCacheDir, "download_image");
        if (!file.exists()) {
            file.mkdir();
        }
        // The file name is the URL tail from the last slash: for ".../img/a1.jpg" the substring is
        // "/a1.jpg", and new File(dir, "/a1.jpg") resolves to dir/a1.jpg.
        String substring = url.substring(url.lastIndexOf("/"));
        File file1 = new File(file, substring);
        try {
            FileOutputStream fos = new FileOutputStream(file1);
            // Written at quality 100 so the only lossy step is Luban's pass below.
            resource.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            ArrayList<LocalMedia> list = new ArrayList<>();
            LocalMedia data = new LocalMedia();
            data.setPath(file1.getAbsolutePath());
            list.add(data);
            // Luban runs asynchronously after launch(). Its output goes to the same download_image
            // folder, so the listener below may fire after the user has already edited the picture
            // list.
            Luban.with(this).loadMediaData(list).ignoreBy(100)
                    .setTargetDir(getExternalCacheDir() + File.separator + "download_image")
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            Log.e("saveImageToGallery", "onStart: ");
                        }

                        @Override
                        public void onSuccess(List<LocalMedia> list) {
                            String path = list.get(0).getCompressPath();
                            Log.e("saveImageToGallery", "onSuccess: " + (list != null ? path : "null"));
                            if (list != null) {
                                // The mapping is recorded before the slot lookup, so it exists
                                // even if the URL has since left imagePaths.
                                remoteToLocalPaths.put(url, path);
                                // indexOf finds only the first slot with this URL; when it returns
                                // -1 the list is left untouched.
                                int current = imagePaths.indexOf(url);
                                if (current >= 0) {
                                    imagePaths.set(current, path);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("saveImageToGallery", "onError: ");
                            e.printStackTrace();
                        }
                    }).launch();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取actionbar高度
     */
    private float getActionBarHeight() {
        // Reads the theme's actionBarSize attribute in pixels, falling back to 0 when the theme
        // does not define it. recycle() returns the TypedArray to the system pool.
        TypedArray typedArray = obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        float height = typedArray.getDimension(0, 0);
        typedArray.recycle();
        return height;
    }

    /**
     * Fills the editor from userRemark once the server copy has been merged in. Phones go to a
     * RecyclerView whose "add" footer is shown only while there are fewer than three numbers. The
     * description goes to its edit field, and remark pictures are turned into URLs, downloaded in
     * the background and shown in the pager.
     */
    private void bindRemarkData() {
        //电话信息
        String mobileRemark = userRemark.getMobileRemark();
        if (!TextUtils.isEmpty(mobileRemark)) {
            // A mobile remark of "111,222,333" yields three entries; "111" is flagged default and,
            // being first, is the one update() omits.
            String[] split = mobileRemark.split(",");
            for (int i = 0; i < split.length; i++) {
                phoneRemarks.add(new PhoneRemark(split[i], i == 0 ? true : false));
            }
            // The adapter is created only when the mobile remark is non-empty. With no stored
            // numbers the recycler gets no adapter here.
            phoneAdapter = new BaseRvAdapter<PhoneRemark>(phoneRemarks) {
                @Override
                protected RvConvertViewHolder.Converter createConverter(int viewType) {
                    PhoneItem converter = new PhoneItem() {
                        private TextView tagView, deleteIcon, phoneView;
                        private ImageView editIcon;

                        @Override
                        public void attach(RecyclerView.ViewHolder holder) {
                            super.attach(holder);
                            tagView = (TextView) holder.itemView.findViewById(R.id.tv_tag);
                            deleteIcon = (TextView) holder.itemView.findViewById(R.id.del);
                            phoneView = (TextView) holder.itemView.findViewById(R.id.tv_phone);
                            editIcon = (ImageView) holder.itemView.findViewById(R.id.iv_edit);
                        }

                        @Override
                        public void convert(PhoneRemark item, int position) {
                            super.convert(item, position);
                        }
                    };
                    converter.setOnAddressOperatingListener(new PhoneItem.OnAddressOperatingListener() {
                        @Override
                        public void onDelete(PhoneRemark address) {
                            // Every path that changes the list sets phonesChanged, which makes
                            // onUpdateCompleted return a number to the caller.
                            phoneRemarks.remove(address);
                            phonesChanged = true;
                            // Footer rule after a delete: three or more numbers remove the "add"
                            // footer; fewer re-add it unless one is already attached. For example,
                            // deleting one of three numbers brings the footer back.
                            if (phoneRemarks.size() >= 3) {
                                if (phoneAdapter.getHelper().getFooterViewCount() > 0) {
                                    phoneAdapter.getHelper().removeAllFooterViews();
                                }
                            } else {
                                if (phoneAdapter.getHelper().getFooterViewCount() <= 0) {
                                    phoneAdapter.getHelper().addFooterView(createAddPhoneView());
                                }
                            }
                            phoneAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onEdit(PhoneRemark address, final int position) {
                            // The edit dialog is pre-filled with the current number and writes
                            // back only on the positive button.
                            View view1 = LayoutInflater.from(UserRemarkPhoneDescriptionEditActivity.this).inflate(R.layout.remark_phone_number, null);
                            final UnPasteFormatEditText phoneEdit = view1.findViewById(R.id.edit_phone);
                            phoneEdit.setText(address.getNumber());
                            new MessageDialog.Builder(UserRemarkPhoneDescriptionEditActivity.this)
                                    .setContentView(view1)
                                    .setTitle("修改号码")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    phonesChanged = true;
                                    // The replacement is created with the default flag false.
                                    // Editing the first, default number therefore makes it part of
                                    // the saved string from then on.
                                    phoneRemarks.set(position, new PhoneRemark(phoneEdit.getText().toString(), false));
                                    // Editing leaves the count unchanged, so this only ever
                                    // removes a footer and never adds one.
                                    if (phoneRemarks.size() >= 3 && phoneAdapter.getHelper().getFooterViewCount() > 0) {
                                        phoneAdapter.getHelper().removeAllFooterViews();
                                    }
                                    phoneAdapter.notifyDataSetChanged();
                                }
                            }).create().show();
                        }

                        @Override
                        public void onSetDefaultAddress(PhoneRemark address) {

                        }
                    });
                    return converter;
                }
            };
            // Initial footer state follows the same threshold: two stored numbers show the footer,
            // three or more do not.
            if (phoneRemarks.size() >= 3) {
                if (phoneAdapter.getHelper().getFooterViewCount() > 0) {
                    phoneAdapter.getHelper().removeAllFooterViews();
                }
            } else {
                phoneAdapter.getHelper().addFooterView(createAddPhoneView());
            }
            // The adapter's empty view is suppressed; only the rows and the optional footer are
            // drawn.
            phoneAdapter.getHelper().setEmptyViewShown(false);
            phoneRecycler.setAdapter(phoneAdapter);
        }
        //描述信息
        descriptionEdit.setText(userRemark.getRemark());
        //图片信息
        List<String> remarkImages = userRemark.getRemarkImg();
        if (remarkImages != null) {
            // Each stored picture entry goes through ImageUrlUtils.getImageUrl before entering
            // imagePaths, and these are the strings loadRemarkImages downloads.
            for (String remarkImage : remarkImages) {
                imagePaths.add(ImageUrlUtils.getImageUrl(remarkImage));
            }
            // Downloads are started before the pager refresh. Because they finish asynchronously,
            // the pager first shows the URL entries, and the local-path swaps come later.
            loadRemarkImages();
            refreshImagePager();
            adjustPagerHeight();
        }
    }

    /**
     * Builds the footer row. Tapping it opens a dialog whose confirm button appends a new number.
     */
    private View createAddPhoneView() {
        View footer = LayoutInflater.from(UserRemarkPhoneDescriptionEditActivity.this).inflate(R.layout
                .item_user_remark_phone_extra, null, false);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view1 = LayoutInflater.from(UserRemarkPhoneDescriptionEditActivity.this).inflate(R.layout.remark_phone_number, null);
                final UnPasteFormatEditText phoneEdit = view1.findViewById(R.id.edit_phone);
                new MessageDialog.Builder(UserRemarkPhoneDescriptionEditActivity.this)
                        .setContentView(view1)
                        .setTitle("添加号码")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        phonesChanged = true;
                        // New numbers are never flagged default, so any non-empty one is included
                        // when update() joins the numbers.
                        phoneRemarks.add(new PhoneRemark(phoneEdit.getText().toString(), false));
                        // Adding only ever removes the footer at the threshold. The footer comes
                        // back solely through onDelete.
                        if (phoneRemarks.size() >= 3) {
                            if (phoneAdapter.getHelper().getFooterViewCount() > 0) {
                                phoneAdapter.getHelper().removeAllFooterViews();
                            }
                        }
                        phoneAdapter.notifyDataSetChanged();
                    }
                }).create().show();
            }
        });
        return footer;
    }

    /**
     * Syncs the add-picture controls and the pager with the current image count, then redraws the
     * pager. The branch on pagerAdapter covers calls made before initView created it.
     */
    private void refreshImagePager() {
        if (pagerAdapter == null) {
            updateImagePagerVisibility();
        } else if (imagePaths.size() > 0) {
            addPicText.setVisibility(View.GONE);
            addPicImage.setVisibility(View.VISIBLE);
            imagePager.setVisibility(View.VISIBLE);
            contentContainer.setVisibility(View.VISIBLE);
        } else {
            addPicText.setVisibility(View.VISIBLE);
            imagePager.setVisibility(View.GONE);
            contentContainer.setVisibility(View.GONE);
        }
        pagerAdapter.notifyDataSetChanged();
        // Keeps up to three pages on each side of the current one alive, so swiping between a
        // handful of pictures does not rebuild pages.
        imagePager.setOffscreenPageLimit(3);
    }

    private void updateImagePagerVisibility() {
        if (imagePaths != null && imagePaths.size() > 0) {
            contentContainer.setVisibility(View.VISIBLE);
            imagePager.setVisibility(View.VISIBLE);
            addPicText.setVisibility(View.GONE);
            addPicImage.setVisibility(View.VISIBLE);
        } else {
            // With no pictures, the pager's child views are dropped instead of being hidden.
            imagePager.removeAllViews();
        }
    }

    // 图片区域高度 = 屏幕高度 - 导航栏 - 状态栏 - actionbar，只设置一次
    private void adjustPagerHeight() {
        if (!pagerSized) {
            float actionBarHeight = getActionBarHeight();
            // Example: a display height of 1920, a nav bar of 126, a status bar of 63 and an
            // action bar of 168 give 1920 - 126 - 63 - 168 = 1563 px for the picture area.
            float displayHeight = ScreenUtil.getDisplayHeight() - ScreenUtil.getNavBarHeight(UserRemarkPhoneDescriptionEditActivity.this) - ScreenUtil.getStatusBarHeight(UserRemarkPhoneDescriptionEditActivity.this) - actionBarHeight;
            pagerHeight = (int) displayHeight;
            // The container gets LinearLayout params and the pager gets FrameLayout params. Both
            // use the same fixed height, so the pager fills its container.
            contentContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pagerHeight));
            imagePager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pagerHeight));
            pagerSized = true;
        }
    }

    /**
     * The bottom popup is built once and reused on later taps; its listener closes the popup
     * before acting.
     */
    private void showPhotoSourceDialog() {
        if (photoDialog == null) {
            photoDialog = new BottomPopup(this);
            photoDialog.setData(Arrays.asList("选择相片", "打开相机"));
            photoDialog.setItemClickListener(new BottomAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, String item) {
                    photoDialog.dismiss();
                    // Both options are gated on the camera permission and both storage permissions
                    // together. If any one is missing, the request below is made and nothing is
                    // opened on this tap.
                    String[] needPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    if (EasyPermissions.hasPermissions(UserRemarkPhoneDescriptionEditActivity.this, needPermissions)) {
                        if (item.equals("选择相片")) {
                            // The gallery limit is what is left of six pictures. With two pictures
                            // already present, at most 4 more can be picked.
                            PictureSelectorUtils.openGallery(UserRemarkPhoneDescriptionEditActivity.this, 6 - imagePaths.size());
                        } else if (item.equals("打开相机")) {
                            // Request code 4 is the camera branch handled in onActivityResult.
                            PictureSelector.create(UserRemarkPhoneDescriptionEditActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .forResult(4);
                        }
                    } else {
                        // Request code 1011 is passed with the rationale text naming the app;
                        // after granting, the user has to pick the option again.
                        EasyPermissions.requestPermissions(UserRemarkPhoneDescriptionEditActivity.this,
                                "要允许" + getString(R.string.iacu_app_name) + "访问此设备的相机和访问本地存储。",
                                1011, needPermissions);
                    }
                }
            });
        }
        photoDialog.show();
    }

    /**
     * 检查手机号
     */
    private boolean checkPhone(final TextView remarkTipView) {
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so contacts are read only when the
        // permission is held.
        int result = ContextCompat.checkSelfPermission(UserRemarkPhoneDescriptionEditActivity.this,
                Manifest.permission.READ_CONTACTS);
        String s = null;
        if (result == 0) {
            //检索手机号
            String tel;
            // The contact phone is preferred; the account phone is used only when the contact
            // phone is empty.
            if (TextUtils.isEmpty(userRemark.getContactPhone())) {
                tel = userRemark.getPhone();
            } else {
                tel = userRemark.getContactPhone();
            }
            if (!TextUtils.isEmpty(tel)) {
                // Device contacts are scanned in order and the first exact string match wins. A
                // number stored with different spacing or a country prefix does not match.
                List<PhoneInfo> phoneInfos = PhoneUtils.getPhoneContacts(this);
                if (phoneInfos != null && !phoneInfos.isEmpty()) {
                    for (PhoneInfo phoneInfo : phoneInfos) {
                        if (tel.equals(phoneInfo.getTelPhone())) {
                            s = phoneInfo.getName();
                            break;
                        }
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(s)) {
            final String name = s;
            // Example with the name "Ann": the tip has 20 characters. Gray covers indices 0 to 16,
            // ending at the closing quote and excluding the space at 17. The clickable, colored
            // span covers the last two characters, 18 to 19.
            String tip = "对方在您通讯录里的信息为\"" + name + "\" 填入";
            SpanBuilder.of(tip)
                    .setForegroundColor(0, tip.length() - 3, getResources().getColor(R.color.gray_a))
                    .setClickSpan(tip.length() - 2, tip.length(), new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View v) {
                            nameEdit.setText(name);
                            nameEdit.setSelection(name.length());
                        }
                    }).setSpan(tip.length() - 2, tip.length(), new CharacterStyle() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#004d9d"));
                    ds.setUnderlineText(false);
                }
            })
                    .setSpanFor(s, new CharacterStyle() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setFakeBoldText(true);
                            ds.setColor(getResources().getColor(R.color.black));
                            ds.setTextSize(DensityUtil.applyDimension(UserRemarkPhoneDescriptionEditActivity.this, android.util.TypedValue.COMPLEX_UNIT_SP, 14));
                            ds.setUnderlineText(false);
                        }
                    }).into(remarkTipView);
            // Returning true tells findRemarkTip a tip has been rendered, so the lower-priority
            // checks are skipped.
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查群昵称
     */
    private boolean checkTeamNickname(final TextView remarkTipView) {
        String teamNick = userRemark.getTeamNickname();
        if (!TextUtils.isEmpty(teamNick)) {
            final String teamNickF = teamNick;
            // Same layout as the phone tip: the last two characters are the tappable part, and
            // tapping copies the team nickname into the name field with the cursor at its end.
            String tipTeamNickname = "对方的群昵称为\"" + teamNick + "\" 填入";
            SpanBuilder.of(tipTeamNickname).setForegroundColor(0, tipTeamNickname.length() - 3, getResources().getColor(R.color.gray_a))
                    .setClickSpan(tipTeamNickname.length() - 2, tipTeamNickname.length(), new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View v) {
                            nameEdit.setText(teamNickF);
                            nameEdit.setSelection(teamNickF.length());
                        }
                    })
                    .setSpan(tipTeamNickname.length() - 2, tipTeamNickname.length(), new CharacterStyle() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#004d9d"));
                            ds.setUnderlineText(false);
                        }
                    })
                    .setSpanFor(teamNickF, new CharacterStyle() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setFakeBoldText(true);
                            ds.setColor(getResources().getColor(R.color.black));
                            ds.setTextSize(DensityUtil.applyDimension(UserRemarkPhoneDescriptionEditActivity.this, android.util.TypedValue.COMPLEX_UNIT_SP, 14));
                            ds.setUnderlineText(false);
                        }
                    }).into(remarkTipView);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查验证消息
     */
    private boolean checkVerifyMsg(final TextView remarkTipView) {
        //添加个人资料提示,验证消息
        String verifyMsg = userRemark.getVerifyMsg();
        if (!TextUtils.isEmpty(verifyMsg)) {
            final String verifyMsgF = verifyMsg;
            // Same layout again, this time using the friend-request verification message as the
            // suggested name.
            String tipVerifyMsg = "对方发来的验证消息为\"" + verifyMsg + "\" 填入";
            SpanBuilder.of(tipVerifyMsg).setForegroundColor(0, tipVerifyMsg.length() - 3, getResources().getColor(R.color.gray_a))
                    .setClickSpan(tipVerifyMsg.length() - 2, tipVerifyMsg.length(), new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View v) {
                            nameEdit.setText(verifyMsgF);
                            nameEdit.setSelection(verifyMsgF.length());
                        }
                    })
                    .setSpan(tipVerifyMsg.length() - 2, tipVerifyMsg.length(), new CharacterStyle() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#004d9d"));
                            ds.setUnderlineText(false);
                        }
                    })
                    .setSpanFor(verifyMsgF, new CharacterStyle() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setFakeBoldText(true);
                            ds.setColor(getResources().getColor(R.color.black));
                            ds.setTextSize(DensityUtil.applyDimension(UserRemarkPhoneDescriptionEditActivity.this, android.util.TypedValue.COMPLEX_UNIT_SP, 14));
                            ds.setUnderlineText(false);
                        }
                    }).into(remarkTipView);
            return true;
        } else {
            return false;
        }
    }


    /**
     * 发现备注提示
     *
     * @param granted 是否已获得读取通讯录权限
     */
    private void findRemarkTip(boolean granted) {
        // The tip view is looked up here rather than in initView, because this runs from the
        // permission callback.
        remarkTipView = findViewById(R.id.remark_tip);
        // The real name becomes the hint only when the field has no alias text, which lets the
        // focus listener later turn that hint into real text.
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            realName = userRemark.getRealName();
            nameEdit.setHint(realName);
        }
        //显示tip
        remarkTipView.setVisibility(View.VISIBLE);
        // Priority: the address-book name (only with the contacts permission), then the
        // verification message, then the team nickname; the first one that is available is shown.
        if (granted && checkPhone(remarkTipView)) {
            return;
        }
        if (checkVerifyMsg(remarkTipView)) {
            return;
        }
        if (checkTeamNickname(remarkTipView)) {
            return;
        }
        // Hidden when none of the three sources produced a tip.
        remarkTipView.setVisibility(View.GONE);
    }

    private void initActionbar() {
        // Only the default color of the skin's accent state list is applied, read once when the
        // action bar is set up.
        ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.colorAccent);
        final TextView actionView = (TextView) findViewById(R.id.action_bar_right_clickable_textview);
        actionView.setTextColor(colorStateList.getDefaultColor());
        actionView.setText("完成");

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a network, nothing is sent and the user stays on the screen.
                if (!NetworkUtil.isNetAvailable(UserRemarkPhoneDescriptionEditActivity.this)) {
                    ToastUtil.showResource(R.string.network_is_not_available);
                    return;
                }

                // Only request type 1 requires a non-empty name. Other types, including 7, may
                // send an empty trimmed string.
                if (requestType == 1 && TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
                    ToastUtil.showResource(R.string.nickname_empty);
                    return;
                }

                update(nameEdit.getText().toString().trim());
            }
        });
    }

    /**
     * Wires up every view. It also asks for the contacts permission to pick a name tip, and
     * fetches the stored remark for userRemark's fCustomerId, which then drives bindRemarkData.
     */
    private void initView() {
        contentContainer = findViewById(R.id.fl_content_container);
        titleView = findViewById(R.id.tv_title);
        hintView = findViewById(R.id.tv_hint);
        imagePager = findViewById(R.id.viewPager);
        nameEdit = (ClearableEditTextWithIcon) findViewById(R.id.edittext);
        // The remark name is capped at 16 characters by an input filter.
        nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        // An existing alias for accountId pre-fills the field; otherwise the default hint is
        // recorded so the focus listener can tell it apart from realName.
        String alias = NimUIKit.getContactProvider().getAlias(accountId);
        if (!TextUtils.isEmpty(alias)) {
            nameEdit.setText(alias);
        } else {
            defaultHint = "请输入备注名...";
            nameEdit.setHint("请输入备注名...");
        }
        nameEdit.setDeleteImage(R.drawable.nim_grey_delete_icon);

        // The adapter is created over imagePaths before any picture is loaded, so later list
        // changes reach the pager through notifyDataSetChanged.
        pagerAdapter = new ViewPagerAdapter(this, imagePaths);
        imagePager.setAdapter(pagerAdapter);
        imagePager.setOffscreenPageLimit(3);
        imagePager.setBackgroundColor(0xfff3f3f3);

        // nameEdit must be assigned before this point, because findRemarkTip reads it and the
        // callback can run with the permission result at any time after the request.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_CONTACTS)
                .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        findRemarkTip(granted);
                    }
                });

        phoneRecycler = findViewById(R.id.rvPhone);

        descriptionEdit = findViewById(R.id.et_description);
        descriptionCount = findViewById(R.id.tv_description_num);
        addPicText = findViewById(R.id.tv_add_pic);
        addPicImage = findViewById(R.id.iv_add_pic);

        //字数的监听
        nameEdit.addTextChangedListener(new TextWatcher() {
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
        descriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                // The counter shows the current length over 200, for example "37/200"; this
                // watcher only displays the count.
                descriptionCount.setText(length + "/200");
            }
        });

        addPicText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoSourceDialog();
            }
        });
        addPicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoSourceDialog();
            }
        });
        nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // When focus arrives on an empty field whose hint is the real name, the real
                    // name is copied in as text. The default placeholder hint is never copied.
                    if (nameEdit.getText().length() == 0) {
                        CharSequence hint = nameEdit.getHint();
                        if (hint != null && !hint.toString().equals(defaultHint)) {
                            if (hint.equals(realName)) {
                                nameEdit.setText(realName);
                            }
                        }
                    }
                }
            }
        });

        // The loading request is bound to this activity. On success, even with an empty body,
        // bindRemarkData runs with whatever userRemark holds; on error only a toast appears and
        // nothing is bound.
        RequestBuilderImpl.create(this).bindWithLoading(
                UserApiHolder.getUserApi().getFriendRemark(
                        JsonUtil.toJson(new FriendCustomerId(userRemark.getfCustomerId()))
                ), this
        ).execute(new BaseResultCallback<FriendRemark>() {
            @Override
            public void onSuccess(FriendRemark friendRemark) {
                if (friendRemark != null) {
                    // Every remark field is copied from the server response, replacing what came
                    // in through the intent.
                    userRemark.setCustomerId(friendRemark.customer_id);
                    userRemark.setfCustomerId(friendRemark.f_customer_id);
                    userRemark.setNameRemark(friendRemark.name_remark);
                    userRemark.setMobileRemark(friendRemark.mobile_remark);
                    userRemark.setRemark(friendRemark.remark);
                    userRemark.setRemarkImg(friendRemark.remarkImg);
                }
                bindRemarkData();
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
            }
        });

    }

    /**
     * ***************************** 统一资料项修改 ***************************
     */

    private void onUpdateCompleted() {
        // Runs only when both update requests have succeeded. It closes the progress dialog and
        // keyboard, shows a success toast and finishes, optionally returning a number first.
        DialogMaker.dismissProgressDialog();
        showKeyboard(false);
        ToastUtil.showResource(R.string.user_info_update_success);
        if (phonesChanged) {
            PhoneRemark lastChangePhone = null;
            if (phoneRemarks != null) {
                // The returned number is the second entry when there are two or more, otherwise
                // the first. For ["111","222","333"] the caller receives "222".
                if (phoneRemarks.size() > 1) {
                    lastChangePhone = phoneRemarks.get(1);
                } else if (phoneRemarks.size() > 0) {
                    lastChangePhone = phoneRemarks.get(0);
                }
            }

            if (lastChangePhone != null) {
                String number = lastChangePhone.getNumber();
                Intent intent = new Intent();
                intent.putExtra("number", number);
                // A result is set only when the numbers were changed and at least one remains;
                // otherwise the activity finishes without calling setResult.
                setResult(RESULT_OK, intent);
            }
        }
        finish();
    }

    /**
     * EXTRA_DATA is parsed as a UserRemark JSON. The account id is its accid, or the raw extra
     * string when accid is empty. An extra that is not a JSON object, such as a plain account id,
     * gives a remark holding just that account. The views are built here, before the toolbar is
     * set up in onCreate.
     */
    private void parseIntent() {
        // requestType is -1 when EXTRA_KEY is absent, and -1 matches no key in fieldMap.
        requestType = getIntent().getIntExtra(EXTRA_KEY, -1);
        String data = getIntent().getStringExtra(EXTRA_DATA);
        UserRemark extra = JsonUtil.fromJsonObject(data,
                UserRemark.class);
        userRemark = extra != null ? extra : new UserRemark(data);
        if (userRemark != null && !TextUtils.isEmpty(userRemark.getAccid())) {
            accountId = userRemark.getAccid();
        } else {
            accountId = data;
        }
        // initView reads accountId and userRemark, so both must be assigned before this call.
        initView();
    }

    /**
     * Completion flags for the two parallel saves in update(); both are reset at the start of each
     * call.
     */
    boolean baseUpdateDone;
    boolean customerUpdateDone;
    boolean phonesChanged;

    /**
     * Sends two requests at once: a multipart form to the user API with the remark name, the
     * joined non-default numbers, the trimmed description and the pictures, and a NIM update
     * chosen by requestType. Each callback sets its own flag, and whichever finishes second
     * triggers onUpdateCompleted.
     */
    private void update(Serializable value) {
        baseUpdateDone = false;
        customerUpdateDone = false;
        final Serializable finalValue = value;
        String remarkName = finalValue.toString();
        StringBuffer strBuf = new StringBuffer();
        // Joins non-default, non-empty numbers with commas. For [111 default, 222, "", 333] the
        // result is "222,333".
        for (int i = 0; i < phoneRemarks.size(); i++) {
            PhoneRemark phoneRemark = phoneRemarks.get(i);
            if (!phoneRemark.isDefault) {
                String number = phoneRemark.getNumber();
                if (!TextUtils.isEmpty(number)) {
                    if (!TextUtils.isEmpty(strBuf.toString())) {
                        strBuf.append(",").append(number);
                    } else {
                        strBuf.append(number);
                    }
                }
            }
        }
        String phoneRemark = strBuf.toString();
        String labelRemark = descriptionEdit.getText().toString().trim();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The text fields travel as a single JSON form part named "p".
        builder.addFormDataPart("p", JsonUtil.toJson(new FriendRemark(
                userRemark.getCustomerId(),
                userRemark.getfCustomerId(),
                remarkName,
                phoneRemark,
                labelRemark)));
        // 添加所有图片
        if (imagePaths.size() > 0) {
            for (int i = 0; i < imagePaths.size(); i++) {
                String path = imagePaths.get(i);
                RequestBody file;
                // Entries starting with "http" are remote pictures. They are uploaded from their
                // compressed local copy when one is recorded, and skipped otherwise.
                if (path.startsWith("http")) {
                    String compressPath = remoteToLocalPaths.get(path);
                    if (!TextUtils.isEmpty(compressPath)) {
                        file = RequestBody.create(MultipartBody.FORM, new File(compressPath));
                        // Part file names follow the list index, so with a skipped remote picture
                        // at index 1 the parts are image0.JPG and image2.JPG.
                        builder.addFormDataPart("file[]", "image" + i + ".JPG", file);
                    }
                } else {
                    file = RequestBody.create(MultipartBody.FORM, new File(path));
                    builder.addFormDataPart("file[]", "image" + i + ".JPG", file);
                }
            }
        }
        RequestBuilderImpl.create(this).bindWithLoading(
                UserApiHolder.getUserApi().editFriendRemarkBody(
                        builder.build()
                ), this
        ).execute(new BaseResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> strings) {
                customerUpdateDone = true;
                // The NIM callback may already have set its flag, so either callback can be the
                // one that completes the save.
                if (baseUpdateDone && customerUpdateDone) {
                    onUpdateCompleted();
                }
            }

            @Override
            public void onError(RequestResultException e) {
                // On failure the flag stays false and the activity stays open; pressing done again
                // resets both flags and resends both requests.
                ToastUtil.showText(e.getErrorMessage());
            }
        });

        RequestCallbackWrapper callback = new RequestCallbackWrapper() {
            @Override
            public void onResult(int code, Object result, Throwable exception) {
                // The progress dialog is closed on every result. Only a timeout shows a failure
                // toast, and other error codes close the dialog silently.
                DialogMaker.dismissProgressDialog();

                if (code == ResponseCode.RES_SUCCESS) {
                    baseUpdateDone = true;
                    if (baseUpdateDone && customerUpdateDone) {
                        onUpdateCompleted();
                    }
                } else if (code == ResponseCode.RES_ETIMEOUT) {
                    ToastUtil.showResource(R.string.user_info_update_failed);
                }
            }
        };
        // Request type 7 writes the value as the friend's alias through FriendService instead of
        // the user's own profile.
        if (requestType == 7) {
            DialogMaker.showProgressDialog(UserRemarkPhoneDescriptionEditActivity.this, null, true);
            Map<FriendFieldEnum, Object> map = new HashMap<>();
            map.put(FriendFieldEnum.ALIAS, value);
            NIMClient.getService(FriendService.class)
                    .updateFriendFields(accountId, map)
                    .setCallback(callback);
        } else {
            // Request types 1 to 6 map to Name, Gender, Birthday, Mobile, Email and Signature.
            if (fieldMap == null) {
                fieldMap = new HashMap<>();
                fieldMap.put(1, UserInfoFieldEnum.Name);
                fieldMap.put(4, UserInfoFieldEnum.MOBILE);
                fieldMap.put(6, UserInfoFieldEnum.SIGNATURE);
                fieldMap.put(5, UserInfoFieldEnum.EMAIL);
                fieldMap.put(3, UserInfoFieldEnum.BIRTHDAY);
                fieldMap.put(2, UserInfoFieldEnum.GENDER);
            }
            DialogMaker.showProgressDialog(UserRemarkPhoneDescriptionEditActivity.this, null, true);
            // The trimmed name from the done button is the value written to the mapped field.
            UserUpdateHelper.update(fieldMap.get(requestType), finalValue, callback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored; only RESULT_OK results change the picture list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera result from request code 4: new paths are appended, then the pager is
                // refreshed and sized. Exceptions here are only printed.
                case 4:
                    try {
                        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                        if (result != null && result.size() > 0) {
                            for (LocalMedia localMedia : result) {
                                imagePaths.add(localMedia.getPath());
                            }
                            refreshImagePager();
                            adjustPagerHeight();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Gallery result: same handling as the camera case, appending each picked path.
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result != null && result.size() > 0) {
                        for (LocalMedia localMedia : result) {
                            imagePaths.add(localMedia.getPath());
                        }
                        refreshImagePager();
                        adjustPagerHeight();
                    }
                    break;
                // Preview result: the whole list is replaced by the preview's list, so pictures
                // removed there disappear here. The pager height is not recomputed in this branch.
                case 17:
                    ArrayList<String> selectedImgs = data.getStringArrayListExtra("photo_preview_list");
                    data.getIntegerArrayListExtra("delete_image_index_list");
                    imagePaths.clear();
                    imagePaths.addAll(selectedImgs);
                    refreshImagePager();
                    Boolean isSaveImg = data.getBooleanExtra("remark_save_image", false);
                    // When the preview asks to save, update() runs straight away with the current
                    // trimmed name, without the network and empty-name checks of the done button.
                    if (isSaveImg) {
                        update(nameEdit.getText().toString().trim());
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden while the focused view still exists, before the activity starts
        // closing.
        showKeyboard(false);
        super.onBackPressed();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before parseIntent, since parseIntent ends in initView, which
        // looks views up.
        setContentView(R.layout.user_remark_phone_description_layout);
        parseIntent();

        NimToolBarOptions options = new NimToolBarOptions();
        // The toolbar is installed before initActionbar looks up the right-hand action text view
        // and attaches the done handler.
        setToolBar(R.id.toolbar, options, false);

        initActionbar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pager pages, clears Glide's memory cache and requests a garbage collection after
        // the activity is torn down.
        imagePager.removeAllViews();
        Glide.get(this).clearMemory();
        System.gc();
    }


    @Override
    protected void showKeyboard(boolean isShow) {
        // Showing with nothing focused toggles the soft input in forced mode; with a focused view
        // it shows for that view. Hiding is done only when a view has focus, because it needs that
        // view's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            if (getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(getCurrentFocus(), 0);
            }
        } else {
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void applySkin() {

    }
}
