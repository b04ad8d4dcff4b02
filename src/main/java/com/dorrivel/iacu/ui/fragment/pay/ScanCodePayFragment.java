/*
 * Pay-a-shop screen that gets a product id and a corporation id from the activity intent. It shows
 * the shop's image, name and score, and takes an amount typed by the user. Submitting asks for
 * confirmation, then fetches the user's balances. If no payment password exists, it opens the
 * dialog to set one. Otherwise it creates a sweep order for the amount and replaces the container
 * with the order payment screen, passing the order fields and the stored balances. The amount
 * field is held to at most two decimals, and the submit button is enabled only for a positive
 * number.
 */
package com.dorrivel.iacu.ui.fragment.pay;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.corporation.CorporationId;
import com.dorrivel.iacu.data.model.params.order.CreateSweepOrder;
import com.dorrivel.iacu.data.model.response.corporation.ShopInfo;
import com.dorrivel.iacu.data.model.response.order.SweepOrder;
import com.dorrivel.iacu.data.service.CorporationService;
import com.dorrivel.iacu.data.service.OrderService;
import com.dorrivel.iacu.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.iacu.ui.fragment.order.NoPayPasswordFragment;
import com.dorrivel.iacu.ui.fragment.order.OrderPayFragment;
import com.dorrivel.iacu.ui.fragment.order.OrderPayWordFragment;
import com.dorrivel.iacu.ui.view.NoticeDialog;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.Wealth;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.CircleTransform;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import java.math.BigDecimal;

public class ScanCodePayFragment extends BaseFragment {
    private static final String TAG = "ScanCodePayFragment";

