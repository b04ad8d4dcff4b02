/*
 * Shows a member's VIP card as two faces that swap on tap, plus links to related screens. init
 * sets the title from the "page_tag" extra and calls loadVipCardInfo, which takes tribeId and
 * cardType from the intent, requests the card details, keeps the response and fills the views
 * through bindVipCardInfo. The fields response, tribalId and tribalFamilyId are set only by a
 * successful load, and onViewClicked reads them for the equity and details actions. Returning from
 * the edit screen with RESULT_OK under request code 0 reloads the card.
 */
package com.dorrivel.iacu.ui.fragment.vipcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.vipcard.VipCardInfoParams;
import com.dorrivel.iacu.data.model.response.vipcard.UserData;
import com.dorrivel.iacu.data.model.response.vipcard.VipCardInfo;
import com.dorrivel.iacu.data.model.response.vipcard.VipCardInfoResponse;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.iacu.ui.activity.discounts.DiscountsActivity;
import com.dorrivel.iacu.ui.activity.mine.HelpCenterActivity;
import com.dorrivel.iacu.ui.activity.mine.MyQRCodeActivity;
import com.dorrivel.iacu.ui.activity.vipcard.ApplyVipCardActivity;
import com.dorrivel.iacu.ui.activity.vipcard.VipEquityActivity;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.CircleTransform;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;

import io.reactivex.Flowable;

