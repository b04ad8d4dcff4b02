/*
 * Shows one person's profile page and lets the viewer act on it: for the logged-in user, editing,
 * managing albums and sharing; for anyone else, chatting and adding as a friend. init reads the
 * tribe, user and staff ids from the host activity's intent, and initData builds the main list and
 * the two tab bars. initData then starts requests: the user path when a real user id is present,
 * otherwise the staff path. Each response callback fills one section and stores what later clicks
 * need (IM account, share data, privacy flag, joined tribes). onActivityResult sends results from
 * child screens back to the matching reload, and the contact picker's codes 100, 200 and 300 lead
 * to sending the profile card as a message.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.session.extension.PersonageAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.PersonalHomepageAdapter;
import com.dorrivel.iacu.adapter.item.PersonalHomepageItem;
import com.dorrivel.iacu.adapter.itemdecoration.UniversalDividerItemDecoration;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.PersonalHomepageShare;
import com.dorrivel.iacu.data.enterprise.EnterpriseStyleInfo;
import com.dorrivel.iacu.data.enterprise.EnterpriseStyleList;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.params.tribes.CustomerIdParams;
import com.dorrivel.iacu.data.model.params.tribes.PersonalHomepageParams;
import com.dorrivel.iacu.data.model.params.tribes.UserId;
import com.dorrivel.iacu.data.model.params.user.ResourceDemandParams;
import com.dorrivel.iacu.data.model.response.tribe.AlbumInfo;
import com.dorrivel.iacu.data.model.response.tribe.BusinessAlbum;
import com.dorrivel.iacu.data.model.response.tribe.Comment;
import com.dorrivel.iacu.data.model.response.tribe.JoinTribeList;
import com.dorrivel.iacu.data.model.response.tribe.Parent;
import com.dorrivel.iacu.data.model.response.tribe.PersonalHomepage;
import com.dorrivel.iacu.data.model.response.tribe.PreEntryPersonalInfo;
import com.dorrivel.iacu.data.model.response.tribe.SocialIdentity;
import com.dorrivel.iacu.data.model.response.tribe.StaffInfo;
import com.dorrivel.iacu.data.model.response.tribe.TribeUser;
import com.dorrivel.iacu.data.model.response.user.JoinTribeInfo;
import com.dorrivel.iacu.data.service.EnterpriseService;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.iacu.ui.activity.commerce.CommerceListActivity;
import com.dorrivel.iacu.ui.activity.tribes.BasicDataActivity;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.EnterpriseEditActivity;
import com.dorrivel.iacu.ui.activity.tribes.EnterpriseManageActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.iacu.ui.view.ItemPagerView;
import com.dorrivel.iacu.ui.view.JoinTribePopup;
import com.dorrivel.iacu.ui.view.PersonalEditPopup;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.iacu.util.MyCommonNavigator;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.adapter.BottomAdapter;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.bean.CommonTribe;
import com.dorrivel.lib.bean.SimpleTribeInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.BottomPopup;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.CircleTransform;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RoundedCornersTransform;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.MiniProgramShare;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.PhoneUtils;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.DimenUtil;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.AppConstants;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.shop_module.data.response.shop.UserProductListClient;
import com.dorrivel.tribes_module.data.request.tribe.StaffId;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseDynamicsActivity;
import com.dorrivel.tribes_module.ui.activity.tribes.NewOwnCharismaToActivity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 个人主页fragment
 * {@link BasicDataActivity}  {@link PersonalHomepage} {@link PersonalHomepageItem}
 */
