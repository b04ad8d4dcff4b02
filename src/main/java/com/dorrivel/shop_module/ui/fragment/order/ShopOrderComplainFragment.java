/*
 * Shows an order complaint form: it reads the order and tribal ids from the host activity's
 * intent, lets the user pick one of three reasons, attach images and enter contact details, then
 * posts everything as one multipart request. init must run before submitComplaint, because it
 * fills orderId and tribalId, which go into the request body. Picking images and previewing them
 * both return through onActivityResult, which updates the nine-grid view that validateForm and
 * submitComplaint later read. Clicks reach onViewClicked through ButterKnife bindings; reason
 * clicks go to selectReason, and confirm runs validation and then submission, and success closes
 * the activity.
 */
package com.dorrivel.shop_module.ui.fragment.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.activity.PreviewImageActivity;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ValidateUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.params.OrderComplainBody;
import com.dorrivel.shop_module.data.service.EasyShopService;
import com.dorrivel.tribes_module.e.PictureSelectorHelper;
import com.dorrivel.tribes_module.ui.view.EditNineGridRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 订单投诉
 */
public class ShopOrderComplainFragment extends BaseFragment {

    /**
     * Read from the host activity's intent extras in init; if those extras are absent they stay
     * null and are passed as is into the complaint body.
     */
    private String orderId;
    private String tribalId;

