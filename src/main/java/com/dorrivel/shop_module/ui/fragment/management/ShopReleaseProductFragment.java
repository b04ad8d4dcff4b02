/*
 * Shows one form that either publishes a new shop product or edits an existing one. The mode comes
 * from an intent int extra compared against the resource id R.string.easy_shop_re_edit. init reads
 * the intent and prepares the form for the chosen mode. initEvent wires the image grid, the tribe
 * picker and the change watchers that re-enable the submit button. onActivityResult merges results
 * from the tribe selector, the gallery and the image preview into the shared state. onViewClicked
 * validates the form and builds a multipart body, submitRequest sends it, and onReleaseResult
 * decides what the user sees next.
 */
package com.dorrivel.shop_module.ui.fragment.management;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.activity.PreviewImageActivity;
import com.dorrivel.lib.ui.view.DecimalInputWatcher;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.params.ReleaseProductInfo;
import com.dorrivel.shop_module.data.response.shop.EasyShopIdCard;
import com.dorrivel.shop_module.data.response.shop.EasyShopProductImageInfo;
import com.dorrivel.shop_module.data.response.shop.EasyShopProductInfo;
import com.dorrivel.shop_module.data.service.EasyShopService;
import com.dorrivel.shop_module.ui.activity.authentication.ShopAuthenticationActivity;
import com.dorrivel.shop_module.ui.dialog.ToastDialog;
import com.dorrivel.tribes_module.api.TribeTopicPublishService;
import com.dorrivel.tribes_module.e.PictureSelectorHelper;
import com.dorrivel.tribes_module.ui.activity.release.TribeSelectActivity;
import com.dorrivel.tribes_module.ui.view.EditNineGridRecyclerView;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 商铺发布/修改商品
 */

public class ShopReleaseProductFragment extends BaseFragment {
    @BindView(R.id.release_tribe_btn)
    Button release;
    @BindView(R.id.image_recycler_view)
    EditNineGridRecyclerView imageRecyclerView;
    @BindView(R.id.price)
    UnPasteFormatEditText price;
    @BindView(R.id.price_text)
    TextView priceText;
    @BindView(R.id.inventory_text)
    TextView inventoryText;
    @BindView(R.id.commodity_name)
    UnPasteFormatEditText commodityName;
    @BindView(R.id.commodity_description)
    UnPasteFormatEditText commodityDescription;
    @BindView(R.id.inventory)
    UnPasteFormatEditText inventory;
    @BindView(R.id.reference_price_text)
    TextView referencePriceText;
    @BindView(R.id.reference_price)
    UnPasteFormatEditText referencePrice;
    @BindView(R.id.release_tribe_group)
    FrameLayout releaseTribeGroup;
    @BindView(R.id.release_tribe_list)
    TextView releaseTribeList;

    /**
     * Success dialog for new releases. It is built lazily once and reused on each later "继续发布"
     * round, and dropped in onDestroy.
     */
    private ToastDialog releaseDialog;
    /**
     * Tribe id from the intent extra "tribal_id". In create mode it preselects the matching tribe
     * and is passed to the selector. In edit mode it is sent as the first argument of
     * ReleaseProductInfo.
     */
    private String tribeId;
    /**
     * Double-submit guard. It is set just before a request and cleared in both the success and
     * error callbacks of submitRequest.
     */
    private boolean submitting = false;
    /**
     * Tribes shown in the picker, whose isChecked flags decide which ids a new release is sent to.
     * loadTribes replaces the list, and the selector result refills it in place.
     */
    private List<Tribe> tribes;
    /**
     * Intent value that puts the form in edit mode when it equals the R.string.easy_shop_re_edit
     * id. "继续发布" resets it to 0, which switches the form to create mode.
     */
    private int productType;
    private EasyShopProductInfo editProductInfo;
    /**
     * Server ids of existing images removed in the preview. They are joined with commas into the
     * edit request.
     */
    private List<String> deletedImageIds = new ArrayList<>();
    /**
     * Existing server images still kept. Its size marks where newly added local paths start in the
     * grid list, so only the paths after that point are uploaded on edit.
     */
    private List<EasyShopProductImageInfo> existingImages = new ArrayList<>();

