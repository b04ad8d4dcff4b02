/*
 * Shows the user's followed supply and demand entries in a paged, pull-to-refresh list, and lets
 * each entry be shared, opened, chatted about or unfollowed. init wires the list callbacks and
 * calls loadFollowList, which sends followParam and listParam and uses the refresh and load-more
 * state to decide whether to replace or append the page. Item clicks store the tapped row in
 * selectedItem and position. The share sheet, the chat, the unfollow dialog and onActivityResult
 * all read those fields later, so a click must come before any of them. A bus event carrying
 * REFRESH_EVENT_TYPE reloads the list from the first page.
 */
package com.dorrivel.iacu.ui.activity.supply;

import skin.support.content.res.SkinCompatResources;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.session.extension.SupplyInfoAttachment;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.MyFollowAdapter;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.ui.view.ShareDialog;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.AppConfig;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.bean.SupplyDemandInfoBean;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.param.AttentionFocusParam;
import com.dorrivel.lib.param.GetMyFollowSupplyDemand;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.ItemDecorationList;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseDynamicsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import skin.support.widget.SkinCompatSupportable;

public class MyFollowSupplyDemandActivity extends BaseActivity implements
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener,
        ShareDialog.ShareListener, SkinCompatSupportable {

    /**
     * Bus type compared in onMessage. Posting an EvenBusBean with this type makes the screen
     * reload from page one. It is public, so code outside this class can reference it.
     */
    public static final String REFRESH_EVENT_TYPE = "EVENT_REFRESH_ui.activity.supply.MyFollowSupplyDemandActivity";
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the rows shown. loadFollowList replaces or appends its data, and its isLoading state
     * tells onSuccess whether a load-more request is pending.
     */
    private MyFollowAdapter adapter = new MyFollowAdapter();
    /**
     * Built on the first share click and reused afterwards. This activity is its listener, so
     * every pick arrives in onShare.
     */
    private ShareDialog actionSheet;

    /**
     * Row last clicked. onShare, onActivityResult and cancelFollow all read it, so each of them
     * depends on an earlier click having set it.
     */
    private SupplyDemandInfoBean.ListdateBean selectedItem;
    /**
     * Built once and reused. Its positive button runs confirmCancelFollow, which acts on whatever
     * row selectedItem holds at that moment.
     */
    private MessageDialog cancelConfirmDialog;

    /**
     * Serialized to JSON for every list request.
     */
    private GetMyFollowSupplyDemand followParam = new GetMyFollowSupplyDemand();
    /**
     * Paging state: onRefresh resets it, onLoadMoreRequested advances it, and a failed load-more
     * steps it back.
     */
    private ListParams listParam = new ListParams();
    /**
     * Reused for every unfollow request; cancelFollow overwrites its fields before each call.
     */
    private AttentionFocusParam attentionParam = new AttentionFocusParam();

    /**
     * Adapter index of the clicked row. cancelFollow removes the row at this index once the server
     * confirms.
     */
    private int position;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_follow_supply_demand;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void applySkin() {

    }

    // Pull-to-refresh: reload from the first page
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting before the call makes the request ask for the first page. onSuccess then
        // replaces the list, either through its refreshing branch or, when this is called from
        // onMessage without a pull, through its default branch.
        listParam.resetPage();
        loadFollowList();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("我的关注");
        // Takes the status bar colour from the current skin's primary colour.
        setStatusToolbarColor(SkinCompatResources.getInstance().getColorStateList(R.color.app_primary).getDefaultColor());

        smartRefreshLayout.setOnRefreshListener(this);
        // Binding to recyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);

        recyclerView.addItemDecoration(new ItemDecorationList(
                this,
                R.drawable.item_decoration_gray));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // First load: the layout is not refreshing and the adapter is not loading, so onSuccess
        // takes its default branch and sets the data.
        loadFollowList();
    }

    // Clicks on the menu buttons inside a list item
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the switch so the menu actions, and the callbacks they trigger later, all
        // see this row.
        this.position = position;
        selectedItem = (SupplyDemandInfoBean.ListdateBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tvMenu0:
                if (actionSheet == null) {
                    actionSheet = new ShareDialog(this);
                    actionSheet.setShareListener(this);
                }
                actionSheet.show();
                break;
            case R.id.tvMenu1:
                // Opens a one-to-one chat with the account of the row's publisher.
                NimUIKit.startP2PSession(this, selectedItem.accid);
                break;
            case R.id.tvMenu2:
                if (cancelConfirmDialog == null) {
                    cancelConfirmDialog = new MessageDialog.Builder(ActivityStack.getInstance().getTopActivity())
                            .setTitle("提示")
                            .setMessage("确定取消关注？")
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .setPositiveButton("确定", (dialog, which) -> confirmCancelFollow(dialog, which))
                            .create();
                }
                cancelConfirmDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns here without sending anything.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Serialized from selectedItem, which still holds the row whose share sheet launched the
        // picker.
        String json = JsonUtil.toJson(selectedItem);
        // Request codes as passed to NimUIKit.startContactSelector in onShare
        switch (requestCode) {
            case 300:
                if (TextUtils.isEmpty(json)) {
                    return;
                }

                // RESULT_DATA and RESULT_TYPE are read as parallel lists: the i-th type says
                // whether the i-th id is a person (1) or a team (2), and any other type is
                // skipped. For example, ids [a, b] with types [1, 2] send to a as P2P and to b as
                // Team.
                ArrayList<String> contactIds = data.getStringArrayListExtra("RESULT_DATA");
                ArrayList<Integer> typeArrayList = data.getIntegerArrayListExtra("RESULT_TYPE");
                if (contactIds != null && !contactIds.isEmpty()) {
                    // One attachment is built and sent to every picked id.
                    SupplyInfoAttachment attachment = new SupplyInfoAttachment();
                    attachment.setData(JSON.parseObject(json));
                    for (int i = 0; i < contactIds.size(); i++) {
                        String id = contactIds.get(i);
                        int type = typeArrayList.get(i);
                        if (type == 1) {
                            IMMessage message = MessageBuilder.createCustomMessage(id, SessionTypeEnum.P2P, attachment);
                            NIMSDK.getMsgService().sendMessage(message, true);
                            // A session is opened after every send here, not once at the end as in
                            // the 400 and 500 cases.
                            NimUIKit.startP2PSession(this, id);

                        } else if (type == 2) {
                            IMMessage message = MessageBuilder.createCustomMessage(id, SessionTypeEnum.Team, attachment);
                            NIMSDK.getMsgService().sendMessage(message, true);
                            NimUIKit.startTeamSession(this, id);
                        }
                    }
                }
                break;

            case 400:
                ArrayList<String> buddyAccid = data.getStringArrayListExtra("RESULT_DATA");
                if (buddyAccid != null && !buddyAccid.isEmpty()) {
                    SupplyInfoAttachment attachment = new SupplyInfoAttachment();
                    attachment.setData(JSON.parseObject(json));
                    for (String id : buddyAccid) {
                        IMMessage message = MessageBuilder.createCustomMessage(id, SessionTypeEnum.P2P, attachment);
                        NIMSDK.getMsgService().sendMessage(message, true);
                    }
                    // Only the last picked buddy's chat is opened; for example, picks [a, b, c]
                    // send three messages and open the chat with c.
                    NimUIKit.startP2PSession(this, buddyAccid.get(buddyAccid.size() - 1));
                }
                break;

            case 500:
                ArrayList<String> groupTid = data.getStringArrayListExtra("RESULT_DATA");
                if (groupTid != null && !groupTid.isEmpty()) {
                    SupplyInfoAttachment attachment = new SupplyInfoAttachment();
                    attachment.setData(JSON.parseObject(json));
                    for (String id : groupTid) {
                        IMMessage message = MessageBuilder.createCustomMessage(id, SessionTypeEnum.Team, attachment);
                        NIMSDK.getMsgService().sendMessage(message, true);
                    }
                    // As with buddies, every team gets the message but only the last team's
                    // session is opened.
                    NimUIKit.startTeamSession(this, groupTid.get(groupTid.size() - 1));
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_my_follow_supply_demand, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.position = position;
        selectedItem = (SupplyDemandInfoBean.ListdateBean) adapter.getItem(position);
        // Opens the row's url through the same routed web screen used for the release link.
        ARouter.getInstance().build("/iacu/SupplyH5Activity").withString("extra_link", selectedItem.url).navigation();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; onError steps it back if the request fails.
        listParam.nextPage();
        loadFollowList();
    }

    @Override
    public void onMessage(EvenBusBean event) {
        // Calling equals on the constant means a null bus type simply fails to match instead of
        // throwing.
        if ((REFRESH_EVENT_TYPE).equals(event.getBusType())) {
            onRefresh(smartRefreshLayout);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The release menu item opens the release link from AppConfig in the routed web screen.
        if (item.getItemId() == R.id.iRelease) {
            ARouter.getInstance().build("/iacu/SupplyH5Activity")
                    .withString("extra_link", AppConfig.getReleaseSupplyLink())
                    .navigation();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * type is the code picked in ShareDialog. The two WeChat codes share a web page with target 0 and 1.
     * 300/400/500 open a contact picker whose request code equals the type, and onActivityResult
     * handles it. 600 forwards the item to ReleaseDynamicsActivity.
     */
    @Override
    public void onShare(Dialog dialog, int type) {
        // Round-tripping selectedItem through JSON into an attachment lets every share target read
        // url, title, content and image through the same getters.
        String json = JsonUtil.toJson(selectedItem);
        SupplyInfoAttachment attachment = new SupplyInfoAttachment();
        attachment.setData(JSON.parseObject(json));
        switch (type) {
            case ShareDialog.SHARE_WEIXIN_FRIEND:
                // Loads the share image as a 100 by 100 bitmap. On failure, the bundled default
                // image is sent instead, so the share still goes out.
                ImageLoader.withContext(getApplicationContext())
                        .asBitmap()
                        .load(attachment.getShareImg())
                        .into(new SimpleTarget<Bitmap>(100, 100) {

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                ShareHelper.sendWebpageToWeChat(
                                        0,
                                        attachment.getUrl(),
                                        attachment.getTitle(),
                                        attachment.getContent(),
                                        BitmapFactory.decodeResource(getResources(), R.mipmap.default_img_small), "");
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                ShareHelper.sendWebpageToWeChat(
                                        0,
                                        attachment.getUrl(),
                                        attachment.getTitle(),
                                        attachment.getContent(),
                                        resource, "");
                            }
                        });
                break;
            case ShareDialog.SHARE_WEIXIN_CIRCLE:
                // Same flow as the case above, with target 1 instead of 0.
                ImageLoader.withContext(getApplicationContext())
                        .asBitmap()
                        .load(attachment.getShareImg())
                        .into(new SimpleTarget<Bitmap>(100, 100) {

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                ShareHelper.sendWebpageToWeChat(
                                        1,
                                        attachment.getUrl(),
                                        attachment.getTitle(),
                                        attachment.getContent(),
                                        BitmapFactory.decodeResource(getResources(), R.mipmap.default_img_small), "");
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                ShareHelper.sendWebpageToWeChat(
                                        1,
                                        attachment.getUrl(),
                                        attachment.getTitle(),
                                        attachment.getContent(),
                                        resource, "");
                            }
                        });
                break;
            case ShareDialog.SHARE_CHAT_LIST:
                ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                // The picker allows at most 9 contacts per share.
                option.maxSelectNum = 9;
                option.title = "聊天列表";
                option.type = ContactSelectActivity.ContactSelectType.RECENT_CONTACTS;
                // The request code must match the 300 case in onActivityResult, which sends the
                // item to the picked ids.
                NimUIKit.startContactSelector(this, option, 300);
                break;

            case ShareDialog.SHARE_CONTACTS_FRIEND:
                option = new ContactSelectActivity.Option();
                option.maxSelectNum = 9;
                option.title = "通讯录好友";
                option.type = ContactSelectActivity.ContactSelectType.BUDDY;
                NimUIKit.startContactSelector(this, option, 400);
                break;
            case ShareDialog.SHARE_CONTACTS_GROUP:
                option = new ContactSelectActivity.Option();
                option.maxSelectNum = 9;
                option.title = "通讯录群组";
                option.type = ContactSelectActivity.ContactSelectType.TEAM;
                NimUIKit.startContactSelector(this, option, 500);
                break;
            case ShareDialog.SHARE_TRIBES_CIRCLE:
                // Forwards the attachment's id, image, title and url, plus this class's simple
                // name, as extras.
                Intent it = new Intent(this, ReleaseDynamicsActivity.class);
                it.putExtra("page_release", "home");
                it.putExtra("EXTRA_ARTICLE_ID", attachment.getId());
                it.putExtra("EXTRA_ARTICLE_IMAGE", attachment.getShareImg());
                it.putExtra("EXTRA_ARTICLE_TITLE", attachment.getTitle());
                it.putExtra("EXTRA_ARTICLE_URL", attachment.getUrl());
                it.putExtra("EXTRA_SHARE_TYPE", 8);
                it.putExtra("EXTRA_COME_FROM", MyFollowSupplyDemandActivity.class.getSimpleName());
                startActivity(it);
                break;
        }
    }

    private void loadFollowList() {
        // Both params are sent as JSON strings. The callback chooses what to do from the layout
        // and adapter state at the time the response arrives.
        RequestBuilderImpl.create(this)
                .bindWithLoading(UserApiHolder.getUserApi()
                        .getMyFollowSupplyDemand(JsonUtil.toJson(followParam), JsonUtil.toJson(listParam)), this)
                .subscribe(new BaseResultCallback<SupplyDemandInfoBean>() {
                    @Override
                    public void onSuccess(SupplyDemandInfoBean result) {
                        // Three cases. A pending refresh is finished and its data replaces the
                        // list. A pending load-more appends its data and is marked complete.
                        // Anything else, such as the first load or an event reload, replaces the
                        // list. A null result or list leaves the rows unchanged, but the refresh
                        // or load-more still ends.
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                            if (result != null && result.listdate != null) {
                                adapter.setNewData(result.listdate);
                            }
                        } else if (adapter.isLoading()) {
                            if (result != null && result.listdate != null) {
                                adapter.addData(result.listdate);
                            }
                            adapter.loadMoreComplete();
                        } else {
                            if (result != null && result.listdate != null) {
                                adapter.setNewData(result.listdate);
                            }
                        }

                        // Fewer than 10 rows marks the last page, and load-more stops. For
                        // example, 7 rows end paging. Exactly 10 rows keep it on, so the next
                        // request may return 0 rows, which then ends it.
                        if (result != null && result.listdate != null && result.listdate.size() < 10) {
                            adapter.loadMoreEnd();
                        }

                        // Runs after every success, so an empty first page or the last row gone
                        // shows the empty view.
                        ViewHelper.showEmptyView(MyFollowSupplyDemandActivity.this, adapter);
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        // On failure a toast is shown and the list is unchanged. The pending refresh
                        // or load-more ends; a failed load-more steps the page back, so the next one
                        // asks for it again.
                        ToastUtil.showText(error.getErrorMessage());
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        } else if (adapter.isLoading()) {
                            // Undoes the increment from onLoadMoreRequested, so a retry asks for
                            // the same page.
                            listParam.currPage--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void cancelFollow() {
        // Both fields are set on each call, so values from an earlier unfollow never carry over.
        attentionParam.type = "0";
        attentionParam.needid = selectedItem.id;
        RequestBuilderImpl.create(this)
                .bindWithLoading(UserApiHolder.getUserApi()
                        .attentionFocus(JsonUtil.toJson(attentionParam)), this)
                .subscribe(new BaseResultCallback<Object>() {
                    @Override
                    public void onError(RequestResultException error) {
                        ToastUtil.showText(error.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(Object result) {
                        ToastUtil.showText("已取消关注");
                        // The row is removed only after the server succeeds; on error the list
                        // stays as it was.
                        adapter.remove(position);
                        ViewHelper.showEmptyView(MyFollowSupplyDemandActivity.this, adapter);
                    }
                });
    }

    private void confirmCancelFollow(DialogInterface dialog, int which) {
        // The dialog is dismissed before the request is sent, and the request result is reported
        // by toast.
        dialog.dismiss();
        cancelFollow();
    }
}
