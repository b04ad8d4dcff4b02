/*
 * Runs the points task-center screen, which shows the user's avatar, point balance and sign-in
 * state next to a list of tasks. From here the user can sign in, claim task rewards, open the page
 * for a task or start sending a red packet. The sign-in and reward-claim requests both end in
 * loadTaskList, which is the only code that writes the balance, the sign-in label and the task
 * rows; onResume calls it too. init shows a loading dialog that only loadTaskList's callbacks
 * dismiss. Contact picks return through onActivityResult under request codes 1 and 2 and continue
 * in openRedPacketPage.
 */
package com.dorrivel.iacu.ui.fragment.accumulate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import android.graphics.BitmapFactory;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.accumulate.TaskItemListItem;
import com.dorrivel.iacu.adapter.item.accumulate.TaskListItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.accumulate.CompleteTaskParams;
import com.dorrivel.iacu.data.model.params.accumulate.ReceiveIntegralParams;
import com.dorrivel.iacu.data.model.params.accumulate.TaskItemParams;
import com.dorrivel.iacu.data.model.params.accumulate.TaskListParams;
import com.dorrivel.iacu.ui.activity.accumulate.CreditsLogJifenActivity;
import com.dorrivel.iacu.ui.activity.accumulate.IntegralShopActivity;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.activity.mine.MyCommerceActivity;
import com.dorrivel.iacu.ui.activity.tribes.ActivityListActivity;
import com.dorrivel.iacu.ui.activity.users.UserInfoActivity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.adapter.BottomAdapter;
import com.dorrivel.lib.api.IntegralTaskApiHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.bean.CompleteTaskBean;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.bean.MyTaskBean;
import com.dorrivel.lib.bean.ReceiveCompleteTaskIntegralBean;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.login.LoginHelper;
import com.dorrivel.lib.ui.view.BottomPopup;
import com.dorrivel.lib.ui.view.LoadingDialog;
import com.dorrivel.lib.util.CircleTransform;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.ui.activity.tribes.AllFallCircleDynamicsActivity;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterJifenFragment extends BaseFragment {
    /**
     * Public identity values that handleTaskAction matches alongside the private ones below,
     * against the identity string each task item carries.
     */
    public static final String SHARE_ACTIVITY = "share_activity";
    public static final String INVITE_JOIN = "invite_join";
    /**
     * These are final fields set to literals, which makes them constant variables, so
     * handleTaskAction can use them as switch case labels.
     */
    private final String identityPublishTopic = "publish_topic";
    private final String identityImproveInfo = "improve_info";
    private final String identityJoinTribe = "join_tribe";
    private final String identitySignIn = "sign_in";
    private final String identityCommentTopic = "comment_topic";
    private final String identityLikeTopic = "like_topic";
    private final String identityCommentTribeStaff = "comment_tribe_staff";
    @BindView(R.id.user_header)
    ImageView userHeader;
    @BindView(R.id.accumulate_points)
    TextView accumulatePoints;
    @BindView(R.id.sign_in)
    TextView signIn;
    @BindView(R.id.task_list)
    RecyclerView taskList;
    @BindView(R.id.lottery)
    ImageView lottery;
    @BindView(R.id.integral_shop)
    ImageView integralShop;
    @BindView(R.id.get_coupon)
    ImageView getCoupon;
    @BindView(R.id.integral_detail)
    ImageView integralDetail;
    /**
     * Built in init; its only data comes from loadTaskList's setData call.
     */
    private BaseRvAdapter taskAdapter;
    /**
     * Created and shown in init; only loadTaskList's callbacks close it, and they first check that
     * it is still showing.
     */
    private LoadingDialog loadingDialog;
    /**
     * Read once from LoginPrefs in init and sent in the body of every request this class builds.
     */
    private String customerId;

    public static TaskCenterJifenFragment newInstance() {
        Bundle args = new Bundle();
        TaskCenterJifenFragment fragment = new TaskCenterJifenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A single handler for four bound views, told apart by view id.
     */
    @OnClick({R.id.integral_shop, R.id.sign_in, R.id.integral_detail, R.id.send_red_packet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.integral_shop:
                startActivity(new Intent(getActivity(), IntegralShopActivity.class));
                break;
            case R.id.sign_in:
                // The label text doubles as the sign-in state: loadTaskList sets the signed-in
                // text when isSignIn is 1, and taps then do nothing, so no second sign-in request
                // is sent.
                if (!signIn.getText().toString().equals("已签到")) {
                    completeSignInTask();
                }
                break;
            case R.id.integral_detail:
                startActivity(new Intent(getActivity(), CreditsLogJifenActivity.class));
                break;
            case R.id.send_red_packet:
                showSessionTypeDialog();
                break;
        }
    }

    /**
     * Claims the points for a finished task, identified by its identity, using the loading variant
     * of the request binding. Success and error both reload the task list so that the balance and
     * row states come from the server; on error, any server message is shown first.
     */
    private void receiveTaskReward(String identity) {
        String input = JsonUtil.toJson(new ReceiveIntegralParams(customerId, identity, 6));
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(IntegralTaskApiHolder.getIntegralTaskApi().receiveCompleteTaskIntegral(input), this)
                .execute(new BaseResultCallback<List<ReceiveCompleteTaskIntegralBean>>() {
                    @Override
                    public void onSuccess(List<ReceiveCompleteTaskIntegralBean> receiveCompleteTaskIntegralBeans) {
                        loadTaskList();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // Only a ResponseMessageException carries a message to show; other
                        // failures only trigger the reload.
                        if (e.getThrowable() instanceof ResponseMessageException) {
                            ToastUtil.showText(((ResponseMessageException) e.getThrowable()).errorMessage());
                        }
                        loadTaskList();
                    }
                });
    }


    /**
     * @param contacts 联系人或群组accid
     * @param selector 页面跳转标记：1为个人；2为群组；3为微信
     */
    private void openRedPacketPage(ArrayList<String> contacts, int selector) {
        // Stays empty for selector 3, which needs no contact. For selectors 1 and 2, a null or
        // empty pick returns without opening the page, and only the first picked account is used.
        String accid = "";
        if (selector != 3) {
            if (contacts == null || contacts.isEmpty()) return;
            accid = contacts.get(0);
        }
        // Opens the red-packet page by route path, passing the account, the selector as text and a
        // tag. For selector 2 the tag is the team's member count, so a 12-member team gives "12";
        // other selectors send an empty tag.
        ARouter.getInstance()
                .build("/iacu/IntegralRedPacketActivity")
                .withString("YUNXIN_ACCOUNT_ID", accid)
                .withString("type", String.valueOf(selector))
                .withString("tag", (selector == 2) ? ("" + NimUIKit.getTeamProvider().getTeamById(accid).getMemberCount()) : "")
                .withString("html_link", "file:///android_asset/h5/integral_wallet.html")
                .navigation();
    }

    /**
     * 显示会话类型选择弹窗
     */
    private void showSessionTypeDialog() {
        BottomPopup popup = new BottomPopup(getActivity());
        popup.setItemClickListener(new BottomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position, final String item) {
                // The popup closes before branching. "个人" maps to sessionType 1 with a buddy
                // selector and "群组" to 2 with a team selector. "微信" skips contact selection and
                // opens the red-packet page with selector 3.
                popup.dismiss();
                ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                int sessionType;
                switch (item) {
                    case "群组":
                        sessionType = 2;
                        option.title = "选择发送的群";
                        option.type = ContactSelectActivity.ContactSelectType.TEAM;
                        break;
                    case "个人":
                        sessionType = 1;
                        option.title = "选择发送的人";
                        option.type = ContactSelectActivity.ContactSelectType.BUDDY;
                        break;
                    case "微信":
                        openRedPacketPage(null, 3);
                        return;
                    // Not reached by the three labels added below; any other label falls back to
                    // the group path.
                    default:
                        sessionType = 2;
                        option.title = "选择发送的群";
                        option.type = ContactSelectActivity.ContactSelectType.TEAM;
                        break;
                }
                option.multi = false;
                // sessionType 1 or 2 matches the request codes that onActivityResult forwards to
                // openRedPacketPage as the selector.
                NimUIKit.startContactSelector(getContext(), option, sessionType);
            }
        });
        List<String> list = new ArrayList<>();
        list.add("个人");
        list.add("群组");
        list.add("微信");
        popup.setHeaderText("选择会话类型");
        popup.setData(list);
        popup.show();
    }

    /**
     * Reports the sign-in task as done by sending a one-item task list with the sign_in identity.
     * Like receiveTaskReward, it reloads the list on both success and error, and that reload is
     * what switches the label to the signed-in text.
     */
    private void completeSignInTask() {
        TaskItemParams itemParams = new TaskItemParams();
        itemParams.complete_customer_id = customerId;
        itemParams.identity = identitySignIn;
        List<TaskItemParams> tasks = new ArrayList<>();
        tasks.add(itemParams);
        String input = JsonUtil.toJson(new CompleteTaskParams(tasks, 6));
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(IntegralTaskApiHolder.getIntegralTaskApi().completeTask(input), this)
                .execute(new BaseResultCallback<List<CompleteTaskBean>>() {
                    @Override
                    public void onSuccess(List<CompleteTaskBean> completeTaskBeen) {
                        loadTaskList();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (e.getThrowable() instanceof ResponseMessageException) {
                            ToastUtil.showText(((ResponseMessageException) e.getThrowable()).errorMessage());
                        }
                        loadTaskList();
                    }
                });
    }

    /**
     * Fetches the user's task summary without a loading overlay. The response is used only when it
     * holds exactly one entry; an empty list or several entries leave the screen unchanged, though
     * the dialog is still dismissed.
     */
    private void loadTaskList() {
        String input = JsonUtil.toJson(new TaskListParams(customerId, 6));
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(IntegralTaskApiHolder.getIntegralTaskApi().getMyTaskList(input), this)
                .execute(new BaseResultCallback<List<MyTaskBean>>() {
                    @Override
                    public void onSuccess(List<MyTaskBean> myTaskBeans) {
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismissDialog();
                        if (myTaskBeans.size() == 1) {
                            MyTaskBean task = myTaskBeans.get(0);
                            accumulatePoints.setText(String.valueOf(task.balance));
                            // An isSignIn of 1 gives the signed-in text that onViewClicked checks;
                            // any other value shows the sign-in prompt with its +5 label.
                            signIn.setText(task.isSignIn == 1 ? "已签到" : "签到 +5");
                            taskAdapter.setData(task.taskList);
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (e.getThrowable() instanceof ResponseMessageException) {
                            ToastUtil.showText(((ResponseMessageException) e.getThrowable()).errorMessage());
                        }
                        if (loadingDialog != null && loadingDialog.isShowing())
                            loadingDialog.dismissDialog();
                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Sets up the user id, the adapter, row spacing, the avatar and the loading dialog; the
        // task data itself arrives later through loadTaskList.
        customerId = LoginPrefs.getUserId(getActivity());
        taskAdapter = new BaseRvAdapter() {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                return new TaskListItem(new TaskItemListItem.TaskItemClickListener() {
                    @Override
                    public void onItemAction(View view, int pos, MyTaskBean.TaskBean.TaskItemBean taskItem) {
                        // A pos of -1 opens the page where the task can be done; any other value
                        // claims that task's reward by its identity.
                        if (pos == -1) {
                            handleTaskAction(taskItem);
                        } else {
                            receiveTaskReward(taskItem.identity);
                        }
                    }
                });
            }
        };
        taskAdapter.getHelper().setEmptyViewVisible(false);
        taskList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                // Every row except the first gets a top gap equal to the view15 dimension, so
                // space appears only between items.
                if (position != 0) {
                    outRect.top = (int) getResources().getDimension(R.dimen.view15);
                }
            }
        });
        taskList.setLayoutManager(new LinearLayoutManager(getActivity()));
        taskList.setAdapter(taskAdapter);
        // Loads wechatAvatar, or the default head image when it is empty, cropped to a circle; the
        // placeholder and error images are that same default, rounded.
        ImageLoader.with(getActivity()).asDrawable()
                .load(StringUtils.isEmpty(LoginManager.getUserSimpleInfo().wechatAvatar) ? R.mipmap.default_head_rectangle : LoginManager.getUserSimpleInfo().wechatAvatar)
                .placeholder(ImageUrlUtils.bitmapToDrawable(getResources(),
                        ImageUrlUtils.getRoundedBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.default_head_rectangle))))
                .error(ImageUrlUtils.bitmapToDrawable(getResources(),
                        ImageUrlUtils.getRoundedBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.default_head_rectangle))))
                .transform(new CircleTransform(getContext()))
                .into(userHeader);
        // Stays up until the first loadTaskList callback dismisses it.
        loadingDialog = LoadingDialog.newInstance(getActivity());
        loadingDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes from the profile page that handleTaskAction opens; a RESULT_OK
        // return triggers a fresh login to pick up the new avatar. Codes 1 and 2 carry the picked
        // accounts under RESULT_DATA.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            refreshUserHeader();
        } else if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    openRedPacketPage(data.getStringArrayListExtra("RESULT_DATA"), 1);
                    break;
                case 2:
                    openRedPacketPage(data.getStringArrayListExtra("RESULT_DATA"), 2);
                    break;
            }
        }
    }

    /**
     * Runs auto-login to get fresh login info, stores it and posts an update_user event for other
     * listeners, then reloads the avatar the same way init does. Errors are ignored, so the old
     * avatar stays.
     */
    private void refreshUserHeader() {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(LoginHelper.autoLogin(getContext()), this)
                .execute(new BaseResultCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        LoginManager.setLoginInfo(loginInfo);
                        EventBusUtils.post(new EvenBusBean<>("update_user"));
                        ImageLoader.with(getActivity()).asDrawable()
                                .load(
                                        StringUtils.isEmpty(LoginManager.getUserSimpleInfo().wechatAvatar) ? R.mipmap.default_head_rectangle : LoginManager.getUserSimpleInfo().wechatAvatar
                                )
                                .placeholder(ImageUrlUtils.bitmapToDrawable(getResources(),
                                        ImageUrlUtils.getRoundedBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.default_head_rectangle))))
                                .error(ImageUrlUtils.bitmapToDrawable(getResources(),
                                        ImageUrlUtils.getRoundedBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.default_head_rectangle))))
                                .transform(new CircleTransform(getContext()))
                                .into(userHeader);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                    }
                });
    }

    /**
     * Maps a task identity to the place where the user can do that task. Most cases choose an
     * Intent that is started at the end. join_tribe switches MainActivity to the home tab and
     * finishes this activity. improve_info opens the profile page for result with request code 0
     * and returns. sign_in and unknown identities open nothing.
     */
    private void handleTaskAction(MyTaskBean.TaskBean.TaskItemBean taskItem) {
        Intent intent = null;
        switch (taskItem.identity) {
            case identityPublishTopic:
                // 发布一条动态
                intent = new Intent(getActivity(), MyCommerceActivity.class)
                        .putExtra("type", R.string.release_dynamics);
                break;
            case identityJoinTribe:
                // 切换到首页并关闭当前页面
                ((MainActivity) ActivityStack.getInstance().findActivityByName(MainActivity.class.getName()))
                        .switchTab(R.string.home);
                if (getActivity() != null) getActivity().finish();
                break;
            case identityImproveInfo:
                // 完善个人信息
                startActivityForResult(
                        new Intent(getActivity(), UserInfoActivity.class)
                                .putExtra("link", ApiConfig.getSiteUrl() + "index.php/_BUSINESS/Member/info/UserInfo?mac_type=APP"),
                        0);
                return;
            case identitySignIn:
                // 签到
                // 签到逻辑在view的点击事件中
                break;
            case identityCommentTopic:
                // 评论动态
                intent = new Intent(getActivity(), AllFallCircleDynamicsActivity.class).putExtra("type", 1);
                break;
            case identityLikeTopic:
                // 点赞动态
                intent = new Intent(getActivity(), AllFallCircleDynamicsActivity.class).putExtra("type", 1);
                break;
            case identityCommentTribeStaff:
                // 评论部下
                intent = new Intent(getActivity(), MyCommerceActivity.class)
                        .putExtra("type", R.string.tribe_member_list);
                break;
            case SHARE_ACTIVITY:
                // 分享活动
                intent = new Intent(getActivity(), ActivityListActivity.class);
                break;
            case INVITE_JOIN:
                // 邀请朋友加入机构
                intent = new Intent(getActivity(), MyCommerceActivity.class)
                        .putExtra("type", R.string.invite_join_tribe);
                break;
        }
        // intent stays null for sign_in, join_tribe and unmatched identities, so nothing is
        // started for them.
        if (intent != null) startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_task_center_jifen;
    }

    @Override
    public void onDetach() {
        // Hides the soft keyboard if it is still visible before the fragment leaves its activity.
        if (getActivity() != null && KeyboardUtil.isSoftInputVisible(getActivity()))
            KeyboardUtil.hideKeyboard(getActivity(), getActivity().getWindow().getDecorView());
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so task progress made on pages opened from here shows when the
        // user comes back.
        loadTaskList();
    }
}
