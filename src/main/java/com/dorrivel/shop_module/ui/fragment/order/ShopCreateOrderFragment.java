/*
 * Shows an order form for a single product and submits it as an order. init reads the order info
 * parcel and any picked address from the host activity's intent; initData fills the product views
 * and asks the server for order details, whose default address and default coupon fill only the
 * gaps left by the intent or by earlier picks. A coupon chosen later arrives as an event bus
 * message that replaces the coupon and the shown total. Submitting sends the product, quantity,
 * address, note and coupon receive id, then opens the order detail screen and finishes the host
 * activity. orderInfo and selectedAddress are the shared state all of these paths read and change.
 */
package com.dorrivel.shop_module.ui.fragment.order;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.params.CreateOrderParams;
import com.dorrivel.shop_module.data.params.OrderDetailParams;
import com.dorrivel.shop_module.data.response.address.Address;
import com.dorrivel.shop_module.data.response.order.EasyCreateOrderInfo;
import com.dorrivel.shop_module.data.response.order.EasyOrderSaveBack;
import com.dorrivel.shop_module.data.response.shop.OrderDetail;
import com.dorrivel.shop_module.data.service.EasyShopService;
import com.dorrivel.shop_module.ui.activity.order.ShopCreateOrderActivity;
import com.dorrivel.shop_module.ui.activity.order.ShopOrderDetailActivity;

public class ShopCreateOrderFragment extends BaseFragment {

    /**
     * Event bus type for a coupon choice; its message is a JSON object whose use_package field
     * holds the coupon.
     */
    public static final String EVENT_SELECT_COUPON = "ShopCreateOrderFragment.EVENT_SELECT_COUPON";

    /**
     * These fields are filled by ShopCreateOrderFragment_ViewBinding and set to null again by its
     * unbind.
     */
    @BindView(3774)
    TextView orderAddress;
    @BindView(4068)
    TextView shopName;
    @BindView(3869)
    ImageView productImage;
    @BindView(3871)
    TextView productName;
    @BindView(3872)
    TextView productNum;
    @BindView(3873)
    TextView productPrice;
    @BindView(3806)
    TextView payTotal;
    @BindView(3805)
    Button paySubmit;
    @BindView(3750)
    UnPasteFormatEditText noteInfo;
    @BindView(3913)
    TextView referencePrice;
    @BindView(4279)
    TextView tvCouponNum;
    @BindView(4278)
    TextView tvCouponDesc;

    /**
     * Parceled from the intent extra easy_create_order_info in init; null if the extra is absent,
     * which blocks loading and submitting. Its usePackage is the coupon in force and may be set by
     * the server default or an event.
     */
    private EasyCreateOrderInfo orderInfo;
    /**
     * Comes from the intent's select_address JSON (read again after the address picker), or else
     * from the server's default address. An address already set is never replaced by the default.
     */
    private Address selectedAddress;

