/*
 * Shows a member's card application and lets a reviewer approve or reject it. init reads tribe,
 * type, user and status identifiers from the host activity's intent. loadVipCardDetail then sends
 * them as a JSON body and fills the bound views from the response, showing the audit panel only
 * when the status is "0". Either button calls submitAudit, which sends the decision with the same
 * identifiers. On success it posts an event bus notice, shows a toast and closes the host
 * activity. The four string fields are set once in init and read by both requests.
 */
package com.dorrivel.iacu.ui.fragment.vipcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.vipcard.ApplyVipCardParams;
import com.dorrivel.iacu.data.model.response.vipcard.UserData;
import com.dorrivel.iacu.data.model.response.vipcard.VipCardInfo;
import com.dorrivel.iacu.data.model.response.vipcard.VipCardInfoResponse;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;

public class ApplyForVipCardFragment extends BaseFragment {
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.duty)
    TextView duty;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.apply_for_audit)
    LinearLayout applyForAudit;
    /**
     * Read from the intent extras in init, not from the fragment arguments; each is null if its
     * extra is absent.
     */
    private String tribeId;
    private String type;
    private String userId;
    private String statusId;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_apply_for_vip_card;
    }

    private void loadVipCardDetail() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class)
                        .authVipCardDetail(JsonUtil.toJson(new ApplyVipCardParams(tribeId, type, userId))), this)
                .execute(new BaseResultCallback<VipCardInfoResponse>() {
                    @Override
                    public void onSuccess(VipCardInfoResponse vipCardInfoResponse) {
                        // Each section is filled only when its part of the response is present, so
                        // a missing userData or vipCardInfo leaves those views at their layout
                        // defaults.
                        if (vipCardInfoResponse != null) {
                            UserData userData = vipCardInfoResponse.userData;
                            if (userData != null) {
                                name.setText("真实姓名：" + userData.realName);
                                // A null or empty flag leaves the gender icon unchanged; any other
                                // value than "1" shows the female icon.
                                if (!StringUtils.isEmpty(userData.isMale)) {
                                    sex.setImageResource(userData.isMale.equals("1") ? R.mipmap.male : R.mipmap.female);
                                }
                                mobile.setText(userData.mobile);
                                // Province and city are joined without a separator, and city is
                                // dropped when province is empty: "A" with "B" gives "AB", "A"
                                // with no city gives "A", and no province gives "" even if a city
                                // is set.
                                String add = TextUtils.isEmpty(userData.province) ? "" : (TextUtils.isEmpty(userData.city) ? userData.province : userData.province+userData.city);
                                address.setText(add);
                            }
                            VipCardInfo vipCardInfo = vipCardInfoResponse.vipCardInfo;
                            if (vipCardInfo != null) {
                                unit.setText(vipCardInfo.organizationName);
                                duty.setText(vipCardInfo.organizationlDuties);
                                // The same fallback image is shown while loading and when loading
                                // fails.
                                ImageLoader.withContext(getContext())
                                        .load(ImageUrlUtils.getImageUrl(vipCardInfo.imgAvatar))
                                        .placeholder(R.mipmap.default_head_rectangle).error(R.mipmap.default_head_rectangle)
                                        .into(headImg);
                            }

                            // The panel is only ever made visible here, never hidden, so for any
                            // other status its visibility stays as the layout declares.
                            if ("0".equals(statusId)) {
                                applyForAudit.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // All four values must be set before loadVipCardDetail runs, since it builds its request
        // from them.
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        type = getActivity().getIntent().getStringExtra("type");
        userId = getActivity().getIntent().getStringExtra("user_id");
        statusId = getActivity().getIntent().getStringExtra("status_id");
        loadVipCardDetail();
    }

    @OnClick({R.id.refuse, R.id.agree})
    public void onViewClicked(View view) {
        // Both ids reach this method through the binding's listeners; any other id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.refuse:
                submitAudit(false);
                break;
            case R.id.agree:
                submitAudit(true);
                break;
        }
    }

    private void submitAudit(boolean isAgree) {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class)
                        .updateAuthVipCardDetail(type, tribeId, isAgree?"1":"2", userId), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Posted before the host activity finishes, so subscribers learn of the
                        // completed audit.
                        EventBusUtils.post(new EvenBusBean<>("remove_tribes_manage_count"));
                        ToastUtil.showText("审核成功");
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    /**
     * The bundle is empty; the fragment's inputs come from the host activity's intent, so it needs
     * an activity that supplies those extras.
     */
    public static ApplyForVipCardFragment newInstance() {
        ApplyForVipCardFragment fragment = new ApplyForVipCardFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
}
