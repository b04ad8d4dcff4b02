/*
 * Shows a tribe's profile for editing. It fetches the tribe record using the host activity's
 * "tribe_id" extra, fills the name, introduction, address and industry rows, and loads the
 * background and logo images. Tapping the background or logo stores a part name in uploadKey and
 * opens a crop picker; the picked file comes back through onActivityResult and is sent by
 * uploadImage. Tapping any other row adds a child editor to R.id.container. Those editors report
 * saved values in a "tribe_info_edit" broadcast, which TribeEditReceiver applies to both tribeInfo
 * and the visible text; the receiver lives from init until onDestroy.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.util.CircleTransform;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.PictureSelectorUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.remote.api.request.TribeStaffCalls;
import com.dorrivel.tribes_module.remote.api.request.TribeTopicCalls;
import com.dorrivel.tribes_module.manage.bean.TribeInfo2;
import com.dorrivel.tribes_module.manage.bean.TribeResponse;
import com.dorrivel.tribes_module.data.request.TribeId;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TribeInfoEditFragment extends BaseFragment {
    @BindView(R.id.tribe_page_bg)  ImageView tribePageBg;
    @BindView(R.id.head_image)     ImageView headImage;
    @BindView(R.id.tribe_head_image) RelativeLayout tribeHeadImage;
    @BindView(R.id.tribe_name)     TextView tribeName;
    @BindView(R.id.tribal_jie_img) RelativeLayout tribalJieImg;
    @BindView(R.id.tribe_introduce) TextView tribeIntroduce;
    @BindView(R.id.tribal_introduce_layout) RelativeLayout tribalIntroduceLayout;
    @BindView(R.id.tribe_address)  TextView tribeAddress;
    @BindView(R.id.tribal_area)    RelativeLayout tribalArea;
    @BindView(R.id.tribe_trade)    TextView tribeTrade;
    @BindView(R.id.tribal_hang)    RelativeLayout tribalHang;
    @BindView(R.id.toolbar)        Toolbar toolbar;

    /**
     * Registered in init and released in onDestroy; it is set to null after unregistering so a
     * repeated onDestroy skips the unregister call.
     */
    private TribeEditReceiver receiver;

    /**
     * These are the multipart part names for the two image uploads; onViewClicked copies one of
     * them into uploadKey, and uploadImage compares against them to pick which view to refresh.
     */
    public String shopImgKey = "shop_img";
    public String logoKey = "logo";
    /**
     * Stays empty until a background or logo tap; uploadImage reads it once to name the file part
     * and again when the response arrives.
     */
    private String uploadKey = "";
    /**
     * Comes from the activity intent in init and is passed to every child editor and request body;
     * it becomes null if the intent lacks the extra.
     */
    private String tribeId = "";
    /**
     * Seeded from the loaded tribe's contentImg and overwritten by custom-diagram broadcasts; it
     * is only handed to TribeCustomDiagramEditFragment and is never displayed here.
     */
    private String customDiagramUrl = "";
    /**
     * Starts as an empty instance so the introduce and trade rows can open before loadTribeInfo
     * returns; a successful load replaces it whole, and the receiver patches single fields.
     */
    private TribeInfo2 tribeInfo = new TribeInfo2();

    /**
     * Back navigation finishes the whole activity, unlike the child editors, which pop the back
     * stack to return here.
     */
    private void initToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * The arguments bundle stays empty because this screen reads the tribe id from the activity
     * intent instead.
     */
    public static TribeInfoEditFragment newInstance() {
        TribeInfoEditFragment fragment = new TribeInfoEditFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribe_info_edit;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        receiver = new TribeEditReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("tribe_info_edit");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the child editors set
        // their package on the intent to match.
        getContext().registerReceiver(receiver, filter, android.content.Context.RECEIVER_NOT_EXPORTED);

        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    }

    @Override
    public void initData() {
        initToolbar();
        loadTribeInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return another result code and are ignored, so uploadKey keeps its last
        // value.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // image picker request code
                case PictureConfig.CHOOSE_REQUEST: {
                    // Only the first selected item is used, and its cropped path is taken rather
                    // than the original, because the gallery was opened in crop mode.
                    List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                    String path = obtainMultipleResult.get(0).getCutPath();
                    uploadImage(path);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @OnClick({R.id.tribe_page_bg,
            R.id.tribe_head_image,
            R.id.tribal_jie_img,
            R.id.tribal_introduce_layout,
            R.id.tribal_area,
            R.id.tribal_hang})
    public void onViewClicked(View view) {
        // The transaction is started on every click, but it is committed only when a text row
        // produced a child fragment.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        BaseFragment baseFragment = null;
        int i = view.getId();
        // Image rows set uploadKey before opening the gallery, because the result comes back later
        // through onActivityResult; the background crops at 16:9 and the logo at 2:2, which is
        // square.
        if (i == R.id.tribe_page_bg) {
            uploadKey = shopImgKey;
            PictureSelectorUtils.openCropGallery(this, 16, 9);

        } else if (i == R.id.tribe_head_image) {
            uploadKey = logoKey;
            PictureSelectorUtils.openCropGallery(this, 2, 2);

        } else if (i == R.id.tribal_jie_img) {
            baseFragment = TribeCustomDiagramEditFragment.newInstance(tribeId, customDiagramUrl);

        } else if (i == R.id.tribal_introduce_layout) {
            baseFragment = TribeIntroduceEditFragment.newInstance(tribeId, tribeInfo.content);

        } else if (i == R.id.tribal_area) {
            // The address editor gets the displayed "province-city" text rather than the tribeInfo
            // fields, so it sees the same format that loadTribeInfo builds.
            baseFragment = TribeAddressEditFragment.newInstance(tribeId, tribeAddress.getText().toString());

        } else if (i == R.id.tribal_hang) {
            baseFragment = TribeTradeEditFragment.newInstance(tribeId, tribeInfo.industry);

        }

        if (baseFragment != null) {
            // Using add instead of replace keeps this fragment and its receiver alive underneath;
            // the back-stack entry lets the child's popBackStack return here, and
            // commitAllowingStateLoss commits even after state has been saved.
            transaction.add(R.id.container, baseFragment);
            transaction.addToBackStack("");
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * Dispatches on the "type" extra, and each type reads a value extra of the same name. A null
     * type returns at once, and an unknown type matches no case and changes nothing.
     */
    public class TribeEditReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String stringExtra = intent.getStringExtra("type");
            if (stringExtra == null)
                return;
            String s = "";
            switch (stringExtra) {
                case "tribe_edit_custom_diagram":
                    // Only the stored URL changes, because no view on this screen shows the custom
                    // diagram.
                    customDiagramUrl = intent.getStringExtra("tribe_edit_custom_diagram");
                    break;
                case "tribe_edit_trade":
                    s = intent.getStringExtra("tribe_edit_trade");
                    tribeInfo.industry = s;
                    tribeTrade.setText(StringUtils.isEmpty(s) ? "" : s);
                    break;
                case "tribe_edit_introduce":
                    s = intent.getStringExtra("tribe_edit_introduce");
                    tribeInfo.content = s;
                    tribeIntroduce.setText(StringUtils.isEmpty(s) ? "" : s);
                    break;
                case "tribe_edit_address":
                    s = intent.getStringExtra("tribe_edit_address");
                    // The value is split on "-": "A-B" sets province A and city B, while "A" sets
                    // both to A. An empty or null value leaves province and city unchanged but
                    // still clears the displayed text.
                    if (!StringUtils.isEmpty(s)) {
                        tribeInfo.province = s.split("-")[0];
                        tribeInfo.city = s.split("-").length > 1 ? s.split("-")[1] : s.split("-")[0];
                    }
                    tribeAddress.setText(StringUtils.isEmpty(s) ? "" : s);
                    break;
            }
        }
    }

    //请求详情
    public void loadTribeInfo() {
        TribeStaffCalls.requestStaffInfo(this, JsonUtil.toJson(new TribeId(tribeId)), new BaseResultCallback<TribeResponse>() {
            @Override
            public void onSuccess(TribeResponse tribeResponse) {
                if (tribeResponse == null)
                    return;

                TribeInfo2 info = tribeResponse.tribe;
                if (info == null)
                    return;

                tribeInfo = info;
                customDiagramUrl = ImageUrlUtils.getImageUrl(tribeInfo.contentImg);
                tribeName.setText(StringUtils.isEmpty(tribeInfo.name) ? "" : tribeInfo.name);
                tribeIntroduce.setText(StringUtils.isEmpty(tribeInfo.content) ? "" : tribeInfo.content);

                // A dash is added only when the province was non-empty: province "A" with city "B"
                // gives "A-B", city only gives "B", and province only gives "A-". This is the
                // format the address receiver splits.
                StringBuffer buffer = new StringBuffer();
                buffer.append(StringUtils.isEmpty(tribeInfo.province) ? "" : tribeInfo.province);
                buffer.append(StringUtils.isEmpty(buffer.toString()) ? "" : "-");
                buffer.append(StringUtils.isEmpty(tribeInfo.city) ? "" : tribeInfo.city);
                tribeAddress.setText(buffer.toString());

                tribeTrade.setText(StringUtils.isEmpty(tribeInfo.industry) ? "" : tribeInfo.industry);

                // The background loads with no placeholder, while the logo is center-cropped, made
                // circular, and falls back to the small default image while loading and on error.
                ImageLoader.withContext(getContext()).asBitmap().load(ImageUrlUtils.getImageUrl(tribeInfo.shopImg)).into(tribePageBg);
                ImageLoader.withContext(getContext()).asBitmap().centerCrop().load(ImageUrlUtils.getImageUrl(tribeInfo.logo)).placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small).transform(new CircleTransform(getContext())).into(headImage);
            }

            // Failures are shown as a toast; the fields stay as they were.
            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
            }
        });

    }


    //上传图片
    public void uploadImage(final String imagePath) {
        // The "p" part carries the tribe id as JSON, and the image file is added under the part
        // name in uploadKey with the filename "image.jpg".
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("p", JsonUtil.toJson(new TribeId(tribeId)));

        builder.addFormDataPart(uploadKey, "image.jpg", RequestBody.create(MultipartBody.FORM, new File(imagePath)));

        // On success, the local file is loaded into the view instead of a server URL; if uploadKey
        // matches neither key, nothing is refreshed.
        TribeTopicCalls.updateTribeBackground(this, builder.build(), new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (uploadKey.equals(shopImgKey)) {
                    ImageLoader.withContext(getContext()).asBitmap().load(imagePath).into(tribePageBg);

                } else if (uploadKey.equals(logoKey)) {
                    ImageLoader.withContext(getContext()).asBitmap().load(imagePath).into(headImage);

                }

            }

            @Override
            public void onError(RequestResultException error) {
                ToastUtil.showText(error.getErrorMessage());

            }
        });

    }
}