public class VipCardInfoFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.front_group)
    ConstraintLayout frontGroup;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_unit)
    TextView userUnit;
    @BindView(R.id.user_duty)
    TextView userDuty;
    @BindView(R.id.user_tribe)
    TextView userTribe;
    @BindView(R.id.tribe_text)
    TextView tribeText;
    @BindView(R.id.user_tribe_duty)
    TextView userTribeDuty;
    @BindView(R.id.vip_card_num)
    TextView vipCardNum;
    @BindView(R.id.proof_bg)
    ImageView proofBg;
    @BindView(R.id.verso_group)
    ConstraintLayout versoGroup;
    @BindView(R.id.tribe_img)
    ImageView tribeImg;
    @BindView(R.id.tribe_name)
    TextView tribeName;
    @BindView(R.id.tribe_duty_text)
    TextView tribeDutyText;
    @BindView(R.id.send_tribe)
    TextView sendTribe;
    @BindView(R.id.verso_bg)
    ImageView versoBg;
    @BindView(R.id.duty)
    TextView duty;
    @BindView(R.id.card_img)
    ImageView cardImg;
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.unit_text)
    TextView unitText;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.duty_text)
    TextView dutyText;
    @BindView(R.id.commerce)
    TextView commerce;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.commerce_duty)
    TextView commerceDuty;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.card_num)
    TextView cardNum;
    @BindView(R.id.card_name)
    TextView cardName;
    @BindView(R.id.card_bg)
    ImageView cardBg;
    @BindView(R.id.head_img)
    ImageView headImg;
    /**
     * Tribe id taken from the intent; it is sent in the detail request and passed on to the edit
     * screen.
     */
    private String tribeId;
    /**
     * Set from the loaded card's tribeId and kept apart from tribeId above. It stays null until a
     * load succeeds and is then sent to the personal homepage route.
     */
    private String tribalId;
    private String tribalFamilyId;
    /**
     * Card type from the "type" intent extra: "0" picks other card background images, and "1"
     * shows the tribe row on the front face.
     */
    private String cardType;
    /**
     * The last successful detail response; the equity click does nothing while it is null.
     */
    private VipCardInfoResponse response;

    private void loadVipCardInfo() {
        // Both values are read from the intent only while still empty, so a reload after editing
        // reuses the values already held.
        if (TextUtils.isEmpty(tribeId)){
            tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        }
        if (TextUtils.isEmpty(cardType)){
            cardType = getActivity().getIntent().getStringExtra("type");
        }
        // Only type "0" swaps the front and back images; any other type keeps the images the
        // layout set.
        if ("0".equals(cardType)){
            proofBg.setImageResource(R.mipmap.icon_vip_card_front);
            versoBg.setImageResource(R.mipmap.icon_vip_card_verso);
        }
        Flowable<HttpResult<VipCardInfoResponse>> vipDetail = RetrofitFactory.createService(TribeUserService.class).getVipDetail(JsonUtil.toJson(new VipCardInfoParams(tribeId,cardType)));
        RequestBuilderImpl.create(getActivity()).bindWithLoading(vipDetail,this).execute(new BaseResultCallback<VipCardInfoResponse>() {
            @Override
            public void onSuccess(VipCardInfoResponse vipCardInfoResponse) {
                // A null body leaves the previous response and the views unchanged.
                if (vipCardInfoResponse != null){
                    response = vipCardInfoResponse;
                    bindVipCardInfo(vipCardInfoResponse);
                }
            }

            @Override
            public void onError(RequestResultException error) {
                ToastUtil.showText(error.getErrorMessage());
            }
        });

    }

    /**
     * Fills each section only when its part of the response is non-null. Missing names and duties
     * become empty strings, but nameSub, name and vipNumber are set as received. For type "1" the
     * tribe name and its label appear on the front face. For any other type, the tribe logo is
     * loaded as a circle image and the tribe name field is filled instead. This relies on cardType
     * having been set by loadVipCardInfo.
     */
    private void bindVipCardInfo(VipCardInfoResponse response) {
        UserData userData = response.userData;
        if (userData != null){
            userName.setText(TextUtils.isEmpty(userData.realName)?"":userData.realName);

            String url = ImageUrlUtils.getImageUrl(userData.briefAvatar);
            ImageLoader.withContext(getContext())
                    .load(url)
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small)
                    .centerCrop()
                    .into(userImg);
        }
        VipCardInfo vipCardInfo = response.vipCardInfo;
        if (vipCardInfo != null){
            String organizationName = TextUtils.isEmpty(vipCardInfo.organizationName)?"":vipCardInfo.organizationName;
            userUnit.setText(organizationName);

            String organizationDuty = TextUtils.isEmpty(vipCardInfo.organizationlDuties)?"":vipCardInfo.organizationlDuties;
            userDuty.setText(organizationDuty);
            if (cardType.equals("1")){
                String tribeName = TextUtils.isEmpty(vipCardInfo.tribeName)?"":vipCardInfo.tribeName;
                userTribe.setText(tribeName);

                tribeText.setVisibility(View.VISIBLE);
                userTribe.setVisibility(View.VISIBLE);
            }else {
                ImageLoader.with(getActivity())
                        .load(ImageUrlUtils.getImageUrl(vipCardInfo.logo))
                        .placeholder(R.mipmap.default_img_circle)
                        .error(R.mipmap.default_img_circle)
                        .transform(new CircleTransform(getActivity())).into(tribeImg);
                tribeName.setText(vipCardInfo.name);
            }
            sendTribe.setText(vipCardInfo.nameSub);
            String tribeDuty = TextUtils.isEmpty(vipCardInfo.tribeRoleName)?"":vipCardInfo.tribeRoleName;
            userTribeDuty.setText(tribeDuty);
            vipCardNum.setText(vipCardInfo.vipNumber);
            // These ids come from the card, not from the intent, and are used by the details
            // click.
            tribalId = vipCardInfo.tribeId;
            tribalFamilyId = vipCardInfo.tribeFamilyId;
        }
    }

    public static VipCardInfoFragment newInstance() {
        VipCardInfoFragment fragment = new VipCardInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_vip_card_info;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        String stringExtra = getActivity().getIntent().getStringExtra("page_tag");
        // A missing page_tag leaves the title empty.
        title.setText(TextUtils.isEmpty(stringExtra)?"":stringExtra);
        loadVipCardInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the startActivityForResult call in the edit branch; any other
        // result is ignored.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK){
            loadVipCardInfo();
        }
    }

    @OnClick({R.id.my_code, R.id.qr_code, R.id.service, R.id.help, R.id.equity, R.id.details, R.id.front_group, R.id.verso_group, R.id.edit,R.id.back})
    public void onViewClicked(View view) {
        // Branches that set intent fall through to the shared startActivity at the end. Branches
        // that return, or that leave intent null, start nothing there.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.my_code:
            case R.id.qr_code:
                intent = new Intent(getContext(), MyQRCodeActivity.class);
                break;
            case R.id.help:
                intent = new Intent(getContext(), HelpCenterActivity.class);
                break;
            case R.id.service:
                intent = new Intent(getContext(), DiscountsActivity.class);
                break;
            case R.id.equity:
                // There is no link until the detail load succeeds, so until then the tap is
                // ignored.
                if (response == null){
                    break;
                }
                intent = new Intent(getContext(), VipEquityActivity.class);
                intent.putExtra("html_link",response.vipRightLink);
                break;
            case R.id.details:
                // Opens the personal homepage by route path; both tribal ids are still null if no
                // load has succeeded yet.
                ARouter.getInstance().build("/iacu/PersonalHomepageActivity")
                        .withInt("personal_homepage_type", 334)
                        .withString("tribal_id", tribalId)
                        .withString("tribal_user_id", LoginPrefs.getUserId(getContext()))
                        .withString("tribal_family_id", tribalFamilyId)
                        .withInt("user_type", R.string.normal_user)
                        .navigation();
                break;
            // Tapping a face hides it and shows the other group, so the two groups swap visibility
            // like the two sides of a card.
            case R.id.front_group:
                frontGroup.setVisibility(View.GONE);
                versoGroup.setVisibility(View.VISIBLE);
                break;
            case R.id.verso_group:
                frontGroup.setVisibility(View.VISIBLE);
                versoGroup.setVisibility(View.GONE);
                break;
            case R.id.edit:
                // Taps that fall inside the throttle window return without opening the editor.
                if (ClickThrottle.isFastClick()){
                    return;
                }
                //编辑
                intent = new Intent(getContext(), ApplyVipCardActivity.class);
                intent.putExtra("type",cardType);
                intent.putExtra("tribe_id",tribeId);
                // Started for a result with request code 0, so onActivityResult reloads the card
                // after RESULT_OK. The method returns here and skips the shared startActivity
                // below.
                startActivityForResult(intent,0);
                return;
            case R.id.back:
                getActivity().finish();
                return;
        }
        if (intent != null){
            startActivity(intent);
        }
    }
}