public class PersonalHomepageFragment extends BaseFragment {
    /**
     * Request codes used with startActivityForResult and matched again in onActivityResult. They
     * must stay distinct from 100, 200 and 300, which the contact picker in showContactPicker uses
     * in the same switch.
     */
    public static final int REQUEST_COMMENTS = 123;
    public static final int REQUEST_HOMEPAGE = 124;
    public static final int REQUEST_EDIT_INFO = 125;
    public static final int REQUEST_ENTERPRISE = 126;
    public static final int REQUEST_IDENTITY = 127;
    public static final int REQUEST_ALBUM = 128;


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.introduction)
    TextView introduction;
    @BindView(R.id.edit)
    ImageButton edit;
    @BindView(R.id.tribe_group)
    LinearLayout tribeGroup;
    @BindView(R.id.enterprise_manage)
    TextView enterpriseManage;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.friend_action)
    TextView friendAction;
    @BindView(R.id.friend_group)
    LinearLayout friendGroup;
    /**
     * Each entry's resource id becomes one Integer row of mainAdapter in initData, unless the page
     * is read-only or has no user id.
     */
    @BindArray(R.array.tribes_personal_homepage)
    TypedArray tribesPersonalHomepage;
    @BindView(R.id.item_pager)
    ItemPagerView itemPagerView;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator;
    @BindView(R.id.magic_indicator2)
    MagicIndicator magicIndicator2;
    @BindView(R.id.resource_group)
    RelativeLayout resourceGroup;
    @BindView(R.id.tribe_edit)
    TextView tribeEdit;
    @BindView(R.id.user_info)
    RecyclerView userInfoList;
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.bg_icon)
    ImageView bgIcon;
    @BindView(R.id.bg_icon_text)
    TextView bgIconText;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.share)
    ImageView shareBtn;
    @BindView(R.id.rl_add_image_picture)
    RelativeLayout mRlAddImagePicture;
    @BindView(R.id.rl_add_enterprise_image_picture)
    RelativeLayout mRlAddEnterpriseImagePicture;
    @BindView(R.id.resource_content)
    ExpandableTextView resourceContent;
    @BindView(R.id.person_group)
    LinearLayout personGroup;
    @BindView(R.id.person_item_pager)
    ItemPagerView personItemPagerView;
    @BindView(R.id.enterprise_group)
    LinearLayout enterpriseGroup;
    @BindView(R.id.enterprise_item_pager)
    ItemPagerView enterpriseItemPagerView;
    @BindView(R.id.enterprise_event_group)
    LinearLayout enterpriseEventGroup;
    @BindView(R.id.enterprise_event_item_pager)
    ItemPagerView enterpriseEventItemPagerView;
    @BindView(R.id.talk)
    TextView talk;
    @BindView(R.id.shop_group)
    LinearLayout shopGroup;
    @BindView(R.id.tribe_auth_group)
    LinearLayout tribeAuthGroup;
    @BindView(R.id.tribe_auth_item_pager)
    ItemPagerView tribeAuthItemPagerView;
    @BindView(R.id.demand_group)
    RelativeLayout demandGroup;
    @BindView(R.id.demand_content)
    ExpandableTextView demandContent;
    @BindView(R.id.demand_edit)
    ImageView demandEdit;
    @BindView(R.id.resource_edit)
    ImageView resourceEdit;
    @BindView(R.id.invite_store_open)
    TextView inviteStoreOpen;
    @BindView(R.id.common_tribe)
    RelativeLayout commonTribe;
    @BindView(R.id.tribe_count)
    TextView tribeCount;
    @BindView(R.id.social_identity)
    RecyclerView socialIdentity;
    @BindView(R.id.add_image_picture)
    TextView addImagePicture;
    @BindView(R.id.no_resource_content)
    TextView noResourceContent;
    @BindView(R.id.no_demand_content)
    TextView noDemandContent;
    @BindView(R.id.add_enterprise_image_picture)
    TextView addEnterpriseImagePicture;
    @BindView(R.id.recommended_person_lable)
    TextView recommendedPersonLable;
    @BindView(R.id.recommended_person_name)
    TextView recommendedPersonName;
    @BindView(R.id.recommended_person_icon)
    ImageView recommendedPersonIcon;
    @BindView(R.id.recommended_person)
    LinearLayout recommendedPerson;
    /**
     * Read from the "user_type" extra and compared in init against a string resource id, so it
     * carries resource ids rather than small enum values; it is also handed to every
     * PersonalHomepageItem and to the album screen opened from the business album pager.
     */
    private int userType = 0;
    /**
     * Shared by the avatar dialog and the background-image dialog; after either upload succeeds it
     * reloads the whole user brief, which refreshes both images and may mark the host activity's
     * result as OK when the avatar URL changed.
     */
    private UpdateAvatarDialogFragment.OnUpdateSuccessListener avatarUpdateListener =
            new UpdateAvatarDialogFragment.OnUpdateSuccessListener() {
                @Override
                public void onSuccess() {
                    loadUserBrief();
                }
            };
    private List<JoinTribeInfo> joinedTribes; // 加入部落列表

    /**
     * Placeholder texts for an empty supply or demand; the edit popups compare the current content
     * against them so a placeholder is never prefilled as if it were user text.
     */
    private final String emptyResourceText = "尚未发布供应";
    private final String emptyDemandText = "尚未发布需求";
    /**
     * Resource ids of the two style tabs; the tab click switch matches on these same ids, so a new
     * tab needs a matching case there or clicking it changes nothing.
     */
    private List<Integer> styleTitles = Arrays.asList(R.string.person_style, R.string.enterprise_style);

    /**
     * Tracks the selected style tab and drives the indicator line; initStyleTabs preselects index
     * 0 before attaching it.
     */
    private FragmentContainerHelper styleIndicatorHelper = new FragmentContainerHelper();
    /**
     * createConverter assigns contentItem on every call, so contentItem always refers to the
     * converter created last; loadComments hands its results to that one.
     */
    private BaseRvAdapter<Integer> mainAdapter;
    private PersonalHomepageItem contentItem;

    /**
     * Demand tab first, supply tab second; the demand tab's click switch relies on these ids.
     */
    private List<Integer> demandTitles = Arrays.asList(R.string.person_demand, R.string.person_resource);

    private FragmentContainerHelper demandIndicatorHelper = new FragmentContainerHelper();
    /**
     * Created lazily by bindSocialIdentities on its first call that has data (or on the user's own
     * page), and reused afterwards so later identity edits update the same list.
     */
    private PersonalHomepageItem socialItem;
    private BaseRvAdapter<Integer> socialAdapter;

    /**
     * Filled only by loadUserBrief; showShareDialog does nothing while it is null, and the three
     * share actions read title, description, image and link from it.
     */
    private PersonalHomepageShare shareInfo;
    /**
     * IM account id from the user brief; it stays empty until that response arrives, so
     * refreshFriendState and the chat buttons have nothing to work with before then.
     */
    private String yunXinAccId = "";
    /**
     * True when the server's isClientShop is "1"; on another person's page it decides whether the
     * shop button opens their products or an invite page.
     */
    private boolean isClientShop;
    private String tribeId;// 部落Id
    private String userId;// 用户ID
    private String staffId; // 员工id
    private boolean isSelf; // 是否是自己
    private String logoAvatar = ""; // 头像链接
    private String realName = ""; // 保存姓名
    private String mobile; // 电话号码
    private String showMobile;
    /**
     * -1 means not yet checked; refreshFriendState sets it to 1 or 0 from the IM friend list, and
     * the talk button opens a chat only when it is 1.
     */
    private int friendState = -1;//0-非好友 1-好友
    /**
     * Taken from the "flag" extra; when true the main list gets no rows, comments are not loaded
     * and neither album section is bound.
     */
    private boolean isReadOnly;
    /**
     * True only when the server sends showPrivacy "1"; bindUserInfo then unmasks the user info and
     * adds the birthday and address rows for other viewers.
     */
    private boolean showPrivacy;

    /**
     * The arguments bundle stays empty; all ids come from the host activity's intent in init, so
     * the host must carry the extras.
     */
    public static PersonalHomepageFragment newInstance() {
        PersonalHomepageFragment fragment = new PersonalHomepageFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Runs before initData, which depends on the isSelf, userId, staffId, userType and isReadOnly
     * values set here.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        Bundle b = getActivity().getIntent().getExtras();
        // An empty or "0" user id means the page shows a staff record identified by staffId;
        // initData, loadJoinedTribes and loadCommonTribes all branch on this.
        tribeId = b.getString("tribal_id", "");
        userId = b.getString("tribal_user_id", "");
        staffId = b.getString("tribal_family_id", "");
        // Own page when the logged-in user's id equals the viewed id; most of the visibility
        // choices below and in the bind methods depend on this flag.
        isSelf = LoginPrefs.getUserId(getContext()).equals(userId);
        userType = b.getInt("user_type", 0);
        addImagePicture.setText(getString((isSelf) ? R.string.add_personal_image : R.string.add_personal_image_to_him));
        addEnterpriseImagePicture.setText(getString((isSelf) ? R.string.add_enterprise_image : R.string.add_enterprise_image_to_him));
        bgIconText.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        isReadOnly = b.getBoolean("flag", false);

        // Own page: the friend button becomes a share-card button and the shop button posts
        // discounts; bindUserInfo keeps this label because it changes the shop button only for
        // others.
        if (isSelf) {
            toolbarTitle.setText("我的介绍");
            talk.setText("发消息");
            edit.setVisibility(View.VISIBLE);
            friendGroup.setVisibility(View.GONE);
            enterpriseManage.setVisibility(View.VISIBLE);
            shareBtn.setVisibility(View.VISIBLE);
            friendGroup.setVisibility(View.VISIBLE);

            inviteStoreOpen.setText("发折扣");
            inviteStoreOpen.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_set_up_shop), null, null, null);
            friendAction.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_share), null, null, null);
            friendAction.setText("分享名片");
            demandGroup.setVisibility(View.VISIBLE);
        } else {
            toolbarTitle.setText("个人介绍");
            edit.setVisibility(View.GONE);
            friendGroup.setVisibility(View.VISIBLE);
            // A page opened for a caller keeps the share button hidden until refreshFriendState
            // finds the person is a friend.
            if (userType != R.string.caller) { // 非来电
                shareBtn.setVisibility(View.VISIBLE);
            }
            demandEdit.setVisibility(View.GONE);
            resourceEdit.setVisibility(View.GONE);
        }
        // Without a real user id there is no IM account or share data, so friend and share
        // controls are hidden whatever the branch above chose.
        if (StringUtils.isEmpty(userId) || "0".equals(userId)) {
            friendGroup.setVisibility(View.GONE);
            shareBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Re-checks friendship each time the page returns to the front, so becoming friends on the
     * friend details screen opened from here updates the button labels on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshFriendState();
    }

    /**
     * Builds the main list and both tab bars, then picks the request path: a real user id starts
     * four independent requests, a staff id starts the staff brief, and anyone other than the user
     * also gets the common tribes request.
     */
    @Override
    public void initData() {
        super.initData();
        List<Integer> items = new ArrayList<>();
        // In read-only mode or without a user id every iteration is skipped, so the list stays
        // empty; otherwise an array of three entries gives three rows, each holding that entry's
        // resource id.
        for (int i = 0; i < tribesPersonalHomepage.length(); i++) {
            if (isReadOnly || StringUtils.isEmpty(userId)) {
                continue;
            }
            items.add(tribesPersonalHomepage.getResourceId(i, 0));
        }

        mainAdapter = new BaseRvAdapter<Integer>(items) {
            @Override
            protected RvConvertViewHolder.Converter<Integer> createConverter(int viewType) {
                contentItem = new PersonalHomepageItem(PersonalHomepageFragment.this, userType, getActivity());
                contentItem.setTribeId(tribeId);
                contentItem.setNewlyIncreased(isSelf);
                return contentItem;
            }
        };
        // With no rows (read-only or staff page) nothing is drawn, not even the adapter's empty
        // placeholder.
        mainAdapter.getHelper().setEmptyViewVisible(false);
        recyclerView.addItemDecoration(new UniversalDividerItemDecoration(getContext(), 0,
                DimenUtil.dp2px(getContext(), 3), ContextCompat.getColor(getContext(), R.color.gray_d)));
        // Caching one more view than there are rows keeps every row's view alive, so content
        // pushed in later (such as comments) is not lost to rebinding; nested scrolling is off so
        // the list does not scroll on its own.
        recyclerView.setItemViewCacheSize(items.size() + 1);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mainAdapter);

        initStyleTabs();
        initDemandTabs();

        // The staff path loads joined tribes from inside its own callback; the user path loads
        // them at the same time as the brief, comments and enterprise styles.
        if (!StringUtils.isEmpty(userId) && !"0".equals(userId)) {
            loadUserBrief();
            loadComments();
            loadEnterpriseStyles();
            loadJoinedTribes();
        } else if (!StringUtils.isEmpty(staffId)) {
            loadStaffBrief();
        }
        if (!isSelf) {
            loadCommonTribes();
        }
    }

    /**
     * Fetches the first page of up to six tribes shared with the viewed person, using the customer
     * endpoint for a real user id and the staff endpoint otherwise.
     */
    private void loadCommonTribes() {
        String pageParams = JsonUtil.toJson(new ListParams(1, 6, ""));
        Flowable<HttpResult<CommonTribe>> stream;
        if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
            CustomerIdParams idParams = new CustomerIdParams(userId);
            String params = JsonUtil.toJson(idParams);
            stream = UserApiHolder.getUserApi().searchCustomerTribes(params, pageParams);
        } else {
            StaffId staffId1 = new StaffId(staffId);
            String staffIdStr = JsonUtil.toJson(staffId1);
            stream = UserApiHolder.getUserApi().searchStaffTribes(staffIdStr, pageParams);
        }

        RequestBuilderImpl.create(getContext())
                .bindWithLoading(stream, this)
                .execute(new BaseResultCallback<CommonTribe>() {
                    @Override
                    public void onSuccess(CommonTribe data) {
                        if (data == null) {
                            return;
                        }
                        // Only the first childCount-1 children of tribeGroup are treated as logo
                        // slots and cast to ImageView; the last child is left alone. With four
                        // slots and two tribes, slots 0 and 1 show logos and slots 2 and 3 are
                        // hidden.
                        int childCount = tribeGroup.getChildCount() - 1;
                        List<SimpleTribeInfo> list = data.tribeInfoList;
                        if (list == null || list.isEmpty()) {
                            commonTribe.setVisibility(View.GONE);
                        } else {
                            // The server's total is preferred over the returned list size, so a
                            // count of "12" with six tribes returned shows 12; an empty count
                            // falls back to 6.
                            String num = TextUtils.isEmpty(data.count) ? String.valueOf(list.size()) : data.count;
                            tribeCount.setText("共有部落（" + num + "）");
                            PersonalHomepageFragment.this.commonTribe.setVisibility(View.VISIBLE);
                            for (int i = 0; i < childCount; i++) {
                                ImageView item = (ImageView) tribeGroup.getChildAt(i);
                                if (list.size() > i) {
                                    item.setVisibility(View.VISIBLE);
                                    ImageLoader.withContext(getContext())
                                            .load(ImageUrlUtils.getImageUrl(list.get(i).logo))
                                            .error(R.mipmap.default_img_circle)
                                            .placeholder(R.mipmap.default_img_circle).into(item);
                                } else {
                                    item.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    /**
     * Rebinds the joined tribes with the on-card filter forced on, so only tribes with isOnCard
     * "1" appear.
     */
    public void showJoinedTribes(List<JoinTribeInfo> joinedTribes) {
        bindJoinedTribes(joinedTribes, "1");
    }

    /**
     * Skipped in read-only mode, where the main list has no rows to show comments in; also used
     * after REQUEST_COMMENTS returns.
     */
    public void loadComments() {
        if (isReadOnly) {
            return;
        }
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class).getUserComment(JsonUtil.toJson(new UserId(userId))), this)
                .execute(new BaseResultCallback<ListData<Comment>>() {

                    @Override
                    public void onSuccess(ListData<Comment> list) {
                        // A response can arrive before the list has created any row converter; the
                        // comments are then dropped rather than handed to a null item.
                        if (mainAdapter == null || contentItem == null) {
                            return;
                        }
                        contentItem.showComments(list.list);
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    /**
     * Also called after the enterprise manage screen returns OK, so the enterprise events pager
     * reflects added or removed records.
     */
    private void loadEnterpriseStyles() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(EnterpriseService.class).getEnterpriseStyleList(JsonUtil.toJson(new UserId(userId))), this)
                .execute(new BaseResultCallback<EnterpriseStyleList>() {
                    @Override
                    public void onSuccess(EnterpriseStyleList styleList) {
                        if (styleList == null) {
                            return;
                        }
                        bindEnterpriseStyles(styleList.list);
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    /**
     * Checks the local IM friend list synchronously; friendState is updated even on the user's own
     * page, but only other people's pages relabel the buttons.
     */
    private void refreshFriendState() {
        if (!StringUtils.isEmpty(yunXinAccId)) {
            friendState = NIMClient.getService(FriendService.class).isMyFriend(yunXinAccId) ? 1 : 0;
            if (isSelf) {
                return;
            }
            // For a friend both buttons send a message and sharing is allowed; otherwise the
            // buttons offer adding a friend and exchanging cards.
            if (friendState == 1) {
                talk.setText("发消息");
                friendAction.setText("发消息");
                friendAction.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_message), null, null, null);
                shareBtn.setVisibility(View.VISIBLE);
            } else {
                talk.setText("添加好友");
                friendAction.setText("互换名片");
                friendAction.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_change_card), null, null, null);
            }
        }
    }


    /**
     * Staff-record path: fills the header and info rows from the staff data, binds albums and
     * identities, then starts the joined tribes request, which needs staffId.
     */
    private void loadStaffBrief() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class).tribeStaffBrief(JsonUtil.toJson(new StaffId(staffId)))
                        , this).execute(new BaseResultCallback<PreEntryPersonalInfo>() {
            @Override
            public void onSuccess(PreEntryPersonalInfo bean) {
                bindStaffInfo(bean.staffInfo); // 个人基本信息
                bindPersonAlbums(bean.albumInfoList);
                bindSocialIdentities(bean.identityInfo);
                loadJoinedTribes();
                // Passing null hides the enterprise events pager, and also its group on other
                // people's pages, since staff records have no enterprise styles.
                bindEnterpriseStyles(null);
            }

            @Override
            public void onError(RequestResultException exception) {
                ToastUtil.showText(exception.getErrorMessage());
            }
        });
    }

    /**
     * The request body carries either the user id or the staff id, never both; with neither set it
     * goes out with both empty.
     */
    private void loadJoinedTribes() {
        UserId userId1 = new UserId();
        if (!StringUtils.isEmpty(userId) && !"0".equals(userId)) {
            userId1.userId = userId;
        } else {
            if (!StringUtils.isEmpty(staffId)) {
                userId1.tribeStaffId = staffId;
            }
        }

        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class).getJoinTribeList(JsonUtil.toJson(userId1)), this)
                .execute(new BaseResultCallback<JoinTribeList>() {
                    @Override
                    public void onSuccess(JoinTribeList data) {
                        // A missing or empty list hides the whole tribe section and leaves
                        // joinedTribes as it was.
                        if (data == null
                                || data.tribeInfos == null
                                || data.tribeInfos.size() == 0) {
                            tribeAuthGroup.setVisibility(View.GONE);
                            return;
                        }

                        // Only the owner of the page may edit which tribes show on the card; on
                        // the staff path userId is empty, so the edit control is hidden there too.
                        if (!userId.equals(LoginPrefs.getUserId(getContext()))) {
                            tribeEdit.setVisibility(View.GONE);
                        }

                        // Kept for the tribe edit popup; isSelect "1" means only tribes marked
                        // on-card are shown, and any other value shows them all.
                        joinedTribes = data.tribeInfos;
                        bindJoinedTribes(joinedTribes, data.isSelect);
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    /**
     * Main request for a real user; it is rerun after the avatar dialog and after the album,
     * homepage and edit screens return OK, so every binder it calls must cope with being run
     * repeatedly.
     */
    private void loadUserBrief() {
        RequestBuilderImpl.create(getContext()).bindWithLoading(RetrofitFactory.createService(TribeUserService.class).getUserBrief(JsonUtil.toJson(new PersonalHomepageParams(tribeId, userId)))
                , this).execute(new BaseResultCallback<PersonalHomepage>() {
            @Override
            public void onSuccess(PersonalHomepage bean) {
                // The first load starts with empty realName and logoAvatar, so the OK result is
                // set only on a reload: a name changed from "A" to "B" marks the host's result OK
                // for whoever opened it.
                if (!TextUtils.isEmpty(realName) && !realName.equals(bean.userInfo.realName)) {
                    getActivity().setResult(Activity.RESULT_OK);
                }
                if (!TextUtils.isEmpty(logoAvatar) && !logoAvatar.equals(bean.userInfo.logoAvatar)) {
                    getActivity().setResult(Activity.RESULT_OK);
                }
                logoAvatar = bean.userInfo.logoAvatar;
                yunXinAccId = bean.yunXinAccId;
                realName = bean.userInfo.realName;
                shareInfo = bean.shareInfo;
                // showPrivacy must be set before bindUserInfo, which reads it for masking and for
                // the birthday and address rows; refreshFriendState must follow the yunXinAccId
                // assignment.
                showPrivacy = !TextUtils.isEmpty(bean.showPrivacy) && bean.showPrivacy.equals("1");
                refreshFriendState();
                bindUserInfo(bean.userInfo); // 个人基本信息
                bindParent(bean.parentInfo);
                bindPersonAlbums(bean.userInfo.albumInfoList);
                bindBusinessAlbums(bean.userInfo.albumInfoList, bean.userInfo.businessAlbumList);
                bindShopProducts(bean.productListNew);
                bindSocialIdentities(bean.identityInfo);
            }

            @Override
            public void onError(RequestResultException exception) {
                // Without a brief there is no IM account, so the friend buttons are hidden rather
                // than left pointing at an empty id.
                friendGroup.setVisibility(View.GONE);
                ToastUtil.showText(exception.getErrorMessage());
            }
        });
    }

    /**
     * Business album section; in read-only mode nothing is changed, so the section keeps its
     * layout default.
     */
    private void bindBusinessAlbums(List<AlbumInfo> pictureInfo, ArrayList<BusinessAlbum> list) {
        if (isReadOnly) {
            return;
        }
        // With no personal photos and the personal group hidden, the enterprise group is shown so
        // that one of the two style sections stays on screen.
        if ((pictureInfo == null || pictureInfo.size() == 0) && personGroup.getVisibility() == View.GONE) {
            enterpriseGroup.setVisibility(View.VISIBLE);
        }
        // An empty album shows the add prompt instead of the pager, on anyone's page.
        if (list == null || list.size() == 0) {
            enterpriseItemPagerView.setVisibility(View.GONE);
            mRlAddEnterpriseImagePicture.setVisibility(View.VISIBLE);
            return;
        }
        enterpriseItemPagerView.setVisibility(View.VISIBLE);
        mRlAddEnterpriseImagePicture.setVisibility(View.GONE);
        enterpriseItemPagerView.setContentViewAdapter(new ItemPagerView.ContentViewAdapter(list, 4) {
            @Override
            public View createItemView(int position) {
                final BusinessAlbum item = list.get(position);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_nav_item, null);
                // Photos are drawn at 70 dp with rounded corners and no caption.
                bindSingleLineNavItem(view, item.path, 70, R.mipmap.default_img_small, null
                        , new RoundedCornersTransform(getContext(), 5, true));

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickThrottle.isFastClick()) {
                            return;
                        }
                        // An empty userId opens the album screen in pre-entry mode for a staff
                        // record. The type picks the enterprise or the personal album, with the
                        // same values used at the add buttons.
                        Intent intent = new Intent(getContext(), NewOwnCharismaToActivity.class)
                                .putExtra("tribe_id", tribeId)
                                .putExtra("user_type", userType)
                                .putExtra("tag", StringUtils.isEmpty(userId) ? R.string.pre_entry : R.string.normal_input)
                                .putExtra("user_id", userId).putExtra("type", NewOwnCharismaToActivity.TYPE_ENTERPRISE)
                                .putExtra("staff_id", staffId);
                        startActivityForResult(intent, REQUEST_ALBUM);
                    }
                });
                return view;
            }
        });
    }

    /**
     * Enterprise events pager; on the user's own page an empty list keeps the group visible and
     * hides only the pager.
     */
    private void bindEnterpriseStyles(List<EnterpriseStyleInfo> list) {
        if (list == null || list.size() == 0) {
            enterpriseEventItemPagerView.setVisibility(View.GONE);
            if (!isSelf) {
                enterpriseEventGroup.setVisibility(View.GONE);
            }
            return;
        }
        enterpriseEventGroup.setVisibility(View.VISIBLE);
        enterpriseEventItemPagerView.setVisibility(View.VISIBLE);
        enterpriseEventItemPagerView.setContentViewAdapter(new ItemPagerView.ContentViewAdapter(list, 4) {
            @Override
            public View createItemView(int position) {
                final EnterpriseStyleInfo info = list.get(position);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_nav_item, null);
                // Logos are shown as circles with the company name on up to two lines.
                bindNavItem(view, info.symbolImg, 70, R.mipmap.default_img_circle, info.corporationName, 2,
                        new CircleTransform(getContext()));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the enterprise record in show mode by its id; it is not started
                        // for a result, so nothing here reloads when it closes.
                        Intent intent = new Intent(getContext(), EnterpriseEditActivity.class)
                                .putExtra("user_id", userId)
                                .putExtra("type", "enterprise_show")
                                .putExtra("id", info.id);
                        startActivity(intent);
                    }
                });
                return view;
            }
        });
    }

    /**
     * Builds the single-row identity list once and only updates its data on later calls; another
     * person with no identities gets no list at all, while the user's own page always gets the row
     * even when empty.
     */
    private void bindSocialIdentities(ArrayList<SocialIdentity> data) {
        if (socialAdapter == null) {
            List<Integer> items = new ArrayList<>();
            if (!isSelf && (data == null || data.isEmpty())) {
                return;
            }
            items.add(R.string.social_identity);
            if (socialItem == null) {
                socialItem = new PersonalHomepageItem(this, userType, getActivity());
                socialItem.setTribeId(tribeId);
                socialItem.setNewlyIncreased(isSelf);
            }
            socialAdapter = new BaseRvAdapter<Integer>(items) {
                @Override
                protected RvConvertViewHolder.Converter<Integer> createConverter(int viewType) {
                    return socialItem;
                }
            };
            socialAdapter.getHelper().setEmptyViewVisible(false);
            socialIdentity.addItemDecoration(new UniversalDividerItemDecoration(getContext(), 0,
                    DimenUtil.dp2px(getContext(), 3), ContextCompat.getColor(getContext(), R.color.gray_d)));
            socialIdentity.setItemViewCacheSize(items.size() + 1);
            socialIdentity.setNestedScrollingEnabled(false);
            socialIdentity.setAdapter(socialAdapter);
        }
        // The shared socialItem keeps this list, and handleIdentityResult edits it in place before
        // asking the adapter to redraw.
        socialItem.setSocialIdentities(data);
        socialAdapter.notifyDataSetChanged();

    }

    /**
     * Preselects the first tab without animation before any title exists, so the person style tab
     * starts highlighted.
     */
    private void initStyleTabs() {
        styleIndicatorHelper.handlePageSelected(0, false);

        MyCommonNavigator navigator = new MyCommonNavigator(getActivity());
        navigator.setAdjustMode(true);
        navigator.setCustom(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return styleTitles == null ? 0 : styleTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#548DFE"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                View layout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
                TextView titleText = (TextView) layout.findViewById(R.id.title_text);
                titleText.setText(styleTitles.get(index));
                titleView.setContentView(layout);

                // Only onDeselected and onSelected change the look: onDeselected sets black text on a
                // transparent background, and onSelected sets white text on the dark background.
                // onLeave and onEnter do nothing.
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.BLACK);
                        layout.setBackgroundColor(Color.TRANSPARENT);
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.WHITE);
                        layout.setBackgroundColor(Color.parseColor("#0f56c5"));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the indicator to the tapped tab, then switches which of the two
                        // style groups is visible according to the tab's resource id.
                        styleIndicatorHelper.handlePageSelected(index);

                        switch (styleTitles.get(index)) {
                            case R.string.person_style:
                                enterpriseGroup.setVisibility(View.GONE);
                                personGroup.setVisibility(View.VISIBLE);
                                break;
                            case R.string.enterprise_style:

                                enterpriseGroup.setVisibility(View.VISIBLE);
                                personGroup.setVisibility(View.GONE);
                                break;
                        }
                    }
                });

                return titleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        styleIndicatorHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * Demand and supply tabs; built the same way as the style tabs, with tab 0 highlighted at
     * start.
     */
    private void initDemandTabs() {
        demandIndicatorHelper.handlePageSelected(0, false);

        MyCommonNavigator navigator = new MyCommonNavigator(getActivity());
        navigator.setAdjustMode(true);
        navigator.setCustom(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return demandTitles == null ? 0 : demandTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#548DFE"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                View layout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
                TextView titleText = (TextView) layout.findViewById(R.id.title_text);
                titleText.setText(demandTitles.get(index));
                titleView.setContentView(layout);

                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.BLACK);
                        layout.setBackgroundColor(Color.TRANSPARENT);
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.WHITE);
                        layout.setBackgroundColor(Color.parseColor("#0f56c5"));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the indicator, then shows the demand group or the supply group
                        // according to the tapped tab's id; the other group is hidden.
                        demandIndicatorHelper.handlePageSelected(index);

                        switch (demandTitles.get(index)) {
                            case R.string.person_demand:
                                resourceGroup.setVisibility(View.GONE);
                                demandGroup.setVisibility(View.VISIBLE);
                                break;
                            case R.string.person_resource:
                                resourceGroup.setVisibility(View.VISIBLE);
                                demandGroup.setVisibility(View.GONE);
                                break;
                        }
                    }
                });

                return titleView;
            }
        });

        magicIndicator2.setNavigator(navigator);
        demandIndicatorHelper.attachMagicIndicator(magicIndicator2);
    }

    /**
     * Personal album section; read-only mode leaves it untouched, otherwise the group is shown and
     * holds either the photo pager or the add prompt.
     */
    private void bindPersonAlbums(final List<AlbumInfo> list) {
        if (isReadOnly) {
            return;
        }
        personGroup.setVisibility(View.VISIBLE);
        if (list == null || list.size() == 0) {
            personItemPagerView.setVisibility(View.GONE);
            mRlAddImagePicture.setVisibility(View.VISIBLE);
            return;
        }
        personItemPagerView.setVisibility(View.VISIBLE);
        mRlAddImagePicture.setVisibility(View.GONE);
        personItemPagerView.setContentViewAdapter(new ItemPagerView.ContentViewAdapter(list, 4) {
            @Override
            public View createItemView(int position) {
                final AlbumInfo albumInfo = list.get(position);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_nav_item, null);
                bindSingleLineNavItem(view, albumInfo.path, 70, R.mipmap.default_img_small, null
                        , new RoundedCornersTransform(getContext(), 5, true));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickThrottle.isFastClick()) {
                            return;
                        }
                        Intent intent = new Intent(getContext(), NewOwnCharismaToActivity.class)
                                .putExtra("tribe_id", tribeId)
                                .putExtra("user_type", userType)
                                .putExtra("tag", StringUtils.isEmpty(userId) ? R.string.pre_entry : R.string.normal_input)
                                .putExtra("user_id", userId).putExtra("type", NewOwnCharismaToActivity.TYPE_PERSONAL)
                                .putExtra("staff_id", staffId);
                        // Started for a result so that REQUEST_ALBUM reloads the brief and the
                        // pager shows any change made to the album.
                        startActivityForResult(intent, REQUEST_ALBUM);
                    }
                });
                return view;
            }
        });
    }

    /**
     * Shows the recommender row only when the brief includes parent info, with a circular avatar
     * and a default head for a missing or failed image.
     */
    private void bindParent(Parent parent) {
        if (parent == null) {
            recommendedPerson.setVisibility(View.GONE);
        } else {
            recommendedPerson.setVisibility(View.VISIBLE);
            Glide.with(this).load(parent.logoAvatar)
                    .apply(new RequestOptions().placeholder(R.mipmap.default_head).error(R.mipmap.default_head).transform(new CircleTransform(getContext()))).into(recommendedPersonIcon);
            recommendedPersonName.setText(parent.realName);
            String organizationlDuties;
            // Both parts present are joined with a space, e.g. "Org Manager"; otherwise whichever
            // part exists is shown alone, and with neither the label is empty.
            if (!TextUtils.isEmpty(parent.organizationName) && !TextUtils.isEmpty(parent.organizationlDuties)) {
                organizationlDuties = parent.organizationName + " " + parent.organizationlDuties;
            } else {
                organizationlDuties = StringUtils.nullToEmpty(parent.organizationName) + StringUtils.nullToEmpty(parent.organizationlDuties);
            }
            recommendedPersonLable.setText(organizationlDuties);

        }
    }

    /**
     * Product strip: each item shows a 110 dp image, a sale badge when isShopSale is "1", a price
     * and a name; the whole group hides when the list is empty.
     */
    private void bindShopProducts(List<UserProductListClient.ListdateBean> list) {
        if (list == null || list.size() == 0) {
            shopGroup.setVisibility(View.GONE);
            return;
        }
        shopGroup.setVisibility(View.VISIBLE);
        itemPagerView.setContentViewAdapter(new ItemPagerView.ContentViewAdapter(list, 3) {
            @Override
            public View createItemView(int position) {
                final UserProductListClient.ListdateBean product = list.get(position);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_nav_item, null);
                view.findViewById(R.id.ivShopSale).setVisibility("1".equals(product.isShopSale) ? View.VISIBLE : View.GONE);
                bindSingleLineNavItem(view, product.imgUrl, 110, R.mipmap.default_img_small, null
                        , new RoundedCornersTransform(getContext(), 5, true));

                TextView priceView = view.findViewById(R.id.product_price);
                priceView.setVisibility(View.VISIBLE);
                // The tribe price is shown when it is set and above zero, e.g. "12.5"; "0" or an
                // empty value falls back to the VIP price.
                if (!TextUtils.isEmpty(product.tribePrice) && Double.valueOf(product.tribePrice) > 0) {
                    priceView.setText(String.format("%1$s", product.tribePrice));
                } else {
                    priceView.setText(String.format("%1$s", product.vipPrice));
                }
                TextView nameView = view.findViewById(R.id.product_tribe_name);
                nameView.setVisibility(View.VISIBLE);
                nameView.setText(product.name);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the product's web page through the router; the link is built from
                        // the product id, its sale flag and its shop id.
                        String link = AppConstants.getGoodsDetailUrl(product.id, product.isShopSale, product.shopId);
                        ARouter.getInstance().build("/iacu/ShanHuoH5Activity").withString("extra_link", link).navigation();
                    }
                });

                return view;
            }
        });
    }

    /**
     * Same as bindNavItem with the caption limited to one line; every caller of this passes null
     * text, so the caption is hidden.
     */
    private void bindSingleLineNavItem(View view, String url, int iconSize, int defaultRes, String text, Transformation<Bitmap> transformation) {
        bindNavItem(view, url, iconSize, defaultRes, text, 1, transformation);
    }

    /**
     * Sizes the icon to a square of iconSize dp converted to pixels, loads the image with the
     * given shape and the same fallback image for loading and error, and shows the caption only
     * when the text is non-empty, capped at textNum lines.
     */
    private void bindNavItem(View view, String url, int iconSize, int defaultRes, String text, int textNum, Transformation<Bitmap> transformation) {
        int iconSizePx = DensityUtil.dp2px(getContext(), iconSize);
        ImageView imageView = view.findViewById(R.id.home_nav_img);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSizePx, iconSizePx);
        imageView.setLayoutParams(params);
        ImageLoader.withContext(getContext())
                .load(ImageUrlUtils.getImageUrl(url))
                .placeholder(defaultRes).error(defaultRes)
                .transform(transformation).into(imageView);
        if (TextUtils.isEmpty(text)) {
            view.findViewById(R.id.home_nav_text).setVisibility(View.GONE);
        } else {
            TextView textView = view.findViewById(R.id.home_nav_text);
            textView.setText(text);
            textView.setMaxLines(textNum);
        }
    }

    /**
     * Staff version of the header: the avatar is always the default head, the name comes from
     * memberName, and the info rows are chosen from which staff fields are filled.
     */
    private void bindStaffInfo(StaffInfo info) {
        ImageLoader.with2(this).asBitmap().load(R.mipmap.default_head)
                .transform(new CircleTransform(getContext())).into(userIcon);
        title.setText(info.memberName);
        showMobile = info.showMobile;
        mobile = info.mobile;
        // The adapter shows all fields only on the user's own page; unlike bindUserInfo, no unmask
        // flag is set here.
        PersonalHomepageAdapter adapter = new PersonalHomepageAdapter(R.layout.rv_item_user_info, info, getContext());
        adapter.setShowAll(isSelf);
        List<Integer> list = new ArrayList<>();
        adapter.setOtherClickListener(new PersonalHomepageAdapter.OnPhoneClickListener() {
            @Override
            public void onPhoneClick(String phone) {
                PhoneUtils.showPhoneActionDialog(getActivity(), title.getText().toString(), phone);
            }
        });
        userInfoList.setLayoutManager(new LinearLayoutManager(getContext()));
        userInfoList.setAdapter(adapter);
        // At most one phone row is added: when contactNumber or mobile is present.
        if (!TextUtils.isEmpty(info.contactNumber)) {
            list.add(R.string.contact_phone);
        } else {
            if (!TextUtils.isEmpty(info.mobile)) {
                list.add(R.string.contact_phone);
            }
        }
        if (!TextUtils.isEmpty(info.nativePlace)) {
            list.add(R.string.native_place);
        }
        if (!TextUtils.isEmpty(info.bod)) {
            list.add(R.string.birthday);
        }
        if (!TextUtils.isEmpty(info.commonAddress)) {
            list.add(R.string.detailed_address);
        }
        // Rows are handed over after the adapter is attached, and their order here is the order on
        // screen.
        adapter.setNewData(list);
    }


    /**
     * Binds the user header and info rows from the brief; runs on every reload, so each branch
     * sets visibility explicitly instead of relying on the previous state.
     */
    private void bindUserInfo(TribeUser userInfo) {
        if (!TextUtils.isEmpty(userInfo.resources)) {
            resourceGroup.setVisibility(View.GONE);
            noResourceContent.setVisibility(View.GONE);
            resourceContent.setContent(userInfo.resources);
            resourceContent.setGravity(Gravity.START);
            resourceContent.setTextColor(getResources().getColor(R.color.gray_3));
        } else {
            // Empty supply shows the centred placeholder in blue; saveDemandOrResource uses the
            // same look after clearing it.
            noResourceContent.setVisibility(View.VISIBLE);
            noResourceContent.setText(emptyResourceText);
            noResourceContent.setGravity(Gravity.CENTER);
            noResourceContent.setTextColor(getResources().getColor(R.color.blue_10));
        }
        if (!TextUtils.isEmpty(userInfo.require)) {
            demandGroup.setVisibility(View.VISIBLE);
            demandContent.setContent(userInfo.require);
            demandContent.setGravity(Gravity.START);
            demandContent.setTextColor(getResources().getColor(R.color.gray_3));
        } else {
            demandGroup.setVisibility(View.VISIBLE);
            noDemandContent.setText(emptyDemandText);
            noDemandContent.setGravity(Gravity.CENTER);
            noDemandContent.setTextColor(getResources().getColor(R.color.blue_10));
        }

        // Only other people's pages switch the shop button between entering the shop and inviting
        // them to open one; the own-page label set in init stays.
        isClientShop = "1".equals(userInfo.isClientShop);
        if (!isSelf) {
            inviteStoreOpen.setText(isClientShop ? R.string.enter_shop : R.string.invite_send_discount);
            Drawable drawable = getResources().getDrawable(isClientShop ? R.mipmap.icon_drop_in : R.mipmap.icon_set_up_shop);
            inviteStoreOpen.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        // A custom background replaces the default and hides the prompt text; without one the
        // default image and prompt stay.
        if (!TextUtils.isEmpty(userInfo.bgImg)) {
            ImageLoader.with2(this).asDrawable()
                    .load(ImageUrlUtils.getImageUrl(userInfo.bgImg))
                    .into(bgIcon);
            bgIconText.setVisibility(View.GONE);
        }
        ImageLoader.with2(this).asDrawable()
                .load(userInfo.logoAvatar)
                .placeholder(R.mipmap.default_head).error(R.mipmap.default_head)
                .transform(new CircleTransform(getContext())).into(userIcon);
        title.setText(userInfo.realName);
        showMobile = userInfo.showMobile;
        mobile = userInfo.mobile;
        // Merit tags are joined with "/", e.g. ["a","b","c"] becomes "a/b/c"; with no tags the
        // label is left as it was.
        List<String> merit = userInfo.merit;
        if (merit != null && merit.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < userInfo.merit.size(); i++) {
                builder.append(userInfo.merit.get(i));
                if (i < userInfo.merit.size() - 1) {
                    builder.append("/");
                }
            }
            label.setVisibility(StringUtils.isEmpty(builder) ? View.GONE : View.VISIBLE);
            label.setText(builder.toString());
        }
        introduction.setVisibility(StringUtils.isEmpty(userInfo.brief) ? View.GONE : View.VISIBLE);
        introduction.setText(userInfo.brief);
        userInfoList.setLayoutManager(new LinearLayoutManager(getContext()));
        PersonalHomepageAdapter adapter = new PersonalHomepageAdapter(R.layout.rv_item_user_info, userInfo, getContext());
        adapter.setShowAll(isSelf);
        adapter.setUnmasked(showPrivacy);
        userInfoList.setAdapter(adapter);
        List<Integer> list = new ArrayList<>();
        if (!TextUtils.isEmpty(userInfo.contactNumber)) {
            list.add(R.string.contact_phone);
        } else {
            if (!TextUtils.isEmpty(userInfo.mobile)) {
                list.add(R.string.contact_phone);
            }
        }
        // Native place uses the string form here, while the staff path checks nativePlace.
        if (userInfo.nativePlaceStr != null && !userInfo.nativePlaceStr.isEmpty()) {
            list.add(R.string.native_place);
        }
        // A birthday row needs a real date (not "0000-00-00") and a viewer allowed to see it: the
        // owner, or anyone when the privacy flag is off.
        if (!TextUtils.isEmpty(userInfo.bod)) {
            if (!userInfo.bod.equals("0000-00-00")) {
                if (showPrivacy || isSelf) {
                    list.add(R.string.birthday);
                }
            }
        }

        // The address row follows the same viewer rule and needs either the address string or the
        // extra address info.
        if (showPrivacy || isSelf) {
            if ((userInfo.commonAddressStr != null && !userInfo.commonAddressStr.isEmpty())
                    || !TextUtils.isEmpty(userInfo.commonAddressInfo)) {
                list.add(R.string.detailed_address);
            }
        }
        adapter.setOtherClickListener(new PersonalHomepageAdapter.OnPhoneClickListener() {
            @Override
            public void onPhoneClick(String phone) {
                PhoneUtils.showPhoneActionDialog(getActivity(), title.getText().toString(), phone);
            }
        });

        adapter.setNewData(list);
    }

    /**
     * Filters the joined tribes for the card: with isSelect "1" and three tribes whose isOnCard
     * values are "1", "0", "1", two are shown; any other isSelect shows all three. An empty result
     * hides the section.
     */
    private void bindJoinedTribes(final List<JoinTribeInfo> tribes, String isSelect) {
        final List<JoinTribeInfo> list = new ArrayList<>();
        if ("1".equals(isSelect)) {
            for (JoinTribeInfo it : tribes) {
                if ("1".equals(it.isOnCard)) {
                    list.add(it);
                }
            }
        } else {
            list.addAll(tribes);
        }
        if (list.size() == 0) {
            tribeAuthGroup.setVisibility(View.GONE);
            return;
        }
        tribeAuthGroup.setVisibility(View.VISIBLE);
        tribeAuthItemPagerView.setContentViewAdapter(new ItemPagerView.ContentViewAdapter(list, 4) {
            @Override
            public View createItemView(int position) {
                final JoinTribeInfo tribe = list.get(position);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_nav_item, null);
                bindNavItem(view, tribe.logo, 55, R.mipmap.default_img_circle, tribe.tribeName, 2,
                        new CircleTransform(getContext()));

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final JoinTribeInfo tribe = list.get(position);
                        Intent intent;
                        // A tribe with isJoin "1" opens the division screen under the "tribal_id"
                        // key; otherwise the details screen gets "tribe_id" plus a web URL built
                        // from the tribe id.
                        if ("1".equals(tribe.isJoin)) {
                            intent = new Intent(getContext(), DivisionTribeActivity.class);
                            intent.putExtra("tribal_id",
                                    tribe.tribeId);
                        } else {
                            intent = new Intent(getContext(), TribesDetailsActivity.class);
                            intent.putExtra("tribe_id", tribe.tribeId);
                            intent.putExtra("tribal_h5_url", ApiEndpoints.getTribeDetailUrl(tribe.tribeId));
                        }
                        startActivity(intent);
                    }
                });
                return view;
            }
        });
    }


    /**
     * One handler for every clickable view listed here, dispatched by view id; the album, edit and
     * enterprise cases drop repeated fast taps.
     */
    @OnClick({R.id.back, R.id.user_icon, R.id.bg_icon, R.id.add_image_picture, R.id.friend_action,
            R.id.add_enterprise_image_picture, R.id.edit, R.id.enterprise_manage, R.id.talk, R.id.resource_edit, R.id.demand_edit,
            R.id.invite_store_open, R.id.share, R.id.more_goods, R.id.tribe_edit, R.id.rl_add_image_picture, R.id.close,
            R.id.common_tribe, R.id.rl_add_enterprise_image_picture})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            // On the user's own page the avatar opens the upload dialog; on someone else's page it
            // opens their friend details, but only when an IM account other than "0" is known.
            case R.id.user_icon: { // 头像
                if (isSelf) {
                    UpdateAvatarDialogFragment fragment = UpdateAvatarDialogFragment.newInstance(R.string.update_avatar);
                    fragment.setOnUpdateSuccessListener(avatarUpdateListener);
                    fragment.show(getActivity().getSupportFragmentManager(), "");
                } else {
                    if (!TextUtils.isEmpty(yunXinAccId) && !yunXinAccId.equals("0")) {
                        ARouter.getInstance().build("/friend/FriendParticularsActivity")
                                .withString("yun_xin_id", yunXinAccId)
                                .navigation();
                    }
                }
                break;
            }
            // Only the owner can change the background; it uses the same upload dialog and success
            // listener as the avatar.
            case R.id.bg_icon: // 头像背景
                if (isSelf) {
                    UpdateAvatarDialogFragment fragment = UpdateAvatarDialogFragment.newInstance(R.string.update_image);
                    fragment.setOnUpdateSuccessListener(avatarUpdateListener);
                    fragment.show(getActivity().getSupportFragmentManager(), "");
                }
                break;
            case R.id.friend_action: {
                if (isSelf) {
                    showShareDialog();
                } else {
                    if (!TextUtils.isEmpty(yunXinAccId)) {
                        ARouter.getInstance().build("/friend/FriendParticularsActivity")
                                .withString("yun_xin_id", yunXinAccId)
                                .navigation();
                    }
                }

                break;
            }
            // Chat opens only for confirmed friends with a known account; any other state sends
            // the viewer to the friend details screen to add them first.
            case R.id.talk: {
                if (isSelf) {
                    ToastUtil.showText("不能和自己聊天");
                    return;
                }
                if (friendState == 1) {
                    if (!StringUtils.isEmpty(yunXinAccId)) {
                        NimUIKit.startP2PSession(getContext(), yunXinAccId);
                    }
                } else {
                    ARouter.getInstance().build("/friend/FriendParticularsActivity")
                            .withString("yun_xin_id", yunXinAccId)
                            .navigation();
                }
                break;
            }
            case R.id.share: { // 分享
                showShareDialog();
                break;
            }

            // Passes the same three extras that init reads, and the result reloads the brief when
            // the edit screen returns OK.
            case R.id.edit: { // 编辑个人信息
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                Intent i = new Intent(getContext(), BasicDataActivity.class);
                i.putExtra("tribal_id", tribeId);
                i.putExtra("tribal_user_id", userId);
                i.putExtra("tribal_family_id", staffId);
                startActivityForResult(i, REQUEST_EDIT_INFO);
                break;
            }
            // Prefills the popup with the current supply unless the placeholder is showing; text
            // over 100 characters, e.g. 101, is refused with a toast, and accepted text is saved
            // under the "resources" field.
            case R.id.resource_edit: {
                PersonalEditPopup popup = new PersonalEditPopup(getActivity());
                popup.setTitle("我的供应");
                popup.setHint("请输入你的供应，100字以内");
                String value = resourceContent.getContent().toString().trim();
                popup.setContent(emptyResourceText.equals(value) ? "" : value);
                popup.setSubmitClickListener(new PersonalEditPopup.SubmitListener() {
                    @Override
                    public boolean onSubmit(String text) {
                        if (text.length() > 100) {
                            ToastUtil.showText("请输入你的供应，100字以内");
                            return false;
                        }
                        saveDemandOrResource("resources", text);
                        return true;
                    }
                });
                popup.show();
                break;
            }
            // Same flow for demand, saved under the "require" field.
            case R.id.demand_edit: {
                PersonalEditPopup popup = new PersonalEditPopup(getActivity());
                popup.setTitle("我的需求");
                popup.setHint("请输入你的需求，100字以内");
                String value = demandContent.getContent().toString().trim();
                popup.setContent(emptyDemandText.equals(value) ? "" : value);
                popup.setSubmitClickListener(new PersonalEditPopup.SubmitListener() {
                    @Override
                    public boolean onSubmit(String text) {
                        if (text.length() > 100) {
                            ToastUtil.showText("请输入你的需求，100字以内");
                            return false;
                        }
                        saveDemandOrResource("require", text);
                        return true;
                    }
                });
                popup.show();
                break;
            }
            // Opens enterprise management with type 334 on the user's own page and 335 otherwise;
            // an OK result reloads the enterprise styles.
            case R.id.enterprise_manage: {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                startActivityForResult(new Intent(getContext(), EnterpriseManageActivity.class)
                        .putExtra("type", isSelf ? 334 : 335)
                        .putExtra("user_id", userId), REQUEST_ENTERPRISE);
                break;
            }
            // Both the add text and its container open the personal album, with the same extras as
            // a photo tap except that no user_type is passed.
            case R.id.add_image_picture:
            case R.id.rl_add_image_picture: { // 个人相册
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                intent = new Intent(getContext(), NewOwnCharismaToActivity.class)
                        .putExtra("tribe_id", tribeId)
                        .putExtra("tag", StringUtils.isEmpty(userId) ? R.string.pre_entry : R.string.normal_input)
                        .putExtra("user_id", userId).putExtra("type", NewOwnCharismaToActivity.TYPE_PERSONAL)
                        .putExtra("staff_id", staffId);
                startActivityForResult(intent, REQUEST_ALBUM);
                break;
            }
            case R.id.add_enterprise_image_picture:
            case R.id.rl_add_enterprise_image_picture: // 企业相册
            {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                intent = new Intent(getContext(), NewOwnCharismaToActivity.class)
                        .putExtra("tribe_id", tribeId)
                        .putExtra("tag", StringUtils.isEmpty(userId) ? R.string.pre_entry : R.string.normal_input)
                        .putExtra("user_id", userId).putExtra("type", NewOwnCharismaToActivity.TYPE_ENTERPRISE)
                        .putExtra("staff_id", staffId);
                startActivityForResult(intent, REQUEST_ALBUM);
                break;
            }
            // The popup gets the last loaded joinedTribes, which is still null if that request has
            // not returned or returned nothing.
            case R.id.tribe_edit: // 编辑 部落权限
                JoinTribePopup joinTribePopup = new JoinTribePopup(getActivity(), this);
                joinTribePopup.setJoinedTribes(joinedTribes);
                joinTribePopup.show();
                break;
            // The owner opens the discount management page; others open the viewed person's
            // products when they have a shop, or an invite page built from the logged-in user, the
            // tribe, the staff id and the viewed user.
            case R.id.invite_store_open:
                if (isSelf) { // 发折扣
                    String url = ApiConfig.getBaseUrl() + "index.php/_CLIENT/Administration/charge_shop";
                    ARouter.getInstance().build("/iacu/QuateLioShopActivity")
                            .withString("html_link", url).navigation();
                } else {
                    if (isClientShop) {
                        ARouter.getInstance().build("/shop_module/PersonalProductActivity")
                                .withString("tribe_id", tribeId)
                                .withString("user_id", userId)
                                .navigation();
                    } else {
                        Intent i = new Intent(getContext(), TribesDetailsActivity.class);
                        i.putExtra("tribal_h5_url", ApiEndpoints.getInviteFriendsUrl(LoginPrefs.getUserId(getContext()), tribeId, staffId, "Corp", userId));
                        startActivity(i);
                    }
                }
                break;
            case R.id.more_goods: // 更多商品
                ARouter.getInstance().build("/shop_module/PersonalProductActivity")
                        .withString("tribe_id", tribeId)
                        .withString("user_id", userId)
                        .navigation();
                break;
            // Opens the full list of common tribes for either the user id or the staff id,
            // whichever the page was opened with.
            case R.id.common_tribe: // 共有部落列表
                Intent i = new Intent(getContext(), CommerceListActivity.class);
                i.putExtra("type", R.string.common_tribe);
                i.putExtra("user_id", userId);
                i.putExtra("tribal_family_id", staffId);
                startActivity(i);
                break;
            // Hides the common tribes banner until the next loadCommonTribes makes it visible
            // again.
            case R.id.close:
                commonTribe.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Saves one text field ("require" or "resources") and, only after the server accepts it,
     * updates the views locally instead of reloading the brief. Inside each branch the value of
     * empty is already fixed, so every ternary there takes one side: cleared text shows the blue
     * centred placeholder and empties the expandable view, while saved text hides the placeholder
     * and shows the content left-aligned in gray.
     */
    private void saveDemandOrResource(final String field, final String content) {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class)
                        .saveResourceDemand(JsonUtil.toJson(new ResourceDemandParams(field, content)))
                        , this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        boolean empty = TextUtils.isEmpty(content);
                        int color = getResources().getColor(empty ? R.color.blue_10 : R.color.gray_3);
                        if (field.equals("require")) {
                            if (empty) {
                                noDemandContent.setVisibility(View.VISIBLE);
                                noDemandContent.setTextColor(color);
                                noDemandContent.setText(empty ? emptyDemandText : content);
                                noDemandContent.setGravity(empty ? Gravity.CENTER : Gravity.START);
                                demandContent.setContent("");
                            } else {
                                noDemandContent.setVisibility(View.GONE);
                                demandContent.setTextColor(color);
                                demandContent.setContent(empty ? emptyDemandText : content);
                                demandContent.setGravity(empty ? Gravity.CENTER : Gravity.START);
                            }
                        } else {
                            if (empty) {
                                noResourceContent.setVisibility(View.VISIBLE);
                                noResourceContent.setTextColor(color);
                                noResourceContent.setText(empty ? emptyResourceText : content);
                                noResourceContent.setGravity(empty ? Gravity.CENTER : Gravity.START);
                                resourceContent.setContent("");
                            } else {
                                noResourceContent.setVisibility(View.GONE);
                                resourceContent.setTextColor(color);
                                resourceContent.setContent(empty ? emptyResourceText : content);
                                resourceContent.setGravity(empty ? Gravity.CENTER : Gravity.START);
                            }
                        }
                        ToastUtil.showText("保存成功");
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_personal_homepage;
    }

    /**
     * Does nothing until the brief has provided shareInfo. Missing fields fall back: with no title
     * and realName "Li", the title becomes "Li的个人介绍"; with no link the site URL is used;
     * description and image fall back to empty strings.
     */
    private void showShareDialog() {
        if (shareInfo != null) {
            String fullName = "";
            String shareTitle;
            String shareDesc = "";
            String shareLink;
            String shareImgS = "";
            if (!TextUtils.isEmpty(realName)) {
                fullName = realName;
            }
            if (!TextUtils.isEmpty(shareInfo.title)) {
                shareTitle = shareInfo.title;
            } else {
                shareTitle = fullName + "的个人介绍";
            }
            if (!TextUtils.isEmpty(shareInfo.desc)) {
                shareDesc = shareInfo.desc;
            }
            if (!TextUtils.isEmpty(shareInfo.link)) {
                shareLink = shareInfo.link;
            } else {
                shareLink = ApiConfig.getSiteUrl();
            }
            if (!TextUtils.isEmpty(shareInfo.imgUrl)) {
                shareImgS = shareInfo.imgUrl;
            }
            // The three callbacks are, in order, sending the card to IM contacts, posting it as a
            // dynamic, and sharing it as a mini program.
            ShareHelper.showShareSheet(
                    getActivity(),
                    shareTitle,
                    shareDesc,
                    shareLink,
                    shareImgS,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showContactPicker();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openReleaseDynamics();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shareHomepageLink();
                        }
                    });
        }
    }

    /**
     * Passes shareInfo's raw fields, not the fallbacks computed in showShareDialog, so an empty
     * title or link reaches the release screen as is.
     */
    private void openReleaseDynamics() {
        Intent intent = new Intent(getContext(), ReleaseDynamicsActivity.class);
        intent.putExtra("page_release", "home");
        intent.putExtra("EXTRA_ARTICLE_ID", userId);
        intent.putExtra("EXTRA_ARTICLE_IMAGE", shareInfo.imgUrl);
        intent.putExtra("EXTRA_ARTICLE_TITLE", shareInfo.title);
        intent.putExtra("EXTRA_ARTICLE_URL", shareInfo.link);
        intent.putExtra("EXTRA_TRIBE", 0);
        intent.putExtra("type", R.string.release_personage);
        intent.putExtra("EXTRA_SHARE_TYPE", 3);
        intent.putExtra("EXTRA_COME_FROM", PersonalHomepage.class.getSimpleName());
        startActivity(intent);
    }

    /**
     * Sends one card message per selected account, then switches the main screen to position 1 and
     * opens the session of the last account. Code 100 reads a type for each entry (1 means P2P,
     * any other value a team), 200 is always P2P and 300 always a team. For a recent-contacts pick
     * of [a with type 1, g with type 2], a gets a P2P message, g a team message, and g's team
     * session opens.
     */
    private void forwardToContacts(Intent data, int requestCode) {
        MsgAttachment attachment = buildPersonageAttachment();
        ArrayList<String> userAccounts = data.getStringArrayListExtra("RESULT_DATA");
        ArrayList<Integer> types = null;
        SessionTypeEnum se = null;
        if (requestCode == 100) {
            types = data.getIntegerArrayListExtra("RESULT_TYPE");
        }
        // No selection means nothing is sent and no navigation happens.
        if (userAccounts == null || userAccounts.isEmpty()) {
            return;
        }
        String account = null;
        for (int i = 0; i < userAccounts.size(); i++) {
            switch (requestCode) {
                case 100:
                    if (types.get(i) == 1) {
                        se = SessionTypeEnum.P2P;
                    } else {
                        se = SessionTypeEnum.Team;
                    }
                    break;
                case 200:
                    se = SessionTypeEnum.P2P;
                    break;
                case 300:
                    se = SessionTypeEnum.Team;
                    break;
            }
            account = userAccounts.get(i);
            IMMessage message = MessageBuilder.createCustomMessage(account, se, attachment);
            NIMSDK.getMsgService().sendMessage(message, true);
        }

        ARouter.getInstance().build("/iacu/MainActivity")
                .withInt("position", 1).navigation();
        if (se == SessionTypeEnum.P2P) {
            NimUIKit.startP2PSession(getActivity(), account);
        } else {
            NimUIKit.startTeamSession(getActivity(), account);
        }
    }

    /**
     * The card carries the viewed user's id plus shareInfo's description, title, image and link,
     * so it needs a loaded brief.
     */
    private MsgAttachment buildPersonageAttachment() {
        PersonageAttachment attachment = new PersonageAttachment();
        attachment.setContent(shareInfo.desc);
        attachment.setUserId(userId);
        attachment.setTitle(shareInfo.title);
        attachment.setImage(shareInfo.imgUrl);
        attachment.setUrl(shareInfo.link);
        return attachment;
    }

    /**
     * In release mode a relative logo path is prefixed with the web URL, e.g. "img/a.png" becomes
     * the web URL plus "img/a.png"; any value containing "://" is used unchanged, as is every
     * value outside release mode.
     */
    private void shareHomepageLink() {
        String icon = shareInfo.logoUrl;
        if (ApiConfig.getReleaseMode() && !icon.contains("://")) {
            icon = ApiConfig.getWebUrl() + icon;
        }
        ShareHelper.shareMiniProgram(getActivity(), shareInfo.title, shareInfo.desc,
                icon, MiniProgramShare.create(shareInfo.link).buildPath(userId, isSelf), true);
    }

    /**
     * Lets the user pick recent chats, friends or teams, up to nine each; the request codes 100,
     * 200 and 300 come back through onActivityResult to forwardToContacts. The click handler
     * matches on the label text, so the labels must equal the setData entries.
     */
    private void showContactPicker() {
        BottomPopup popup = new BottomPopup(getActivity());
        popup.setData(Arrays.asList("聊天列表", "通讯录好友", "通讯录群组"));
        popup.show();
        popup.setItemClickListener(new BottomAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int pos, String selection) {
                popup.dismiss();
                ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                option.maxSelectNum = 9;
                if (selection.equals("聊天列表")) {
                    option.title = "聊天列表";
                    option.type = ContactSelectActivity.ContactSelectType.RECENT_CONTACTS;
                    NimUIKit.startContactSelector(getActivity(), option, 100);
                } else if (selection.equals("通讯录好友")) {
                    option.title = "通讯录好友";
                    option.type = ContactSelectActivity.ContactSelectType.BUDDY;
                    NimUIKit.startContactSelector(getActivity(), option, 200);
                } else if (selection.equals("通讯录群组")) {
                    option.title = "通讯录群组";
                    option.type = ContactSelectActivity.ContactSelectType.TEAM;
                    NimUIKit.startContactSelector(getActivity(), option, 300);
                }
            }
        });
    }

    /**
     * Only OK results are acted on; album, homepage and edit results all reload the brief, and the
     * three picker codes forward the card.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IDENTITY:
                    handleIdentityResult(data);
                    break;
                case REQUEST_ALBUM:
                case REQUEST_HOMEPAGE:
                case REQUEST_EDIT_INFO:
                    loadUserBrief();
                    break;
                case 100:
                case 200:
                case 300:
                    forwardToContacts(data, requestCode);
                    break;
                case REQUEST_ENTERPRISE:
                    loadEnterpriseStyles();
                    break;
                case REQUEST_COMMENTS:
                    loadComments();
                    break;
            }
        }

    }

    /**
     * Applies an identity change made on another screen without reloading: type 0 deletes the
     * identity whose id matches the "tag" extra, and type 1 replaces the matching identity with
     * the one in "tag_data". Each loop breaks right after removing, because continuing a for-each
     * over a list just modified throws ConcurrentModificationException.
     */
    private void handleIdentityResult(Intent data) {
        int type = data.getIntExtra("type", -1);
        if (type == 0) {
            String id = data.getStringExtra("tag");
            List<SocialIdentity> socialIdentities = socialItem.getSocialIdentities();
            if (socialIdentities == null) {
                return;
            }
            for (SocialIdentity identity : socialIdentities) {
                if (identity.id.equals(id)) {
                    socialIdentities.remove(identity);
                    socialAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (type == 1) {
            SocialIdentity socialIdentity = data.getParcelableExtra("tag_data");
            List<SocialIdentity> socialIdentities = socialItem.getSocialIdentities();
            if (socialIdentities == null) {
                return;
            }
            // A replaced identity is appended at the end, so after an edit it moves to the last
            // position in the list.
            for (int i = 0; i < socialIdentities.size(); i++) {
                if (socialIdentities.get(i).id.equals(socialIdentity.id)) {
                    socialIdentities.remove(i);
                    socialIdentities.add(socialIdentity);
                    socialAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
