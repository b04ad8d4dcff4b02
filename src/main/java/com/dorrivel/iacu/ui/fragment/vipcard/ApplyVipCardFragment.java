/*
 * Drives a form for applying for or editing a VIP card: it loads the current card data for the
 * tribe id and type found in the host activity's intent, fills the views, lets the user change
 * region, tribe, organisation, duty and avatar, and posts everything as a multipart form. The
 * region picker runs in two steps: provinces come from region "1", then cities come from the
 * chosen province. Fields such as tribeId, provinceId, cityId and imagePath carry state between
 * the load, the pickers and submit. The server's status value decides whether the form can be
 * edited.
 */
package com.dorrivel.iacu.ui.fragment.vipcard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.params.system.RegionIdParams;
import com.dorrivel.iacu.data.model.params.vipcard.VipCardInfoParams;
import com.dorrivel.iacu.data.model.response.system.Region;
import com.dorrivel.iacu.data.model.response.vipcard.ApplyVipCardResponse;
import com.dorrivel.iacu.data.model.response.vipcard.TribeInfo;
import com.dorrivel.iacu.data.model.response.vipcard.UserData;
import com.dorrivel.iacu.data.model.response.vipcard.VipCardInfo;
import com.dorrivel.iacu.data.model.response.vipcard.VipCardInfoResponse;
import com.dorrivel.iacu.data.service.SystemService;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.iacu.ui.activity.vipcard.VipCardInfoActivity;
import com.dorrivel.iacu.ui.view.AddressSelectDialog;
import com.dorrivel.iacu.ui.view.BaseListPopup;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.CircleTransform;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.RoundedCornersTransform;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.e.PictureSelectorHelper;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 申请VIP名片
 */

public class ApplyVipCardFragment extends BaseFragment {

