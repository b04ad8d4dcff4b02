/*
 * Shows a tribe's profile screen for the current member and lets them mute the tribe's messages,
 * open tribe management or leave the tribe. init reads the tribe id and the member's role flags
 * from the host activity's intent. initData then loads the tribe detail and fills the header,
 * description, mute switch and pending-review badge, and initEvent connects the mute switch to a
 * server update. The role flags decide what the quit dialog says and whether confirming it sends
 * the quit request. tribeName is filled by the detail response and reused in that dialog's text.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.TribeDetail;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.DateUtil;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeApi;
import com.dorrivel.tribes_module.api.TribeManageService;
import com.dorrivel.tribes_module.data.request.TribeId;
import com.dorrivel.tribes_module.data.request.management.TribeUserManagerParams;
import com.dorrivel.tribes_module.ui.activity.management.TribalManagementActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 管理模块
 */

public class TribeUserManageFragment extends BaseFragment {
    @BindView(4232)
    TextView tvTribalName;
    @BindView(4228)
    TextView tvTime;
    @BindView(3474)
    ImageView ivHead;
    @BindView(3210)
    ExpandableTextView content;
    @BindView(4131)
    TextView tribalManage;
    @BindView(4133)
    FrameLayout tribalManageGroup;
    @BindView(4132)
    TextView tribalManageCount;
    @BindView(3273)
    TextView dropOutTribal;
    @BindView(3214)
    TextView contentHint;
    @BindView(3803)
    SwitchButton receiveTribeMessage;
    /**
     * Read from the activity intent in init; missing int extras default to 0, which the code
     * treats as neither host nor manager.
     */
    private String tribeId;
    private int tribeIsHost;
    private int managerId, tribeRemain;
    private String tribeName;

    public static TribeUserManageFragment newInstance() {

        TribeUserManageFragment fragment = new TribeUserManageFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    //退出部落
    private void quitTribe() {
        // Sends the quit request with a loading indicator bound to this fragment. On success it
        // posts a TRIBE_QUIT_TRIBE event and then closes the host activity; on failure it only
        // shows the server message and leaves the screen open.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeApi.class).quitTribe(
                        JsonUtil.toJson(new TribeId(tribeId))), this
                ).execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtil.showText("退出成功");
                        EventBusUtils.post(new EvenBusBean<Object>("TRIBE_QUIT_TRIBE", "finish_and_reload_home_data_division_tribe_activity"));
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * 设置消息免打扰
     */
    private void updateMessageSetting() {
        // The switch's new state is sent as "1" when checked and "0" otherwise; initData reads the
        // same "1" from the detail to preset the switch.
        final String flag = receiveTribeMessage.isChecked() ? "1" : "0";
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeManageService.class).hideTribeSet(
                        JsonUtil.toJson(new TribeUserManagerParams(tribeId, flag))), this
                ).execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Other screens learn of the change through the tribe_mute event, which
                        // carries the same flag and the tribe id.
                        EventBusUtils.post(new EvenBusBean<Object>("tribe_mute", flag, tribeId));
                        ToastUtil.showText("设置成功");
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        // Flips the switch back to its state before the tap without firing the
                        // change listener, so the failed update does not trigger another request.
                        receiveTribeMessage.setCheckedImmediatelyNoEvent(!receiveTribeMessage.isChecked());


                    }
                });
    }

    @Override
    public int getLayoutRes() {

        return R.layout.fragment_tribe_user_manage;
    }

    @Override
    public void init(Bundle bundle) {
        // Values are taken from the host activity's intent, not from the fragment arguments, which
        // newInstance leaves empty.
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        tribeIsHost = getActivity().getIntent().getIntExtra("tribe_is_host", 0);
        managerId = getActivity().getIntent().getIntExtra("tribe_manager_id", 0);
        tribeRemain = getActivity().getIntent().getIntExtra("tribe_remain", 0);

    }

    @Override
    public void initData() {
        contentHint.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        RequestBuilderImpl.create(getContext()).bindWithLoading(
                UserApiHolder.getUserApi().getTribeDetail(JsonUtil.toJson(new TribeId(tribeId))), this
        ).execute(new BaseResultCallback<TribeDetail>() {
            @Override
            public void onSuccess(TribeDetail entity) {
                if (entity != null) {
                    tribeName = entity.name;
                    tvTribalName.setText(entity.name);
                    content.setContent(entity.content);

                    // Set without an event, so showing the stored setting does not fire the
                    // listener from initEvent and send the setting straight back to the server.
                    receiveTribeMessage.setCheckedImmediatelyNoEvent("1".equals(entity.tribeMessage));
                    ImageLoader.withContext(getContext())
                            .asBitmap()
                            .placeholder(R.mipmap.default_img_small)
                            .error(R.mipmap.default_img_small)
                            .load(ImageUrlUtils.getImageUrl(entity.logo))
                            .into(ivHead);
                    // The creation time is shown only when present; a value in year-month-day
                    // hour:minute:second form is cut to year-month-day and prefixed with the
                    // created-at label.
                    if (!StringUtils.isEmpty(entity.createdAt)) {
                        String time = DateUtil.formatDate(entity.createdAt, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                        tvTime.setText("创建于" + time);
                    }
                    // The management entry is shown only when showHome equals 1; any other value
                    // hides it.
                    tribalManageGroup.setVisibility(entity.showHome == 1 ? View.VISIBLE : View.GONE);
                    int count = entity.unauditNum;
                    // The badge counts entries waiting for review: 0 hides it, 1 to 99 show the
                    // number, and anything from 100 up shows "99+", so 99 reads "99" while 100
                    // reads "99+".
                    if (count == 0) {
                        tribalManageCount.setVisibility(View.GONE);
                    } else {
                        tribalManageCount.setVisibility(View.VISIBLE);
                        tribalManageCount.setText(count >= 100 ? "99+" : String.valueOf(count));
                    }

                }
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }

    @Override
    public void initEvent() {
        receiveTribeMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                updateMessageSetting();
            }
        });
    }


    @OnClick({4131, 3273})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tribal_manage) {

            Intent intent = new Intent(this.getContext(), TribalManagementActivity.class);
            intent.putExtra("tribe_id", tribeId);
            startActivity(intent);

        } else if (id == R.id.drop_out_tribal) {
            String content = "是否退出部落";
            // Host status takes precedence over manager status: a host whose managerId is 1 still
            // gets the cannot-leave message, and anyone who is neither gets the plain question.
            if (tribeIsHost == 1) {
                content = "您是该" + tribeName + "部落首领，不能退出该部落";
            } else if (managerId == 1) {
                content = "您是部落管理员，确定退出部落?";
            }
            // For a host the dialog is built with a single button, and its confirm action only
            // dismisses, because the check in the positive handler skips quitTribe for hosts.
            new MessageDialog.Builder(getContext())
                    .setTitle("提示")
                    .setSingleButton(tribeIsHost == 1)
                    .setMessage(content)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (tribeIsHost != 1) {
                                quitTribe();
                            }

                        }
                    })
                    .create()
                    .show();
        }
    }


}