    private boolean isEditMode() {
        // Edit mode compares against a string resource id used as a marker value, not against the
        // string's text.
        return productType == R.string.easy_shop_re_edit;
    }

    public static ShopReleaseProductFragment newInstance() {
        ShopReleaseProductFragment fragment = new ShopReleaseProductFragment();
        // The arguments bundle stays empty because every input is read from the host activity's
        // intent.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shop_release_product;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tribeId = getActivity().getIntent().getStringExtra("tribal_id");
        productType = getActivity().getIntent().getIntExtra("easy_shop_product_type", 0);
        tribes = new ArrayList<>();
        // Edit mode disables submit until something changes: a watched field, an image added from
        // the gallery, or a change in image count from the preview. Create mode shows the tribe
        // picker and loads tribes instead.
        if (isEditMode()) {
            editProductInfo = getActivity().getIntent().getParcelableExtra("easy_shop_edit_product_info");
            release.setEnabled(false);
            populateEditForm();
        } else {
            releaseTribeGroup.setVisibility(View.VISIBLE);
            loadTribes();
        }
        initHintLabels();
    }

    private void submitRequest(Flowable<HttpResult<EasyShopIdCard>> flowable) {
        // bindWithLoading ties the request to this fragment with a loading state. Both callbacks
        // reset submitting, so the user can press submit again after an error.
        RequestBuilderImpl.<EasyShopIdCard>create(getContext())
                .bindWithLoading(flowable, this)
                .execute(new BaseResultCallback<EasyShopIdCard>() {
                    @Override
                    public void onSuccess(EasyShopIdCard content) {
                        submitting = false;
                        onReleaseResult(content);
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        submitting = false;
                        ToastUtil.showText(ex.getErrorMessage());
                    }
                });
    }

    @Override
    public void initData() {
    }

    /**
     * Copies the product's images into existingImages and into the grid as URLs, then fills each
     * text field, mapping an empty value to "".
     */
    private void populateEditForm() {
        if (editProductInfo != null) {
            if (editProductInfo.productimg != null) {
                existingImages.addAll(editProductInfo.productimg);
                List<String> urlList = new ArrayList<>();
                for (int i = 0; i < editProductInfo.productimg.size(); i++) {
                    urlList.add(editProductInfo.productimg.get(i).imgPath);
                }
                imageRecyclerView.setImageList(urlList);
            }
            commodityName.setText(StringUtils.isEmpty(editProductInfo.productName) ? "" : editProductInfo.productName);
            commodityDescription.setText(StringUtils.isEmpty(editProductInfo.desc) ? "" : editProductInfo.desc);
            price.setText(StringUtils.isEmpty(editProductInfo.price) ? "" : editProductInfo.price);
            referencePrice.setText(StringUtils.isEmpty(editProductInfo.priceRefer) ? "" : editProductInfo.priceRefer);
            inventory.setText(StringUtils.isEmpty(editProductInfo.stock) ? "" : editProductInfo.stock);
            // Writes the shown text back into the product so initEvent's watchers compare against
            // exactly what is displayed. For example, a null price becomes "", and typing nothing
            // then matches the baseline and leaves submit disabled.
            editProductInfo.productName = commodityName.getText().toString();
            editProductInfo.desc = commodityDescription.getText().toString();
            editProductInfo.price = price.getText().toString();
            editProductInfo.priceRefer = referencePrice.getText().toString();
            editProductInfo.stock = inventory.getText().toString();
        }
    }

