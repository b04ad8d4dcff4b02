/*
 * Shows a searchable, sortable, pageable list of discount shops, using the device location when it
 * is available. init asks for location permission. If it is denied, the list loads at once without
 * coordinates. If it is granted, startLocation starts the AMap client, and onLocationChanged
 * stores coordinates and triggers the first load, trying fallback location modes after errors.
 * reloadList resets paging and copies the latest coordinates into filterParams, then loadDiscounts
 * posts both as JSON and fills or extends the adapter. Search, the filter popup and the two sort
 * buttons change filterParams and the button styles, then call reloadList. listParams stays null
 * until the first reloadList, and several paths check it so the automatic first load runs only
 * once.
 */
package com.dorrivel.iacu.ui.fragment.discounts;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.discounts.DiscountItem;
import com.dorrivel.iacu.adapter.itemdecoration.UniversalDividerItemDecoration;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.params.discounts.DiscountsParams;
import com.dorrivel.iacu.ui.view.BaseListPopup;
import com.dorrivel.lib.api.DiscountApiHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.bean.DiscountBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.LoadingDialog;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the AMap location listener, so every fix or error from startLocation's
 * client arrives in onLocationChanged.
 */
public class DiscountsFragment extends BaseFragment implements AMapLocationListener {

    /**
     * Null until the first successful response, which creates it, so the load-more listener and
     * the empty view are attached only once.
     */
    private BaseRvAdapter adapter;
    /**
     * 声明AMapLocationClientOption对象
     */
    public AMapLocationClientOption locationOption = null;
    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient locationClient;
    /**
     * Order of location attempts: index 0 is the mode init starts with, and modeIndex moves to 1
     * and then 2 after errors.
     */
    private AMapLocationClientOption.AMapLocationMode[] locationModes = new AMapLocationClientOption.AMapLocationMode[]
            {
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy,
            AMapLocationClientOption.AMapLocationMode.Battery_Saving,
            AMapLocationClientOption.AMapLocationMode.Device_Sensors
    };

