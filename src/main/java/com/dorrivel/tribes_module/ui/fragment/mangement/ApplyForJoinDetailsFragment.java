/*
 * Shows one applicant's request to join a tribe and lets a manager approve or reject it. init
 * reads the staff and tribe ids from the host activity's intent; initData then fetches the
 * member's details once, fills the bound views and stores the chat id used when the avatar is
 * tapped. Agree submits status 2 at once, while refuse first opens a bottom list of preset reasons
 * or a free-text dialog and then submits status 3. A successful audit hides the action bar and
 * posts two event-bus messages so list screens can refresh. For a rejection it also shows the
 * reason on screen without reloading the details.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.adapter.BottomAdapter;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.BottomPopup;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.request.management.StaffAudit;
import com.dorrivel.tribes_module.data.request.management.TribeStaffId;
import com.dorrivel.tribes_module.api.TribeManageService;
import com.dorrivel.tribes_module.manage.bean.FamilyMemberResponse;
import com.dorrivel.tribes_module.manage.bean.StaffInfo2;
import com.dorrivel.tribes_module.e.FallbackUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ApplyForJoinDetailsFragment extends BaseFragment {

    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.occupation)
    TextView occupation;
    @BindView(R.id.cellphone)
    TextView cellphone;
    @BindView(R.id.enterprise)
    TextView enterprise;
    @BindView(R.id.refuse_reason)
    TextView refuseReason;
    @BindView(R.id.refuse)
    TextView refuse;
    @BindView(R.id.agree)
    TextView agree;

    /**
     * Applicant id, read from the intent extra "id"; it is sent with tribeId in both the detail
     * request and every audit body.
     */
    private String staffId;

    /**
     * Tribe id from the intent extra "tribe_id", paired with staffId in every request this
     * fragment makes.
     */
    private String tribeId;
    @BindView(R.id.apply_for_audit)
    LinearLayout applyForAudit;
    @BindView(R.id.apply_reason)
    TextView applyReason;

    /**
     * Holds the audit request in flight so a new submit can cancel the previous one; null until
     * the first submit.
     */
    private Disposable disposable;

    /**
     * Set from staffInfo.accid when details load; while it is null or empty, avatar taps do
     * nothing.
     */
    private String yunXinId;

    /**
     * The argument bundle is left empty because the ids come from the activity intent, so the host
     * activity must carry the "id" and "tribe_id" extras.
     */
    public static ApplyForJoinDetailsFragment newInstance() {
        ApplyForJoinDetailsFragment fragment = new ApplyForJoinDetailsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_apply_for_join_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // getActivity() must be non-null here; a missing extra leaves the id null.
        staffId = getActivity().getIntent().getStringExtra("id");
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    }

    @Override
    public void initData() {
        loadDetails();
    }


    /**
     * 点击
     */
    @OnClick({R.id.refuse, R.id.agree, R.id.head_img})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.refuse) {
            showRefuseDialog();
        } else if (id == R.id.agree) {
            // Approval passes no reason; submitAudit attaches a reason only for status "3".
            submitAudit("2", null);
        } else if (id == R.id.head_img && !TextUtils.isEmpty(yunXinId)) {
            // The route path and the "yun_xin_id" extra key must match how the target screen is
            // registered and what it reads.
            ARouter.getInstance()
                    .build("/friend/" + "FriendParticularsActivity")
                    .withString("yun_xin_id", yunXinId)
                    .navigation();
        }
    }

    /**
     * 弹出拒绝原因框
     */
    private void showRefuseDialog() {

        // These labels double as the switch keys below, so editing one here means editing its case
        // as well; a label with no matching case only dismisses the popup.
        List<String> list = new ArrayList<>();
        list.add("非本部落族员");
        list.add("非真实姓名（需要填写真实姓名）");
        list.add("信息不完善（需填写身份信息）");
        list.add("其他");
        BottomPopup popup = new BottomPopup(getActivity(), list);
        popup.show();
        popup.setItemClickListener(new BottomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String funcName) {

                switch (funcName) {
                    case "非本部落族员":
                    case "非真实姓名（需要填写真实姓名）":
                    case "信息不完善（需填写身份信息）":
                        // A preset reason is submitted word for word as the rejection reason.
                        submitAudit("3", funcName);
                        break;
                    case "其他":
                        // The last option inflates an edit field into a MessageDialog so the
                        // manager can type a custom reason.
                        final View editView = LayoutInflater.from(getContext()).inflate(R.layout.edit_view, null);
                        final UnPasteFormatEditText text = editView.findViewById(R.id.edit);
                        new MessageDialog.Builder(getContext())

                                .setContentView(editView)
                                .setTitle("请输入审核不通过原因")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String reason = text.getText().toString();

                                        // A failed check only shows a toast and keeps the dialog
                                        // open: empty text or more than 15 chars is refused. For
                                        // example, 16 chars is rejected, while 15 chars is
                                        // submitted and the dialog closes.
                                        if (reason.length() <= 0) {
                                            ToastUtil.showText("请输入原因");

                                        } else if (reason.length() > 15) {
                                            ToastUtil.showText("不超过15个字");

                                        } else {
                                            submitAudit("3", reason);
                                            dialog.dismiss();
                                        }

                                    }
                                })
                                //设置取消按钮,点击后关闭对话框
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create().show();
                        break;
                }

                // The popup closes after every pick; in the free-text case the edit dialog stays
                // open on its own.
                popup.dismiss();

            }
        });
    }

    /**
     * 刷新布局
     */
    private void loadDetails() {

        // Posts TribeStaffId(tribeId, staffId) as JSON through bindWithLoading with this fragment;
        // execute is used here, so no handle is kept for this load.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(
                        RetrofitFactory.createService(TribeManageService.class)
                                .getFamilyMember(JsonUtil.toJson(new TribeStaffId(tribeId, staffId))), this)
                .execute(new BaseResultCallback<FamilyMemberResponse>() {

                    @Override
                    public void onSuccess(FamilyMemberResponse data) {

                        StaffInfo2 staffInfo = data.staffInfo;

                        yunXinId = staffInfo.accid;

                        //头像

                        ImageLoader
                                .withContext(getContext())
                                .asBitmap()
                                .placeholder(R.mipmap.member_default)
                                .error(R.mipmap.member_default)
                                .load(FallbackUtils.resolveUrl(staffInfo.briefAvatar, staffInfo.wechatAvatar))
                                .into(headImg);
                        //姓名
                        String name1 = "";

                        // The display name falls back in order to realName, memberName, then
                        // mobile. If all three are empty, the name view is set to an empty string.
                        if (!StringUtils.isEmpty(staffInfo.realName)) {
                            name1 = staffInfo.realName;
                        } else if (!StringUtils.isEmpty(staffInfo.memberName)) {
                            name1 = staffInfo.memberName;
                        } else if (!StringUtils.isEmpty(staffInfo.mobile)) {
                            name1 = staffInfo.mobile;
                        }

                        name.setText(name1);

                        //昵称
                        nickName.setText("昵称:" + (StringUtils.isEmpty(staffInfo.nickName) ?
                                "" : staffInfo.nickName));

                        //职业

                        occupation.setText(
                                !StringUtils.isEmpty(staffInfo.job) ?
                                        staffInfo.job : "");

                        //手机号码
                        cellphone.setText(
                                StringUtils.isEmpty(staffInfo.mobile) ?
                                        "" : staffInfo.mobile);

                        //企业
                        enterprise.setText(
                                !StringUtils.isEmpty(staffInfo.corpName) ?
                                        staffInfo.corpName : "");

                        //申请原因

                        applyReason.setText(staffInfo.applyReason);

                        //性别
                        if (!StringUtils.isEmpty(staffInfo.sex)) {
                            // Only "1" selects the male icon; any other non-empty value shows the
                            // female icon, and an empty value leaves the layout's default image.
                            sex.setImageResource(staffInfo.sex.equals("1") ? R.mipmap.male : R.mipmap.female);
                        }

                        if (!StringUtils.isEmpty(staffInfo.status)) {

                            // The approve/reject bar shows only for status "1"; other non-empty
                            // statuses hide it, and an empty status leaves its layout visibility
                            // unchanged.
                            applyForAudit.setVisibility(staffInfo.status.equals("1") ? View.VISIBLE : View.GONE);
                            // A stored reject reason is shown only when the status is "3" or "1"
                            // and the reason is non-empty; otherwise refuseReason keeps its layout
                            // state.
                            if (("3".equals(staffInfo.status) || "1".equals(staffInfo.status)) && !TextUtils.isEmpty(staffInfo.rejectReason)) {
                                refuseReason.setText("审核不通过：" + staffInfo.rejectReason);
                                refuseReason.setVisibility(View.VISIBLE);
                            }
                        }


                    }

                    // Load failures leave the layout's default contents and show the error message.
                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });

    }

    /**
     * 审核提交
     *
     * @param status 审核动作 2：通过，3：拒绝
     * @param reason 内容
     */
    private void submitAudit(String status, String reason) {

        // Cancels any earlier audit still running, so only the latest submit's callback updates
        // the screen.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        StaffAudit body = new StaffAudit(tribeId, staffId, status);

        // The reason is set only for rejections; an approval body never gets a reason assigned.
        if (status.equals("3")) {
            body.reason = reason;
        }

        // subscribe returns a Disposable, unlike execute in loadDetails, and it is stored for the
        // cancel step above.
        disposable = RequestBuilderImpl.create(getContext())
                .bindWithLoading(
                        RetrofitFactory.createService(TribeManageService.class)
                                .staffAudit(JsonUtil.toJson(body)), this)

                .subscribe(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {

                        // Hiding the bar removes the approve and refuse buttons, so the same
                        // application can't be audited again from this screen.
                        applyForAudit.setVisibility(View.GONE);

                        ToastUtil.showText("审核成功");

                        // ApplyForJoinTribalFragment handles "tribe_unaudit" by reloading its list
                        // from page 1; the second event goes to any subscriber of
                        // "remove_tribes_manage_count".
                        EventBusUtils.post(new EvenBusBean<>("tribe_unaudit"));

                        EventBusUtils.post(new EvenBusBean<String>("remove_tribes_manage_count"));

                        // For a rejection, the text just submitted is shown locally instead of
                        // refetching the details.
                        if (status.equals("3")) {
                            refuseReason.setVisibility(View.VISIBLE);
                            refuseReason.setText("审核不通过：" + reason);
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }
}