    /**
     * These view fields are assigned by ApplyVipCardFragment_ViewBinding and set back to null by
     * its unbind, so they are null outside that window.
     */
    @BindView(R.id.card_bg)
    ImageView cardBg;
    @BindView(R.id.card_img)
    ImageView cardImg;
    @BindView(R.id.card_name)
    TextView cardName;
    @BindView(R.id.card_num)
    TextView cardNum;
    @BindView(R.id.real_name)
    TextView realName;
    @BindView(R.id.unit)
    UnPasteFormatEditText unit;
    @BindView(R.id.duty)
    UnPasteFormatEditText duty;
    @BindView(R.id.commerce)
    TextView commerce;
    @BindView(R.id.commerce_group)
    FrameLayout commerceGroup;
    @BindView(R.id.commerce_duty)
    TextView commerceDuty;
    @BindView(R.id.commerce_duty_group)
    FrameLayout commerceDutyGroup;
    @BindView(R.id.real_img)
    ImageView realImg;
    @BindView(R.id.card_release)
    TextView cardRelease;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.name_sub_1)
    TextView nameSub1;
    @BindView(R.id.save)
    TextView save;

    /**
     * Created on the first showRegions call and reused for both the province step and the city
     * step.
     */
    private AddressSelectDialog regionPicker;
    private BaseListPopup<TribeInfo> tribePicker;

    /**
     * Read from the intent's "type" extra and sent with both the load request and submit; the
     * value "1" also shows the commerce rows.
     */
    private String type;
    /**
     * Starts as the intent's "tribe_id", is replaced by the server's value on load and by any
     * tribe picked, and is sent in submit and passed on to VipCardInfoActivity.
     */
    private String tribeId;
    private String provinceId, provinceName;
    private String cityId, cityName;
    /**
     * Built up while picking: it is set to the province name when a province is chosen, then the
     * city name is appended, giving for example "A" + "B" = "AB".
     */
    private String addressText;
    /**
     * Path of the cropped avatar; it stays null until an image is picked, and submit only adds the
     * image part when it is set.
     */
    private String imagePath;

    /**
     * Taken from the load response's tribeJoinList and shown by the tribe picker.
     */
    private List<TribeInfo> tribes;

    /**
     * The argument bundle stays empty; init reads its inputs from the host activity's intent.
     */
    public static ApplyVipCardFragment newInstance() {
        ApplyVipCardFragment fragment = new ApplyVipCardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_apply_vip_card;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Both extras must be read before loadVipCardInfo, because its request parameters are
        // built from them.
        type = getActivity().getIntent().getStringExtra("type");
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        loadVipCardInfo();
    }

    /**
     * 加载省市区
     */
    private void loadRegions(String regionId) {
        // Fetches the child regions of regionId behind a loading indicator that cannot be
        // cancelled, then hands the list to showRegions.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(SystemService.class)
                        .getArea(JsonUtil.toJson(new RegionIdParams(String.valueOf(regionId)))), this)
                .setCancelable(false)
                .execute(new BaseResultCallback<ListData<Region>>() {
                    @Override
                    public void onSuccess(ListData<Region> data) {
                        // The root id "1" marks the province list, so loadRegions("1") preselects
                        // provinceName, while a province id preselects cityName.
                        showRegions(data.list, regionId.equals("1"));
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * Fetches the card for the current tribeId and type and copies the user data, the card fields,
     * the images and the status-driven edit state into the views.
     */
    private void loadVipCardInfo() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class)
                        .vipCardEditIndex(JsonUtil.toJson(new VipCardInfoParams(tribeId, type))), this)
                .execute(new BaseResultCallback<VipCardInfoResponse>() {
                    @Override
                    public void onSuccess(VipCardInfoResponse response) {
                        // A null response leaves the form as it is.
                        if (response == null)
                            return;
                        tribes = response.tribeJoinList;
                        UserData userData = response.userData;
                        if (userData != null) {
                            realName.setText(userData.realName);
                            ImageLoader.with(getActivity())
                                    .load(ImageUrlUtils.getImageUrl(userData.briefAvatar))
                                    .placeholder(R.mipmap.default_img_small)
                                    .error(R.mipmap.default_img_small)
                                    .into(realImg);
                        }

                        VipCardInfo vipCardInfo = response.vipCardInfo;
                        if (vipCardInfo != null) {
                            // From here on, the server's tribe id replaces the one from the
                            // intent.
                            tribeId = vipCardInfo.tribeId;
                            unit.setText(vipCardInfo.organizationName);
                            duty.setText(vipCardInfo.organizationlDuties);
                            if ("1".equals(type)) {
                                commerce.setText(vipCardInfo.tribeName);
                                commerceDuty.setText(vipCardInfo.tribeRoleName);
                                commerceGroup.setVisibility(View.VISIBLE);
                                commerceDutyGroup.setVisibility(View.VISIBLE);
                            }
                            cardName.setText(vipCardInfo.name);
                            nameSub1.setText(vipCardInfo.nameSub1);
                            nameSub1.setVisibility(View.VISIBLE);
                            String province;
                            // The label is built from the region names: no province gives the
                            // prompt text, a province with no city gives "P", and both give "P" +
                            // "C" joined together.
                            if (TextUtils.isEmpty(vipCardInfo.province))
                                province = "请选择所在地区";
                            else if (TextUtils.isEmpty(vipCardInfo.city))
                                province = vipCardInfo.province;
                            else
                                province = vipCardInfo.province + vipCardInfo.city;
                            address.setText(province);
                            // An empty province id falls back to the root "1", so submit's
                            // province check passes and cityId, defaulting to "", is what blocks
                            // submitting until a city is picked.
                            provinceId = !TextUtils.isEmpty(vipCardInfo.provinceId) ? vipCardInfo.provinceId : "1";
                            cityId = !TextUtils.isEmpty(vipCardInfo.cityId) ? vipCardInfo.cityId : "";
                            provinceName = !TextUtils.isEmpty(vipCardInfo.province) ? vipCardInfo.province : "";
                            cityName = !TextUtils.isEmpty(vipCardInfo.city) ? vipCardInfo.city : "";

                            //显示图片
                            ImageLoader.with(getActivity())
                                    .load(ImageUrlUtils.getImageUrl(vipCardInfo.logo))
                                    .placeholder(R.mipmap.default_img_circle)
                                    .error(R.mipmap.default_img_circle)
                                    .transform(new CircleTransform(getContext()))
                                    .into(cardImg);

                            ImageLoader.with(getActivity())
                                    .load(ImageUrlUtils.getImageUrl(vipCardInfo.backImg))
                                    .placeholder(R.mipmap.default_img_small)
                                    .error(R.mipmap.default_img_small)
                                    .transform(new RoundedCornersTransform(getContext(), 5))
                                    .into(cardBg);

                            // Status "0" disables the inputs and the save button; "2" and "3"
                            // enable them; any other status leaves the views in their current
                            // state.
                            switch (vipCardInfo.status) {
                                case "0":
                                    save.setText("审核中");
                                    save.setBackgroundColor(getResources().getColor(R.color.gray_b));
                                    save.setEnabled(false);
                                    unit.setEnabled(false);
                                    duty.setEnabled(false);
                                    commerce.setEnabled(false);
                                    address.setEnabled(false);
                                    realImg.setEnabled(false);
                                    break;
                                case "2":
                                case "3":
                                    save.setText("提交申请");
                                    save.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                                    save.setEnabled(true);
                                    unit.setEnabled(true);
                                    duty.setEnabled(true);
                                    commerce.setEnabled(true);
                                    address.setEnabled(true);
                                    realImg.setEnabled(true);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * 提交申请信息
     */
    private void submit() {
        // Validation happens while the form is built: region, then city, then organisation, then
        // duty. The first empty value shows a toast and returns before any request is made.
        String unitName = unit.getText().toString();
        String unitDuty = duty.getText().toString();
        // "type" and "tribe_id" are added before validation; if validation fails, the builder is
        // simply discarded.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("type", type);
        builder.addFormDataPart("tribe_id", tribeId);
        if (TextUtils.isEmpty(provinceId)) {
            ToastUtil.showText("请选择地区");
            return;
        }
        builder.addFormDataPart("province_id", provinceId);
        if (!TextUtils.isEmpty(cityId))
            builder.addFormDataPart("city_id", cityId);
        else {
            ToastUtil.showText("请选择地区");
            return;
        }
        if (!TextUtils.isEmpty(unitName))
            builder.addFormDataPart("organization_name", unitName);
        else {
            ToastUtil.showText("请输入单位");
            return;
        }
        if (!TextUtils.isEmpty(unitDuty))
            builder.addFormDataPart("organizationl_duties", unitDuty);
        else {
            ToastUtil.showText("请输入职位");
            return;
        }

        // The avatar part is optional; when imagePath is set, the file is sent as "image.jpg".
        if (!TextUtils.isEmpty(imagePath))
            builder.addFormDataPart("img_avatar_64", "image.jpg", RequestBody.create(MediaType.parse("multipart/form-data"), new File(imagePath)));

        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class)
                        .editVipDetail(builder.build()), this)
                .execute(new BaseResultCallback<ApplyVipCardResponse>() {
                    @Override
                    public void onSuccess(ApplyVipCardResponse response) {
                        // An empty status does nothing. Status "1" closes the screen, and any
                        // other status reloads the card so the form reflects the server's state.
                        if (!TextUtils.isEmpty(response.status)){
                            if (response.status.equals("1")) {
                                ToastUtil.showText("保存成功");
                                // If the button shows that label, only RESULT_OK is set for the
                                // caller; otherwise VipCardInfoActivity is opened with the tribe
                                // id, the card name as page_tag, and the type.
                                if (save.getText().toString().equals("保存")){
                                    getActivity().setResult(Activity.RESULT_OK);
                                }else {
                                    startActivity(new Intent(getContext(), VipCardInfoActivity.class).putExtra("tribe_id",tribeId).putExtra("page_tag",cardName.getText().toString()).putExtra("type",type));
                                }
                                // Runs in both branches, so the screen closes after any successful
                                // save.
                                getActivity().finish();
                            }
                            else
                                loadVipCardInfo();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * 点击选择所在地
     */
    private void showAddressPicker() {
        // The province list is always loaded from the root region "1", so each pick starts again
        // from the province step.
        loadRegions("1");
    }

    /**
     * 请求修改头像
     */
    private void requestAvatarPicker() {
        // The gallery opens only when all three permissions are already held; otherwise they are
        // requested with request code 1011 and the picker is not opened by this call.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms))
            PictureSelectorHelper.openCropGalleryFromFragmentWithFlag(this, true);
        else
            EasyPermissions.requestPermissions(this, "要允许" + getString(R.string.iacu_app_name) + "访问此设备的相机和访问本地存储。", 1011, perms);
    }

    private void showTribePicker() {
        if (tribes == null || tribes.isEmpty()) {
            ToastUtil.showText("暂无商会");
            return;
        }

        // The popup is built once and keeps the tribes list it was given at that time.
        if (tribePicker == null) {
            tribePicker = new BaseListPopup<TribeInfo>(getContext(), true) {
                @Override
                protected String getItemText(TribeInfo tribeInfo) {
                    return tribeInfo.tribeName;
                }
            };
            tribePicker.setWidth(DensityUtil.dp2px(getContext(), 250.0F));
            tribePicker.setHeight(DensityUtil.dp2px(getContext(), 250.0F));
            tribePicker.setTitle("请选择所属部落");
            tribePicker.setData(tribes);
            tribePicker.setItemClickListener(new BaseListPopup.ItemClickListener<TribeInfo>() {
                @Override
                public void onItemClick(View view, int position, TribeInfo data) {
                    // Picking a tribe updates both commerce labels and replaces tribeId, which
                    // submit then sends.
                    commerce.setText(data.tribeName);
                    commerceDuty.setText(data.tribeRoleName);
                    tribeId = data.tribeId;
                    tribePicker.dismiss();
                }
            });
        }
        tribePicker.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 显示省市区地址选择
     *
     * @param regionList  省市区数据
     * @param chooseProvince province
     */
    private void showRegions(List<Region> regionList, boolean chooseProvince) {
        // The listener is attached once. A province (parentId "1") starts the city step, and any
        // other region completes the selection.
        if (regionPicker == null) {
            regionPicker = new AddressSelectDialog(getContext());
            regionPicker.setSelectListener(new AddressSelectDialog.OnAddressSelectListener() {
                @Override
                public void onSelect(Region region, int level, TextView anchorView) {
                    regionPicker.dismiss();
                    if ("1".equals(region.parentId)) {
                        addressText = region.regionName;
                        // While the city list loads and shows, the dialog cannot be cancelled, and
                        // cityId is already cleared, so the old city cannot be submitted with the
                        // new province.
                        regionPicker.setCancelable(false);
                        provinceId = region.regionId;
                        provinceName = region.regionName;
                        cityId = "";
                        // The chosen province's id becomes the parent for the next loadRegions
                        // call, which leads back here with chooseProvince false.
                        loadRegions(region.regionId);
                    } else {
                        // Only this branch writes to the address view, so the label changes only
                        // once a city is chosen.
                        addressText += region.regionName;
                        cityName = region.regionName;
                        cityId = region.regionId;
                        regionPicker.setCancelable(true);
                        address.setText(addressText);
                    }
                }
            });
        }

        // An empty child list shows a toast and no dialog; cityId stays "" after a province pick,
        // so submit keeps asking for a region.
        if (regionList == null || regionList.isEmpty()) {
            ToastUtil.showText("该城市无县/区");
        } else
            regionPicker.showWithSelected(regionList, address, (chooseProvince ? provinceName : cityName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // CHOOSE_REQUEST carries the picture-selector result. Only the first item's
            // cropped path is used.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The cropped path of the first item becomes imagePath for submit and is previewed
                // in realImg.
                if (selectList != null && selectList.get(0) != null) {
                    imagePath = selectList.get(0).getCutPath();
                    ImageLoader.with(getActivity())
                            .load(imagePath)
                            .error(R.mipmap.default_img_small)
                            .placeholder(R.mipmap.default_img_small)
                            .into(realImg);
                }
            }
        }
    }

    @OnClick({R.id.address, R.id.commerce, R.id.real_img, R.id.save,R.id.delete_img})
    public void onViewClicked(View view) {
        // The click is dispatched by view id; the ids listed in the annotation are wired by the
        // generated binding class.
        switch (view.getId()) {
            case R.id.address:
                showAddressPicker();
                break;
            case R.id.commerce:
                showTribePicker();
                break;
            case R.id.real_img:
                requestAvatarPicker();
                break;
            case R.id.save:
                submit();
                break;
        }
    }
}
