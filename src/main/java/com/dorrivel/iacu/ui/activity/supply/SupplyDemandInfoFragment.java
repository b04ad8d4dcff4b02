/*
 * Shows one paged list of supply and demand entries filtered by the type argument, and lets the
 * user share, chat about or follow an entry. loadData sends demandParam and listParams to
 * getInformation; pull-to-refresh resets the page and load-more advances it, and the success
 * callback chooses between replacing and appending by checking which of the two is in progress.
 * Row taps and row buttons set selectedItem, which onShare and the later onActivityResult both
 * serialize into a SupplyInfoAttachment, so sharing relies on selectedItem still being the row
 * that opened the dialog. An event bus message tagged EVENT_REFRESH_ACTION refreshes the matching
 * list and the "0" list.
 */
package com.dorrivel.iacu.ui.activity.supply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.dorrivel.iacu.adapter.SupplyInfoAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.ui.view.ShareDialog;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.SupplyDemandInfoBean;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.param.AttentionFocusParam;
import com.dorrivel.lib.param.GetSupplyDemandInfoParam;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.ItemDecorationList;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseDynamicsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SupplyDemandInfoFragment extends BaseFragment implements OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, ShareDialog.ShareListener {
    /**
     * Bundle key under which newInstance stores the list type read in init.
     */
    private static final String EXTRA_TYPE_KEY = "extra_type";
    /**
     * Event bus type for refresh requests; onMessage compares the event's message with the list
     * type.
     */
    public static final String EVENT_REFRESH_ACTION = "EVENT_REFRESH_ui.activity.supply.SupplyDemandInfoFragment";

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * One adapter for the fragment's lifetime, also read by the request callbacks to decide
     * replace or append.
     */
    private SupplyInfoAdapter adapter = new SupplyInfoAdapter();
    /**
     * type is set once from the arguments in init and sent with every page request.
     */
    private GetSupplyDemandInfoParam demandParam = new GetSupplyDemandInfoParam();
    /**
     * Paging state shared by refresh, load-more and the error rollback in loadData.
     */
    private ListParams listParams = new ListParams();
    /**
     * Reused for every follow request; toggleAttention overwrites both fields before each call.
     */
    private AttentionFocusParam focusParam = new AttentionFocusParam();
    /**
     * The row last tapped or clicked; read later by onShare and onActivityResult, which run after
     * the dialog or selector returns.
     */
    private SupplyDemandInfoBean.ListdateBean selectedItem;
    /**
     * Created on first share and reused afterwards.
     */
    private ShareDialog shareDialog;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_supply_info;
    }

    @Override
    public boolean isRegisterEventBus() {
        // Opts in to event bus delivery, which onMessage depends on.
        return true;
    }

    /**
     * The type travels in the arguments bundle, so a fragment recreated by the system still knows
     * which list to load.
     */
    public static SupplyDemandInfoFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE_KEY, type);
        SupplyDemandInfoFragment fragment = new SupplyDemandInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        smartRefreshLayout.setOnRefreshListener(this);
        // Binding load-more to the RecyclerView makes scrolling to the end call
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);

        recyclerView.addItemDecoration(new ItemDecorationList(getContext(),
                                              R.drawable.item_decoration_gray
        ));

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Requires creation through newInstance; without arguments getArguments returns null here.
        demandParam.type = getArguments().getString(EXTRA_TYPE_KEY);
        // The first load runs while neither refreshing nor loading more, so its result takes the
        // last replace branch in loadData.
        loadData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the switch because the share flow reads it only after the dialog and the
        // contact selector return.
        selectedItem = (SupplyDemandInfoBean.ListdateBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tvMenu0: {
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(getContext());
                    shareDialog.setShareListener(this);
                }
                shareDialog.show();
                break;
            }
            case R.id.tvMenu1: {
                // Opens a one-to-one chat with the entry's publisher account.
                NimUIKit.startP2PSession(getContext(), selectedItem.accid);
                break;
            }
            case R.id.tvMenu2: {
                // "1" means already followed, so "0" is sent to unfollow, and the reverse; any
                // other value leaves the button inert.
                if ("1".equals(selectedItem.needFocus)) {
                    toggleAttention("0", selectedItem.id, position);
                } else if ("0".equals(selectedItem.needFocus)) {
                    toggleAttention("1", selectedItem.id, position);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled selections send nothing.
        if (resultCode != Activity.RESULT_OK) return;
        // The entry is serialized again at this point, so a follow change made in between is
        // included in the message.
        String msgText = JsonUtil.toJson(selectedItem);
        // request codes match the contact selectors started in onShare
        switch (requestCode) {
            case 300: {
                // An empty serialization sends nothing for the recent-contacts selector.
                if (TextUtils.isEmpty(msgText)) return;
                ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
                // RESULT_TYPE runs parallel to RESULT_DATA: type 1 sends one-to-one, type 2 sends
                // to a team, anything else is skipped. For ids ["a","b"] with types [1,2], "a"
                // gets a P2P message and its chat opens, then "b" gets a team message and its chat
                // opens.
                ArrayList<Integer> selectedType = data.getIntegerArrayListExtra("RESULT_TYPE");
                if (selected != null && !selected.isEmpty()) {
                    SupplyInfoAttachment attachment = new SupplyInfoAttachment();
                    // One attachment object is shared by every message in the loop.
                    attachment.setData(JSON.parseObject(msgText));
                    for (int i = 0; i < selected.size(); i++) {
                        String sessionId = selected.get(i);
                        int sessionType = selectedType.get(i);
                        if (sessionType == 1) {
                            IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P,
                                                                                   attachment
                            );
                            NIMSDK.getMsgService().sendMessage(message, true);
                            NimUIKit.startP2PSession(getContext(), sessionId);
                        } else if (sessionType == 2) {
                            IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.Team,
                                                                                   attachment
                            );
                            NIMSDK.getMsgService().sendMessage(message, true);
                            NimUIKit.startTeamSession(getContext(), sessionId);
                        }
                    }
                }
                break;
            }
            // Contacts selector: every id gets a P2P message, but only the last id's chat opens,
            // e.g. ["a","b","c"] sends three messages and opens the chat with "c".
            case 400: {
                ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
                if (selected != null && !selected.isEmpty()) {
                    SupplyInfoAttachment attachment = new SupplyInfoAttachment();
                    attachment.setData(JSON.parseObject(msgText));
                    String sessionId = null;
                    for (String id : selected) {
                        sessionId = id;
                        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P,
                                                                               attachment
                        );
                        NIMSDK.getMsgService().sendMessage(message, true);
                    }
                    NimUIKit.startP2PSession(getContext(), sessionId);
                }
                break;
            }
            // Group selector: same pattern as the contacts case, with team messages and the last
            // team's chat opened.
            case 500: {
                ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
                if (selected != null && !selected.isEmpty()) {
                    SupplyInfoAttachment attachment = new SupplyInfoAttachment();
                    attachment.setData(JSON.parseObject(msgText));
                    String sessionId = null;
                    for (String id : selected) {
                        sessionId = id;
                        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.Team,
                                                                               attachment
                        );
                        NIMSDK.getMsgService().sendMessage(message, true);
                    }
                    NimUIKit.startTeamSession(getContext(), sessionId);
                }
                break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row tap opens the entry's own url in the in-app web page.
        selectedItem = (SupplyDemandInfoBean.ListdateBean) adapter.getItem(position);
        ARouter.getInstance()
                .build("/iacu/SupplyH5Activity")
                .withString("extra_link", selectedItem.url)
                .navigation();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; loadData's error path steps it back if the
        // request fails.
        listParams.nextPage();
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging before reloading; loadData replaces the list because the refresh layout is
        // still refreshing when the result arrives.
        listParams.resetPage();
        loadData();
    }

    @Override
    public void onMessage(EvenBusBean bean) {
        // The event's message names the list type that changed. The matching list refreshes, and
        // the "0" list refreshes for any type, e.g. message "2" refreshes lists "2" and "0" but
        // not "1".
        if (EVENT_REFRESH_ACTION.equals(bean.getBusType())) {
            if (demandParam.type.equals(bean.getBusMsg())) {
                onRefresh(smartRefreshLayout);
            } else {
                if (demandParam.type.equals("0")) {
                    onRefresh(smartRefreshLayout);
                }
            }
        }
    }

    @Override
    public void onShare(Dialog dialog, int shareType) {
        // The attachment is built from selectedItem, the row whose share button opened the dialog,
        // and supplies the id, url, title, content and image used by the cases below.
        String msgText = JsonUtil.toJson(selectedItem);
        SupplyInfoAttachment attachment = new SupplyInfoAttachment();
        attachment.setData(JSON.parseObject(msgText));
        switch (shareType) {
            // The two WeChat cases differ only in the first argument to sendWebpageToWeChat (0 and
            // 1). The cover is requested at 100×100. When onLoadFailed is called, the bundled
            // default_img_small is sent in its place.
            case ShareDialog.SHARE_WEIXIN_FRIEND: {
                // The cover is loaded with the application context, so the request is not tied to
                // this fragment's lifecycle.
                ImageLoader
                        .withContext(getContext().getApplicationContext())
                        .asBitmap()
                        .load(attachment.getShareImg())
                        .into(new SimpleTarget<Bitmap>(100, 100) {

                            @Override
                            public void onLoadFailed(@Nullable Drawable placeholder) {
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                                                                             R.mipmap.default_img_small
                                );
                                ShareHelper.sendWebpageToWeChat(0, attachment.getUrl(), attachment.getTitle(),
                                                                attachment.getContent(), bitmap, ""
                                );
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,
                                                        @Nullable Transition<? super Bitmap> transition) {
                                ShareHelper.sendWebpageToWeChat(0, attachment.getUrl(), attachment.getTitle(),
                                                                attachment.getContent(), resource, ""
                                );
                            }
                        });
                break;
            }
            case ShareDialog.SHARE_WEIXIN_CIRCLE: {
                ImageLoader
                        .withContext(getContext().getApplicationContext())
                        .asBitmap()
                        .load(attachment.getShareImg())
                        .into(new SimpleTarget<Bitmap>(100, 100) {

                            @Override
                            public void onLoadFailed(@Nullable Drawable placeholder) {
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                                                                             R.mipmap.default_img_small
                                );
                                ShareHelper.sendWebpageToWeChat(1, attachment.getUrl(), attachment.getTitle(),
                                                                attachment.getContent(), bitmap, ""
                                );
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,
                                                        @Nullable Transition<? super Bitmap> transition) {
                                ShareHelper.sendWebpageToWeChat(1, attachment.getUrl(), attachment.getTitle(),
                                                                attachment.getContent(), resource, ""
                                );
                            }
                        });

                break;
            }
            case ShareDialog.SHARE_CONTACTS_FRIEND: {
                // A quick second tap is ignored so the selector does not open twice.
                if (ClickThrottle.isFastClick()) return;
                ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                // Up to nine recipients; the chosen ids come back to onActivityResult under
                // request code 400.
                option.maxSelectNum = 9;
                option.title = "通讯录好友";
                option.type = ContactSelectActivity.ContactSelectType.BUDDY;
                Intent intent = new Intent();
                intent.putExtra("EXTRA_DATA", option);
                intent.setClass(getContext(), ContactSelectActivity.class);
                startActivityForResult(intent, 400);
                break;
            }
            case ShareDialog.SHARE_CHAT_LIST: {
                // Recent contacts may mix people and teams, which is why request code 300 reads
                // RESULT_TYPE.
                if (ClickThrottle.isFastClick()) return;
                ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                option.maxSelectNum = 9;
                option.title = "聊天列表";
                option.type = ContactSelectActivity.ContactSelectType.RECENT_CONTACTS;
                Intent intent = new Intent();
                intent.putExtra("EXTRA_DATA", option);
                intent.setClass(getContext(), ContactSelectActivity.class);
                startActivityForResult(intent, 300);
                break;
            }
            case ShareDialog.SHARE_CONTACTS_GROUP: {
                // A quick second tap is ignored so the selector does not open twice.
                if (ClickThrottle.isFastClick()) return;
                ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                option.maxSelectNum = 9;
                option.title = "通讯录群组";
                option.type = ContactSelectActivity.ContactSelectType.TEAM;
                Intent intent = new Intent();
                intent.putExtra("EXTRA_DATA", option);
                intent.setClass(getContext(), ContactSelectActivity.class);
                // Request code 500 makes onActivityResult send team messages.
                startActivityForResult(intent, 500);
                break;
            }
            case ShareDialog.SHARE_TRIBES_CIRCLE:
                // Opens ReleaseDynamicsActivity with the entry's id, image, title and url, share
                // type 8, and this class's simple name as its origin.
                Intent forwardIntent = new Intent(getContext(), ReleaseDynamicsActivity.class);
                forwardIntent.putExtra("page_release", "home");
                forwardIntent.putExtra("EXTRA_ARTICLE_ID", attachment.getId());
                forwardIntent.putExtra("EXTRA_ARTICLE_IMAGE", attachment.getShareImg());
                forwardIntent.putExtra("EXTRA_ARTICLE_TITLE", attachment.getTitle());
                forwardIntent.putExtra("EXTRA_ARTICLE_URL", attachment.getUrl());
                forwardIntent.putExtra("EXTRA_SHARE_TYPE", 8);
                forwardIntent.putExtra("EXTRA_COME_FROM",
                                       SupplyDemandInfoFragment.class.getSimpleName());
                startActivity(forwardIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Follows ("1") or unfollows ("0") the item at the given position.
     */
    private void toggleAttention(final String type, String needId, final int position) {
        // These shared fields are overwritten before the request is serialized, so only the
        // current call's values are sent.
        focusParam.type = type;
        focusParam.needid = needId;
        RequestBuilderImpl
                .create(getContext())
                .bindWithLoading(UserApiHolder
                                         .getUserApi()
                                         .attentionFocus(JsonUtil.toJson(focusParam)), this)
                .subscribe(new BaseResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // On success the model field and the visible row's text are updated
                        // directly, without rebinding the row; type "1" shows the followed label
                        // and "0" the follow label.
                        if ("1".equals(type)) {
                            ToastUtil.showText("已关注");
                            adapter.getItem(position).needFocus = "1";
                            TextView menu2TextView = (TextView) adapter.getViewByPosition(position, R.id.tvMenu2);
                            menu2TextView.setText("已关注");
                        } else if ("0".equals(type)) {
                            ToastUtil.showText("已取消关注");
                            adapter.getItem(position).needFocus = "0";
                            TextView menu2TextView = (TextView) adapter.getViewByPosition(position, R.id.tvMenu2);
                            menu2TextView.setText("关注");
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    private void loadData() {
        // Both parameter sets are serialized now, so the page sent is the one current at call
        // time.
        String param1 = JsonUtil.toJson(demandParam);
        String param2 = JsonUtil.toJson(listParams);
        RequestBuilderImpl
                .create(getContext())
                .bindWithLoading(UserApiHolder
                                         .getUserApi()
                                         .getInformation(param1, param2), this)
                .subscribe(new BaseResultCallback<SupplyDemandInfoBean>() {
                    @Override
                    public void onSuccess(SupplyDemandInfoBean data) {
                        // The branch order decides the result's use: a refresh replaces the list,
                        // a load-more appends and completes, and any other load (the first one)
                        // replaces.
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                            if (data != null && data.listdate != null) {
                                adapter.setNewData(data.listdate);
                            }
                        } else if (adapter.isLoading()) {
                            if (data != null && data.listdate != null) {
                                adapter.addData(data.listdate);
                            }
                            adapter.loadMoreComplete();
                        } else {
                            if (data != null && data.listdate != null) {
                                adapter.setNewData(data.listdate);
                            }
                        }
                        // a page shorter than 10 items is the last one
                        if (data != null) {
                            List<SupplyDemandInfoBean.ListdateBean> listdate = data.listdate;
                            // For example, a page of 7 stops further load-more; a full page of 10
                            // leaves it on, and a following empty page then stops it. A null list
                            // does not stop it.
                            if (listdate != null && listdate.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        }
                        // Checked after the update, so the placeholder shows only when the list is
                        // still empty.
                        if (adapter.getData()
                                .isEmpty()) {
                            adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), "暂无数据"));
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // A failure is shown as a toast and ends the pending refresh or load-more;
                        // a failed load-more steps the page back, so the next one asks for it again.
                        ToastUtil.showText(e.getErrorMessage());
                        if (smartRefreshLayout.isRefreshing()) {
                            // A failed first load matches neither branch and only shows the toast.
                            smartRefreshLayout.finishRefresh();
                        } else if (adapter.isLoading()) {
                            listParams.currPage--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }
}
