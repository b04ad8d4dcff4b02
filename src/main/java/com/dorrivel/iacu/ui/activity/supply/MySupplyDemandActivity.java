/*
 * Shows the user's own supply and demand posts in a paged list with pull-to-refresh, and lets each
 * row be opened, shared or deleted. init wires the listeners and makes the first loadSupplyList
 * call. onRefresh and onLoadMoreRequested move the page in listParams before reloading, and the
 * load callback checks which of the two is running to decide between replacing and appending rows.
 * Row taps store selectedItem and selectedPosition, which delete, share and onActivityResult read
 * later, so those paths assume a tap came first. Sharing to chat opens a contact picker with
 * request code 300, 400 or 500, and onActivityResult sends the stored item to the picked targets
 * as a custom instant message.
 */
package com.dorrivel.iacu.ui.activity.supply;

import skin.support.content.res.SkinCompatResources;
import android.app.Activity;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.session.extension.SupplyInfoAttachment;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.MySupplyAdapter;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.ui.view.ShareDialog;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.AppConfig;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.bean.SupplyDemandInfoBean;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.param.DeleteSupplyDemandParam;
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
import java.util.List;

import skin.support.widget.SkinCompatSupportable;

/**
 * 描述: 我的供需
 */
public class MySupplyDemandActivity extends BaseActivity implements OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener,
        ShareDialog.ShareListener,
        SkinCompatSupportable {
    /**
     * Bus type that onMessage answers by reloading the list from the first page.
     */
    public static final String REFRESH_EVENT_TAG = "EVENT_REFRESH_ui.activity.supply.MySupplyDemandActivity";

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the rows shown in recyclerView and drives its load-more footer through
     * setOnLoadMoreListener, loadMoreComplete, loadMoreFail and loadMoreEnd.
     */
    private MySupplyAdapter adapter = new MySupplyAdapter();
    /**
     * Paging state sent as JSON with every list request; resetPage, nextPage and the decrement in
     * the error callback are the only places that change it here.
     */
    private ListParams listParams = new ListParams();

    /**
     * Reused for every delete; only supplyid is set before each request.
     */
    private DeleteSupplyDemandParam deleteParams = new DeleteSupplyDemandParam();

    /**
     * Row from the last tap, set by both click handlers, so a later delete or share acts on
     * whichever row was tapped most recently.
     */
    private SupplyDemandInfoBean.ListdateBean selectedItem;
    /**
     * Adapter index of selectedItem, used to drop the row locally once the server confirms the
     * delete.
     */
    private int selectedPosition;

    /**
     * Built on the first delete tap and reused afterwards.
     */
    private MessageDialog confirmDialog;

    /**
     * Sends the delete for selectedItem.id. On success it removes the row at selectedPosition
     * instead of reloading the page, then updates the empty view in case that was the last row. On
     * error it only shows the message, and the list is left unchanged.
     */
    private void deleteSupply() {
        deleteParams.supplyid = selectedItem.id;

        RequestBuilderImpl.create(this)
                .bindWithLoading(UserApiHolder.getUserApi().deleteSupplyDemand(JsonUtil.toJson(deleteParams)), this)
                .subscribe(new BaseResultCallback<Object>() {

                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.showText("删除成功");

                        adapter.remove(selectedPosition);
                        ViewHelper.showEmptyView(MySupplyDemandActivity.this, adapter);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * Requests the page described by listParams, with a loading indicator bound to this activity.
     */
    private void loadSupplyList() {
        RequestBuilderImpl.create(this)
                .bindWithLoading(UserApiHolder.getUserApi().getMyInformation(JsonUtil.toJson(listParams)), this)
                .subscribe(new BaseResultCallback<SupplyDemandInfoBean>() {
                    @Override
                    public void onSuccess(SupplyDemandInfoBean supplyInfoBeanList) {
                        // The branch follows the UI state. An active pull-refresh stops its
                        // spinner and replaces the rows. An active load-more appends the rows and
                        // closes the footer. Otherwise, as on the first call from init, the rows
                        // are replaced. In every branch a null body or null list leaves the rows
                        // as they were.
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                            if (supplyInfoBeanList != null && supplyInfoBeanList.listdate != null)
                                adapter.setNewData(supplyInfoBeanList.listdate);
                        } else if (adapter.isLoading()) {
                            if (supplyInfoBeanList != null && supplyInfoBeanList.listdate != null)
                                adapter.addData(supplyInfoBeanList.listdate);
                            adapter.loadMoreComplete();
                        } else {
                            if (supplyInfoBeanList != null && supplyInfoBeanList.listdate != null)
                                adapter.setNewData(supplyInfoBeanList.listdate);
                        }

                        // A page with fewer than 10 rows, for example 7, is taken as the last one
                        // and load-more is switched off. A page of exactly 10 keeps it on, so the
                        // next scroll asks for another page. A null list does not end paging.
                        if (supplyInfoBeanList != null &&
                                supplyInfoBeanList.listdate != null &&
                                supplyInfoBeanList.listdate.size() < 10) {
                            adapter.loadMoreEnd();
                        }

                        // Runs after every success so that a first load or refresh returning no
                        // rows shows the empty view.
                        ViewHelper.showEmptyView(MySupplyDemandActivity.this, adapter);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        // After a failed refresh only the spinner is stopped. After a failed
                        // load-more, currPage is stepped back to undo the nextPage call in
                        // onLoadMoreRequested, so a retry asks for the same page again. A failed
                        // first load only shows the toast.
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        } else if (adapter.isLoading()) {
                            listParams.currPage--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Handler for the dialog's positive button: it closes the dialog before sending the delete.
     */
    private void confirmDelete(DialogInterface dialog, int which) {
        dialog.dismiss();

        deleteSupply();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the page first makes the reload fetch the first page, and loadSupplyList sees
        // isRefreshing and replaces the list.
        listParams.resetPage();
        loadSupplyList();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("我的供需");

        // Tints the status bar and toolbar with the primary color from the current skin's
        // resources.
        setStatusToolbarColor(SkinCompatResources.getInstance().getColorStateList(R.color.app_primary).getDefaultColor());

        // Listeners are registered before the adapter is attached and before the first load, so
        // the first response already sees the load-more and click wiring in place.
        smartRefreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);

        recyclerView.addItemDecoration(new ItemDecorationList(this, R.drawable.item_decoration_gray));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        loadSupplyList();
    }

    /**
     * Position and item are stored before the switch because the share dialog, the delete
     * confirmation and onActivityResult all read them later. The share dialog and confirm dialog
     * are cached, so each tap reuses them, and the current selection decides what they act on.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        selectedItem = (SupplyDemandInfoBean.ListdateBean) adapter.getItem(position);

        switch (view.getId()) {
            case R.id.tvMenu0:
                if (moreMenuDialog == null) {
                    moreMenuDialog = new ShareDialog(this);
                    moreMenuDialog.setShareListener(this);
                }

                moreMenuDialog.show();
                break;
            case R.id.tvMenu1:
                // Opens the web page for this item, built from its id.
                ARouter.getInstance().build("/iacu/SupplyH5Activity")
                        .withString("extra_link", AppConfig.getSupplyLink(selectedItem.id))
                        .navigation();
                break;
            case R.id.tvMenu2:
                if (confirmDialog == null) {
                    // The positive button goes through confirmDelete, which reads selectedItem
                    // when pressed, not when the dialog was built.
                    confirmDialog = new MessageDialog.Builder(ActivityStack.getInstance().getTopActivity())
                            .setTitle("提示")
                            .setMessage("确定删除？")
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .setPositiveButton("确定", (dialog, which) -> confirmDelete(dialog, which))
                            .create();
                }

                confirmDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_supply_demand;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_my_supply_demand, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * A plain row tap opens the item's own url in the web activity and also updates the selection.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        selectedItem = (SupplyDemandInfoBean.ListdateBean) adapter.getItem(position);

        ARouter.getInstance().build("/iacu/SupplyH5Activity")
                .withString("extra_link", selectedItem.url)
                .navigation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are cancelled or otherwise not OK are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;

        List<String> targets;
        String lastAccount = null;

        // The selected item is serialized once. Each branch parses it into a fresh
        // SupplyInfoAttachment, which is the custom payload sent.
        String supplyJson = JsonUtil.toJson(selectedItem);

        switch (requestCode) {
            case 300:
                if (TextUtils.isEmpty(supplyJson)) return;

                String target;

                // Recent contacts can mix people and teams, so RESULT_TYPE gives, at each index,
                // the kind of the id at the same index in RESULT_DATA. Types other than 1 or 2 are
                // skipped.
                ArrayList<String> select = data.getStringArrayListExtra("RESULT_DATA");
                ArrayList<Integer> selectFrom = data.getIntegerArrayListExtra("RESULT_TYPE");

                if (select == null || select.isEmpty()) return;

                SupplyInfoAttachment sa = new SupplyInfoAttachment();
                sa.setData(JSON.parseObject(supplyJson));

                for (int i = 0; i < select.size(); i++) {
                    target = select.get(i);
                    int type = selectFrom.get(i);
                    // 1: 好友，2: 群组
                    if (type == 1) {
                        // Every send is followed by opening that chat session, so picking three
                        // targets opens three sessions in turn.
                        IMMessage message = MessageBuilder.createCustomMessage(target, SessionTypeEnum.P2P, sa);
                        NIMSDK.getMsgService().sendMessage(message, true);
                        NimUIKit.startP2PSession(this, target);
                    } else if (type == 2) {
                        IMMessage message = MessageBuilder.createCustomMessage(target, SessionTypeEnum.Team, sa);
                        NIMSDK.getMsgService().sendMessage(message, true);
                        NimUIKit.startTeamSession(this, target);
                    }
                }

                break;
            case 400:
                // Friends picker: the item is sent to every account, then only the last account's
                // chat is opened. The non-empty check ensures lastAccount is set by then.
                targets = data.getStringArrayListExtra("RESULT_DATA");
                if (targets == null || targets.isEmpty()) return;

                SupplyInfoAttachment at = new SupplyInfoAttachment();
                at.setData(JSON.parseObject(supplyJson));
                for (String account : targets) {
                    lastAccount = account;
                    IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, at);
                    NIMSDK.getMsgService().sendMessage(message, true);
                }
                // 打开最后一个会话
                NimUIKit.startP2PSession(this, lastAccount);
                break;
            case 500:
                // Team picker: works like the friends branch, but with team sessions.
                targets = data.getStringArrayListExtra("RESULT_DATA");
                if (targets == null || targets.isEmpty()) return;

                SupplyInfoAttachment at1 = new SupplyInfoAttachment();
                at1.setData(JSON.parseObject(supplyJson));
                for (String account : targets) {
                    lastAccount = account;
                    IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.Team, at1);
                    NIMSDK.getMsgService().sendMessage(message, true);
                }
                // 打开最后一个会话
                NimUIKit.startTeamSession(this, lastAccount);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before loading. loadSupplyList sees adapter.isLoading and appends the
        // rows.
        listParams.nextPage();
        loadSupplyList();
    }

    @Override
    public void onMessage(EvenBusBean message) {
        // Matching events take the same path as a pull-to-refresh, with a page reset and reload.
        // Other bus types are ignored.
        if (REFRESH_EVENT_TAG.equals(message.getBusType())) {
            onRefresh(smartRefreshLayout);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the web page for releasing a new post. Every item still goes on to the base
            // implementation.
            case R.id.iRelease:
                ARouter.getInstance().build("/iacu/SupplyH5Activity")
                        .withString("extra_link", AppConfig.getReleaseSupplyLink())
                        .navigation();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Created lazily in onItemChildClick and then kept for later taps.
     */
    private ShareDialog moreMenuDialog;

    @Override
    public void onShare(Dialog dialog, int id) {
        // The item is converted into an attachment here so that every share target reads url,
        // title, content, image and id through the same getters.
        String supplyJson = JsonUtil.toJson(selectedItem);

        SupplyInfoAttachment attachment = new SupplyInfoAttachment();
        attachment.setData(JSON.parseObject(supplyJson));
        switch (id) {
            // The two WeChat ids differ only in the first argument passed to sendWebpageToWeChat, 0
            // or 1.
            case ShareDialog.SHARE_WEIXIN_FRIEND:
                // The share image is loaded as a 100 by 100 bitmap. If loading fails, the bundled
                // default_img_small is used instead, so the share is still sent either way.
                ImageLoader.withContext(getApplicationContext())
                        .asBitmap()
                        .load(attachment.getShareImg())
                        .into(new SimpleTarget<Bitmap>(100, 100) {
                            @Override
                            public void onLoadFailed(@Nullable Drawable placeholder) {
                                ShareHelper.sendWebpageToWeChat(
                                        0,
                                        attachment.getUrl(),
                                        attachment.getTitle(),
                                        attachment.getContent(),
                                        BitmapFactory.decodeResource(getResources(),
                                                R.mipmap.default_img_small),
                                        "");
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                ShareHelper.sendWebpageToWeChat(
                                        0,
                                        attachment.getUrl(),
                                        attachment.getTitle(),
                                        attachment.getContent(),
                                        resource,
                                        "");
                            }
                        });
                break;
            case ShareDialog.SHARE_WEIXIN_CIRCLE:
                ImageLoader.withContext(getApplicationContext())
                        .asBitmap()
                        .load(attachment.getShareImg())
                        .into(new SimpleTarget<Bitmap>(100, 100) {
                            @Override
                            public void onLoadFailed(@Nullable Drawable placeholder) {
                                ShareHelper.sendWebpageToWeChat(1,
                                        attachment.getUrl(),
                                        attachment.getTitle(),
                                        attachment.getContent(),
                                        BitmapFactory.decodeResource(getResources(),
                                                R.mipmap.default_img_small),
                                        "");
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                ShareHelper.sendWebpageToWeChat(1,
                                        attachment.getUrl(),
                                        attachment.getTitle(),
                                        attachment.getContent(),
                                        resource,
                                        "");
                            }
                        });
                break;
            case ShareDialog.SHARE_CHAT_LIST: // 聊天列表
                // All three chat options allow up to 9 selections. The request code tells
                // onActivityResult which branch to run: 300 for recent chats, 400 for friends, 500
                // for teams.
                ContactSelectActivity.Option oCommunicationListOption = new ContactSelectActivity.Option();
                oCommunicationListOption.maxSelectNum = 9;
                oCommunicationListOption.title = "聊天列表";
                oCommunicationListOption.type = ContactSelectActivity.ContactSelectType.RECENT_CONTACTS;
                NimUIKit.startContactSelector(MySupplyDemandActivity.this, oCommunicationListOption, 300);
                break;
            case ShareDialog.SHARE_CONTACTS_FRIEND: // 通讯录好友
                ContactSelectActivity.Option oContactOption = new ContactSelectActivity.Option();
                oContactOption.maxSelectNum = 9;
                oContactOption.title = "通讯录好友";
                oContactOption.type = ContactSelectActivity.ContactSelectType.BUDDY;
                NimUIKit.startContactSelector(MySupplyDemandActivity.this, oContactOption, 400);
                break;
            case ShareDialog.SHARE_CONTACTS_GROUP: // 通讯录群组
                ContactSelectActivity.Option oIMTeamOption = new ContactSelectActivity.Option();
                oIMTeamOption.maxSelectNum = 9;
                oIMTeamOption.title = "通讯录群组";
                oIMTeamOption.type = ContactSelectActivity.ContactSelectType.TEAM;
                NimUIKit.startContactSelector(MySupplyDemandActivity.this, oIMTeamOption, 500);
                break;
            case ShareDialog.SHARE_TRIBES_CIRCLE: // 发布动态
                // Hands the item's id, image, title and url to ReleaseDynamicsActivity, together
                // with share type 8 and this class's simple name as its origin.
                Intent intent = new Intent(this, ReleaseDynamicsActivity.class);
                intent.putExtra("page_release", "home");
                intent.putExtra("EXTRA_ARTICLE_ID", attachment.getId());
                intent.putExtra("EXTRA_ARTICLE_IMAGE", attachment.getShareImg());
                intent.putExtra("EXTRA_ARTICLE_TITLE", attachment.getTitle());
                intent.putExtra("EXTRA_ARTICLE_URL", attachment.getUrl());
                intent.putExtra("EXTRA_SHARE_TYPE", 8);
                intent.putExtra("EXTRA_COME_FROM", MySupplyDemandActivity.class.getSimpleName());

                startActivity(intent);
                break;
        }
    }

    @Override
    public void applySkin() {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
