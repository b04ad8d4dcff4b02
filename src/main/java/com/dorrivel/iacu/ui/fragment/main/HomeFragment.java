/*
 * Builds and refreshes the home screen from a single home-data request. The request fills banners,
 * a paged navigation grid, a scrolling headline marquee, up to four of the user's tribes, an
 * epidemic topic card and a list of activity and topic sections. initData and pull-to-refresh both
 * call loadHomeData and loadWhiteList. A non-null response is kept in homeBean and passed to the
 * show* methods, most of which hide their section when its data is empty. Clicks open other
 * screens, and the static openLink picks a target screen for a link string by testing substrings
 * in a fixed order. Event-bus messages either reload the data or change one tribe's hidden flag in
 * both the adapter and homeBean.
 */
package com.dorrivel.iacu.ui.fragment.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.MarqueeFactory;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.MyTribeAdapter;
import com.dorrivel.iacu.adapter.item.HomeNavItem;
import com.dorrivel.iacu.adapter.main.HomeItemAdapter;
import com.dorrivel.iacu.adapter.main.HomeProductsAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.base.BaseViewPagerAdapter;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.ui.activity.accumulate.IntegralShopActivity;
import com.dorrivel.iacu.ui.activity.accumulate.TaskCenterJifenActivity;
import com.dorrivel.iacu.ui.activity.commerce.CommerceListActivity;
import com.dorrivel.iacu.ui.activity.commerce.CommerceLoadHtmlActivity;
import com.dorrivel.iacu.ui.activity.commerce.NewCommerceDirectoryActivity;
import com.dorrivel.iacu.ui.activity.commerce.OutstandingCommerceActivity;
import com.dorrivel.iacu.ui.activity.coupons.CouponsDetailsActivity;
import com.dorrivel.iacu.ui.activity.enterprise.EnterpriseActivity;
import com.dorrivel.iacu.ui.activity.guide.EventWebActivity;
import com.dorrivel.iacu.ui.activity.main.ActivityTabActivity;
import com.dorrivel.iacu.ui.activity.map.EpidemicMapActivity;
import com.dorrivel.iacu.ui.activity.mine.MyTribeActivity;
import com.dorrivel.iacu.ui.activity.oiling.OilingWebActivity;
import com.dorrivel.iacu.ui.activity.scan.CodeScanActivity;
import com.dorrivel.iacu.ui.activity.search.HomeSearchActivity;
import com.dorrivel.iacu.ui.activity.search.ProductListActivity;
import com.dorrivel.iacu.ui.activity.shop.DetailActivity;
import com.dorrivel.iacu.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.iacu.ui.activity.shop.QuateLioShopActivity;
import com.dorrivel.iacu.ui.activity.supply.SupplyDemandInfoActivity;
import com.dorrivel.iacu.ui.activity.tribes.AnnouncementListActivity;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.PoliciesRegulationsActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.bean.BannerInfo;
import com.dorrivel.lib.bean.Epidemic;
import com.dorrivel.lib.bean.Headline;
import com.dorrivel.lib.bean.HomeBean;
import com.dorrivel.lib.bean.HomeNav;
import com.dorrivel.lib.bean.OilingBean;
import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.bean.VipModule;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.EncryptUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.PhoneUtils;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.SpanBuilder;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.widget.rollPagerView.RollPagerView;
import com.dorrivel.lib.widget.rollPagerView.adapter.LoopPagerAdapter;
import com.dorrivel.tribes_module.ui.activity.create.CreateTribeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements OnRefreshListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.ibScan)
    ImageButton ibScan;
    @BindView(R.id.etSearch)
    TextView etSearch;
    @BindView(R.id.tvSearchJY)
    TextView tvSearchJY;
    @BindView(R.id.tvSearchGSL)
    TextView tvSearchGSL;
    @BindView(R.id.tvSearchXASGSL)
    TextView tvSearchXASGSL;
    @BindView(R.id.tvSearchQGSL)
    TextView tvSearchQGSL;
    @BindView(R.id.rpvBanner)
    RollPagerView rpvBanner;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.llNavigationMenu)
    LinearLayout llNavigationMenu;
    @BindView(R.id.vpNavigationMenu)
    ViewPager vpNavigationMenu;
    @BindView(R.id.llNavigationMenuDot)
    LinearLayout llNavigationMenuDot;
    @BindView(R.id.llHeadlines)
    LinearLayout llHeadlines;
    @BindView(R.id.tvMoreHeadlines)
    TextView tvMoreHeadlines;
    @BindView(R.id.mvHeadlines)
    MarqueeView mvHeadlines;
    @BindView(R.id.llMyTribe)
    CardView llMyTribe;
    @BindView(R.id.rvMyTribe)
    RecyclerView rvMyTribe;
    @BindView(R.id.tvMoreTribes)
    TextView tvMoreTribes;
    @BindView(R.id.cvEpidemicTopic)
    CardView cvEpidemicTopic;
    @BindView(R.id.ivEpidemicTopic)
    ImageView ivEpidemicTopic;
    @BindView(R.id.home_item_list)
    RecyclerView homeItemList;
    @BindView(R.id.tvLoadError)
    TextView tvLoadError;
    @BindView(R.id.non_tribe)
    TextView nonTribe;

    /**
     * Created lazily by showHomeItems the first time there is at least one section to show, then
     * reused on every later reload.
     */
    private HomeItemAdapter homeItemAdapter;

    /**
     * 顶部Banner所有图标
     */
    @BindView(R.id.cvBanner)
    CardView cvBanner;

    /**
     * Attached to rvMyTribe in setListeners; showTribes gives it at most the first four tribes of
     * a response.
     */
    private MyTribeAdapter myTribeAdapter = new MyTribeAdapter();
    private HomeProductsAdapter homeProductsAdapter;

    /**
     * Last non-null home response. onSuccess and onError use it to show tvLoadError only when
     * nothing has loaded yet, and updateTribeHidden edits its tribe list.
     */
    private HomeBean homeBean;
    /**
     * Set by showEpidemic and read when the epidemic card is clicked.
     */
    private String epidemicLink;
    private Boolean defaultFlag=false;

    /**
     * 构建首页导航，每页上方导航按钮颜色深浅变化
     */
    private List<ImageView> dotImageViews =new ArrayList<ImageView>();

    /**
     * Kept so buildNavPages can remove the previous listener before adding a new one; otherwise
     * each reload would stack another listener on the same ViewPager.
     */
    private ViewPager.OnPageChangeListener navPageChangeListener;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_new_home;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Runs in init because it needs the bound views and must attach myTribeAdapter before any
        // data arrives.
        setListeners();
    }

    @Override
    public void initData() {
        // The two requests are independent: the home data drives the UI, while the whitelist is
        // only cached for other code to read.
        loadHomeData();
        loadWhiteList();
        noOp();
    }

    private void loadWhiteList() {
        // Fetches the whitelist with no loading indicator. On success it is stored in memory
        // through LoginManager and saved as JSON in the "white_list" preferences. On error nothing
        // happens, so earlier cached values stay in place.
        RequestBuilderImpl.create(getContext())
                .setFlowableWithoutLoading(UserApiHolder.getUserApi().getWhiteList())
                .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        LoginManager.setCachedStringList(data);
                        SharedPrefs.getNamed(getContext(), "white_list").putString("white_list", JsonUtil.toJson(data));

                    }

                    @Override
                    public void onError(RequestResultException e) {
                    }
                });
    }

    private void loadHomeData() {
        // bindWithLoading ties the request to this fragment and shows a loading indicator while it
        // runs.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(UserApiHolder.getUserApi().getHome(), this)
                .execute(new BaseResultCallback<HomeBean>() {
                    @Override
                    public void onSuccess(HomeBean data) {
                        // The refresh spinner is stopped on every success, whether or not data
                        // came back, so a pull-to-refresh never stays stuck.
                        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        // A null response keeps whatever is already shown; the error text appears
                        // only if no earlier load succeeded.
                        if (data != null) {
                            tvLoadError.setVisibility(View.GONE);
                            homeBean = data;
                            showBanners(data.bannerInfo);
                            showNavMenu(data.navInfo);
                            showHeadlines(data.headlines);
                            showTribes(data.tribes);
                            showEpidemic(data.epidemic);
                            // Gets the whole bean, not one field, because HomeItemAdapter binds
                            // its rows against the bean.
                            showHomeItems(data);
                        } else {
                            if (homeBean == null) {
                                tvLoadError.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // Same handling as a null success: toast the message, stop refreshing, and
                        // show the error text only when nothing was loaded before.
                        ToastUtil.showText(e.getErrorMessage());
                        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        if (homeBean == null) {
                            tvLoadError.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void initEvent() {
        // Turns pull-to-refresh off while the user drags the banner, so a horizontal swipe is not
        // taken as a refresh; it is turned back on for the idle and settling states.
        rpvBanner.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.setEnabled(state != ViewPager.SCROLL_STATE_DRAGGING);
                }
            }
        });
    }

    @Override
    public void onMessage(EvenBusBean busData) {
        super.onMessage(busData);
        // Wraps the whole dispatch, so a null message in the first branch or non-String data in
        // the mute branch is printed instead of crashing the handler.
        try {

            if ("home_page".equals(busData.getBusType())) {
                String busMsg = busData.getBusMsg();
                switch (busMsg) {
                    case "reload_tribes_data":
                        loadHomeData();
                        break;
                }
            } else if ("TRIBE_QUIT_TRIBE".equals(busData.getBusType())) {
                // A null or empty message is mapped to "" before the switch, because switching on
                // a null String throws.
                switch (StringUtils.isEmpty(busData.getBusMsg()) ? "" : busData.getBusMsg()) {
                    case "finish_and_reload_home_data_division_tribe_activity":
                        // from 分部部落页面，刷新数据
                        loadHomeData();
                        break;
                }
                //更改首页部落数据
            } else if ("tribe_mute".equals(busData.getBusType())) {
                // Only "1" and "0" are accepted. The message itself becomes the tribe's new isHide
                // value, and the event data is the tribe id.
                if ("1".equals(busData.getBusMsg())) {
                    updateTribeHidden(busData.getBusMsg(), (String) busData.getData());
                } else if ("0".equals(busData.getBusMsg())) {
                    updateTribeHidden(busData.getBusMsg(), (String) busData.getData());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The fragment handles every click itself through onClick, and both adapter callbacks route to
     * onItemClick and onItemChildClick.
     */
    private void setListeners() {
        etSearch.setOnClickListener(this);
        ibScan.setOnClickListener(this);
        tvSearchJY.setOnClickListener(this);
        tvSearchGSL.setOnClickListener(this);
        tvSearchXASGSL.setOnClickListener(this);
        tvSearchQGSL.setOnClickListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        tvMoreHeadlines.setOnClickListener(this);
        cvEpidemicTopic.setOnClickListener(this);

        myTribeAdapter.setOnItemClickListener(this);
        myTribeAdapter.setOnItemChildClickListener(this);
        rvMyTribe.setAdapter(myTribeAdapter);
        tvMoreTribes.setOnClickListener(this);

    }

    private void noOp() {
    }

    private void showVipModule(VipModule module) {
    }

    /**
     * Pull-to-refresh repeats the same loads as initData.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadHomeData();
        loadWhiteList();
        noOp();
    }

    @Override
    public void onClick(View v) {
        // Set only by cases that start their screen here; cases that navigate on their own
        // (search, oiling, epidemic) leave it null, and the final check skips them.
        Intent nextIntent = null;
        switch (v.getId()) {
            case R.id.ibScan:
                nextIntent = new Intent(getContext(), CodeScanActivity.class);
                nextIntent.putExtra("scan_type", "all");
                break;
            case R.id.etSearch: {
                HomeSearchActivity.start(getContext());
            }
            break;
            case R.id.tvSearchJY:
                openOilingPage(getContext());
                break;

            case R.id.tvSearchGSL:
                nextIntent=new Intent(getContext(),CommerceListActivity.class);
                // "type" carries a string resource id, an int, and the activity reads it as one;
                // this chip also sends a fixed tribe label id and the old-API flag.
                nextIntent.putExtra("type",R.string.commerce_member_list);
                nextIntent.putExtra("is_hot_search",true);
                nextIntent.putExtra("tribe_label_id","17");
                nextIntent.putExtra("old_api",true);
                break;

            case R.id.tvSearchXASGSL:
                nextIntent=new Intent(getContext(),CommerceListActivity.class);
                nextIntent.putExtra("type",R.string.commerce_member_search);
                nextIntent.putExtra("is_hot_search",true);
                // The search tag is the chip's own label text, so the two search chips differ only
                // in the text they show.
                nextIntent.putExtra("search_tag", ((TextView) v).getText());
                break;

            case R.id.tvSearchQGSL:
                nextIntent=new Intent(getContext(),CommerceListActivity.class);
                nextIntent.putExtra("type",R.string.commerce_member_search);
                nextIntent.putExtra("is_hot_search",true);
                nextIntent.putExtra("search_tag", ((TextView) v).getText());
                break;

            case R.id.tvMoreHeadlines:
                // The current marquee item's tag is the headline type set in showHeadlines: "1"
                // opens announcements, "2" activities, "3" policies, and any other tag opens
                // nothing.
                Object currentTag = mvHeadlines.getCurrentView().getTag();
                if ("1".equals(currentTag)) {
                    nextIntent = new Intent(getContext(), AnnouncementListActivity.class);
                } else if ("2".equals(currentTag)) {
                    nextIntent = new Intent(getContext(), ActivityTabActivity.class);
                } else if ("3".equals(currentTag)) {
                    nextIntent = new Intent(getContext(), PoliciesRegulationsActivity.class);
                    nextIntent.putExtra("type", R.string.policies_regulations);
                }
                break;
            case R.id.tvMoreTribes:
                nextIntent = new Intent(getContext(), MyTribeActivity.class);
                break;
            case R.id.cvEpidemicTopic:
                // The loadApp argument is "1" when the stored link points at the epidemic map and
                // "0" otherwise, and the app channel is passed as the label id.
                openLink(getContext(), epidemicLink.contains("Maparea/Epidemic") ? "1" : "0", epidemicLink, "地图", ApiConfig.getChannel());
                break;

            default:
                break;
        }
        if (nextIntent != null) {
            startActivity(nextIntent);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Compares by identity, so only clicks from the tribe list are handled.
        if (adapter == myTribeAdapter) {
            Tribe tribe = (Tribe) adapter.getItem(position);
            // The btSort button passes the tribe id to quitTribe, which reloads the whole home
            // page on success.
            if (view.getId() == R.id.btSort) {
                quitTribe(tribe.id);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == myTribeAdapter) {
            Tribe tribe = (Tribe) adapter.getItem(position);
            // Opens the tribe's division page, keyed by the tribe id under "tribal_id".
            Intent nextIntent = new Intent(view.getContext(), DivisionTribeActivity.class);
            nextIntent.putExtra("tribal_id", tribe.id);
            startActivity(nextIntent);
        }
    }

    /**
     * Sets isHide on the first tribe whose id matches, first in the adapter list (and redraws that
     * row), then in homeBean.tribes. The second loop also reaches tribes past the first four,
     * which the adapter does not hold. If no id matches, nothing changes.
     */
    private void updateTribeHidden(String s, String id) {
        List<Tribe> data = myTribeAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (id.equals(data.get(i).id)) {
                data.get(i).isHide = s;
                myTribeAdapter.notifyItemChanged(i);
                break;
            }
        }
        List<Tribe> tribes = homeBean.tribes;
        for (int i = 0; i < tribes.size(); i++) {
            if (id.equals(tribes.get(i).id)) {
                tribes.get(i).isHide = s;
                break;
            }
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // The isVisible check keeps a fragment that is resumed but hidden from flipping;
        // onHiddenChanged handles the show and hide switches.
        if (mvHeadlines != null && isVisible()) {
            mvHeadlines.stopFlipping();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mvHeadlines != null && isVisible()) {
            mvHeadlines.startFlipping();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing or hiding a fragment through a transaction does not call onPause or onResume, so
        // the marquee is started and stopped here as well.
        super.onHiddenChanged(hidden);
        if (mvHeadlines != null) {
            if (hidden) {
                mvHeadlines.stopFlipping();
            } else {
                mvHeadlines.startFlipping();
            }
        }
    }

    /**
     * Builds a new LoopPagerAdapter on each load that captures this banner list. getRealCount
     * gives the number of real pages and createView indexes the list by position, so clicks and
     * images use the same index.
     */
    private void showBanners(final List<BannerInfo> banners) {
        if (banners != null && banners.size() > 0) {
            cvBanner.setVisibility(View.VISIBLE);
            LoopPagerAdapter adapter = new LoopPagerAdapter(rpvBanner) {

                @Override
                public int getRealCount() {
                    return banners.size();
                }

                @Override
                public View createView(ViewGroup container, int position) {
                    final ImageView imageView = new ImageView(container.getContext());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // The same default image is used while loading and when loading fails.
                    ImageLoader.withContext(getContext()).load(ImageUrlUtils.getImageUrl(banners.get(position).bannerPath))
                            .placeholder(R.mipmap.default_img_zuixian)
                            .error(R.mipmap.default_img_zuixian).into(imageView);
                    return imageView;
                }
            };

            rpvBanner.setAdapter(adapter);
            rpvBanner.setOnItemClickListener(position -> {
                onBannerClick(banners, position);
            });
            // With one banner, auto-play is paused and the page indicator hidden. For example,
            // size 1 leaves a still image, while size 3 loops with the indicator shown.
            if (banners.size() <= 1) {
                rpvBanner.pause();
                rpvBanner.setIsShowHint(false);
            } else {
                rpvBanner.setIsShowHint(true);
            }
        } else {
            // No banners: the whole card is hidden and the pager's views are cleared, so old
            // images from an earlier load do not remain.
            cvBanner.setVisibility(View.GONE);
            rpvBanner.removeAllViews();
        }

    }

    private void onBannerClick(List<BannerInfo> banners, int position) {
        BannerInfo banner = banners.get(position);
        // Banners pass their own loadApp flag and an empty label id.
        openLink(getContext(), banner.loadApp, banner.link, banner.desc, "");
    }

    /**
     * 根据链接内容打开对应页面
     */
    public static void openLink(Context context, String loadApp, String link, String title, String labelId) {
        // Matching is by contains() in the order written, so the first branch that fits wins. For
        // example, a link holding both "Commerce/Outstanding/commerce" and "detail/" opens
        // OutstandingCommerceActivity. Branches that navigate on their own leave nextIntent null.
        try {
            Intent nextIntent = null;
            String extraValue = "";
            // Both detail kinds go to the same routed screen and differ only in the title extra.
            if (link.contains("Tribe/announcement_detaile") || link.contains("Tribe/activity_detaile")) {
                if (link.contains("Tribe/activity_detaile")) {
                    extraValue = "活动详情";
                } else if (link.contains("Tribe/announcement_detaile")) {
                    extraValue = "公告详情";
                }
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/iacu/TribesDetailsActivity")
                        .withString("title", extraValue)
                        .withString("tribal_h5_url", link)
                        .navigation();
            } else if (!TextUtils.isEmpty(link) && link.contains(ApiConfig.getShanHuoUrl())) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/iacu/ShanHuoH5Activity")
                        .withString("extra_link", link)
                        .navigation();
            } else if (link.contains("Commerce/Commerce_label_list")) {
                nextIntent = new Intent(context, NewCommerceDirectoryActivity.class);
            } else if (link.contains("Commerce/Outstanding/commerce")) {
                nextIntent = new Intent(context, OutstandingCommerceActivity.class);
                nextIntent.putExtra("title", title);
            } else if (link.contains("Corporate/card_package/details/")) {
                nextIntent = new Intent(context, CouponsDetailsActivity.class);
                nextIntent.putExtra("get_coupons_boolean", true);
                // The coupon id is the text after the marker, e.g. ".../card_package/details/12"
                // gives "12".
                nextIntent.putExtra("get_coupons", link.split("Corporate/card_package/details/")[1]);
            } else if (link.contains("detail/")) {
                // The text after "detail/" must parse as an int, e.g. ".../detail/35" gives 35.
                // Something like "35?x=1" throws NumberFormatException, which the catch below
                // prints, and nothing opens.
                String[] parts = link.split("detail/");
                nextIntent = new Intent(context, DetailActivity.class);
                Bundle dataBundle = new Bundle();
                dataBundle.putInt("id", Integer.parseInt(parts[1]));
                nextIntent.putExtras(dataBundle);
            } else if (link.contains("wechat_search_goods")) {
                // Only the first query parameter's value is used. For example,
                // "...wechat_search_goods?kw=shoes&page=2" gives "shoes". A first parameter
                // without exactly one "=" leaves the value empty, and a link with no query opens
                // the product list with no search id.
                String[] urlParts = link.split("\\?");
                if (urlParts.length > 1) {
                    String[] params = urlParts[1].split("&");
                    if (params.length > 0) {
                        nextIntent = new Intent(context, ProductListActivity.class);
                        String[] keyValue = params[0].split("=");
                        if (keyValue.length == 2) {
                            extraValue = keyValue[1];
                        }
                        // The search type and id are put both as direct extras and in a bundle, so
                        // either way of reading them finds the same values.
                        nextIntent.putExtra("search_type", 0);
                        nextIntent.putExtra("search_id", extraValue);
                        Bundle dataBundle = new Bundle();
                        dataBundle.putString("search_id", extraValue);
                        dataBundle.putInt("type", 0);
                        nextIntent.putExtras(dataBundle);
                    }
                } else {
                    nextIntent = new Intent(context, ProductListActivity.class);
                }
            } else if (link.contains("app_action") || link.contains("groupbuy")) {
                nextIntent = new Intent(context, EventWebActivity.class);
                nextIntent.putExtra("event_name", link);
                nextIntent.putExtra("event_url", link);
            } else if (link.contains("GetShopGoods") || link.contains("GoToShop")) {
                // The corporation id is the last path segment, e.g. ".../GoToShop/88" gives "88".
                String[] segments = link.split("/");
                nextIntent = new Intent(context, ShopInfoActivity.class);
                nextIntent.putExtra("corporation_id", segments[segments.length - 1]);
            } else if (link.contains("NoShopGoods")) {
                // No screen opens for this link; a dialog offers either to cancel or to call the
                // support line.
                new MessageDialog.Builder(context).setTitle("提示")
                        .setMessage("您尚未开通企业，请联系客服400-000-0000")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PhoneUtils.callPhone("4000000000");
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            } else if (link.contains("Tribe/add_view")) {
                // Opens tribe creation with no extras.
                nextIntent = new Intent(context, CreateTribeActivity.class);
            } else if (link.contains("Wellknow_business/wellknow")) {
                // Both Wellknow_business branches open EnterpriseActivity; type 1 or 2 picks the
                // list, and labelId is passed on.
                nextIntent = new Intent(context, EnterpriseActivity.class).putExtra("type", 1)
                        .putExtra("label_id", labelId);
            } else if (link.contains("Wellknow_business/businessElite")) {
                nextIntent = new Intent(context, EnterpriseActivity.class).putExtra("type", 2)
                        .putExtra("label_id", labelId);
            } else if (link.contains("_BUSINESS/Home")) {
                nextIntent = new Intent(context, QuateLioShopActivity.class);
                nextIntent.putExtra("html_link", link);
            } else if (link.contains("/Tribeshop/shop_index")) {
                nextIntent = new Intent(context, TribesDetailsActivity.class);
                nextIntent.putExtra("tribal_h5_url", link);
            } else if (link.contains("m=user&c=login&key=")) {
                // Appends the logged-in user's mobile, encrypted through EncryptUtils, to the link
                // before loading it as HTML.
                String loginLink = link + EncryptUtils.encrypt(LoginManager.getUserSimpleInfo().mobile, "YOUR_SECRET_KEY_");
                nextIntent = new Intent(context, QuateLioShopActivity.class);
                nextIntent.putExtra("html_link", loginLink);
            } else if (link.contains("政策法规")) {
                nextIntent = new Intent(context, PoliciesRegulationsActivity.class);
                nextIntent.putExtra("type", R.string.policies_regulations);
            } else if (link.contains("Maparea/Epidemic")) {
                nextIntent = new Intent(context, EpidemicMapActivity.class);
                nextIntent.putExtra("type", "1");
            } else if (link.contains("行业动态")) {
                nextIntent = new Intent(context, PoliciesRegulationsActivity.class);
                nextIntent.putExtra("type", R.string.industry_dynamics);
            } else if (link.contains("Pointshop/point_index")) {
                nextIntent = new Intent(context, IntegralShopActivity.class);
            } else if (link.contains("/Mission")) {
                nextIntent = new Intent(context, TaskCenterJifenActivity.class);
            } else if (link.contains("GroupOilCooperation/jumpGroupOil")) {
                // The oiling page needs a URL from the server first, so this branch only starts
                // that request.
                openOilingPage(context);
            } else if (link.contains("Needpool/information")) {
                nextIntent = new Intent(context, SupplyDemandInfoActivity.class);
            } else {
                nextIntent = new Intent(context, CommerceLoadHtmlActivity.class);
                nextIntent.putExtra("html_link", StringUtils.isEmpty(link) ? "" : link);
            }
            if (nextIntent != null) {
                context.startActivity(nextIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNavMenu(List<HomeNav> navInfo) {
        if (navInfo != null && navInfo.size() > 0) {
            llNavigationMenu.setVisibility(View.VISIBLE);
            if (navInfo.size() <= 5) {
                // With five items or fewer, the pager gets a fixed 100dp height, converted to
                // pixels with the display metrics (for example, density 3 gives 300px); with more
                // items it keeps its layout height.
                LinearLayout.LayoutParams vpNavigationMenuLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics()));
                vpNavigationMenu.setLayoutParams(vpNavigationMenuLayoutParams);
            }
            // Ten items per page; the three 4s are the dot width, height and spacing passed on to
            // ViewHelper.
            List<View> viewPagerViews = buildNavPages(navInfo, 10, llNavigationMenuDot, 4, 4, 4, vpNavigationMenu);
            // A new adapter is made for each load, wrapping the freshly built page views.
            BaseViewPagerAdapter baseViewPagerAdapter = new BaseViewPagerAdapter(viewPagerViews);
            vpNavigationMenu.setAdapter(baseViewPagerAdapter);
        } else {
            llNavigationMenu.setVisibility(View.GONE);
        }
    }

    private static void openOilingPage(Context context) {
        // Static and given a context so openLink can call it from anywhere. It asks the client API
        // for the oiling URL and opens OilingWebActivity with it, ignores a null result, and shows
        // request errors as a toast.
        RequestBuilderImpl.create(context)
                .setFlowable(RetrofitFactory.createService(UserApiHolder.UserApi.class, ApiConfig.getClientApiUrl()).jumpGroupOil())
                .subscribe(new BaseResultCallback<OilingBean>() {

                    @Override
                    public void onSuccess(OilingBean oilingBean) {
                        if (oilingBean == null) {
                            return;
                        }
                        Intent intent = new Intent(context, OilingWebActivity.class);
                        intent.putExtra("extra_link", oilingBean.url);
                        context.startActivity(intent);

                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * The view and position arguments are not used; the target comes from the marquee's current
     * item tag. "1" opens announcements with user_type 0, "2" opens activities, and other types
     * open nothing.
     */
    private void onHeadlineClick(View view, Object o, int position) {
        Intent nextIntent = null;
        Object tag = mvHeadlines.getCurrentView().getTag();
        if ("1".equals(tag)) {
            nextIntent = new Intent(getContext(), AnnouncementListActivity.class);
            nextIntent.putExtra("user_type", 0);
        } else if ("2".equals(tag)) {
            nextIntent = new Intent(getContext(), ActivityTabActivity.class);
        }
        if (nextIntent != null) {
            startActivity(nextIntent);

        }

    }

    private void showHeadlines(List<Headline> headlines) {
        if (headlines != null && headlines.size() > 0) {
            llHeadlines.setVisibility(View.VISIBLE);
            // Each headline becomes a single-line TextView, cut off with an ellipsis at the end.
            // Types "1" and "2" get a colored prefix and other types get none. The type is stored
            // as the view's tag for click routing.
            MarqueeFactory marqueeFactory = new MarqueeFactory<TextView, Headline>(getContext()) {
                @Override
                protected TextView generateMarqueeItemView(Headline headline) {
                    TextView tvMarqueeItem = new TextView(getContext());
                    tvMarqueeItem.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    tvMarqueeItem.setTextColor(getResources().getColor(R.color.gray_3));
                    tvMarqueeItem.setTextSize(14);
                    tvMarqueeItem.setSingleLine();
                    tvMarqueeItem.setEllipsize(TextUtils.TruncateAt.END);
                    String prefix = "";
                    switch (headline.type) {
                        case "1":
                            prefix += "公告：";
                            break;
                        case "2":
                            prefix += "活动：";
                            break;
                    }
                    // Only the prefix part is colored. For example, type "2" with title "Fair"
                    // shows the activity prefix in blue, followed by "Fair" in gray.
                    SpanBuilder.of(prefix + headline.title).setForegroundColorFor(prefix, Color.parseColor("#5299fe")).into(tvMarqueeItem);
                    tvMarqueeItem.setTag(headline.type);
                    return tvMarqueeItem;
                }
            };
            marqueeFactory.setData(headlines);
            mvHeadlines.setMarqueeFactory(marqueeFactory);
            mvHeadlines.setOnItemClickListener((view, o, position) -> {
                onHeadlineClick(view, o, position);
            });
            // Flipping starts as soon as the new items are set; onPause, onResume and
            // onHiddenChanged then stop and restart it.
            mvHeadlines.startFlipping();
        } else {
            // No headlines: the section is hidden, its items removed and flipping stopped.
            llHeadlines.setVisibility(View.GONE);
            mvHeadlines.removeAllViews();
            mvHeadlines.stopFlipping();
        }

    }

    /**
     * The tribe card stays visible in both cases. An empty list shows the placeholder text instead
     * of the list and the "more" link.
     */
    private void showTribes(List<Tribe> tribes) {
        // 部落
        llMyTribe.setVisibility(View.VISIBLE);
        if(tribes == null || tribes.isEmpty()) {
            tvMoreTribes.setVisibility(View.GONE);
           nonTribe.setVisibility(View.VISIBLE);
            rvMyTribe.setVisibility(View.GONE);
        } else{
            rvMyTribe.setVisibility(View.VISIBLE);
            nonTribe.setVisibility(View.GONE);
            tvMoreTribes.setVisibility(View.VISIBLE);
            // Only the first four are shown; for example, 7 tribes shows indices 0 to 3, and
            // "more" opens the full tribe list.
            myTribeAdapter.setNewData(tribes.size() > 4 ? tribes.subList(0, 4) : tribes);
        }
    }

    private void showEpidemic(Epidemic epidemic) {
        if (epidemic != null) {
            // Kept for the card's click handler, which passes it to openLink.
            epidemicLink = epidemic.link;
            cvEpidemicTopic.setVisibility(View.VISIBLE);
            ImageLoader.withContext(getContext()).load(ImageUrlUtils.getImageUrl(epidemic.imgUrl))
                    .placeholder(R.mipmap.default_img_zuixian)
                    .error(R.mipmap.default_img_zuixian).into(ivEpidemicTopic);
        } else {
            cvEpidemicTopic.setVisibility(View.GONE);
        }
    }

    /**
     * Sections are chosen by which single items the bean holds. The string resource ids act as row
     * types, in the order hot activity then circle dynamic; for example, both present gives two
     * rows, and neither hides the list.
     */
    private void showHomeItems(HomeBean homeBean) {
        List<Integer> types = new ArrayList<>();
        if (homeBean.singleActivity != null) {
            types.add(R.string.hot_activity);
        }
        if (homeBean.singleTopic != null) {
            types.add(R.string.circle_dynamic);
        }
        if (types.size() == 0) {
            homeItemList.setVisibility(View.GONE);
        } else {
            homeItemList.setVisibility(View.VISIBLE);
            if (homeItemAdapter == null) {
                homeItemAdapter = new HomeItemAdapter(this);
                homeItemList.setAdapter(homeItemAdapter);
            }
            // The bean is set before the new row types, so rows bind against the current response.
            homeItemAdapter.setHomeBean(homeBean);
            homeItemAdapter.setNewData(types);
        }
    }

    /**
     * Sends the tribe id as JSON to sortTribes. On success the returned list is ignored and the
     * whole home page reloads; errors are shown as a toast.
     */
    public void quitTribe(String id) {
        RequestBuilderImpl.create(getContext())
                .setFlowable(UserApiHolder.getUserApi().sortTribes(JsonUtil.toJson(new TribeId(id))))
                .execute(new BaseResultCallback<List<Tribe>>() {
                    @Override
                    public void onSuccess(List<Tribe> data) {
                        loadHomeData();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * Splits the list into chunks of the given size, adding the last partial chunk at the final
     * index. For example, 23 items with size 10 gives 10, 10 and 3. Exactly 20 gives two pages and
     * no empty third, because the full-chunk branch is checked first. An empty list gives no
     * pages.
     */
    private List<List<HomeNav>> chunkNavs(List<HomeNav> navInfo, int size) {
        List<List<HomeNav>> pageNavs = new ArrayList<>();
        List<HomeNav> chunk = new ArrayList<>();
        for (int index = 0; index < navInfo.size(); index++) {
            HomeNav nav = navInfo.get(index);
            chunk.add(nav);
            if (chunk.size() == size) {
                pageNavs.add(chunk);
                chunk = new ArrayList<>();
            } else if (navInfo.size() - 1 == index) {
                pageNavs.add(chunk);
            }
        }
        return pageNavs;
    }

    @NonNull
    private View createNavPage(List<HomeNav> items) {
        // The page returned is the inflated root; the inner RecyclerView found by id is the one
        // that gets the adapter.
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.home_nav_recycler, null, false);
        RecyclerView homeNavRecyclerView = (RecyclerView) recyclerView.findViewById(R.id.home_nav_recycler_view);
        BaseRvAdapter adapter = new BaseRvAdapter<HomeNav>(items) {
            @Override
            protected RvConvertViewHolder.Converter<HomeNav> createConverter(int viewType) {
                return new HomeNavItem();
            }
        };
        // Turns off nested scrolling and focus so the grid does not take scrolling or focus from
        // the surrounding page.
        homeNavRecyclerView.setNestedScrollingEnabled(false);
        homeNavRecyclerView.setFocusable(false);
        adapter.setHasStableIds(false);
        // Hides the adapter's empty view so a page never shows an empty-state placeholder.
        adapter.getHelper().setEmptyViewVisible(false);
        homeNavRecyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Builds one grid page per chunk and shows page dots only when there is more than one page. It
     * also replaces the pager's page listener so that dot highlighting follows the current page.
     */
    private List<View> buildNavPages(List<HomeNav> navInfo, int total, LinearLayout navigationMenuDot, int dotLayoutWidth, int dotLayoutHeight, int dotLayoutSpace, ViewPager viewPager) {
        List<List<HomeNav>> pageNavs = chunkNavs(navInfo, total);
        List<View> pageViews = new ArrayList<>();
        for (int index = 0; index < pageNavs.size(); index++) {
            List<HomeNav> items = pageNavs.get(index);
            View nav = createNavPage(items);
            pageViews.add(nav);
        }

        //选项卡状态刷新
        if (pageViews.size() > 1) {
            navigationMenuDot.setVisibility(View.VISIBLE);
            if (navigationMenuDot != null) {
                navigationMenuDot.removeAllViews();
            }
            dotImageViews.removeAll(dotImageViews);
            for (int i = 0; i < pageViews.size(); i++) {
                dotImageViews.add(ViewHelper.addImageView(getContext(), navigationMenuDot, dotLayoutWidth, dotLayoutHeight, dotLayoutSpace, R.drawable.home_nav_item_dot));
            }
            // Marks the first page's dot as selected.
            dotImageViews.get(0).setImageResource(R.drawable.home_nav_item_dot_select);
        } else {
            // With a single page there are no dots; the list is cleared so onPageSelected finds
            // nothing to highlight.
            navigationMenuDot.setVisibility(View.GONE);
            navigationMenuDot.removeAllViews();
            dotImageViews.clear();
        }

        if (navPageChangeListener != null) {
            viewPager.removeOnPageChangeListener(navPageChangeListener);
        }
        navPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Resets every dot, then highlights the selected one, with a size check that
                // guards against having fewer dots than pages. For example, selecting page 2 of 3
                // highlights the third dot.
                for (ImageView dotImageView : dotImageViews) {
                    dotImageView.setImageResource(R.drawable.home_nav_item_dot);
                }
                if (dotImageViews != null && dotImageViews.size() > position) {
                    dotImageViews.get(position).setImageResource(R.drawable.home_nav_item_dot_select);
                }
            }
        };
        viewPager.addOnPageChangeListener(navPageChangeListener);

        return pageViews;
    }

}
