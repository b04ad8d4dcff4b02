/*
 * Shows one tab of the shop's order list, either the buy side or the sell side, filtered by a
 * status tag and paged through pull-to-refresh and load-more. Row buttons reach handleOrderAction,
 * which confirms and sends a cancel, send or receive request, opens the complaint screen, or
 * starts a WeChat payment. A finished action posts an "easy_refresh_order_state" event. Fragments
 * listening on the bus then either patch that order's status in place from a fresh detail fetch or
 * mark themselves for reload. Payment data is kept in the "wechat_pay" preferences, and payPending
 * makes onResume repost the event after the user returns from WeChat.
 */
package com.dorrivel.shop_module.ui.fragment.management;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.data.wechat.WxPayParams;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.request.SimpleRequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.lib.util.WeChatHelper;
import com.dorrivel.lib.util.XmlParser;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.event.UpdateOrderListStats;
import com.dorrivel.shop_module.data.params.EasyShopOrderListParams;
import com.dorrivel.shop_module.data.params.TribeOrderId;
import com.dorrivel.shop_module.data.response.order.EasyOrderDetailsInfo;
import com.dorrivel.shop_module.data.response.order.EasyOrderPay;
import com.dorrivel.shop_module.data.response.shop.EasyShopOrderItemInfo;
import com.dorrivel.shop_module.data.service.EasyShopService;
import com.dorrivel.shop_module.data.service.WXService;
import com.dorrivel.shop_module.item.managment.ShopOrderItem;
import com.dorrivel.shop_module.ui.activity.order.ShopOrderComplainActivity;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * The tab's filter comes from the newInstance arguments, and the tribe id from the host activity's
 * "tribal_id" extra; all three are read in init.
 */
public class ShopOrderBuyAndSellsListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Created in initEvent, so init must not use it; row positions passed to the handlers index
     * into its data list.
     */
    private BaseRvAdapter<EasyShopOrderItemInfo> orderAdapter;

    private String tribeId;
    /**
     * Built once in init from the tab tag; its status code decides which orders the server
     * returns.
     */
    private EasyShopOrderListParams listParams;
    /**
     * Reset to the first page by pull-to-refresh or a deferred reload, and advanced by load-more;
     * loadOrderList sends it as it stands.
     */
    private PageParams pageParams = new PageParams();
    /**
     * Compared with string resources to pick the status filter and to decide which events make
     * this tab stale.
     */
    private String listTag;
    /**
     * Set once a pay request has been handed to the WeChat SDK, so that onResume reposts the
     * stored order event; any incoming order-state event or successful detail fetch clears it.
     */
    private boolean payPending = false;
    /**
     * Name of the preferences file that carries the pending payment's order data from
     * launchWechatPay to onResume.
     */
    private static final String key = "wechat_pay";
    private IWXAPI wxApi;
    /**
     * Computed once in init; when false, the pay button only shows a toast.
     */
    private boolean wxPayAvailable;

    /**
     * Reused across dialogs: the title is set once, while the message and buttons are replaced on
     * each showConfirmDialog call.
     */
    private MessageDialog.Builder dialogBuilder;
    /**
     * Holds a string resource id; being equal to R.string.shop_my_order_sells marks the sell side.
     */
    private int businessType;

    /**
     * Set when another tab's action makes this list stale; setUserVisibleHint reloads from page
     * one and clears it, and pull-to-refresh clears it as well.
     */
    private boolean needsRefresh = false;

    /**
     * Dispatches a row button by its label resource id, and any other id is ignored.
     */
    private void handleOrderAction(int buttonTextId, int position) {
        if (buttonTextId == R.string.easy_shop_cancel_order) {
            showConfirmDialog(buttonTextId, "是否取消订单?", position);
        } else if (buttonTextId == R.string.easy_shop_confirm_send) {
            showConfirmDialog(buttonTextId, "是否确认发货?", position);
        } else if (buttonTextId == R.string.easy_shop_confirm_receive) {
            showConfirmDialog(buttonTextId, "是否确认收货?", position);
        } else if (buttonTextId == R.string.easy_shop_to_complain) {
            Intent intent = new Intent(getContext(), ShopOrderComplainActivity.class);
            intent.putExtra("tribal_id", tribeId);
            intent.putExtra("order_id", orderAdapter.getData().get(position).id);
            getContext().startActivity(intent);
        } else if (buttonTextId == R.string.easy_shop_to_pay_for) {
            if (!wxPayAvailable) {
                ToastUtil.showText("请安装微信5.0以上的版本再尝试支付");
                return;
            }
            requestOrderPay(position);
        }
    }

    /**
     * Asks the server to create a payment for the order at this position, showing a loading
     * indicator; a non-null result goes on to launchWechatPay with the same position, while errors
     * only show a toast.
     */
    private void requestOrderPay(final int position) {
        RequestBuilderImpl.<EasyOrderPay>create(getContext())
                .bindWithLoading(RetrofitFactory.createService(EasyShopService.class).easyShopOrderPay(JsonUtil.toJson(new TribeOrderId(orderAdapter.getData().get(position).id))), this)
                .execute(new BaseResultCallback<EasyOrderPay>() {
                    @Override
                    public void onSuccess(EasyOrderPay response) {
                        if (response != null) {
                            launchWechatPay(response, position);
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * Fetches one page with the current listParams and pageParams. Page 1 replaces the adapter
     * data or, when it comes back empty, clears the list and shows an empty view; later pages are
     * appended. Load-more is then told whether more remains by comparing the loaded count with
     * totalCount: for example, 20 of 45 loaded keeps it on.
     */
    private void loadOrderList() {

        RequestBuilderImpl.<ListData<EasyShopOrderItemInfo>>create(getContext())
                .bindNoLoading(RetrofitFactory.createService(EasyShopService.class).easyShopOrderList(JsonUtil.toJson(listParams), JsonUtil.toJson(pageParams)), this)
                .execute(new BaseResultCallback<ListData<EasyShopOrderItemInfo>>() {
                    @Override
                    public void onSuccess(ListData<EasyShopOrderItemInfo> response) {

                        if (response.currentPage == 1) {
                            if (response.listDate != null && response.listDate.size() > 0) {
                                orderAdapter.setData(response.listDate);
                            } else if (orderAdapter != null) {
                                orderAdapter.getData().clear();
                                orderAdapter.getHelper().setEmptyView(ViewHelper.createEmptyView(getContext(), "没有更多的订单了"));
                                orderAdapter.notifyDataSetChanged();
                            }
                        } else {
                            int positionStart = orderAdapter.getItemCount() - 1;

                            orderAdapter.getData().addAll(response.listDate);
                            orderAdapter.notifyItemRangeInserted(positionStart, response.listDate.size());

                        }

                        if (orderAdapter != null) {
                            orderAdapter.getHelper().loadComplete(false, (orderAdapter.getData().size() < response.totalCount));
                        }

                        // Stops the pull-to-refresh spinner whenever it is showing, so a finished
                        // reload does not leave it spinning.
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        // A failed load-more steps the page counter back, so the next attempt asks
                        // for the same page again.
                        if (pageParams.currPage > 1) {
                            pageParams.currPage--;
                            if (orderAdapter != null) {
                                orderAdapter.getHelper().loadComplete(false, true);
                            }
                        }

                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Handles an order-state event. It first marks this tab stale when the action moves orders
     * into it; for example, a confirmed send makes the delivered tab reload the next time it is
     * shown. Then, if the order's serial number is in this list, it refetches that order's detail
     * and patches the status.
     */
    private void onOrderStateUpdated(final UpdateOrderListStats stats) {


        if (orderAdapter != null) {
            //取消订单
            if (stats.getOrderCheckEvent() == R.string.easy_shop_cancel_order) {
                if (listTag.equals(getString(R.string.shop_order_obligations))) {
                    // A position of -1 is the default onResume reads when no position was stored,
                    // so such cancel events do not mark the tab stale.
                    if (stats.getOrderPosition() != -1) {
                        needsRefresh = true;
                    }
                }
                //确认发货
            } else if (stats.getOrderCheckEvent() == R.string.easy_shop_confirm_send) {
                if (listTag.equals(getString(R.string.shop_order_delivered))) {
                    needsRefresh = true;
                }
                //确认收货
            } else if (stats.getOrderCheckEvent() == R.string.easy_shop_confirm_receive) {
                if (listTag.equals(getString(R.string.shop_order_completed))) {
                    needsRefresh = true;
                }
                //支付
            } else if (stats.getOrderCheckEvent() == R.string.easy_shop_to_pay_for) {
                if (listTag.equals(getString(R.string.shop_order_waiting_receive_goods))) {
                    needsRefresh = true;
                }
            }
        }

        // Linear search by serial number that stops at the first match; an order not in this list
        // ends the handling without any request.
        int orderIndex = -1;
        for (int i = 0; i < orderAdapter.getData().size(); i++) {
            if (stats.getOrderSN().equals(orderAdapter.getData().get(i).orderSn)) {
                orderIndex = i;
                break;
            }
        }
        if (orderIndex == -1) {
            return;
        }

        // The third TribeOrderId argument is true only on the sell side.
        RequestBuilderImpl.<EasyOrderDetailsInfo>create(getContext())
                .bindNoLoading(RetrofitFactory.createService(EasyShopService.class).easyShopOrderDetail(JsonUtil.toJson(new TribeOrderId(tribeId, orderAdapter.getData().get(orderIndex).id, businessType == R.string.shop_my_order_sells))), this)
                .execute(new BaseResultCallback<EasyOrderDetailsInfo>() {
                    @Override
                    public void onSuccess(EasyOrderDetailsInfo response) {
                        // A successful detail fetch ends the pending-payment state, so later
                        // resumes stop reposting.
                        payPending = false;
                        if (orderAdapter != null && response != null) {
                            // An exception here, for example a stored position that is outside the
                            // current list, is caught and logged.
                            try {
                                // Only the tab that performed the action updates by the stored
                                // position; other tabs rely on the serial-number match below.
                                if (listTag.equals(stats.getCurrentOperationalOrderListTag())) {
                                    orderAdapter.getData().get(stats.getOrderPosition()).status = response.orderInfo.status;
                                    orderAdapter.notifyItemChanged(stats.getOrderPosition());
                                }

                                // Actions taken in the waiting-send, obligations or
                                // waiting-receive tabs also update the same order in the
                                // all-orders tab, which finds it again by serial number.
                                if (
                                        getString(R.string.shop_order_waiting_send_goods).equals(stats.getCurrentOperationalOrderListTag()) ||
                                                getString(R.string.shop_order_obligations).equals(stats.getCurrentOperationalOrderListTag()) ||
                                                getString(R.string.shop_order_waiting_receive_goods).equals(stats.getCurrentOperationalOrderListTag())
                                ) {
                                    if (listTag.equals(getString(R.string.shop_all_order))) {
                                        for (int i = 0; i < orderAdapter.getData().size(); i++) {
                                            EasyShopOrderItemInfo e = orderAdapter.getData().get(i);
                                            if (stats.getOrderSN().equals(e.orderSn)) {
                                                e.status = response.orderInfo.status;
                                                orderAdapter.notifyItemChanged(i);
                                                break;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * The tag selects the status filter in init, and businessType is a string resource id.
     */
    public static ShopOrderBuyAndSellsListFragment newInstance(int businessType, String type) {
        Bundle args = new Bundle();
        args.putString("tag", type);
        args.putInt("business_type", businessType);
        ShopOrderBuyAndSellsListFragment fragment = new ShopOrderBuyAndSellsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs a confirmed action with a loading indicator. On success it posts this tab's tag, the
     * row position, the button id and the order's serial number, so that listening lists can
     * update.
     */
    private void sendOrderOperation(Flowable<HttpResult<String>> request, final int buttonTextId, final int position) {
        RequestBuilderImpl.<String>create(getContext())
                .bindWithLoading(request, this)

                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            EventBusUtils.post(new EvenBusBean<>("easy_refresh_order_state",
                                    new UpdateOrderListStats(position, getListTag(), buttonTextId, orderAdapter.getData().get(position).orderSn)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    public String getListTag() {
        return listTag;
    }

    /**
     * Each call sets a new message and new buttons on the shared builder and shows a fresh dialog.
     * Confirming builds the request that matches the button id; only cancel also passes the
     * sell-side flag. Any other id sends nothing and just dismisses the dialog.
     */
    public void showConfirmDialog(final int buttonTextId, String message, final int position) {
        if (dialogBuilder == null) {
            dialogBuilder = new MessageDialog.Builder(getContext());
            dialogBuilder.setTitle("提示");
        }
        dialogBuilder.setMessage(message)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The order id is read at confirm time, using the position captured when
                        // the dialog was opened.
                        String orderId = orderAdapter.getData().get(position).id;
                        Flowable<HttpResult<String>> request = null;
                        if (buttonTextId == R.string.easy_shop_cancel_order) {
                            request = RetrofitFactory
                                    .createService(EasyShopService.class)
                                    .easyShopOrderCancel(JsonUtil.toJson(new TribeOrderId(tribeId,
                                            orderId,
                                            businessType == R.string.shop_my_order_sells)));
                        } else if (buttonTextId == R.string.easy_shop_confirm_send) {
                            request = RetrofitFactory
                                    .createService(EasyShopService.class)
                                    .easyShopOrderSend(JsonUtil.toJson(new TribeOrderId(tribeId, orderId)));
                        } else if (buttonTextId == R.string.easy_shop_confirm_receive) {
                            request = RetrofitFactory
                                    .createService(EasyShopService.class)
                                    .easyShopOrderConfirm(JsonUtil.toJson(new TribeOrderId(tribeId, orderId)));
                        }

                        if (request != null) {
                            sendOrderOperation(request, buttonTextId, position);
                        }

                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_refresh_list;
    }

    /**
     * Maps the tag to a status code: all-orders gives 0, obligations 1, waiting-receive or
     * waiting-send 2, delivered 3 and completed 4. An unknown tag leaves the status null. The last
     * list argument is "1" on the sell side and "0" otherwise.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        tribeId = getActivity().getIntent().getStringExtra("tribal_id");
        listTag = getArguments().getString("tag", "");
        businessType = getArguments().getInt("business_type", 0);

        wxApi = WXAPIFactory.createWXAPI(getContext(), null);
        wxApi.registerApp(WeChatHelper.appId);
        // lowest WeChat API level accepted for payment
        wxPayAvailable = wxApi.isWXAppInstalled()
                && wxApi.getWXAppSupportAPI() >= 570425345;


        String orderStatus = null;
        if (listTag.equals(getString(R.string.shop_all_order))) {
            orderStatus = "0";
        } else if (listTag.equals(getString(R.string.shop_order_obligations))) {
            orderStatus = "1";
        } else if (listTag.equals(getString(R.string.shop_order_waiting_receive_goods)) ||
                listTag.equals(getString(R.string.shop_order_waiting_send_goods))) {
            orderStatus = "2";
        } else if (listTag.equals(getString(R.string.shop_order_delivered))) {
            orderStatus = "3";
        } else if (listTag.equals(getString(R.string.shop_order_completed))) {
            orderStatus = "4";
        }
        listParams = new EasyShopOrderListParams(tribeId, orderStatus, businessType == R.string.shop_my_order_sells ? "1" : "0");
    }

    @Override
    public void initData() {

        loadOrderList();
    }

    @Override
    public void initEvent() {
        // A manual refresh drops any pending deferred reload and starts again from page one.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                needsRefresh = false;
                pageParams.resetPage();
                loadOrderList();
            }
        });
        // Each row's converter gets this fragment, the tribe id and the side, and reports button
        // taps back to handleOrderAction.
        orderAdapter = new BaseRvAdapter<EasyShopOrderItemInfo>() {
            @Override
            protected RvConvertViewHolder.Converter<EasyShopOrderItemInfo> createConverter(int viewType) {
                return new ShopOrderItem(ShopOrderBuyAndSellsListFragment.this, tribeId, businessType, new ShopOrderItem.ButtonClickListener() {
                    @Override
                    public void onAction(int buttonTextId, int position) {
                        handleOrderAction(buttonTextId, position);
                    }
                });
            }
        };
        orderAdapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before fetching, and loadOrderList's error path steps it
                // back.
                pageParams.nextPage();
                loadOrderList();
            }
        });

        recyclerView.setAdapter(orderAdapter);

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Events from this fragment's own actions and from payment returns both arrive here. Clearing
     * payPending first stops onResume from reposting the same event. Exceptions, such as a payload
     * of another type, are logged and not thrown.
     */
    @Override
    public void onMessage(EvenBusBean message) {
        try {
            if ("easy_refresh_order_state".equals(message.getBusType())) {
                payPending = false;
                onOrderStateUpdated((UpdateOrderListStats) message.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the payment parameters as XML to the WeChat service. On success it stores the order's
     * position, tag, event id, serial, price and tribe in the named preferences off the main
     * thread. Back on the main thread, it parses the XML reply into JSON and hands it to the SDK.
     */
    private void launchWechatPay(EasyOrderPay response, final int position) {

        WxPayParams payParams = new WxPayParams(
                "订单支付",
                response.chargeno,
                response.amount,
                response.balanceToken);

        SimpleRequestBuilderImpl.<ResponseBody>create(getContext())
                .bindWithoutLoading(RetrofitFactory.createWechatService(WXService.class).WXPay(payParams.mapToXml()), this)
                .execute(new BaseResultCallback<ResponseBody>() {
                    @SuppressLint("StaticFieldLeak")
                    @Override
                    public void onSuccess(final ResponseBody response) {
                        new AsyncTask<Void, Void, Boolean>() {

                            @Override
                            protected Boolean doInBackground(Void... voids) {
                                // The keys written here are the ones onResume reads back to
                                // rebuild the order event.
                                SharedPrefs.getNamed(getContext(), key)
                                        .getPreferences()
                                        .edit()
                                        .putInt("wechat_pay_type", 3)
                                        .putInt("position", position)
                                        .putInt("easy_order_check_event", R.string.easy_shop_to_pay_for)
                                        .putString("easy_order_list_type", listTag)
                                        .putString("easy_order_sn", orderAdapter.getData().get(position).orderSn)
                                        .putString("easy_order_total_price", orderAdapter.getData().get(position).totalPrice)
                                        .putString("tribe_id", tribeId)
                                        .apply();
                                return true;
                            }

                            @Override
                            protected void onPostExecute(Boolean aBoolean) {
                                super.onPostExecute(aBoolean);
                                // Set only after the SDK call returns, so a parsing or sending
                                // failure leaves it false.
                                try {

                                    WeChatHelper.sendPayFromJson(wxApi, new JSONObject(XmlParser.parseXml(new String(response.bytes()))));
                                    payPending = true;

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.showText("支付失败，请稍后重试");
                                }
                            }
                        }.execute();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * A tab marked stale by another tab's event reloads from page one when it becomes visible,
     * provided isFirstLoadData is false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isFirstLoadData && isVisibleToUser) {

            if (needsRefresh) {
                needsRefresh = false;

                pageParams.resetPage();
                loadOrderList();
            }
        }
    }

    /**
     * While a payment is pending, every resume reposts the stored event, with position and event
     * defaulting to -1 and strings to empty when nothing was stored; onMessage then clears
     * payPending.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (payPending) {
            SharedPrefs namedPrefs = SharedPrefs.getNamed(getContext(), key);
            EventBusUtils.post(new EvenBusBean<>("easy_refresh_order_state",
                    new UpdateOrderListStats(namedPrefs.getInt("position", -1),
                            namedPrefs.getString("easy_order_list_type", ""),
                            namedPrefs.getInt("easy_order_check_event", -1),
                            namedPrefs.getString("easy_order_sn", ""))));
        }
    }
}
