/*
 * Shows and edits one tribe's management settings. init reads the tribe id from the host
 * activity's intent, and every onResume fetches the tribe's staff info to fill the header,
 * pending-audit badges and five switches. The loaded values are applied with
 * setCheckedImmediatelyNoEvent, so the listeners registered in initEvent fire only for the user's
 * own toggles, and each toggle sends one update through TribeManageService. Menu rows open
 * activities or ARouter routes, and each passes the same tribe id.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.DateUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeManageService;
import com.dorrivel.tribes_module.remote.api.request.TribeStaffCalls;
import com.dorrivel.tribes_module.data.request.TribeId;
import com.dorrivel.tribes_module.data.request.TribeIdJoinMode;
import com.dorrivel.tribes_module.data.request.management.StaffJoin;
import com.dorrivel.tribes_module.data.request.management.VipUpdateCard;
import com.dorrivel.tribes_module.manage.bean.TribeInfo2;
import com.dorrivel.tribes_module.manage.bean.TribeResponse;
import com.dorrivel.tribes_module.ui.activity.management.ActivitiesManagementListActivity;
import com.dorrivel.tribes_module.ui.activity.management.AnnouncementsManagementListActivity;
import com.dorrivel.tribes_module.ui.activity.management.ApplyForJoinTribalActivity;
import com.dorrivel.tribes_module.ui.activity.management.CircleManagementActivity;
import com.dorrivel.tribes_module.ui.activity.management.TribalAdministratorListActivity;
import com.dorrivel.tribes_module.ui.activity.management.TribeInfoEditActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 部落管理Fragment
 */
