/*
 * Builds the "mine" screen as a list with a user-info header, four titled groups of menu entries
 * (each with an icon and a status text) and a bottom item. It keeps this list in step with login
 * state, unread message counts and shop status. loadUnreadCount sums two counts from the message
 * list into unreadCount and then rebuilds the menu. refreshUserInfo triggers that count load and,
 * when logged in, an auto-login whose LoginInfo is stored before the menu is rebuilt.
 * updateShopTip patches the "my store" entry's tip in place. setupMenu creates the adapter on its
 * first call and replaces its data afterwards; a one-shot guide overlay is anchored to a view that
 * the adapter reports.
 */
package com.dorrivel.iacu.ui.fragment.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.back.NimCallBack;
import com.netease.nim.uikit.utils.YunXinUtils;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.MineAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.MineGroupItem;
import com.dorrivel.iacu.data.model.MineItemModel;
import com.dorrivel.iacu.data.model.response.message.MessageList;
import com.dorrivel.iacu.data.service.MessageService;
import com.dorrivel.iacu.ui.activity.login.LoginActivity;
import com.dorrivel.iacu.ui.activity.oiling.OilingWebActivity;
import com.dorrivel.iacu.ui.activity.scan.CodeScanActivity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.api.UserApiHolder.UserApi;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.bean.OilingBean;
import com.dorrivel.lib.bean.ShopStatus;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.login.LoginHelper;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class NewMineFragment extends BaseFragment {

    /**
     * Returning with either code and RESULT_OK makes onActivityResult call refreshUserInfo.
     */
    public static final int REQUEST_CODE_REFRESH_MINE = 1001;
    public static final int REQUEST_CODE_REFRESH_ALT = 111;

    @BindView(R.id.mine_list)
    RecyclerView mineList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Sum of the system and tribe counts from the last successful parse; a failed parse keeps the
     * previous value.
     */
    private int unreadCount;
    /**
     * The anchor is remembered so onResume can retry the guide without the adapter reporting the
     * anchor again.
     */
    private View guideView;
    private boolean showGuide = false;
    private boolean hasGuideView = false;
    private boolean loggedIn;
    private MineAdapter mineAdapter;

    public static NewMineFragment newInstance() {
        Bundle args = new Bundle();
        NewMineFragment fragment = new NewMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 打开加油网页
     */
    private void openOilingWeb() {
        // Asks the site API for a link and opens it in OilingWebActivity under "extra_link". A
        // null response is ignored and an error only shows a toast.
        RequestBuilderImpl.create(getContext())
                .setFlowable(RetrofitFactory.createService(UserApi.class, ApiConfig.getSiteUrl())
                        .jumpGroupOil())
                .subscribe(new BaseResultCallback<OilingBean>() {
                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(OilingBean response) {
                        if (response == null) return;
                        Intent intent = new Intent(getContext(), OilingWebActivity.class);
                        intent.putExtra("extra_link", response.url);
                        startActivity(intent);
                    }
                });
    }


    /**
     * Only three entry IDs produce a status; every other entry gets null. Any exception while
     * reading login info falls back to the "not done" text.
     */
    private String getItemStatus(int itemId) {
        String status = null;
        switch (itemId) {
            case R.string.my_real:
                boolean isAuth = false;
                try {
                    LoginInfo loginInfo = LoginManager.getLoginInfo();
                    // The user counts as verified when the ID-card field is non-empty.
                    if (!TextUtils.isEmpty(loginInfo.userSimpleInfo.idCard)) {
                        isAuth = true;
                    }
                    status = isAuth ? "已实名" : "未实名";
                } catch (Exception ignore) {
                    status = "未实名";
                }
                break;
            case R.string.my_message:
                // 获取消息中心的数量
                if (unreadCount > 0) {
                    status = String.valueOf(unreadCount);
                } else {
                    status = null;
                }
                break;
            case R.string.my_info:
                try {
                    LoginInfo loginInfo = LoginManager.getLoginInfo();
                    boolean isCompleted = false; // 是否完善信息
                    // The nested if has no braces. An empty value keeps false, "0" gives "去完善",
                    // and any other value such as "1" gives "已完善".
                    if (!TextUtils.isEmpty(loginInfo.userSimpleInfo.isDataCompletion))
                        if (loginInfo.userSimpleInfo.isDataCompletion.equals("0"))
                            isCompleted = false;//未完善
                        else isCompleted = true; // 完善了
                    status = isCompleted ? "已完善" : "去完善";

                } catch (Exception ignore) {
                    status = "去完善";
                }
                break;
        }
        return status;
    }

    private void setupMenu() {
        // Index 0 is empty, so the first group is created with a blank heading.
        String titles[] = new String[]{"", "服务", "社交", "工具"};
        int menus1[] = new int[]{
                R.string.my_info,
                R.string.my_real,
                R.string.my_vip_card,
                R.string.my_message,
        };
        int menus2[] = new int[]{
                R.string.my_property,
                R.string.my_store,
                R.string.my_order,
                R.string.my_task_center,
        };
        int menus3[] = new int[]{
                R.string.my_commerce,
                R.string.my_release_topic,
                R.string.my_meeting,
                R.string.my_supply,
                R.string.my_follow,
        };
        int menus4[] = new int[]{
                R.string.set,
                R.string.my_help_center
        };
        // Each row is parallel to the matching menus array (lengths 4, 4, 5, 2). Adding an entry
        // without an icon would overflow the index in the inner loop.
        int menuIcons[][] = new int[][]{
                new int[]{
                        R.mipmap.icon_mine_info,
                        R.mipmap.icon_mine_real,
                        R.mipmap.icon_mine_vip,
                        R.mipmap.icon_mine_message,
                },
                new int[]{
                        R.mipmap.icon_mine_property,
                        R.mipmap.icon_mine_shop,
                        R.mipmap.icon_mine_order,
                        R.mipmap.icon_mine_integral,
                },
                new int[]{
                        R.mipmap.icon_mine_tribe,
                        R.mipmap.icon_mine_circle,
                        R.mipmap.icon_mine_meeting,
                        R.mipmap.ic_my_supply,
                        R.mipmap.ic_my_follow,
                },
                new int[]{
                        R.mipmap.icon_mine_setting,
                        R.mipmap.icon_mine_help
                },
        };

        List<MineItemModel> dataList = new ArrayList<>();
        MineItemModel userInfoItem = new MineItemModel(MineItemModel.TYPE_INFO);
        dataList.add(userInfoItem);
        int menusSet[][] = new int[][]{menus1, menus2, menus3, menus4};
        String status;
        // The bound 4 must match the sizes of titles, menusSet and menuIcons.
        for (int i = 0; i < 4; i++) {
            MineItemModel groupTitle = new MineItemModel(MineItemModel.TYPE_ITEM, titles[i]);
            for (int j = 0; j < menusSet[i].length; j++) {
                // 计算条目状态提示
                status = getItemStatus(menusSet[i][j]);
                MineGroupItem groupTitle2Item = new MineGroupItem(menusSet[i][j], menuIcons[i][j], status);
                groupTitle.addGroupItem(groupTitle2Item);
            }
            dataList.add(groupTitle);
        }
        // The final list has six items: header, four groups, and this bottom item.
        MineItemModel logoutItem = new MineItemModel(MineItemModel.TYPE_BOTTOM);
        dataList.add(logoutItem);

        // The first call sets up the layout manager and listener. Later calls swap in fresh
        // MineGroupItems that carry no shop tip, so updateShopTip is requested again to restore
        // it.
        if (mineAdapter == null) {
            mineList.setLayoutManager(new LinearLayoutManager(getContext()));
            mineAdapter = new MineAdapter(dataList, new ItemActionListener() {
                @Override
                public void onGuideRequested(View anchor) {
                    showGuide(anchor);
                }

                @Override
                public void onActivityResultRequested(Intent intent, int requestCode) {
                    // A tap that comes too soon after the previous one is dropped, so the same
                    // screen is not opened twice.
                    if (ClickThrottle.isFastClick()) return;
                    startActivityForResult(intent, requestCode);
                }

                @Override
                public void onLoginRequired() {
                    if (ClickThrottle.isFastClick()) return;
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    // The result of code 8 is handled in onActivityResult, which then starts the
                    // intent the login screen returns under "navigate_activity".
                    startActivityForResult(intent, 8);
                }

                @Override
                public void onOilingRequested() {
                    openOilingWeb();
                }
            });
            mineList.setAdapter(mineAdapter);
        } else {
            mineAdapter.setNewData(dataList);
            updateShopTip();
        }

    }

    /**
     * 设置是否显示新手引导
     */
    public void setShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
    }

    /**
     * A non-null anchor is always stored, even when no guide is due. The flag is cleared before
     * showing, so each setShowGuide(true) gives at most one display. onResume passes null to reuse
     * the stored anchor.
     */
    public void showGuide(View anchor) {
        if (anchor != null) {
            guideView = anchor;
            hasGuideView = true;
        }
        if (!showGuide) {
            return;
        }
        showGuide = false;
        // 显示新手引导
        NewbieGuide.with(this).setLabel("personal")
                .alwaysShow(!ApiConfig.getReleaseMode())
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(guideView).setEverywhereCancelable(false).setLayoutRes(R.layout.high_light_mine, R.id.btn_know)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view) {
                                // The tip image sits just below the anchor. For example, an anchor
                                // at window y 400 with height 120 gives a top margin of 520 px,
                                // and the right margin is 30 dp.
                                int location[] = new int[2];
                                guideView.getLocationInWindow(location);
                                ImageView tipImg = view.findViewById(R.id.img_tip);
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                                        tipImg.getLayoutParams();
                                layoutParams.setMargins(0,
                                        location[1] + guideView.getMeasuredHeight(), DensityUtil.dp2px(getActivity(),
                                                30.0F), 0);
                                tipImg.setLayoutParams(layoutParams);
                            }
                        }))
                .show();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_new_mine;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The login state is read once here; initData relies on it and refreshUserInfo updates it.
        loggedIn = LoginPrefs.isLogin(getContext());
        setDataLoadable(false);
    }

    private boolean firstLoad = true;

    @Override
    public void initData() {
        // The first logged-in call goes through loadUnreadCount, which ends in setupMenu. Later
        // calls rebuild at once with the cached count. Logged-out users go through
        // refreshUserInfo.
        if (loggedIn) {
            if (firstLoad) {
                firstLoad = false;
                loadUnreadCount();
            } else {
                setupMenu();
            }
        } else {
            refreshUserInfo();
        }
    }

    @Override
        public void initEvent() {
        refresh.setOnRefreshListener((new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refreshes login data and counts, and separately re-requests the shop tip.
                refreshUserInfo();
                updateShopTip();

            }
        }));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK, including cancel, is ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Intent realIntent = null;
        switch (requestCode) {
            case 100:
                //扫一扫
                if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
                    realIntent = new Intent(getContext(), CodeScanActivity.class);
                    realIntent.putExtra("scan_type", "all");
                }
                break;
            case 8:
                //处理登陆后要处理功能
                realIntent = data.getParcelableExtra("navigate_activity");
                break;
            case REQUEST_CODE_REFRESH_MINE:
            case REQUEST_CODE_REFRESH_ALT:
                //更新
                refreshUserInfo();
                break;
        }
        if (realIntent != null) {
            startActivity(realIntent);
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onMessage(EvenBusBean busBean) {
        super.onMessage(busBean);
        try {
            String busType = busBean.getBusType();
            // Only the "update_user" event rebuilds the menu from the stored login info;
            // exceptions are printed and not rethrown.
            if ("update_user".equals(busType)) {
                setupMenu();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // hasGuideView becomes true only after the adapter has reported an anchor, so a guide that
        // is still due is retried here.
        if (hasGuideView) {
            showGuide(null);
        }//提示
        // Every resume requests shop status again, so the store tip follows changes made on other
        // screens.
        updateShopTip();
    }


    /**
     * 获取消息数量
     */
    public void loadUnreadCount() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(MessageService.class).getMessageList(), this)
                .execute(new BaseResultCallback<MessageList>() {
                    @Override
                    public void onSuccess(MessageList response) {
                        // A null response leaves the menu as it is.
                        if (response != null) {
                            try {
                                // For example, 2 system and 5 tribe messages give 7. If either
                                // part is missing, the exception keeps the old count, and the menu
                                // is still rebuilt below.
                                int chatNum = response.system.count;
                                int messageNum = response.tribe.count;
                                unreadCount = chatNum + messageNum;
                            } catch (Exception ignore) {
                                ignore.printStackTrace();
                            }
                            setupMenu();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On failure the menu is still rebuilt, using the last known count.
                        if (refresh.isRefreshing())
                            refresh.finishRefresh();
                        setupMenu();
                    }

                });
    }

    /**
     * 获取店铺状态并更新"我的店铺"提示
     */
    public void updateShopTip() {

        // The request runs without a loading indicator and returns the shop status that supplies
        // the store tip text.
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(UserApiHolder.getUserApi().isDataCompletion(), this)
                .execute(new BaseResultCallback<ShopStatus>() {
                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(ShopStatus response) {
                        // If the adapter is not built yet, nothing is patched; the next setupMenu
                        // call requests the tip again.
                        if (mineAdapter == null || response == null || response.userinfo == null)
                            return;

                        List<MineItemModel> itemModels = mineAdapter.getData();

                        // Only the first "my store" entry is changed. The outer row containing it
                        // is notified, and the search then stops.
                        for (int i = 0; i < itemModels.size(); i++) {
                            List<MineGroupItem> mTitles = itemModels.get(i).getGroupItem();
                            if (mTitles == null || mTitles.isEmpty())
                                continue;
                            for (int j = 0; j < mTitles.size(); j++) {
                                MineGroupItem title = mTitles.get(j);
                                if (title == null || title.getNameId() != R.string.my_store)

                                    continue;
                                title.setTip(response.userinfo.corStatusMessage);
                                mineAdapter.notifyItemChanged(i);
                                return;
                            }

                        }
                    }

                });
    }

    /**
     * The count load always fires, so when logged in the menu can be rebuilt twice: once after the
     * count and once after login.
     */
    public void refreshUserInfo() {
        loadUnreadCount();
        loggedIn = LoginPrefs.isLogin(getContext());
        if (loggedIn) {
            //获取用户信息
            RequestBuilderImpl.create(getContext())
                    .setFlowable(LoginHelper.autoLogin(getContext()))
                    .execute(new BaseResultCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo loginInfo) {
                            // Stored before setupMenu because getItemStatus reads the verified and
                            // profile-complete flags from LoginManager.
                            LoginManager.setLoginInfo(loginInfo);
                            setupMenu();
                            //登录成功后登陆云信
                            LoginInfo info = loginInfo;
                            // After the login data is stored, the chat SDK is signed in with the
                            // chat ID and token from it.
                            NimUIKit.login(YunXinUtils.getYunXinLoginInfo(info.getYunXinId(), info.getYunXinToken()),
                                    new NimCallBack(loginInfo) {
                                    });
                            if (refresh.isRefreshing())
                                refresh.finishRefresh();
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtil.showText(e.getErrorMessage());
                            Throwable throwable = e.getThrowable();
                            // Only this exception type sends the user to the login screen with an
                            // error message. The new-task flag is set because the navigation is
                            // not started from an activity context here.
                            if (throwable instanceof ResponseMessageException) {
                                //需要登陆
                                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                        .build("/iacu/LoginActivity")
                                        .withBoolean("login_logout", true)
                                        .withBoolean("login_error", true)
                                        .withString("login_error_content", "登录信息失效，请重新登录!")
                                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .navigation();
                            }
                            //失败显示未登陆信息
                            setupMenu();
                            if (refresh.isRefreshing())
                                refresh.finishRefresh();
                        }

                    });
        } else {
            // When logged out, the menu is built from whatever login info remains, and the status
            // texts fall back to their defaults.
            setupMenu();
            if (refresh.isRefreshing())
                refresh.finishRefresh();
        }
    }

    /**
     * Callbacks that MineAdapter uses to ask the fragment to show the guide, start an activity for
     * a result, open login, or open the fuel page.
     */
    public interface ItemActionListener {
        void onGuideRequested(View anchor);

        void onActivityResultRequested(Intent intent, int requestCode);

        void onLoginRequired();

        void onOilingRequested();
    }

}
