/*
 * Shows one shop order's details and lets the buyer or the seller act on it according to its
 * status. init reads the order, tribe and product ids, business type, list position and list type
 * from the host activity's intent and checks WeChat support; initData then fetches the detail, and
 * showOrderDetail fills the views and reveals up to two action buttons whose tags carry the
 * action's string resource id. A click routes that id through handleButtonClick to a confirm
 * dialog, the complaint screen or the pay flow, and a confirmed state change posts an
 * "easy_refresh_order_state" event and reloads. Paying fetches a charge, posts it to the WeChat
 * service, saves the order context to the "wechat_pay" preferences and hands the parsed reply to
 * the WeChat SDK, while payInProgress makes onResume reload until a pay event finishes the
 * activity.
 */
package com.dorrivel.shop_module.ui.fragment.order;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.ImageLoader;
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
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.WeChatHelper;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.XmlParser;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.event.UpdateOrderListStats;
import com.dorrivel.shop_module.data.params.TribeOrderId;
import com.dorrivel.shop_module.data.response.order.EasyOrderDetailsInfo;
import com.dorrivel.shop_module.data.response.order.EasyOrderInfo;
import com.dorrivel.shop_module.data.response.order.EasyOrderPay;
import com.dorrivel.shop_module.data.response.order.EasyOrderTips;
import com.dorrivel.shop_module.data.service.EasyShopService;
import com.dorrivel.shop_module.data.service.WXService;
import com.dorrivel.shop_module.item.order.EasyOrderTipsItem;
import com.dorrivel.shop_module.ui.activity.order.ShopOrderComplainActivity;
import com.dorrivel.shop_module.ui.activity.order.ShopOrderDetailActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ShopOrderDetailFragment extends BaseFragment {

    @BindView(R.id.order_sn)
    TextView orderSn;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.order_address)
    TextView orderAddress;
    @BindView(R.id.order_shop)
    TextView orderShop;
    @BindView(R.id.product_image)
    ImageView productImage;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.product_num)
    TextView productNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.bottom_area)
    LinearLayout bottomArea;
    @BindView(R.id.note_info)
    TextView noteInfo;

    /**
     * Created and registered in init; launchWxPay later passes it to WeChatHelper to start the
     * payment.
     */
    private IWXAPI wxApi;
    /**
     * Computed once in init; handleButtonClick checks it before any pay request is sent.
     */
    private boolean wxPaySupported;
    /**
     * Set just before the reply is handed to WeChat and cleared when that hand-off throws or a pay
     * event arrives; while it is true, every onResume reloads the order so its status is current
     * when the user comes back.
     */
    private boolean payInProgress = false;
    /**
     * Created on first use and reused; the title is set only once, while each showConfirmDialog
     * call replaces the message and both buttons.
     */
    private MessageDialog.Builder confirmDialog;

    private String tribeId;
    private String productId;
    private String orderId;
    private String orderListType;
    /**
     * Holds a string resource id compared with R.string.shop_my_order_sells or
     * R.string.shop_my_order_buy; the default 0 matches neither, so no action button and no shop
     * icon are shown.
     */
    private int businessType;
    /**
     * The order's position in the calling list, -1 when the extra is absent; it is forwarded
     * unchanged in posted events and in the saved pay context.
     */
    private int position;
    /**
     * Null until the first successful load and replaced on every reload; the pay and state-change
     * paths read orderSn and totalPrice from it.
     */
    private EasyOrderInfo orderInfo;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shop_order_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        wxApi = WXAPIFactory.createWXAPI(getContext(), null);
        wxApi.registerApp(WeChatHelper.appId);
        // WeChat pay needs the app installed with a new enough SDK
        wxPaySupported = wxApi.isWXAppInstalled() &&
                wxApi.getWXAppSupportAPI() >= 570425345;

        // All inputs come from the host activity's intent, not from the fragment arguments, which
        // newInstance leaves empty.
        tribeId = getActivity().getIntent().getStringExtra("tribal_id");
        orderId = getActivity().getIntent().getStringExtra("order_id");
        productId = getActivity().getIntent().getStringExtra("product_id");
        businessType = getActivity().getIntent().getIntExtra("business_type", 0);
        position = getActivity().getIntent().getIntExtra("position", -1);
        orderListType = getActivity().getIntent().getStringExtra("easy_order_list_type");
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Reacts only to "easy_refresh_order_state" events whose check event is the pay action.
     * updateOrderState posts the same bus type with the cancel, send or receive id, so those
     * events leave the screen open. Any exception, such as a failed cast of the event data, is
     * caught and printed.
     */
    @Override
    public void onMessage(EvenBusBean event) {
        try {
            if ("easy_refresh_order_state".equals(event.getBusType())) {
                UpdateOrderListStats eventData = (UpdateOrderListStats) event.getData();
                if (eventData.getOrderCheckEvent() == R.string.easy_shop_to_pay_for) {
                    try {
                        payInProgress = false;
                        ((ShopOrderDetailActivity)getActivity()).finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after a payment was handed to WeChat, so an ordinary return to this screen
        // does not refetch.
        if (payInProgress) {
            loadOrderDetail();
        }
    }

    /**
     * True only for "2", "4" or "5"; null or empty gives false, and so does "3", for example.
     */
    private boolean isActionableStatus(String status) {
        if (StringUtils.isEmpty(status)) {
            return false;
        }
        return "2".equals(status) || "4".equals(status) || "5".equals(status);
    }

    @Override
    public void initData() {
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        // The third TribeOrderId argument is true only in the seller view. The request shows a
        // loading indicator tied to this fragment; success fills the views, and an error toasts
        // the server's message.
        RequestBuilderImpl.<EasyOrderDetailsInfo>create(getContext())
                .bindWithLoading(RetrofitFactory.createService(EasyShopService.class)
                        .easyShopOrderDetail(JsonUtil.toJson(new TribeOrderId(tribeId, orderId, businessType == R.string.shop_my_order_sells)))
                        , this)
                .execute(new BaseResultCallback<EasyOrderDetailsInfo>() {
                    @Override
                    public void onSuccess(EasyOrderDetailsInfo result) {
                        showOrderDetail(result);
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    /**
     * Gives the fragment an empty arguments bundle; init reads its data from the activity intent
     * instead.
     */
    public static ShopOrderDetailFragment newInstance() {
        ShopOrderDetailFragment fragment = new ShopOrderDetailFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void showOrderDetail(EasyOrderDetailsInfo result) {
        // When orderInfo is null, the header, status text and buttons keep whatever the previous
        // load set, and only the address and the tips list are refreshed.
        orderInfo = result.orderInfo;
        if (orderInfo != null) {
            ImageLoader.withContext(getContext()).asDrawable()
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small)
                    .centerCrop()
                    .load(ImageUrlUtils.getImageUrl(orderInfo.productImg))
                    .into(productImage);

            orderSn.setText("订单号：" + (StringUtils.isEmpty(orderInfo.orderSn) ? "" : orderInfo.orderSn));
            // Shows "name - mobile", or the mobile alone when the name is empty; for example
            // realName "A" and mobile "123" give "A - 123".
            orderShop.setText(((StringUtils.isEmpty(orderInfo.realName) ? "" : orderInfo.realName + " - ") + orderInfo.mobile));
            // The shop icon appears only in the buyer view; 0 removes any left drawable.
            orderShop.setCompoundDrawablesWithIntrinsicBounds(businessType == R.string.shop_my_order_buy ? R.mipmap.orders_shops : 0, 0, 0, 0);
            productName.setText(StringUtils.isEmpty(orderInfo.productName) ? "" : orderInfo.productName);
            // Fills the yuan_unit format string with the price, or with an empty string when the
            // price is missing.
            productPrice.setText(String.format(getString(R.string.yuan_unit), StringUtils.isEmpty(orderInfo.productPrice) ? "" : orderInfo.productPrice));
            productNum.setText(StringUtils.isEmpty(orderInfo.quantity) ? "" : "x" + orderInfo.quantity);
            noteInfo.setText(StringUtils.isEmpty(orderInfo.remark) ? "" : orderInfo.remark);

            // Hides both buttons and their area first so actions from an earlier status do not
            // remain after a reload; setActionButton shows again only those the new status needs.
            leftBtn.setVisibility(View.GONE);
            rightBtn.setVisibility(View.GONE);
            bottomArea.setVisibility(View.GONE);
            // An empty or unlisted status leaves the status text unchanged and shows no buttons.
            // For example, status "1" gives the buyer cancel on the left and pay on the right but
            // gives the seller only cancel on the right, and "3" gives the buyer complain and
            // confirm receipt.
            switch (StringUtils.isEmpty(orderInfo.status) ? "" : orderInfo.status) {
                case "1":
                    orderStatus.setText("待付款");
                    if (businessType == R.string.shop_my_order_sells) {
                        setActionButton(rightBtn, R.string.easy_shop_cancel_order);
                    } else if (businessType == R.string.shop_my_order_buy) {
                        setActionButton(leftBtn, R.string.easy_shop_cancel_order);
                        setActionButton(rightBtn, R.string.easy_shop_to_pay_for);
                        // Only the pay button gets the accent background; nothing in this class
                        // sets it back.
                        rightBtn.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    }
                    break;
                case "2":
                    orderStatus.setText("待发货");
                    if (businessType == R.string.shop_my_order_sells) {
                        setActionButton(rightBtn, R.string.easy_shop_confirm_send);
                    } else if (businessType == R.string.shop_my_order_buy) {
                        setActionButton(rightBtn, R.string.easy_shop_to_complain);
                    }
                    break;
                case "3":
                    orderStatus.setText("已发货");
                    if (businessType == R.string.shop_my_order_sells) {

                    } else if (businessType == R.string.shop_my_order_buy) {
                        setActionButton(leftBtn, R.string.easy_shop_to_complain);
                        setActionButton(rightBtn, R.string.easy_shop_confirm_receive);
                    }
                    break;
                case "4":
                case "5":
                    orderStatus.setText("已完成");
                    if (businessType == R.string.shop_my_order_sells) {

                    } else if (businessType == R.string.shop_my_order_buy) {
                        setActionButton(rightBtn, R.string.easy_shop_to_complain);
                    }
                    break;
                case "6":
                    orderStatus.setText("已取消");
                    break;
                case "7":
                    orderStatus.setText("待退款");
                    if (businessType == R.string.shop_my_order_sells) {

                    } else if (businessType == R.string.shop_my_order_buy) {
                        setActionButton(rightBtn, R.string.easy_shop_to_complain);
                    }
                    break;
                case "8":
                    orderStatus.setText("已退款");
                    if (businessType == R.string.shop_my_order_sells) {

                    } else if (businessType == R.string.shop_my_order_buy) {
                        setActionButton(rightBtn, R.string.easy_shop_to_complain);
                    }
                    break;
            }
        }
        if (result.orderDelivery != null) {
            // Address parts are joined without separators, after a line with the consignee and the
            // contact mobile.
            orderAddress.setText(result.orderDelivery.consignee + " " + result.orderDelivery.contactMobile + "\n"
                    + result.orderDelivery.province + result.orderDelivery.city + result.orderDelivery.district + result.orderDelivery.address);
        }

        // A new adapter is built on every load from result.orderTips, with one EasyOrderTipsItem
        // converter for each view type.
        BaseCommonRvAdapter<EasyOrderTips> adapter = new BaseRvAdapter<EasyOrderTips>(result.orderTips) {
            @Override
            protected RvConvertViewHolder.Converter<EasyOrderTips> createConverter(int viewType) {
                return new EasyOrderTipsItem();
            }
        };
        // With the empty view hidden, an empty tips list shows nothing at all.
        adapter.getHelper().setEmptyViewVisible(false);
        recyclerview.setAdapter(adapter);
    }

    private void setActionButton(TextView button, int buttonName) {
        button.setText(buttonName);
        // The tag holds the same string resource id as the label; onViewClicked reads it back to
        // choose the action.
        button.setTag(buttonName);
        button.setVisibility(View.VISIBLE);
        // Showing any button also shows the bottom area that showOrderDetail hid.
        bottomArea.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.product_image, R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.product_image) {
            // The product image opens the commodity screen through ARouter with the tribe and
            // product ids from the intent.
            ARouter.getInstance().build("/iacu/ShopCommodityActivity")
                    .withString("tribal_id", tribeId)
                    .withString("product_id", productId)
                    .navigation();
        } else if (id == R.id.left_btn || id == R.id.right_btn) {
            // A button can only be clicked once setActionButton has made it visible and set its
            // Integer tag.
            handleButtonClick((Integer) view.getTag());
        }
    }

    private void handleButtonClick(int resId) {
        // Cancel, confirm send and confirm receipt first ask for confirmation; complaint opens its
        // screen at once; pay needs WeChat support; other ids are ignored.
        if (resId == R.string.easy_shop_cancel_order) {
            showConfirmDialog(resId, "是否取消订单?");
            return;
        }
        if (resId == R.string.easy_shop_confirm_send) {
            showConfirmDialog(resId, "是否确认发货?");
            return;
        }
        if (resId == R.string.easy_shop_confirm_receive) {
            showConfirmDialog(resId, "是否确认收货?");
            return;
        }
        if (resId == R.string.easy_shop_to_complain) {
            // 投诉
            Intent intent = new Intent(getContext(), ShopOrderComplainActivity.class);
            intent.putExtra("tribal_id", tribeId);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
            return;
        }
        if (resId == R.string.easy_shop_to_pay_for) {
            if (!wxPaySupported) {
                // Refuses to pay when the WeChat check in init failed, before any request is made.
                ToastUtil.showText("请安装微信5.0以上的版本再尝试支付");
                return;
            }
            requestPay();
            return;
        }
    }

    private void requestPay() {
        // The pay request sends only the order id; a null result is silently ignored, and an error
        // shows the server's message.
        RequestBuilderImpl.<EasyOrderPay>create(getContext()).bindWithLoading(
                RetrofitFactory.createService(EasyShopService.class).easyShopOrderPay(
                        JsonUtil.toJson(new TribeOrderId(orderId))), this)
                .execute(new BaseResultCallback<EasyOrderPay>() {
                    @Override
                    public void onSuccess(EasyOrderPay result) {
                        if (result != null) {
                            launchWxPay(result);
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    private void launchWxPay(EasyOrderPay pay) {
        // The charge number, amount and balance token from the pay response are written as XML and
        // posted to the WeChat service without a loading indicator.
        SimpleRequestBuilderImpl.<ResponseBody>create(getContext())
                .bindWithoutLoading(RetrofitFactory.createWechatService(WXService.class).WXPay(new WxPayParams(
                        "订单支付", pay.chargeno, pay.amount, pay.balanceToken).mapToXml()), this)
                .execute(new BaseResultCallback<ResponseBody>() {
                    @SuppressLint("StaticFieldLeak")
                    @Override
                    public void onSuccess(final ResponseBody stream) {
                        // The preferences are written on a background thread; onPostExecute then
                        // runs on the main thread, so the order context is stored before WeChat is
                        // opened.
                        new AsyncTask<Void, Void, Boolean>() {
                            @Override
                            protected Boolean doInBackground(Void... voids) {
                                // Saves the pay type, list position, pay check event, list type,
                                // order number, total price and tribe id; orderInfo must already
                                // hold a loaded order here.
                                SharedPrefs.getNamed(ShopOrderDetailFragment.this.getContext(), "wechat_pay").getPreferences().edit()
                                        .putInt("wechat_pay_type", 3)
                                        .putInt("position", position)
                                        .putInt("easy_order_check_event", R.string.easy_shop_to_pay_for)
                                        .putString("easy_order_list_type", orderListType)
                                        .putString("easy_order_sn", orderInfo.orderSn)
                                        .putString("easy_order_total_price", orderInfo.totalPrice)
                                        .putString("tribe_id", tribeId)
                                        .apply();
                                return true;
                            }

                            @Override
                            protected void onPostExecute(Boolean aBoolean) {
                                super.onPostExecute(aBoolean);
                                try {
                                    // The flag is set before the call and cleared again if reading
                                    // or parsing the reply throws.
                                    payInProgress = true;
                                    // The reply body is read as a string, parsed from XML, wrapped
                                    // in a JSONObject and passed with wxApi to
                                    // WeChatHelper.sendPayFromJson.
                                    WeChatHelper.sendPayFromJson(wxApi,
                                            new JSONObject(XmlParser.parseXml(new String(stream.bytes()))));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    payInProgress = false;
                                    ToastUtil.showText("支付失败，请重试");
                                }
                            }
                        }.execute();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    /**
     * Confirming starts the request that matches action and then closes the dialog; an unknown
     * action only closes it. Only the cancel request sends the seller flag, while send and receipt
     * send just the tribe and order ids.
     */
    public void showConfirmDialog(final int action, String msg) {
        if (confirmDialog == null) {
            confirmDialog = new MessageDialog.Builder(getContext());
            confirmDialog.setTitle("提示");
        }
        confirmDialog.setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (action == R.string.easy_shop_cancel_order) {
                            updateOrderState(
                                    RetrofitFactory.createService(EasyShopService.class)
                                            .easyShopOrderCancel(JsonUtil.toJson(new TribeOrderId(tribeId, orderId, businessType == R.string.shop_my_order_sells))),
                                    action);
                        } else if (action == R.string.easy_shop_confirm_send){
                            updateOrderState(
                                    RetrofitFactory.createService(EasyShopService.class)
                                            .easyShopOrderSend(JsonUtil.toJson(new TribeOrderId(tribeId, orderId))),
                                    action);
                        } else if (action == R.string.easy_shop_confirm_receive){
                            updateOrderState(
                                    RetrofitFactory.createService(EasyShopService.class)
                                            .easyShopOrderConfirm(JsonUtil.toJson(new TribeOrderId(tribeId, orderId))),
                                    action);
                        }
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * On success, the list position, list type, action id and order number are posted for list
     * screens before the detail is reloaded; if building or posting the event throws, the error is
     * printed and the reload is skipped.
     */
    private void updateOrderState(Flowable<HttpResult<String>> responseStream, final int orderState) {
        RequestBuilderImpl.<String>create(getContext()).bindWithLoading(responseStream, this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            EventBusUtils.post(new EvenBusBean<>(
                                    "easy_refresh_order_state",
                                    new UpdateOrderListStats(position, orderListType, orderState, orderInfo.orderSn)));
                            loadOrderDetail();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

}