public class TribalManagementFragment extends BaseFragment {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_tribal_name)
    TextView tvTribalName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Both a visible row and a click target; onResume shows it only to the tribe owner.
     */
    @BindView(R.id.tribal_administrator)
    TextView tribalAdministrator;
    @BindView(R.id.content)
    ExpandableTextView content;
    @BindView(R.id.add_member_permissions_btn)
    SwitchButton addMemberPermissionsBtn;
    @BindView(R.id.visitor_permission_btn)
    SwitchButton visitorPermissionBtn;
    @BindView(R.id.send_vip_card_btn)
    SwitchButton sendVipCardBtn;
    @BindView(R.id.auth_vip_card_btn)
    SwitchButton authVipCardBtn;
    /**
     * Holds the VIP-auth switch and is visible only while the send-card switch is on, both after
     * loading and after a successful send-card update.
     */
    @BindView(R.id.auth_vip_card_group)
    RelativeLayout authVipCardGroup;
    /**
     * Badge for pending join requests, hidden when the server count is empty or "0".
     */
    @BindView(R.id.add_audit_count)
    TextView addAuditCount;
    @BindView(R.id.auth_audit_count)
    TextView authAuditCount;
    @BindView(R.id.is_app_entry_btn)
    SwitchButton isAppEntryBtn;
    @BindView(R.id.is_app_entry_group)
    RelativeLayout isAppEntryGroup;
    /**
     * Read once in init and sent with every request and navigation; it is null if the host intent
     * has no "tribe_id" extra.
     */
    private String tribeId;



    /**
     * The arguments bundle stays empty; the tribe id comes from the hosting activity's intent
     * instead.
     */
    public static TribalManagementFragment newInstance() {
        TribalManagementFragment fragment = new TribalManagementFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribal_management;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // getActivity() must already be attached here, and the activity must have been started
        // with a "tribe_id" extra.
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    }

    @Override
    public void initEvent() {

        // Each listener ignores isChecked; the update method reads the switch's current state
        // itself when it builds the request.
        addMemberPermissionsBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateAddMemberPermission();
            }
        });

        visitorPermissionBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateVisitorPermission();

            }
        });

        sendVipCardBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSendVipCard();
            }
        });

        authVipCardBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateAuthVipCard();
            }
        });

        isAppEntryBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                updateIsAppEntry();

            }
        });

    }

    /**
     * Nothing loads here because onResume does the loading, so coming back from an edit or audit
     * screen refreshes the data.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Errors are ignored, so a failed reload leaves the previously shown values in place.
        TribeStaffCalls.requestStaffInfo(this, JsonUtil.toJson(new TribeId(tribeId)), new BaseResultCallback<TribeResponse>() {
            @Override
            public void onSuccess(TribeResponse data) {
                TribeInfo2 tribeInfo = data.tribe;

                tvTribalName.setText(tribeInfo.name);
                // Only a staffStatus of exactly 1 turns the switch on. Setting it without an event
                // keeps updateAddMemberPermission from sending the loaded value back to the
                // server.
                addMemberPermissionsBtn.setCheckedImmediatelyNoEvent(tribeInfo.staffStatus == 1);
                // visitorMode is a string; "1".equals treats null or any other value as off.
                visitorPermissionBtn.setCheckedImmediatelyNoEvent("1".equals(tribeInfo.visitorMode));

                //只有部落创建者才可以管理管理员
                tribalAdministrator.setVisibility(tribeInfo.tribeOwner == 1 ? View.VISIBLE : View.GONE);
                // The same default image is shown both while the logo loads and when it fails.
                ImageLoader.withContext(getContext())
                        .asBitmap()
                        .placeholder(R.mipmap.default_img_small)
                        .error(R.mipmap.default_img_small)
                        .load(ImageUrlUtils.getImageUrl(tribeInfo.logo))
                        .into(ivHead);
                String timeDate = tribeInfo.createdAt;
                if (!StringUtils.isEmpty(timeDate)) {
                    // Parses the full timestamp and keeps only the year-month-day part. An empty
                    // createdAt skips this, so tvTime keeps whatever it showed before.
                    String time = DateUtil.convertDate(timeDate, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                    tvTime.setText("创建于" + time);
                }
                // The badge shows the raw string, so "3" shows 3 while null, "" or "0" hides it. A
                // value such as "00" would still be shown.
                if (!TextUtils.isEmpty(tribeInfo.unauditNum) && !tribeInfo.unauditNum.equals("0")) {
                    addAuditCount.setVisibility(View.VISIBLE);
                    addAuditCount.setText(tribeInfo.unauditNum);
                } else {
                    addAuditCount.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(tribeInfo.vipAuthNum) && !tribeInfo.vipAuthNum.equals("0")) {

                    authAuditCount.setVisibility(View.VISIBLE);
                    authAuditCount.setText(tribeInfo.vipAuthNum);
                } else {
                    authAuditCount.setVisibility(View.GONE);
                }

                // Only the exact string "1" counts as on; null is checked first to avoid calling
                // equals on it.
                boolean isSendCard = (!TextUtils.isEmpty(tribeInfo.isSendCard)) && (tribeInfo.isSendCard.equals("1"));
                sendVipCardBtn.setCheckedImmediatelyNoEvent(isSendCard);
                // The VIP-auth row shows only while send-card is on, as after a toggle.
                authVipCardGroup.setVisibility(isSendCard ? View.VISIBLE : View.GONE);
                // Set even while the group is hidden, so the switch is already correct when
                // send-card is turned on.
                authVipCardBtn.setCheckedImmediatelyNoEvent("1".equals(tribeInfo.isSendCardAuth));
                boolean isAppEntry = "1".equals(tribeInfo.isAppEntry);
                isAppEntryBtn.setCheckedImmediatelyNoEvent(isAppEntry);
            }

            @Override
            public void onError(RequestResultException e) {

            }
        });
    }

    /**
     * Six rows build an Intent and fall through to startActivity. The VIP-auth and member rows
     * navigate by ARouter path instead, which leaves intent null.
     */
    @OnClick({R.id.tribal_edit, R.id.add_audit, R.id.tribal_administrator, R.id.member_manage, R.id.circle_mag, R.id.activity_management, R.id.advertising, R.id.auth_audit})
    public void onViewClicked(View view) {
        Intent intent = null;
        if (view.getId() == R.id.tribal_edit) {//部落编辑
            intent = new Intent(getContext(), TribeInfoEditActivity.class);
            intent.putExtra("tribe_id", tribeId);
        } else if (view.getId() == R.id.add_audit) {//加入审核
            intent = new Intent(getContext(), ApplyForJoinTribalActivity.class);
            intent.putExtra("tribe_id", tribeId);
        } else if (view.getId() == R.id.tribal_administrator) {//部落管理员
            intent = new Intent(getContext(), TribalAdministratorListActivity.class);
            intent.putExtra("tribe_id", tribeId);
        } else if (view.getId() == R.id.activity_management) {//活动管理
            intent = new Intent(getContext(), ActivitiesManagementListActivity.class);
            intent.putExtra("tribe_id", tribeId);
        } else if (view.getId() == R.id.advertising) {//部落公告管理
            intent = new Intent(getContext(), AnnouncementsManagementListActivity.class);
            intent.putExtra("tribe_id", tribeId);
        } else if (view.getId() == R.id.circle_mag) {//部落圈管理
            intent = new Intent(getContext(), CircleManagementActivity.class);
            intent.putExtra("tribe_id", tribeId);
        } else if (view.getId() == R.id.auth_audit) {//贵宾卡审核
            ARouter.getInstance().build("/iacu/VipAuthListActivity")
                    .withString("tribe_id", tribeId)
                    .navigation();
        } else if (view.getId() == R.id.member_manage) {//部落成员管理
            // The extra key here is "tribal_id", not "tribe_id", and tribe_manage=true is passed
            // along with it.
            ARouter.getInstance().build("/iacu/MemberManageActivity")
                    .withString("tribal_id", tribeId)
                    .withBoolean("tribe_manage", true)
                    .navigation();
        }

        // Null when no branch matched or when ARouter already handled the navigation.
        if (intent != null) {
            startActivity(intent);
        }
    }


    /**
     * 申请权限
     */
    private void updateAddMemberPermission() {

        // Sends 1 for on and 0 for off, taken from the switch after the user has toggled it.
        final int mode = addMemberPermissionsBtn.isChecked() ? 1 : 0;
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeManageService.class)
                        .updateStaffJoin(JsonUtil.toJson(new StaffJoin(tribeId, mode))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {

                        // On success only the selected flag is flipped, and the checked state
                        // stays as the user left it. On error the switch keeps the user's
                        // position, and only a toast is shown.
                        addMemberPermissionsBtn.setSelected(!addMemberPermissionsBtn.isSelected());

                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }


    /**
     * 入驻APP设置
     */
    private void updateIsAppEntry() {

        // Kept final so both callbacks see the value that was sent, even if the user toggles again
        // before the response.
        final String isEntry = isAppEntryBtn.isChecked() ? "1" : "0";

        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeManageService.class).updateIsAppEntry(JsonUtil.toJson(new TribeIdJoinMode(tribeId, isEntry))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        isAppEntryBtn.setSelected(!isAppEntryBtn.isSelected());
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // Puts the switch back to the opposite of what was sent, without an event,
                        // so no second request starts. For example, a failed "1" sets it to off.
                        isAppEntryBtn.setCheckedImmediatelyNoEvent(!"1".equals(isEntry));
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }


    /**
     * 设置游客权限
     */
    private void updateVisitorPermission() {
        // The request carries only the tribe id and no on/off value, so it does not depend on the
        // switch's current state.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeManageService.class).updateVisitorMode(JsonUtil.toJson(new TribeId(tribeId))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {

                        visitorPermissionBtn.setSelected(!visitorPermissionBtn.isSelected());
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * 设置给会员赠送贵宾卡
     */
    private void updateSendVipCard() {
        // Captured before the request so onSuccess and onError both act on the state that was
        // actually sent.
        final boolean currIsSendCard = sendVipCardBtn.isChecked();
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeManageService.class).updateTribeVipCard(JsonUtil.toJson(new VipUpdateCard(tribeId, currIsSendCard ? "1" : "0"))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {

                        // The auth row appears only once the server has accepted turning send-card
                        // on, and it hides again after turning it off.
                        authVipCardGroup.setVisibility(currIsSendCard ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // Reverts the switch silently; a normal setChecked would call
                        // updateSendVipCard again and send a second request.
                        sendVipCardBtn.setCheckedImmediatelyNoEvent(!currIsSendCard);
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * 更新贵宾认证
     */
    private void updateAuthVipCard() {
        // Uses the same endpoint as send-card, but passes null for the send flag so only the auth
        // flag is set to "1" or "0".
        final boolean currIsAuthCard = authVipCardBtn.isChecked();
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeManageService.class).updateTribeVipCard(JsonUtil.toJson(new VipUpdateCard(tribeId, null, currIsAuthCard ? "1" : "0"))), this)
                .execute(new BaseResultCallback<String>() {
                    // Nothing to update on success, because the switch already shows the new
                    // value.
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // Reverts the switch without an event so updateAuthVipCard isn't
                        // re-entered.
                        authVipCardBtn.setCheckedImmediatelyNoEvent(!currIsAuthCard);
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }
}