    @BindView(R.id.phone)
    UnPasteFormatEditText phone;
    @BindView(R.id.email_address)
    UnPasteFormatEditText emailAddress;
    @BindView(R.id.quality)
    RadioButton quality;
    @BindView(R.id.expressage)
    RadioButton expressage;
    @BindView(R.id.other_reasons)
    RadioButton otherReasons;
    @BindView(R.id.edit_other_reasons)
    UnPasteFormatEditText editOtherReasons;
    @BindView(R.id.complaint_content)
    UnPasteFormatEditText complaintContent;
    @BindView(R.id.image_recycler_view)
    EditNineGridRecyclerView imageRecyclerView;
    @BindView(R.id.confirm)
    Button confirm;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shop_order_complain;
    }

    @Override
    public void init(Bundle state) {
        orderId = getActivity().getIntent().getStringExtra("order_id");
        tribalId = getActivity().getIntent().getStringExtra("tribal_id");
    }

    @Override
    public void initEvent() {
        // Focusing the free-text box also selects the other-reasons radio button, so typing a
        // custom reason without tapping the radio button still sends reason code 3.
        editOtherReasons.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    selectReason(R.id.edit_other_reasons);
                }
            }
        });

        imageRecyclerView.setOnNineGridListener(new EditNineGridRecyclerView.OnNineGridListener() {
            @Override
            public void onAddClick() {
                // The camera permission and both storage permissions are checked together; the
                // gallery opens only when all three are granted, otherwise the rationale is shown
                // and the request uses code 1011.
                String[] perms = {Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                    // Limits the selection to the remaining slots: with 3 images already in the
                    // grid, the picker allows 7.
                    PictureSelectorHelper.openGalleryFromFragmentWithLimit(ShopOrderComplainFragment.this, 10 - imageRecyclerView.getImageListSize());
                } else {
                    EasyPermissions.requestPermissions(ShopOrderComplainFragment.this,
                            "要允许" + getString(com.dorrivel.tribes_module.R.string.iacu_app_name) + "访问此设备的相机和访问本地存储。",
                            1011, perms);
                }
            }

            @Override
            public void onImageClick(int position) {
                // Rapid repeat taps are dropped so that only one preview activity is started.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), PreviewImageActivity.class);
                intent.putExtra("type", com.dorrivel.tribes_module.R.string.image_list_edit);
                intent.putExtra("index", position);
                // The cast requires getImageList to return an ArrayList; the preview gets the full
                // list and hands back its edited copy under the same key.
                intent.putStringArrayListExtra("photo_preview_list", (ArrayList<String>) imageRecyclerView.getImageList());
                // Request code 17 routes the preview's result to the matching case in
                // onActivityResult.
                startActivityForResult(intent, 17);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the grid stays unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // images picked in the picture selector
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    List<String> imageList = new ArrayList<>();
                    for (int i = 0; i < medias.size(); i++) {
                        LocalMedia tmpLocalMedia = medias.get(i);
                        String originalPath = tmpLocalMedia.getPath();
                        String compressPath = tmpLocalMedia.getCompressPath();
                        File originalFile = new File(originalPath);
                        File compressFile = new File(compressPath);
                        // Keeps whichever file is smaller: a 400 KB compressed copy of a 300 KB
                        // original makes the original path win, while equal sizes keep the
                        // compressed path.
                        if (compressFile.length() > originalFile.length()) {
                            imageList.add(originalPath);
                        } else {
                            imageList.add(compressPath);
                        }
                    }
                    // New picks are appended to the images already in the grid rather than
                    // replacing them.
                    imageRecyclerView.addImages(imageList);
                    break;
                // image list edited in the preview
                case 17:
                    ArrayList<String> imagePreList = data.getStringArrayListExtra("photo_preview_list");
                    // If the preview returns no list, the grid is cleared instead of the code
                    // failing on null.
                    if (imagePreList == null) {
                        imagePreList = new ArrayList<>();
                    }
                    imageRecyclerView.setImageList(imagePreList);
                    break;
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Every bound view funnels through here; the edit box is listed too, so tapping it selects the
     * other-reasons option even when it already has focus and the focus listener would not fire.
     */
    @OnClick({R.id.quality, R.id.expressage, R.id.other_reasons, R.id.edit_other_reasons, R.id.confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.quality || id == R.id.expressage
                || id == R.id.other_reasons || id == R.id.edit_other_reasons) {
            selectReason(id);
        } else if (id == R.id.confirm) {
            if (validateForm()) {
                submitComplaint();
            }
        }
    }

    /**
     * Sets all three radio buttons in one call so exactly one stays checked; the edit box id
     * counts as the other-reasons choice.
     */
    private void selectReason(int reasonId) {
        quality.setChecked(reasonId == R.id.quality);
        expressage.setChecked(reasonId == R.id.expressage);
        otherReasons.setChecked(reasonId == R.id.other_reasons || reasonId == R.id.edit_other_reasons);
    }

    /**
     * 校验表单
     */
    private boolean validateForm() {
        // The checks stop at the first failure, so only one message is toasted: a blank phone
        // reports the phone error even when the email is also blank, and each format check runs
        // only after its field is known to be non-empty.
        boolean isValid = true;
        String errorString = "";
        if (StringUtils.isEmpty(phone.getText().toString().trim())) {
            isValid = false;
            errorString = "请填写联系电话";
        } else if (!ValidateUtil.isValidPhone(phone.getText().toString().trim())) {
            isValid = false;
            errorString = "请输入正确的联系电话";
        } else if (StringUtils.isEmpty(emailAddress.getText().toString().trim())) {
            isValid = false;
            errorString = "请填写联系邮箱";
        } else if (!ValidateUtil.isValidEmail(emailAddress.getText().toString().trim())) {
            isValid = false;
            errorString = "请输入正确的邮箱地址";
        } else if (StringUtils.isEmpty(complaintContent.getText().toString().trim())) {
            isValid = false;
            errorString = "请填写投诉内容";
        } else if (imageRecyclerView.getImageListSize() <= 1) {
            isValid = false;
            errorString = "请选择图片";
        }
        if(!StringUtils.isEmpty(errorString)) {
            ToastUtil.showText(errorString);
        }
        return isValid;
    }

    /**
     * The arguments bundle is left empty; the ids come from the activity intent in init instead.
     */
    public static ShopOrderComplainFragment newInstance() {
        ShopOrderComplainFragment complainFragment = new ShopOrderComplainFragment();
        Bundle bundle = new Bundle();
        complainFragment.setArguments(bundle);
        return complainFragment;
    }

    /**
     * 提交投诉
     */
    private void submitComplaint() {
        MultipartBody.Builder mbody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Maps the checked radio button to code 1, 2 or 3, in the same order that selectReason
        // keeps them exclusive.
        String reason = "";
        if (quality.isChecked()) {
            reason = "1";
        } else if (expressage.isChecked()) {
            reason = "2";
        } else if (otherReasons.isChecked()) {
            reason = "3";
        }
        // All text fields go as one JSON string in form part "p"; phone and email are trimmed, but
        // the complaint text and the other-reason text are sent untrimmed.
        mbody.addFormDataPart("p", JsonUtil.toJson(new OrderComplainBody(tribalId,orderId,phone.getText().toString().trim(),emailAddress.getText().toString().trim(),
                complaintContent.getText().toString(), editOtherReasons.getText().toString(), reason)));
        for (int i = 0; i < imageRecyclerView.getImageList().size(); i++) {
            // Each image path is read from disk and attached under the repeated part name file[],
            // named image0.jpg, image1.jpg and so on by index, whatever the actual file type.
            RequestBody file = RequestBody.create(MultipartBody.FORM, new File(imageRecyclerView.getImageList().get(i)));
            mbody.addFormDataPart("file[]", "image" + i + ".jpg", file);
        }
        // The call is tied to this fragment together with a loading indicator, and its outcome
        // arrives through the callback below.
        RequestBuilderImpl.<String>create(getContext())
                .bindWithLoading(RetrofitFactory.createService(EasyShopService.class).easyShopOrderComplain(mbody.build()), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The try catches the exception thrown if getActivity returns null because
                        // the fragment has already detached when the response arrives.
                        try {
                            ToastUtil.showText("投诉成功");
                            getActivity().finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // Shows the request's error message and leaves the form filled in so the
                        // user can retry.
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }
}
