/*
 * Shows a tribe's shop as a header with the shop background, logo and name, followed by a list of
 * goods fetched from TribeService. init reads the tribe id from the host activity's intent and the
 * user type from the fragment arguments, then builds the header view and the adapter. initData
 * fills the header from the activity's "tribe_detail" extra and requests the goods.
 * Pull-to-refresh asks the host DivisionTribeActivity to reload the tribe detail rather than
 * reloading goods here. A "reload_tribes_data" message on the "home_page" bus refills the header.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.TribeShopGoodsItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.params.tribes.TribeVisitor;
import com.dorrivel.iacu.data.model.response.tribe.TribeShopGoods;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.ui.activity.search.SearchActivity;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.TribeDetail;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.CircleTransform;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class TribesShopFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.toolbar_search)
    TextView toolbarSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.shop_refresh)
    SmartRefreshLayout shopRefresh;

    /**
     * init overwrites this with the intent extra. initData binds the header and loads the goods
     * only when StringUtils.isEmpty reports it non-empty.
     */
    private String tribalId = "";
    /**
     * Sent as the visitor type in every goods request and not reassigned anywhere in this class.
     */
    private String visitorType = "1";
    /**
     * Holds a resource id rather than a plain code, since it is compared with R.string.caller. It
     * is 0 when the "user_type" argument is missing.
     */
    private int userType;
    private BaseRvAdapter goodsAdapter;
    /**
     * Paging state for the goods request. Its currPage decides in onSuccess whether a response
     * replaces the list or is appended to it.
     */
    private ListParams listParams;
    /**
     * These header views are assigned in initHeadView, not by annotation, because they live in the
     * separately inflated header layout and not in the fragment layout.
     */
    ImageView shopLogo;
    ImageView shopTopBg;
    TextView shopName;

    /**
     * Each call builds a new ListParams, so paging restarts from the values ListParams starts with
     * before loading.
     */
    private void initListParams(){
        listParams = new ListParams();
        loadGoods();
    }

    private void loadGoods(){
        // The visitor and the paging params are each serialized to a JSON string and passed as the
        // two request arguments. The request is bound to this fragment with a loading indicator.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeService.class).getTribeShopGoodsList(
                        JsonUtil.toJson(new TribeVisitor(tribalId, visitorType, userType == R.string.caller)),
                        JsonUtil.toJson(listParams)), this)
                .execute(new BaseResultCallback<ListData<TribeShopGoods>>() {
                    @Override
                    public void onSuccess(ListData<TribeShopGoods> data) {
                        // The first page replaces the content. A non-empty list becomes the
                        // adapter data, while a null or empty list clears the existing rows so
                        // goods from a previous load do not linger.
                        if (listParams.currPage == 1){
                            if (data.list != null && data.list.size() > 0){
                                goodsAdapter.setData(data.list);
                            } else if (goodsAdapter != null){
                                goodsAdapter.getData().clear();
                                goodsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Later pages are appended to the existing data, and only the inserted
                            // range is announced so the rows already shown stay in place.
                            int lastIndex = goodsAdapter.getItemCount() - 1;
                            goodsAdapter.getData().addAll(data.list);
                            goodsAdapter.notifyItemRangeInserted(lastIndex, data.list.size());
                        }

                        if (goodsAdapter != null){
                            // More can be loaded while the loaded count is below the server's
                            // total. For example, 20 of 45 gives true and 45 of 45 gives false.
                            goodsAdapter.getHelper().loadComplete(false, goodsAdapter.getData().size() < data.totalCount);
                        }

                        // The refresh indicator is stopped only if a pull-to-refresh started this
                        // load.
                        if (shopRefresh != null && shopRefresh.isRefreshing()){
                            shopRefresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        // On failure the list keeps its current rows, and only the refresh
                        // indicator is stopped.
                        if (shopRefresh != null && shopRefresh.isRefreshing()){
                            shopRefresh.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public void initEvent(){
        // The refresh layout handles only the pull-down gesture; its own load-more gesture is
        // turned off.
        shopRefresh.setEnableLoadMore(false);
        shopRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // If the host is not a DivisionTribeActivity, the cast throws ClassCastException,
                // which is printed, and nothing reloads.
                try {
                    ((DivisionTribeActivity) getActivity()).loadTribeDetail(false);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void initHeadView(){
        // Inflated without a parent because it is added to the adapter as a header, not to a
        // container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tribes_shop_head, null);
        shopName = view.findViewById(R.id.tribe_shop_name);
        shopLogo = view.findViewById(R.id.tribe_shop_logo);
        shopTopBg = view.findViewById(R.id.shop_top_bg);

        // Every row uses a TribeShopGoodsItem built with userType, whatever the viewType.
        goodsAdapter = new BaseRvAdapter<TribeShopGoods>(){

            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                return new TribeShopGoodsItem(userType);
            }
        };
        goodsAdapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

            }

        });
        // The header is attached before the adapter is set on the RecyclerView, and the empty view
        // is hidden so a shop with no goods still shows only the header.
        goodsAdapter.getHelper().addHeaderView(view);
        goodsAdapter.getHelper().setEmptyViewVisible(false);
        recyclerView.setAdapter(goodsAdapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_shop;
    }

    /**
     * Stores the user type under "user_type", which init reads back with a default of 0.
     */
    public static TribesShopFragment newInstance(int userType){
        TribesShopFragment fragment = new TribesShopFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("user_type", userType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // May be null if the activity was started without "tribal_id".
        tribalId = getActivity().getIntent().getStringExtra("tribal_id");
        userType = getArguments().getInt("user_type", 0);
        initHeadView();
        setDataLoadable(true);
    }

    @Override
    public void initData() {
        if (!StringUtils.isEmpty(tribalId)){
            bindTribeDetail();
            initListParams();
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMessage(EvenBusBean bean) {
        super.onMessage(bean);
        try {
            if ("home_page".equals(bean.getBusType())){
                String busMsg = bean.getBusMsg();
                switch (busMsg){
                    case "reload_tribes_data":
                        bindTribeDetail();
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back finishes the host activity and starts nothing, because intent stays null. Search opens
     * SearchActivity limited to this tribe through the "tribal" type and the tribe id.
     */
    @OnClick({R.id.back, R.id.search})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.search:
                intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("type", "tribal");
                intent.putExtra("tribal_id",tribalId);
                break;
        }
        if (intent != null){
            startActivity(intent);
        }
    }

    public void bindTribeDetail(){
        // The header data comes from the activity's intent and not from a request, so refilling it
        // shows whatever "tribe_detail" the intent currently holds. Nothing changes when that
        // extra is absent.
        TribeDetail tribeDetail =
                getActivity().getIntent().getParcelableExtra("tribe_detail");
        if (tribeDetail != null){
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.tribe_shop_default)
                    .error(R.mipmap.tribe_shop_default);//设置错误图片;
            Glide.with(getContext())
                    .asBitmap()
                    .apply(requestOptions)
                    .load(ImageUrlUtils.getImageUrl(tribeDetail.shopImg == null ? "" : tribeDetail.shopImg))
                    .into(shopTopBg);

            requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small)
                    .transform(new CircleTransform(getContext()));
            Glide.with(getContext())
                    .asBitmap()
                    .apply(requestOptions)
                    .load(ImageUrlUtils.getImageUrl(tribeDetail.logo == null ? "" : tribeDetail.logo))
                    .into(shopLogo);

            shopName.setText(tribeDetail.name != null ? tribeDetail.name : "");
        }
    }
}