    @BindView(R.id.price_input)
    UnPasteFormatEditText priceInput;
    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_score)
    RatingBar shopScore;
    @BindView(R.id.submit)
    Button submit;

    @BindString(R.string.recharge_m)
    String rechargeM;
    @BindString(R.string.forget_pw)
    String forgetPw;
    @BindString(R.string.cancel_pay)
    String cancelPay;
    @BindString(R.string.error_balance)
    String errorBalance;
    @BindString(R.string.error_pay_pw)
    String errorPayPw;
    @BindString(R.string.input_again)
    String inputAgain;

    /**
     * Created the first time it is needed and reused on later shows.
     */
    private NoPayPasswordFragment noPayPasswordFragment;
    private OrderPayWordFragment orderPayWordFragment;

    private String corporationId;
    private String productId;

    /**
     * Balances copied from the wealth response. loadWealth sets them before calling
     * createSweepOrder, which passes them to the payment screen.
     */
    private String cash, credit, mCredit;

    public static ScanCodePayFragment newInstance() {
        Bundle args = new Bundle();
        ScanCodePayFragment fragment = new ScanCodePayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Both ids come from the activity's intent, since newInstance passes no arguments;
        // corporationId drives the shop lookup and the order.
        productId = getActivity().getIntent().getStringExtra("product_id");
        corporationId = getActivity().getIntent().getStringExtra("corporation_id");
    }

    @Override
    public void initData() {
        super.initData();

        loadShopInfo();
    }

    @Override
    public void initEvent() {
        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = priceInput.getText().toString();
                // An empty field and a lone dot cannot be parsed by BigDecimal, so they are
                // filtered first. "0.00" parses to zero and disables the button, "12.5" enables
                // it.
                if (!temp.equals("") && !temp.equals(".")) {

                    BigDecimal b1 = new BigDecimal(temp);
                    BigDecimal b2 = new BigDecimal(0);
                    boolean result = priceInput.length() > 0 && b1.compareTo(b2) > 0;
                    submit.setClickable(result);
                    submit.setAlpha(result ? 1F : 0.5F);
                } else {
                    submit.setClickable(false);
                    submit.setAlpha(0.5F);
                }
                // A lone dot is cleared. setText fires this watcher again with empty text, which
                // keeps the button disabled, and the return skips the decimal check on the old
                // text.
                if (temp.equals(".")) {
                    priceInput.setText("");
                    return;
                }

                final String s1 = s.toString();
                final int i = s1.indexOf(".");
                if (i != -1) {
                    // Counts digits after the dot: for "3.456" the dot is at 1, so 5 - 1 - 1 = 3 >
                    // 2 and the last character is deleted, leaving "3.45". Only the final
                    // character is removed.
                    if (s1.length() - i - 1 > 2) {// 小数后最多输入两位数字
                        priceInput.getText().delete(s.length() - 1, s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_scan_code_pay;
    }

    @OnClick({R.id.shop_area, R.id.submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_area:
                // The shop area opens the shop's detail screen for the same corporation id.
                Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                intent.putExtra("corporation_id", corporationId);
                getActivity().startActivity(intent);
                break;
            case R.id.submit:
                // The confirmation shows the typed amount. The left button clears the amount, and
                // only the right button goes on to check the balance.
                NoticeDialog dialog = NoticeDialog.newInstance("你输入的金额是" + priceInput.getText().toString(), "取消", "确定");
                dialog.setOnLeftListener(new NoticeDialog.LeftListener() {
                    @Override
                    public void onLeftClick() {
                        priceInput.setText("");
                    }
                });

                dialog.setOnRightListener(new NoticeDialog.RightListener() {
                    @Override
                    public void onRightClick() {
                        loadWealth();
                    }
                });
                dialog.show(getFragmentManager(), "");

                break;
        }
    }

    private void loadWealth() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(UserApiHolder.getUserApi().getUserCredit(), this)
                .execute(new BaseResultCallback<Wealth>() {
                    @Override
                    public void onSuccess(Wealth response) {
                        // payPdExist decides the path: with a payment password the balances are
                        // kept and the order is created; without one, no order is made and the
                        // set-password dialog is shown.
                        if (response.payPdExist) {
                            cash = response.cash;
                            credit = response.credit;
                            mCredit = response.MCredit;

                            createSweepOrder();
                        } else {
                            if (noPayPasswordFragment == null)
                                noPayPasswordFragment = NoPayPasswordFragment.newInstance();
                            noPayPasswordFragment.show(getActivity().getSupportFragmentManager(), "设置支付密码");
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });

    }

    private void createSweepOrder() {
        OrderService orderService = RetrofitFactory.createService(OrderService.class);
        // The amount is sent as the raw field text, already limited to two decimals by the
        // watcher.
        String data = JsonUtil.toJson(new CreateSweepOrder(corporationId, productId, priceInput.getText().toString()));
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(orderService.createSweep(data), this)
                .execute(new BaseResultCallback<SweepOrder>() {
                    @Override
                    public void onSuccess(SweepOrder response) {
                        // The top activity from ActivityStack, not this fragment's host, receives
                        // the next screen. It must be an AppCompatActivity with an R.id.container
                        // view.
                        AppCompatActivity activity = (AppCompatActivity) ActivityStack.getInstance().getTopActivity();
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();

                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                        // Order fields come from the response and balances from loadWealth, passed
                        // as cash, mCredit, credit in that order.
                        fragmentTransaction.replace(R.id.container, OrderPayFragment.newInstance(
                                response.id,
                                productId,
                                response.placeAt,
                                response.orderSn,
                                response.totalPrice,
                                response.commission,
                                cash,
                                mCredit,
                                credit
                        ), "");
                        // Adding to the back stack lets back return to this amount screen.
                        fragmentTransaction.addToBackStack("");
                        fragmentTransaction.commit();

                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    private void loadShopInfo() {
        CorporationService corporationService = RetrofitFactory.createService(CorporationService.class);
        String data = JsonUtil.toJson(new CorporationId(corporationId));
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(corporationService.getCorporationInfo(data), this)
                .execute(new BaseResultCallback<ShopInfo>() {
                    @Override
                    public void onSuccess(ShopInfo response) {
                        // The shop image loads with a placeholder and is cropped to a circle
                        // before going into shopImg.
                        RequestBuilder<Drawable> load = Glide
                                .with(getContext())
                                .load(ImageUrlUtils.getImageUrl(response.corporation.imgUrl));
                        RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_img_small);
                        load.apply(options).apply(RequestOptions.bitmapTransform(new CircleTransform(getContext()))).into(shopImg);
                        shopName.setText(response.corporation.corporationName);
                        // The rating bar's progress is set straight from imgAmount, with no
                        // scaling.
                        shopScore.setProgress(response.corpAmount.imgAmount);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }


}