    /**
     * One handler for the submit button, the address line and the coupon row, chosen by view id.
     */
    @OnClick({3805, 3774, 3956})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.pay_submit) {

            submitOrder();

        } else if (viewId == R.id.order_address) {

            if (getActivity() != null) {
                ((ShopCreateOrderActivity) getActivity()).showAddressManager();
            }

        } else if (viewId == R.id.rlCoupon) {
            // Builds a coupon page link from the product, quantity and current receive id, which
            // is empty when no coupon is applied; e.g. pid 12, qty 2 gives
            // ...cargopackage_choice?product_id=12&qty=2&receive_id=.
            if (orderInfo == null) return;
            String productId = orderInfo.pid;
            String qty = orderInfo.qty;
            String receiveId = (orderInfo.usePackage != null && orderInfo.usePackage.receiveId != null) ? orderInfo.usePackage.receiveId : "";
            String url = ApiConfig.getSiteUrl() + "index.php/_BUSINESS/Cargo_package/cargopackage_choice?product_id=" + productId + "&qty=" + qty + "&receive_id=" + receiveId;
            ARouter.getInstance().build("/iacu/QuateLioShopActivity")
                    .withString("html_link", url).navigation();
        }
    }

    /**
     * Checks that order info and an address exist, then posts the order with a loading indicator.
     */
    private void submitOrder() {
        if (orderInfo == null) {
            ToastUtil.showText("商品信息错误，请返回重新下单");
            return;
        }

        if (selectedAddress == null) {
            ToastUtil.showText("请选择收货地址");
            return;
        }

        // An empty receive id is sent when no coupon is applied.
        String receiveId = (orderInfo.usePackage != null && orderInfo.usePackage.receiveId != null) ? orderInfo.usePackage.receiveId : "";
        CreateOrderParams params = new CreateOrderParams(
                orderInfo.tribeId,
                orderInfo.pid,
                orderInfo.qty,
                selectedAddress.id,
                noteInfo.getText().toString(),
                receiveId
        );

        RequestBuilderImpl.<EasyOrderSaveBack>create(getContext())
                .bindWithLoading(RetrofitFactory.createService(EasyShopService.class)
                        .easyShopOrderSave(JsonUtil.toJson(
                                params)), this)
                .execute(new BaseResultCallback<EasyOrderSaveBack>() {
                    @Override
                    public void onSuccess(EasyOrderSaveBack bean) {
                        // A null result leaves the user on the form with no message.
                        if (bean == null) return;
                        Intent intent = new Intent(ShopCreateOrderFragment.this.getContext(), ShopOrderDetailActivity.class);
                        // business_type carries a string resource id as an int, not the text
                        // itself.
                        intent.putExtra("business_type", R.string.shop_my_order_buy);
                        intent.putExtra("tribal_id", orderInfo.tribeId);
                        intent.putExtra("order_id", bean.orderId);
                        intent.putExtra("product_id", orderInfo.pid);
                        startActivity(intent);
                        // Finishing the host means back from the detail screen does not return to
                        // the submitted form.
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * The bundle stays empty; the fragment reads all its inputs from the host activity's intent.
     */
    public static ShopCreateOrderFragment newInstance() {
        ShopCreateOrderFragment fragment = new ShopCreateOrderFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shop_order_create;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((ToolbarContainerActivity) getActivity()).setToolbarTitle("提交订单");
        // May be null; loadProductInfo and submitOrder both check before using it.
        orderInfo = getActivity().getIntent().getParcelableExtra("easy_create_order_info");
        readSelectedAddress();
        // The address picker is added over this form and leaves its pick in the intent: read it
        // again when the picker pops.
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(this::readSelectedAddress);
    }

    /**
     * Three cases: "[]" clears the address and shows the prompt, a parsed address replaces the
     * current one, and a null parse result keeps the current address and text.
     */
    private void readSelectedAddress() {
        String json = getActivity().getIntent().getStringExtra("select_address");
        // The picker leaves "[]" once no address is left.
        if ("[]".equals(json)) {
            selectedAddress = null;
            orderAddress.setText("您还没有选择收货地址");
            return;
        }
        Address picked = JsonUtil.fromJson(json, Address.class);
        if (picked != null) {
            selectedAddress = picked;
            orderAddress.setText(selectedAddress.consignee + " " + selectedAddress.mobile + "\n" + selectedAddress.addressForName + selectedAddress.address);
        }
    }

    private void bindOrderDetail(OrderDetail bean){
        if (bean == null) return;
        OrderDetail.DefaultAddressBean defaultAddress = bean.defaultAddress;
        // A default from the server is used only when no address came from the intent.
        if (selectedAddress == null && defaultAddress != null) {
            selectedAddress = new Address();
            selectedAddress.id = defaultAddress.id;
            selectedAddress.consignee = defaultAddress.consignee;
            selectedAddress.mobile = defaultAddress.mobile;
            selectedAddress.addressForName = defaultAddress.address_for_name;
            selectedAddress.address = defaultAddress.address;
        }

        if (selectedAddress != null) {
            orderAddress.setText(selectedAddress.consignee + " " + selectedAddress.mobile + "\n" + selectedAddress.addressForName + selectedAddress.address);
        } else {
            orderAddress.setText("您还没有选择收货地址");
        }

        OrderDetail.DefaultCouponBean defaultCoupon = bean.defaultCoupon;
        // Likewise a default coupon is used only when none is set; orderInfo is non-null here
        // because only loadProductInfo calls this, after its check.
        if (orderInfo.usePackage == null && defaultCoupon != null) {
            orderInfo.usePackage = new EasyCreateOrderInfo.Coupon();
            orderInfo.usePackage.receiveId = defaultCoupon.receive_id;
            orderInfo.usePackage.packageNo = defaultCoupon.package_no;
            orderInfo.usePackage.couponDesc = defaultCoupon.coupon_desc;
            orderInfo.usePackage.afterCouponPrice = defaultCoupon.after_coupon_price;
        }

        // The count is shown as text; string concatenation turns it into a string.
        tvCouponNum.setText(bean.available_coupon_count + "");
        // Total uses the coupon price when a coupon is set, else the plain total; e.g. qty 2,
        // totalPrice 100 shows 2件总计:¥100.
        if (orderInfo.usePackage != null) {
            tvCouponDesc.setText(orderInfo.usePackage.couponDesc);
            payTotal.setText(orderInfo.qty + "件总计:¥" + orderInfo.usePackage.afterCouponPrice);
        } else {
            tvCouponDesc.setText("");
            payTotal.setText(orderInfo.qty + "件总计:¥" + orderInfo.totalPrice);
        }
    }

    /**
     * With no order info, nothing is shown and no detail request is sent.
     */
    private void loadProductInfo() {
        if (orderInfo != null) {
            // 填充数据
            ImageLoader.withContext(getContext())
                    .asDrawable()
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small)
                    .centerCrop()
                    .load(ImageUrlUtils.getImageUrl(orderInfo.imgPath))
                    .into(productImage);

            // Joins name and mobile as "name - mobile", dropping the name and separator when the
            // name is empty and the mobile when it is empty.
            shopName.setText((StringUtils.isEmpty(orderInfo.memberName) ? "" : ( orderInfo.memberName + " - ")) + (StringUtils.isEmpty(orderInfo.mobile) ? "" : orderInfo.mobile));
            productName.setText(StringUtils.isEmpty(orderInfo.productName) ? "" : orderInfo.productName);
            productNum.setText("数量：" + (StringUtils.isEmpty(orderInfo.qty) ? "" : orderInfo.qty));
            productPrice.setText(String.format(getString(R.string.yuan_unit), StringUtils.isEmpty(orderInfo.price) ? "" : orderInfo.price));

            // 参考价
            referencePrice.getPaint().setFlags(referencePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Hidden when no reference price is given; the text is set either way.
            referencePrice.setVisibility(StringUtils.isEmpty(orderInfo.priceRefer) ? View.GONE : View.VISIBLE);
            referencePrice.setText(String.format("参考价：%1$s", StringUtils.isEmpty(orderInfo.priceRefer) ? "" : orderInfo.priceRefer));
            // The detail request sends the product id and quantity and runs without a loading
            // indicator.
            OrderDetailParams params = new OrderDetailParams();
            params.productId = orderInfo.pid;
            params.qty = orderInfo.qty;
            RequestBuilderImpl.<OrderDetail>create(getContext())
                    .bindNoLoading(RetrofitFactory.createService(EasyShopService.class)
                            .getOrderDetail(JsonUtil.toJson(
                                    params)), this)
                    .execute(new BaseResultCallback<OrderDetail>() {
                        @Override
                        public void onSuccess(OrderDetail bean) {
                            bindOrderDetail(bean);
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtil.showText(e.getErrorMessage());
                        }
                    });
        }
    }

    @Override
    public void initData() {
        // load product info
        loadProductInfo();
    }

    @Override
    public boolean isRegisterEventBus() {
        // Registering makes onMessage receive coupon events.
        return true;
    }

    @Override
    public void onMessage(EvenBusBean eventMessage) {
        super.onMessage(eventMessage);
        if (EVENT_SELECT_COUPON.equals(eventMessage.getBusType())) {
            String busMsg = eventMessage.getBusMsg();
            // A message with no body, or arriving before order info is set, is ignored.
            if (busMsg == null) return;
            if (orderInfo != null) {
                JSONObject jsonObject = JSON.parseObject(busMsg);
                // Replaces the whole coupon, then updates the description and the total to its
                // after-coupon price.
                orderInfo.usePackage = JsonUtil.fromJson(jsonObject.getString("use_package"), EasyCreateOrderInfo.Coupon.class);
                tvCouponDesc.setText(orderInfo.usePackage.couponDesc);
                payTotal.setText(orderInfo.qty + "件总计:¥" + orderInfo.usePackage.afterCouponPrice);
            }
        }
    }
}