    /**
     * Returns a fragment with an empty arguments Bundle; it takes no parameters.
     */
    public static DiscountsFragment newInstance() {
        Bundle args = new Bundle();
        DiscountsFragment fragment = new DiscountsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.merchant_search)
    UnPasteFormatEditText merchantSearch;
    @BindView(R.id.btn_screen)
    TextView btnScreen;
    @BindView(R.id.btn_discount)
    TextView btnDiscount;
    @BindView(R.id.btn_distance)
    TextView btnDistance;
    @BindView(R.id.merchant_list)
    RecyclerView merchantList;
    @BindView(R.id.discount_refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Paging state, replaced by each reloadList; while it is null no list load has started yet.
     */
    private ListParams listParams;
    /**
     * Request filter serialized on every load; built by the first search or reload, then changed
     * in place by the search, filter and sort actions.
     */
    private DiscountsParams filterParams;
    /**
     * Filled from LoginPrefs.getUserId in init and passed to every new DiscountsParams.
     */
    private String cityCode;
    private BaseListPopup<String> screenPopup;
    /**
     * Stored as strings from the latest fix; null if permission is denied or no fix has arrived,
     * and copied into filterParams only by reloadList.
     */
    private String longitude;
    private String latitude;
    /**
     * Index into locationModes of the current attempt; starts at 0 and only ever grows.
     */
    private int modeIndex;
    /**
     * Created on the first location error and shown while the fallback modes are tried.
     */
    private LoadingDialog loadingDialog;

    @SuppressLint("CheckResult")
    @Override
    public void init(Bundle savedInstanceState) {
        cityCode = LoginPrefs.getUserId(getContext());
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // With permission the first load waits for onLocationChanged, or for the failure path in
        // startLocation.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            reloadList();
                        } else {
                            startLocation(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        }
                    }
                });
        // Draws a 1dp gray_e divider between rows and lays the list out vertically.
        merchantList.addItemDecoration(new UniversalDividerItemDecoration(getContext(), 0,
                DensityUtil.dp2px(getContext(), 1.0F), getResources().getColor(R.color.gray_e)));
        merchantList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initEvent() {
        merchantSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A submitted search keeps the screen filter but clears both sort flags and resets
                // their buttons to the black, unselected look before reloading from page 1.
                KeyboardUtil.hideKeyboard(getActivity(), getActivity().getWindow().getDecorView());
                if (filterParams == null) {
                    filterParams = new DiscountsParams(cityCode, longitude, latitude);
                }
                filterParams.shopName = v.getText().toString();
                filterParams.sortDiscount = "";
                btnDiscount.setTextColor(getContext().getResources().getColor(R.color.black));
                btnDiscount.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        getActivity().getResources().getDrawable(R.mipmap.price_dowm_icon_b), null);
                filterParams.sortDistance = "";
                btnDistance.setTextColor(getContext().getResources().getColor(R.color.black));
                btnDistance.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        getActivity().getResources().getDrawable(R.mipmap.price_dowm_icon_b), null);
                reloadList();
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        // Pull-to-refresh restarts from page 1; both loadDiscounts callbacks stop the spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadList();
            }
        });
    }

    /**
     * Starts a fresh query with a new ListParams of 20 per page. When filterParams already exists,
     * its search text, filter and sort flags are kept and only the coordinates are refreshed,
     * because fixes keep arriving after it is built.
     */
    private void reloadList() {
        listParams = new ListParams();
        listParams.perPage = 20;
        if (filterParams == null) {
            filterParams = new DiscountsParams(cityCode, longitude, latitude);
        } else {
            filterParams.lat = latitude;
            filterParams.lng = longitude;
        }

        loadDiscounts();
    }

    private void loadDiscounts() {
        // Sends filterParams and listParams as JSON strings, and passes this fragment to
        // bindWithLoading along with the request.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(DiscountApiHolder.getDiscountApi().getDiscountsHome(JsonUtil.toJson(filterParams),
                        JsonUtil.toJson(listParams)), this)
                .execute(new BaseResultCallback<DiscountBean>() {
                    @Override
                    public void onSuccess(DiscountBean data) {
                        // Built on the first success only; later responses reuse the same adapter
                        // and listeners.
                        if (adapter == null) {
                            adapter = new BaseRvAdapter() {
                                @Override
                                protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                    return new DiscountItem();
                                }
                            };
                            merchantList.setAdapter(adapter);
                            // Load more advances listParams to the next page and requests again
                            // with the same filters; because currPage is then above 1, the rows
                            // are appended.
                            adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    listParams.nextPage();
                                    loadDiscounts();
                                }
                            });
                            adapter.getHelper().setEmptyView(ViewHelper.createEmptyView(getContext(), "没有相关店铺"));
                        }

                        // A null body clears the list and reports the load as finished with
                        // nothing more to fetch.
                        if (data == null) {
                            adapter.setData(new ArrayList<>());
                            adapter.getHelper().loadComplete(true, false);
                        } else {
                            // Page 1 replaces all rows, so after a search or sort change no old
                            // results remain.
                            if (listParams.currPage == 1) {
                                adapter.setData(data.listdate);
                            } else {
                                adapter.appendAll(data.listdate);
                            }
                            if (adapter != null) {
                                // The first argument is true when this page came back empty. The
                                // second stays true while the adapter holds fewer rows than
                                // totalcount: with totalcount 45, it is true after two pages of 20
                                // and false once a page of 5 brings the count to 45.
                                adapter.getHelper().loadComplete(data.listdate.size() == 0,
                                        adapter.getData().size() < data.totalcount);
                            }
                        }

                        // Only stops the spinner if one is running, so ordinary loads leave the
                        // layout untouched.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // The spinner is stopped on failure too, then the server's error message
                        // is shown.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_discounts;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard if the search box left it open.
        if (KeyboardUtil.isSoftInputVisible(getActivity())) {
            KeyboardUtil.hideKeyboard(getActivity(), getActivity().getWindow().getDecorView());
        }

        // Stops updates and releases the client created by the latest startLocation; skipped if
        // startLocation never built one.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    /**
     * 开始定位.
     */
    private void startLocation(AMapLocationClientOption.AMapLocationMode locationMode) {
        // Each call builds a new client, which replaces the previous one. If the constructor
        // throws, any loading dialog is closed and the list loads without coordinates, unless a
        // load has already started.
        try {
            locationClient = new AMapLocationClient(getContext());
        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismissDialog();
            }
            if (listParams == null) {
                reloadList();
            }
            return;
        }
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位监听
        locationClient.setLocationListener(this);
        //设置定位模式
        locationOption.setLocationMode(locationMode);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Null callbacks are ignored.
        if (null != aMapLocation) {
            // Error code 0 means a usable fix; any other code goes to the fallback branch.
            if (aMapLocation.getErrorCode() == 0) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismissDialog();
                }
                // The first fix, when both coordinates are still empty, starts the initial load if
                // none has started. Later fixes, requested every 2000 ms, only overwrite the
                // stored coordinates, and the next reloadList picks them up.
                if (TextUtils.isEmpty(latitude) && TextUtils.isEmpty(longitude)) {
                    latitude = String.valueOf(aMapLocation.getLatitude());
                    longitude = String.valueOf(aMapLocation.getLongitude());
                    if (listParams == null) {
                        reloadList();
                    }
                } else {
                    latitude = String.valueOf(aMapLocation.getLatitude());
                    longitude = String.valueOf(aMapLocation.getLongitude());
                }
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                // Once a load has started, errors are only logged and no fallback mode is tried.
                if (listParams != null) return;
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog.newInstance(getContext());
                }
                // Fallback: stop and destroy the failing client, wait 500 ms, then try the next
                // mode. After an error in Hight_Accuracy, Battery_Saving (index 1) is tried, then
                // Device_Sensors (index 2). An error after that raises modeIndex to 3, which ends
                // the retries and loads the list without coordinates.
                if (modeIndex < locationModes.length) {
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    locationClient.stopLocation();
                    locationClient.onDestroy();
                    // retry with the next location mode after a short delay
                    CountdownUtils
                            .countdownMillis(500L)
                            .as(RxLifecycleUtils.<Long>scope(this))
                            .subscribe(new DisposableSubscriber<Long>() {
                                @Override
                                public void onComplete() {
                                    // Advances to the next mode, or gives up if all three have
                                    // been tried.
                                    modeIndex++;
                                    if (modeIndex < locationModes.length) {
                                        startLocation(locationModes[modeIndex]);
                                    } else {
                                        if (listParams == null) {
                                            if (loadingDialog.isShowing()) {
                                                loadingDialog.dismissDialog();
                                            }
                                            reloadList();
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Same path as onComplete, so a failed timer still moves on to
                                    // the next mode.
                                    modeIndex++;
                                    if (modeIndex < locationModes.length) {
                                        startLocation(locationModes[modeIndex]);
                                    } else {
                                        if (listParams == null) {
                                            if (loadingDialog.isShowing()) {
                                                loadingDialog.dismissDialog();
                                            }
                                            reloadList();
                                        }
                                    }
                                }

                                @Override
                                public void onNext(Long t) {

                                }
                            });
                } else {
                    // Reached when modeIndex is already past the last mode; closes the dialog and
                    // loads without coordinates if nothing has loaded yet.
                    if (listParams == null) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismissDialog();
                        }
                        reloadList();
                    }
                }
            }
        }
    }

    /**
     * Click handler shared by the filter, both sort buttons and back.
     */
    @OnClick({R.id.btn_screen, R.id.btn_discount, R.id.btn_distance, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_screen:
                // The popup is built once and reused; the index of the chosen item decides the
                // value of isMcredit.
                if (screenPopup == null) {
                    List<String> screenItems = new ArrayList<>();
                    screenItems.add("全部");
                    screenItems.add("可使用提货权");
                    screenPopup = new BaseListPopup<String>(getContext(), true) {
                        @Override
                        protected String getItemText(String item) {
                            return item;
                        }
                    };
                    screenPopup.setItemClickListener(new BaseListPopup.ItemClickListener<String>() {
                        @Override
                        public void onItemClick(View itemView, int position, String item) {
                            btnScreen.setText(item);
                            screenPopup.dismiss();
                            // If filterParams is still null, only the label changes, and
                            // reloadList then builds a fresh DiscountsParams without the filter.
                            if (filterParams != null) {
                                // Index 1 sets isMcredit to "1" and highlights the button. Index 0
                                // clears it and also clears both sort flags, resetting all three
                                // buttons to the unselected look.
                                filterParams.isMcredit = screenItems.indexOf(item) == 1 ? "1" : "";
                                if (filterParams.isMcredit.equals("1")) {
                                    btnScreen.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                                    btnScreen.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                            getActivity().getResources().getDrawable(R.mipmap.icon_discounts_down), null);
                                } else {
                                    filterParams.sortDiscount = "";
                                    btnDiscount.setTextColor(getContext().getResources().getColor(R.color.black));
                                    btnDiscount.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                            getActivity().getResources().getDrawable(R.mipmap.price_dowm_icon_b), null);
                                    filterParams.sortDistance = "";
                                    btnDistance.setTextColor(getContext().getResources().getColor(R.color.black));
                                    btnDistance.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                            getActivity().getResources().getDrawable(R.mipmap.price_dowm_icon_b), null);

                                    btnScreen.setTextColor(getContext().getResources().getColor(R.color.black));
                                    btnScreen.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                            getActivity().getResources().getDrawable(R.mipmap.drop_down), null);
                                }
                            }
                            // Reloads from page 1 whether or not filterParams was updated.
                            reloadList();
                        }
                    });
                    screenPopup.setData(screenItems);
                }
                screenPopup.showAsDropDown(btnScreen);
                break;
            case R.id.btn_discount:
                // Toggles sortDiscount between "1" with the highlighted arrow and empty with the
                // default arrow. The distance sort is left alone, so both sorts can be on at once.
                if (filterParams != null) {
                    if (TextUtils.isEmpty(filterParams.sortDiscount)) {
                        filterParams.sortDiscount = "1";
                        btnDiscount.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                        btnDiscount.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                getActivity().getResources().getDrawable(R.mipmap.icon_down_arrow_y), null);

                    } else {
                        filterParams.sortDiscount = "";
                        btnDiscount.setTextColor(getContext().getResources().getColor(R.color.black));
                        btnDiscount.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                getActivity().getResources().getDrawable(R.mipmap.price_dowm_icon_b), null);
                    }
                }
                // Reloads even when filterParams was null; that reload creates it with empty sort
                // flags.
                reloadList();
                break;
            case R.id.btn_distance:
                // Toggles sortDistance the same way, independent of sortDiscount.
                if (filterParams != null) {
                    if (TextUtils.isEmpty(filterParams.sortDistance)) {
                        filterParams.sortDistance = "1";
                        btnDistance.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                        btnDistance.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                getActivity().getResources().getDrawable(R.mipmap.icon_down_arrow_y), null);

                    } else {
                        filterParams.sortDistance = "";
                        btnDistance.setTextColor(getContext().getResources().getColor(R.color.black));
                        btnDistance.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                                getActivity().getResources().getDrawable(R.mipmap.price_dowm_icon_b), null);
                    }
                }
                reloadList();
                break;
            case R.id.btn_back:
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }
}
