/*
 * Builds the order confirmation screen from a JSON cart list in the host activity's intent. It
 * shows the products, totals, freight, coupon discount and commission, then submits the order.
 * init parses the cart, starts the coupon lookup and calls initPrice, which sums product amount,
 * item count and freight into fields that refreshPrice later combines with a discount. Every
 * coupon change ends in refreshPrice: the automatic first pick, the picker's result, or a failed
 * discount request. The shipping address comes from the intent or, failing that, from the first
 * saved address on the server, and must be set before submitOrder runs.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.google.gson.reflect.TypeToken;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.OrderProductItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.CheckCouponsAvailable;
import com.dorrivel.iacu.data.CheckCouponsAvailableInfo;
import com.dorrivel.iacu.data.CommodityInfo;
import com.dorrivel.iacu.data.EmployCoupons;
import com.dorrivel.iacu.data.GoodsPackagesInfo;
import com.dorrivel.iacu.data.ManagePackageOrder;
import com.dorrivel.iacu.data.UseCouponsList;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.params.order.CreateOrderParams;
import com.dorrivel.iacu.data.model.params.order.OrderProduct;
import com.dorrivel.iacu.data.model.response.order.ProductOrder;
import com.dorrivel.iacu.data.model.response.user.Address;
import com.dorrivel.iacu.data.model.response.user.Cart;
import com.dorrivel.iacu.data.service.CouponsService;
import com.dorrivel.iacu.data.service.OrderService;
import com.dorrivel.iacu.data.service.UserService;
import com.dorrivel.iacu.ui.activity.coupons.CouponSrelevantListActivity;
import com.dorrivel.iacu.ui.activity.order.CommissionRuleActivity;
import com.dorrivel.iacu.ui.activity.order.OrderConfirmActivity;
import com.dorrivel.iacu.ui.activity.order.OrderCreateActivity;
import com.dorrivel.iacu.ui.activity.order.OrderDetailActivity;
import com.dorrivel.iacu.util.AppStrUtils;
import com.dorrivel.iacu.util.PriceSpanUtil;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderCreateFragment extends BaseFragment {

    private static final String TAG = "OrderCreateFragment";
    @BindView(R.id.order_address)
    TextView orderAddress;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.remark)
    UnPasteFormatEditText remark;
    @BindView(R.id.pay_total)
    TextView payTotal;
    @BindView(R.id.pay_submit)
    Button paySubmit;
    @BindView(R.id.product_total)
    TextView productTotal;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.should_pay)
    TextView shouldPay;

    /**
     * Set in init to 2 when the activity was started with "isbuy" true and to 1 otherwise; it is
     * sent unchanged in CreateOrderParams.
     */
    private int orderType;

    /**
     * Id of the chosen coupon, sent with the order. The empty string means no coupon, and it is
     * reset to empty when the discount request fails.
     */
    private String couponId = "";

    /**
     * Sum of quantity times price over all cart lines, filled by initPrice and read by
     * refreshPrice.
     */
    private double productAmount = 0;

    private int goodsCount = 0;

    /**
     * Sum of the numeric freight values of the cart lines, added to the total in refreshPrice.
     */
    private double freightAmount = 0;

    /**
     * Null or empty means no coupon is applied; init checks it together with couponCount to decide
     * whether to fetch coupons again.
     */
    private String couponName;

    /**
     * One entry per cart line (quantity, productId, price), built in init and serialized as the
     * body of the coupon availability request.
     */
    private List<CheckCouponsAvailableInfo> couponCheckInfos;

    private Address address;

    /**
     * Groups thousands and always prints two decimals, so 1234.5 becomes "1,234.50" and 0 becomes
     * "0.00".
     */
    private static DecimalFormat moneyFormat = new DecimalFormat("###,##0.00");

    /**
     * These format strings are filled by String.format with amounts already formatted by
     * moneyFormat.
     */
    @BindString(R.string.format_m)
    String formatM;
    @BindString(R.string.format_add_m)
    String formatAddM;
    @BindString(R.string.format_cash)
    String formatCash;
    @BindString(R.string.format_subtract_m)
    String formatSubtractM;
    @BindString(R.string.format_reduce_cash)
    String formatReduceCash;

    @BindString(R.string.coupons_number)
    String couponsNumber;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;
    /**
     * Usable coupons returned by loadCoupons; passed as JSON to the coupon picker.
     */
    private List<UseCouponsList> useCouponsList;
    /**
     * Total coupon count from the server, shown through couponsNumber whenever no coupon is
     * applied.
     */
    private int couponCount;
    @BindView(R.id.commission)
    TextView commission;
    @BindView(R.id.oreder_create_coupons)
    TextView orederCreateCoupons;
    @BindView(R.id.re_discount_amount)
    TextView tvDiscountAmount;
    @BindView(R.id.rule)
    ImageView rule;
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_create;
    }

    @Override
    public void initEvent() {

    }

    /**
     * 加载优惠券列表
     *
     */
    private void loadCoupons() {

        // Posts the cart lines as CheckCouponsAvailable and receives the coupons usable for this
        // order.
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(CouponsService.class).getGoodsPackages(JsonUtil.toJson(new CheckCouponsAvailable(couponCheckInfos))), this)
                .execute(new BaseResultCallback<EmployCoupons>() {
                    @Override
                    public void onSuccess(EmployCoupons data) {
                        // A positive count makes the coupon row clickable and auto-selects the
                        // first listed coupon, whose discount is then fetched. A zero count
                        // disables the picker. If the count is positive but the list is empty, the
                        // label keeps its previous text.
                        if (data.totalCount>0){
                            useCouponsList = data.listDate;
                            orederCreateCoupons.setClickable(true);
                            couponCount = data.totalCount;
                            if (useCouponsList.size()>0){
                                couponId = useCouponsList.get(0).id;
                                couponName = useCouponsList.get(0).name;
                                orederCreateCoupons.setText(couponName);
                                loadCouponsDiscount(couponId);
                            }

                        }else {
                            orederCreateCoupons.setText(R.string.no_order_coupons);
                            orederCreateCoupons.setClickable(false);
                        }

                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        ToastUtil.showText(ex.getErrorMessage());
                    }
                });

    }

    /**
     * Sends every cart line plus the coupon id. The server's deductionPrice becomes the discount
     * in refreshPrice. On error the coupon is cleared and the discount drops to 0.
     */
    private void loadCouponsDiscount(String id) {
        // Each cart line becomes a CommodityInfo of productId, quantity and skuId for the discount
        // request.
        List<CommodityInfo> commodityInfos = new ArrayList<>();
        for (Cart item:cartList){
            commodityInfos.add(new CommodityInfo(item.productId,item.quantity,item.skuId));
        }
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(CouponsService.class).getCouponsDiscountAmount(JsonUtil.toJson(new GoodsPackagesInfo(commodityInfos,id))), this)
                .execute(new BaseResultCallback<ManagePackageOrder>() {
                    @Override
                    public void onSuccess(ManagePackageOrder data) {

                        refreshPrice(Double.valueOf(data.deductionPrice));

                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        // Clearing the id means the order is submitted without a coupon, and the
                        // label falls back to the coupon count.
                        couponId = "";
                        couponName = null;
                        orederCreateCoupons.setText(String.format(couponsNumber, couponCount));
                        refreshPrice(0);
                        ToastUtil.showText(ex.getErrorMessage());
                    }
                });

    }


    private List<Cart> cartList;

    @Override
    public void init(Bundle savedInstanceState) {
        ((OrderCreateActivity) getActivity()).setToolbarTitle("确认订单");
        // Reads the host activity's intent, so this fragment depends on how that activity was
        // launched.
        orderType = getActivity().getIntent().getBooleanExtra("isbuy", false) ?
                2 : 1;
        String json = getActivity().getIntent().getStringExtra("buy_cart_list");
        // A missing or empty extra is replaced by an empty JSON array, so parsing yields an empty
        // list.
        if (!AppStrUtils.isNotEmpty(json)) {
            json = "[]";
        }
        cartList = JsonUtil.fromJson(json, new TypeToken<List<Cart>>() {
        });
        // Built before loadCoupons because that request serializes this list.
        couponCheckInfos = new ArrayList<>();
        if (cartList!=null){
            for (Cart item:cartList){
                CheckCouponsAvailableInfo info = new CheckCouponsAvailableInfo(item.quantity,item.productId,item.price);
                couponCheckInfos.add(info);
            }
        }
        // Skips the coupon lookup only when both fields already hold values from an earlier
        // lookup; otherwise it fetches the coupons.
        if (couponCount!=0&&couponName!=null){
            orederCreateCoupons.setText(couponName);
        }else {
            loadCoupons();
        }
        // Each row is rendered by OrderProductItem; the empty view is hidden because an empty cart
        // simply shows no rows.
        BaseCommonRvAdapter<Cart> adapter = new BaseRvAdapter<Cart>(cartList) {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                return new OrderProductItem();
            }
        };
        adapter.getHelper().setEmptyViewVisible(false);
        productList.setAdapter(adapter);
        // The shop name is taken from the first cart line only.
        if (!cartList.isEmpty()) {
            shopName.setText(cartList.get(0).corporationName);
        }
        // Must run after cartList is assigned, since it reads every line.
        initPrice();
        // initData later shows this address or, when it is null, loads one from the server.
        address = JsonUtil.fromJsonObject(getActivity().getIntent().getStringExtra("select_address"), Address.class);
        setDataLoadable(false);
    }

    /**
     * Taken only from the first cart line's rate string, 0 when absent; multiplied with the total
     * in refreshPrice.
     */
    private double commissionRate = 0;

    /**
     * Recomputes product amount, item count, freight and commission rate from scratch, then fills
     * the subtotal, freight and discount views.
     */
    private void initPrice() {
        productAmount = 0;
        goodsCount = 0;
        freightAmount = 0;
        commissionRate = 0;
        if (!cartList.isEmpty() && cartList.get(0).commissionRate!=null){
            commissionRate = Double.valueOf(cartList.get(0).commissionRate);
        }
        Log.i("OrderCreateFragment3", "initPrice: "+commissionRate);
        // For example, lines (quantity "2", price "10.5") and (quantity "1", price "4") give
        // productAmount 25.0 and goodsCount 3.
        for (int i = 0; i < cartList.size(); i++) {
            int amount = 0;
            // A quantity or price that fails to parse counts as 0 for that line instead of
            // aborting the sum.
            try {
                amount = Integer.parseInt(cartList.get(i).quantity);
            } catch (Exception ignore) {
            }
            double price = 0;
            try {
                price = Double.parseDouble(cartList.get(i).price);
            } catch (Exception ignore) {
            }
            productAmount += amount * price;
            goodsCount += amount;
            String freightstr = cartList.get(i).freight;
            // Freight strings "true" and "false" are skipped. Any other non-null value must parse
            // as a double and is added, so "5" and "3.5" give 8.5.
            if (freightstr!=null&&!freightstr.equals("true")&&!freightstr.equals("false")){
                double pridouble = Double.parseDouble(freightstr);
                freightAmount+=pridouble;
            }
        }
        // Shows the totals with no discount; a later coupon discount result overwrites these
        // views.
        refreshPrice(0);

        BigDecimal productAmountBigDecimal = new BigDecimal(productAmount);
        productTotal.setText(PriceSpanUtil.buildPriceSpan(getContext(),String.format(formatM,moneyFormat.format(productAmountBigDecimal))));
        BigDecimal freightAmountBigDecimal = new BigDecimal(freightAmount);
        freight.setText(PriceSpanUtil.buildPriceSpan(getContext(),String.format(formatAddM,moneyFormat.format(freightAmountBigDecimal))));

        // The discount row starts at zero until a coupon discount arrives.
        BigDecimal formatreduce = new BigDecimal(0);
        tvDiscountAmount.setText(PriceSpanUtil.buildPriceSpan(getContext(),String.format(formatSubtractM,moneyFormat.format(formatreduce))));
    }

    /**
     * Uses an empty bundle; all real input comes from the host activity's intent.
     */
    public static OrderCreateFragment newInstance() {
        Bundle args = new Bundle();
        OrderCreateFragment fragment = new OrderCreateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // With an address, it shows the consignee, mobile and full address and enables the submit
        // button; without one it asks the server.
        if (address != null) {
            orderAddress.setText(address.consignee + address.mobile + "\n" +
                    address.addressForName + address.address);
            paySubmit.setClickable(true);
            paySubmit.setTextColor(Color.WHITE);
            paySubmit.setBackgroundColor(0xFFF1D82C);
        } else {
            loadAddress();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; request code 9 is the coupon picker opened in
        // onClick.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 9:
                    couponId = data.getStringExtra("coupons_use_id");
                    couponName = data.getStringExtra("coupons_use_name");
                    // A non-empty name fetches the discount for the returned id. Otherwise the
                    // count label and a zero discount are shown, while couponId keeps whatever the
                    // picker returned.
                    if (couponName!=null&&!StringUtils.isEmpty(couponName)){
                        orederCreateCoupons.setText(couponName);
                        loadCouponsDiscount(couponId);
                    }else {
                        orederCreateCoupons.setText(String.format(couponsNumber, couponCount));
                        refreshPrice(0);
                    }
                    break;
            }
        }
    }



    /**
     * 加载收货地址
     */
    private void loadAddress() {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(UserService.class).getAddress(), this)
                .execute(new BaseResultCallback<ListData<Address>>() {
                    @Override
                    public void onSuccess(ListData<Address> data) {
                        // Uses the first saved address and writes it back to the activity intent
                        // under "select_address", so a later init reads it. This path does not
                        // restyle the submit button.
                        if (data.list.size() != 0) {
                            address = data.list.get(0);
                            orderAddress.setText(address.consignee
                                    + address.mobile + "\n"
                                    + address.addressForName + address.address);
                            getActivity().getIntent().putExtra("select_address", JsonUtil.toJson(address));
                        } else {
                            orderAddress.setText("您还没有创建收货地址");
                        }
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        ToastUtil.showText(ex.getErrorMessage());
                    }
                });
    }

    @OnClick({R.id.order_address, R.id.oreder_create_coupons,R.id.pay_submit,R.id.rule})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_address:
                ((OrderCreateActivity) getActivity()).showAddressSelect();
                break;
            case R.id.oreder_create_coupons:
                // Ignores rapid repeat taps so the picker is not opened twice.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), CouponSrelevantListActivity.class);
                intent.putExtra("is_order_create",true);
                // Hands the coupons from loadCoupons to the picker; its answer arrives in
                // onActivityResult with request code 9.
                intent.putExtra("order_create_use_coupons",JsonUtil.toJson(useCouponsList));
                startActivityForResult(intent,9);
                break;
            case R.id.pay_submit:
                // submitOrder reads address.id, so it must not run while the address is null.
                if (address == null) {
                    ToastUtil.showText("请选择地址");
                    return;
                }
                submitOrder();
                break;
            case R.id.rule:
                ActivityStack.getInstance().startActivityFromTop(new Intent(getActivity(), CommissionRuleActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 创建订单
     */
    private void submitOrder() {

        // Each cart line becomes an OrderProduct. The params add orderType, the remark text, the
        // address id and couponId, which is empty when no coupon applies.
        List<OrderProduct> list = new ArrayList<>();
        for (Cart item : cartList) {
            list.add(new OrderProduct(item));
        }
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(OrderService.class).createOrder(
                        JsonUtil.toJson(new CreateOrderParams(list, orderType, remark.getText().toString(), address.id,couponId))), this)
                .execute(new BaseResultCallback<ProductOrder>() {
                    @Override
                    public void onSuccess(ProductOrder data) {
                        Intent intent = null;
                        // Status 1 opens the confirmation screen with order sn and id, and status
                        // 2 opens the order detail. Any other status leaves the user here; the
                        // host activity is finished after navigating, so Back does not return to
                        // this form.
                        switch (data.status) {
                            case 1:
                                intent = new Intent(getActivity(), OrderConfirmActivity.class);
                                intent.putExtra("order_sn", data.orderSn);
                                intent.putExtra("order_id", data.id);
                                break;
                            case 2:
                                intent = new Intent(getContext(), OrderDetailActivity.class);
                                intent.putExtra("order_id", data.id);
                                break;
                        }
                        if (intent != null) {
                            getActivity().startActivity(intent);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        ToastUtil.showText(ex.getErrorMessage());
                    }
                });
    }

    /**
     * 刷新优惠金额
     *
     */
    private void refreshPrice(double discountAmount) {
        // The total is product plus freight minus discount; for example 25 + 8.5 − 3 = 30.5, shown
        // as "30.50". Any exception is caught and printed, so views updated before the failing
        // step keep their new text.
        try {
            BigDecimal reduceAmountBigDecimal = new BigDecimal(discountAmount);
            tvDiscountAmount.setText(PriceSpanUtil.buildPriceSpan(getContext(),String.format(formatSubtractM,moneyFormat.format(reduceAmountBigDecimal))));
            double totalAmount = (productAmount + freightAmount) - discountAmount;
            String moneyFormatStr = moneyFormat.format(new BigDecimal(totalAmount));
            payTotal.setText(PriceSpanUtil.buildPriceSpan(getContext(),goodsCount + "件总计: "+moneyFormatStr));
            shouldPay.setText(PriceSpanUtil.buildPriceSpan(getContext(),moneyFormatStr));
            // commission: total times rate, cut to two decimals
            long a = Math.round(totalAmount * 100)*Math.round(commissionRate*100);
            BigDecimal bigDecimal = new BigDecimal(a);
            bigDecimal = bigDecimal.divide(new BigDecimal(10000));
            // Padding with "000" guarantees at least two digits after the point before the
            // substring cut. For example, 6.1725 becomes "6.1725000" and is cut to "6.17", and 1
            // becomes "1.0000" and is cut to "1.00".
            String zhuansheng = Double.valueOf(String.valueOf(bigDecimal))+"000";
            commission.setText(PriceSpanUtil.buildPriceSpan(getContext(),String.format(formatCash,zhuansheng.substring(0,zhuansheng.indexOf(".")+3))));
        } catch (Exception e){
            e.printStackTrace();
        }

    }
}