    private SpannableString makeHintSpan(String label, int prefixLength) {
        // Grays the characters from prefixLength to the end of the label. For "优惠价(必填)" with 3,
        // "优惠价" keeps the default color and "(必填)" turns gray.
        SpannableString ss = new SpannableString(label);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.gray_9));
        ss.setSpan(colorSpan, prefixLength, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @SuppressLint("CheckResult")
    private void onReleaseResult(EasyShopIdCard easyShopIdCard) {
        // The result is set to OK before any dialog appears, so the caller sees success however
        // the user leaves.
        getActivity().setResult(Activity.RESULT_OK);
        // A non-null result with an empty customerIdcard shows the real-name prompt in either
        // mode. Otherwise edit mode toasts and then finishes. Otherwise create mode shows the
        // release dialog. A null result skips the prompt.
        if (easyShopIdCard != null && TextUtils.isEmpty(easyShopIdCard.customerIdcard)) {
            new MessageDialog.Builder(getContext())
                    .setCancelable(false)
                    .setMessage("检测到您未完成实名认证，建议先实名，否则将不能收到货款")
                    .setMessageSize(13)
                    .setMessageColor(Color.rgb(0x66, 0x66, 0x66))
                    .setPositiveColor(Color.rgb(0xFF, 0xCD, 0x2F))
                    .setNegativeColor(Color.rgb(0x66, 0x66, 0x66))
                    .setTitle(isEditMode() ? "修改成功" : "发布成功！")
                    .setTitleColor(Color.rgb(0x33, 0x33, 0x33))
                    .setTitleSize(17)
                    .setTitleTypeface(Typeface.DEFAULT_BOLD)
                    .setNegativeButton("暂不实名", (dialog, which) -> {
                        // "暂不实名" only finishes the activity. "实名认证" opens
                        // ShopAuthenticationActivity and then finishes this one.
                        getActivity().finish();
                        dialog.dismiss();
                    })
                    .setPositiveButton("实名认证", (dialog, which) -> {
                        dialog.dismiss();
                        Intent intent = new Intent(getContext(), ShopAuthenticationActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    })
                    .create()
                    .show();
        } else if (isEditMode()) {
            // The activity finishes in onComplete after 1000 ms. onNext and onError do nothing, so
            // an error in the countdown leaves the activity open.
            CountdownUtils.countdownMillis(1000L)
                    .as(RxLifecycleUtils.<Long>scope(this))
                    .subscribe(new io.reactivex.subscribers.DisposableSubscriber<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            getActivity().finish();
                        }
                    });
            ToastUtil.showText("修改成功!");
        } else {
            // The dialog is built once; later successful releases only show it again.
            if (releaseDialog == null) {
                releaseDialog = new ToastDialog(getContext());
                releaseDialog.setMessage("发布成功!");
                releaseDialog.setCloseVisibility(View.GONE);
                releaseDialog.setCanceledOnTouchOutside(false);
                releaseDialog.setCancelable(false);
                releaseDialog.setConfirmButton("浏览商品", v -> {
                    getActivity().finish();
                    releaseDialog.dismiss();
                });
                releaseDialog.setCancelButton("继续发布", v -> {
                    // Clears the form for another product. Setting productType to 0 makes the next
                    // submit a create. Tribe checks are reset so that only the tribe matching
                    // tribeId stays checked, which drops any other picks the user made.
                    editProductInfo = null;
                    productType = 0;
                    imageRecyclerView.reset();
                    commodityName.setText("");
                    commodityDescription.setText("");
                    price.setText("");
                    inventory.setText("");
                    referencePrice.setText("");
                    if (tribes != null) {
                        for (Tribe t : tribes) {
                            if (t.id.equals(tribeId)) {
                                t.isChecked = true;
                                releaseTribeList.setText(t.name);
                            } else {
                                t.isChecked = false;
                            }
                        }
                    }
                    releaseDialog.dismiss();
                });
            }
            releaseDialog.show();
        }
    }

    @Override
    public void initEvent() {
        // DecimalInputWatcher is attached only to the price field.
        price.addTextChangedListener(new DecimalInputWatcher(price));
        imageRecyclerView.setOnNineGridListener(new EditNineGridRecyclerView.OnNineGridListener() {
            @Override
            public void onAddClick() {
                // The gallery opens only when all three permissions are held, limited to 10 minus
                // getImageListSize(). For example, a size of 4 allows 6 more picks. Otherwise
                // permissions are requested with code 1011. Gallery picks come back under
                // PictureConfig.CHOOSE_REQUEST.
                String[] permissions = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
                    PictureSelectorHelper.openGalleryFromFragmentWithLimit(ShopReleaseProductFragment.this,
                            10 - imageRecyclerView.getImageListSize());
                } else {
                    EasyPermissions.requestPermissions(ShopReleaseProductFragment.this, "要允许" + getString(R.string.iacu_app_name)
                            + "访问此设备的相机和访问本地存储。", 1011, permissions);
                }
            }

            @Override
            public void onImageClick(int position) {
                // A throttled tap opens the preview in edit-list mode with request code 17, so the
                // preview can return deletions.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), PreviewImageActivity.class);
                intent.putExtra("type", com.dorrivel.tribes_module.R.string.image_list_edit);
                intent.putExtra("index", position);
                // The cast requires getImageList() to return an ArrayList at runtime; otherwise it
                // throws ClassCastException.
                ArrayList<String> list = (ArrayList<String>) imageRecyclerView.getImageList();
                intent.putStringArrayListExtra("photo_preview_list", list);
                startActivityForResult(intent, 17);
            }
        });
        releaseTribeGroup.setOnClickListener(v -> {
            if (ClickThrottle.isFastClick()) {
                return;
            }
            //让部落列表传递到下一个界面
            SharedPrefs.getDefault(getContext())
                    .putString("tribe_list", JsonUtil.toJson(tribes));
            Intent intent = new Intent(getContext(), TribeSelectActivity.class)
                    .putExtra("tribe_id", tribeId)
                    .putExtra("title", "发布商品");
            startActivityForResult(intent, 1001);
        });
        // In edit mode each of the five fields gets a watcher that compares its whole text with
        // the value captured here. Any difference enables submit, and nothing disables it again,
        // so reverting an edit keeps the button enabled. The two arrays must stay in the same
        // field order. Exceptions during setup are printed and skipped.
        try {
            if (isEditMode() && editProductInfo != null) {
                final String[] original = {
                        editProductInfo.productName,
                        editProductInfo.desc,
                        editProductInfo.price,
                        editProductInfo.priceRefer,
                        editProductInfo.stock
                };
                EditText[] editTexts = {commodityName, commodityDescription, price, referencePrice, inventory};
                for (int i = 0; i < original.length; i++) {
                    final int currentIndex = i;
                    editTexts[i].addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (!s.toString().equals(original[currentIndex])) {
                                release.setEnabled(true);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from every request code are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1001: {
                if (data != null) {
                    boolean manageSelected = false;
                    // Reads back the list the selector saved and replaces the contents of tribes
                    // in place, keeping the same list object.
                    List<Tribe> sorted = JsonUtil.fromJson(SharedPrefs.getDefault(getActivity())
                            .getString("tribe_list", ""), new TypeToken<List<Tribe>>() {
                            });
                    tribes.clear();
                    tribes.addAll(sorted);
                    if (tribes != null) {
                        StringBuffer buffer = new StringBuffer();
                        for (Tribe tribe : tribes) {
                            if (!manageSelected) {
                                if (!TextUtils.isEmpty(tribe.isManager) && tribe.isManager.equals("1")
                                        && tribe.isChecked) {
                                    manageSelected = true;
                                }
                            }
                            // The summary shows the first checked tribe's name and appends "..."
                            // once if more are checked. A, B and C checked gives "A...". Only B
                            // checked gives "B". None checked gives "".
                            if (tribe.isChecked) {
                                if (!buffer.toString().endsWith("...")) {
                                    if (buffer.length() == 0) {
                                        buffer.append(tribe.name);
                                    } else {
                                        buffer.append("...");
                                    }
                                }
                            }
                        }
                        releaseTribeList.setText(buffer.toString());
                    }
                }
                break;
            }
            case PictureConfig.CHOOSE_REQUEST: {
                // Each picked image keeps the compressed path unless that file is larger than the
                // original. Equal sizes keep the compressed one. An original of 800 KB with a
                // compressed file of 900 KB uses the original path.
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                List<String> imageList = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    LocalMedia localMedia = result.get(i);
                    String path = localMedia.getPath();
                    String compressPath = localMedia.getCompressPath();
                    File originalFile = new File(path);
                    File compressFile = new File(compressPath);
                    if (compressFile.length() > originalFile.length()) {
                        imageList.add(path);
                    } else {
                        imageList.add(compressPath);
                    }
                }
                imageRecyclerView.addImages(imageList);
                // Adding any images from the gallery always enables submit.
                release.setEnabled(true);
                break;
            }
            case 17: {
                // The preview returns the surviving paths, and a missing list is treated as empty.
                ArrayList<String> photoList = data.getStringArrayListExtra("photo_preview_list");
                if (photoList == null) {
                    photoList = new ArrayList<>();
                }
                // Maps the returned deleted indexes onto existingImages and records their server
                // ids. Indexes at or past existingImages.size() point at new local images, which
                // have no id and are skipped. Ids already recorded are not added twice.
                if (isEditMode()) {
                    List<Integer> deletedIndex = data.getIntegerArrayListExtra("delete_image_index_list");
                    if (deletedIndex != null && deletedIndex.size() > 0) {
                        for (int i = 0; i < deletedIndex.size(); i++) {
                            if (deletedIndex.get(i) < existingImages.size()) {
                                EasyShopProductImageInfo image = existingImages.get(deletedIndex.get(i));
                                String imageId = image.id;
                                if (!StringUtils.isEmpty(imageId) && !deletedImageIds.contains(imageId)) {
                                    deletedImageIds.add(imageId);
                                    existingImages.remove((int) deletedIndex.get(i));
                                }
                            }
                        }
                    }
                }
                // Submit is enabled only when the image count changed. The grid is then replaced
                // with the preview's list.
                if (imageRecyclerView.getImageList().size() != photoList.size()) {
                    release.setEnabled(true);
                }
                imageRecyclerView.setImageList(photoList);
                break;
            }
        }
    }

    private boolean validateInput() {
        // The checks run in order: images, title, price, then stock. The first failure toasts and
        // returns false. A grid size of exactly 1 counts as no picture chosen. Text is trimmed, so
        // a whitespace-only field counts as empty. Description and reference price are optional.
        if (imageRecyclerView.getImageListSize() == 1) {
            ToastUtil.showText("请选择图片");
            return false;
        }

        if (StringUtils.isEmpty(commodityName.getText().toString().trim())) {
            ToastUtil.showText("商品标题不能为空");
            return false;
        }

        if (StringUtils.isEmpty(price.getText().toString().trim())) {
            ToastUtil.showText("商品价格不能为空");
            return false;
        }

        if (StringUtils.isEmpty(inventory.getText().toString().trim())) {
            ToastUtil.showText("商品库存不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the dialog reference along with the fragment.
        releaseDialog = null;
    }

    private void loadTribes() {
        // Requests the tribe list with sortTribe(""). On success it checks the first tribe whose
        // id equals tribeId and shows its name, then replaces tribes with the response. Null
        // content keeps the current list.
        RequestBuilderImpl.<List<Tribe>>create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeTopicPublishService.class).sortTribe(""), this)
                .execute(new BaseResultCallback<List<Tribe>>() {
                    @Override
                    public void onSuccess(List<Tribe> content) {
                        if (content != null) {
                            for (Tribe t : content) {
                                if (t.id.equals(tribeId)) {
                                    t.isChecked = true;
                                    releaseTribeList.setText(t.name);
                                    break;
                                }
                            }
                            tribes = content;
                        }
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        Log.e("aaa", "error: " + ex.getThrowable().toString());
                        ToastUtil.showText(ex.getErrorMessage());
                    }
                });
    }

    @OnClick(R.id.release_tribe_btn)
    public void onViewClicked() {
        // Ignores taps while a request is in flight.
        if (submitting) {
            return;
        }
        if (validateInput()) {
            // The flag is set only after validation passes, so a failed check does not lock the
            // button.
            submitting = true;
            MultipartBody.Builder multipartBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            if (isEditMode()) {
                //修改
                StringBuilder sb = new StringBuilder();
                for (String s : deletedImageIds) {
                    sb.append(s).append(",");
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                // Part "p" carries ReleaseProductInfo as JSON. Title, price, stock and reference
                // price are trimmed, but the description is sent as typed.
                multipartBody.addFormDataPart("p",
                        JsonUtil.toJson(new ReleaseProductInfo(tribeId, commodityName.getText().toString().trim(),
                                commodityDescription.getText().toString(), price.getText().toString().trim(),
                                inventory.getText().toString().trim(),
                                referencePrice.getText().toString().trim(), editProductInfo.id, sb.toString())));
                // Uploads only grid entries from existingImages.size() onward, which relies on
                // kept server images sitting at the front of the grid. With 2 kept images and 5 in
                // the grid, indexes 2–4 go up as image2.jpg to image4.jpg.
                for (int i = existingImages.size(); i < imageRecyclerView.getImageList().size(); i++) {
                    RequestBody requestBody =
                            RequestBody.create(MultipartBody.FORM,
                                    new File(imageRecyclerView.getImageList().get(i)));
                    multipartBody.addFormDataPart("file[]", "image" + i + ".jpg", requestBody);
                }
                submitRequest(RetrofitFactory.createService(EasyShopService.class).easyShopEditProductInfo(multipartBody.build()));
            } else {
                //发布
                StringBuffer sb = new StringBuffer();
                // Create mode sends the comma-joined ids of every checked tribe in place of
                // tribeId.
                for (Tribe t : tribes) {
                    if (t.isChecked) {
                        sb.append(t.id).append(",");
                    }
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                multipartBody.addFormDataPart("p",
                        JsonUtil.toJson(new ReleaseProductInfo(sb.toString(), commodityName.getText().toString().trim(),
                                commodityDescription.getText().toString(), price.getText().toString().trim(),
                                inventory.getText().toString().trim(),
                                referencePrice.getText().toString().trim())));
                // Create mode uploads every grid path, named image0.jpg, image1.jpg and so on.
                for (int i = 0; i < imageRecyclerView.getImageList().size(); i++) {
                    RequestBody requestBody =
                            RequestBody.create(MultipartBody.FORM,
                                    new File(imageRecyclerView.getImageList().get(i)));
                    multipartBody.addFormDataPart("file[]", "image" + i + ".jpg", requestBody);
                }
                submitRequest(RetrofitFactory.createService(EasyShopService.class).easyShopReleaseProduct(multipartBody.build()));
            }
        }
    }

    private void initHintLabels() {
        // Each label keeps its first characters (3, 3 and 2) in the default color and grays the
        // "(必填)"/"(选填)" suffix.
        priceText.setText(makeHintSpan("优惠价(必填)", 3));
        referencePriceText.setText(makeHintSpan("参考价(选填)", 3));
        inventoryText.setText(makeHintSpan("库存(必填)", 2));
        // Reads the intent extra again rather than productType, so after "继续发布" the button still
        // says "修改".
        if (getActivity().getIntent().getIntExtra("easy_shop_product_type", 0) == R.string.easy_shop_re_edit) {
            release.setText("修改");
        }
    }
}
