/*
 * Shows a tribe's discount-shop dashboard: balance, buyer and seller statistics for day, week or
 * month, pending order counts, and navigation to orders, products, address and withdrawal.
 * newInstance packs the tribe id and money info into arguments. init restores them and, if the
 * money info is absent, fetches it. initData then loads the combined tribe deal info, which also
 * fills the day statistics. The radio-group listeners from initEvent serve week and month
 * statistics from per-period caches and load each period on first selection. The withdraw click
 * requires real-name status "1" and bank-card status "2" in moneyInfo before it navigates.
 */
package com.dorrivel.shop_module.ui.fragment.management;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.params.DiscountTimeType;
import com.dorrivel.shop_module.data.params.TribeId;
import com.dorrivel.shop_module.data.response.management.DiscountBuyInfo;
import com.dorrivel.shop_module.data.response.management.DiscountDealInfo;
import com.dorrivel.shop_module.data.response.management.DiscountMoneyInfo;
import com.dorrivel.shop_module.data.response.management.DiscountSellInfo;
import com.dorrivel.shop_module.data.response.management.DiscountTribeDealInfo;
import com.dorrivel.shop_module.data.service.ShopUserService;
import com.dorrivel.shop_module.ui.activity.authentication.ShopAuthenticationActivity;
import com.dorrivel.shop_module.ui.activity.management.ShopMyProductActivity;
import com.dorrivel.shop_module.ui.activity.management.ShopOrderBuyAndSellsListActivity;

/**
 * 文件描述:部落折扣店铺
 */
public class TribeDiscountShopFragment extends BaseFragment {
  
  @BindView(R.id.sell_time_group)
  RadioGroup sellTimeGroup;
  @BindView(R.id.sell_money)
  TextView sellMoney;
  @BindView(R.id.sell_order_count)
  TextView sellOrderCount;
  @BindView(R.id.sell_unpaid)
  TextView sellUnpaid;
  @BindView(R.id.sell_pending)
  TextView sellPending;
  @BindView(R.id.sell_pending_group)
  LinearLayout sellPendingGroup;
  @BindView(R.id.sell_order)
  TextView sellOrder;
  @BindView(R.id.buy_time_group)
  RadioGroup buyTimeGroup;
  @BindView(R.id.buy_money)
  TextView buyMoney;
  @BindView(R.id.buy_order_count)
  TextView buyOrderCount;
  @BindView(R.id.buy_unpaid)
  TextView buyUnpaid;
  @BindView(R.id.buy_browse_product)
  TextView buyBrowseProduct;
  @BindView(R.id.buy_pending)
  TextView buyPending;
  @BindView(R.id.buy_pending_group)
  LinearLayout buyPendingGroup;
  @BindView(R.id.buy_order)
  TextView buyOrder;
  @BindView(R.id.balance)
  TextView balance;
  @BindView(R.id.release_product_text)
  TextView releaseProductText;
  private String tribeId;
  /**
   * These flags become true only when loadTribeDealInfo sees a non-empty, non-"0" pending count.
   * onViewClicked reads them to add an order_type extra.
   */
  private boolean hasPendingSell = false, hasPendingBuy = false;
  /**
   * This is set either from the JSON argument in init or by a successful loadCreditInfo. It stays
   * null until one of those succeeds, and the withdraw click returns early while it is null.
   */
  private DiscountMoneyInfo moneyInfo;
  /**
   * The per-period caches are indexed 0 for day, 1 for week and 2 for month. A null slot means
   * that period has not been loaded yet.
   */
  private DiscountSellInfo[] sellInfos;
  private DiscountBuyInfo[] buyInfos;
  
  /**
   * The money info travels as a JSON string under "tag_data" and is parsed back in init.
   */
  public static TribeDiscountShopFragment newInstance(String tribeId, DiscountMoneyInfo moneyInfo) {
    Bundle bundle = new Bundle();
    bundle.putString("tribe_id", tribeId);
    bundle.putString("tag_data", JsonUtil.toJson(moneyInfo));
    TribeDiscountShopFragment fragment = new TribeDiscountShopFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
  
  @Override
  public int getLayoutRes() {
    return R.layout.fragment_tribe_discount_shop;
  }
  
  @Override
  public void init(Bundle savedInstanceState) {
    tribeId = getArguments().getString("tribe_id");
    String data = getArguments().getString("tag_data");
    // An empty or "{}" argument means no usable money info was passed, so the balance is requested
    // from the server instead of parsed.
    if (TextUtils.isEmpty(data) || "{}".equals(data)) {
      loadCreditInfo();
    } else {
      moneyInfo = JsonUtil.fromJson(data, DiscountMoneyInfo.class);
    }
    // Both groups start on the day tab. Day figures arrive through loadTribeDealInfo, which writes
    // slot 0 of each cache.
    sellTimeGroup.check(R.id.sell_day);
    buyTimeGroup.check(R.id.buy_day);
    // Each array holds exactly three slots, one per period string the listeners and load methods
    // handle.
    buyInfos = new DiscountBuyInfo[3];
    sellInfos = new DiscountSellInfo[3];
  }
  
  @Override
  public void initData() {
    loadTribeDealInfo();
    // The balance is shown here only when money info came from arguments. Otherwise
    // loadCreditInfo's callback sets it.
    if (moneyInfo != null)
      balance.setText(moneyInfo.myIncome);
  }
  
  @Override
  public void initEvent() {
    // If a period's slot is filled, it is redisplayed without a request. Otherwise it is fetched.
    // For example, the first tap on week calls loadBuyInfo("week"), which fills buyInfos[1], so a
    // later tap on week just calls showBuyInfo.
    buyTimeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.buy_day) {
          if (buyInfos[0] == null)
            loadBuyInfo("day");
          else
            showBuyInfo(buyInfos[0]);
        } else if (checkedId == R.id.buy_week) {
          if (buyInfos[1] == null)
            loadBuyInfo("week");
          else
            showBuyInfo(buyInfos[1]);
        } else if (checkedId == R.id.buy_month) {
          if (buyInfos[2] == null)
            loadBuyInfo("month");
          else
            showBuyInfo(buyInfos[2]);
        }
      }
    });
    sellTimeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.sell_day) {
          if (sellInfos[0] == null)
            loadSellInfo("day");
          else
            showSellInfo(sellInfos[0]);
        } else if (checkedId == R.id.sell_week) {
          if (sellInfos[1] == null)
            loadSellInfo("week");
          else
            showSellInfo(sellInfos[1]);
        } else if (checkedId == R.id.sell_month) {
          if (sellInfos[2] == null)
            loadSellInfo("month");
          else
            showSellInfo(sellInfos[2]);
        }
      }
    });
  }
  
  /**
   * One handler covers all seven ids. Branches that build an Intent start it at the end, while the
   * withdraw and address branches navigate themselves through ARouter.
   */
  @OnClick({R.id.sell_order, R.id.buy_order, R.id.btn_address
          , R.id.btn_release_product, R.id.withdraw
          , R.id.sell_pending_group, R.id.buy_pending_group})
  public void onViewClicked(View view) {
    Intent intent = null;
    int id = view.getId();
    if (id == R.id.withdraw) {
      if (moneyInfo == null) {
        return;
      }
      // Withdrawal is gated in order. Real-name status must be "1", or else the real-name dialog
      // appears. Then bank-card status must be "2": "0" opens the bind-card dialog, "1", "3" and
      // "5" show a toast, and any other value does nothing.
      if (!"1".equals(moneyInfo.customerRealname)) {
        showVerificationDialog(1);
      } else if (!"2".equals(moneyInfo.customerBankcard)) {
        switch (moneyInfo.customerBankcard) {
          case "0":
            showVerificationDialog(2);
            break;
          case "1":
            ToastUtil.showText("银行卡审核中");
            break;
          case "3":
            ToastUtil.showText("银行卡冻结中");
            break;
          case "5":
            ToastUtil.showText("银行卡审核失败");
            break;
        }
      } else {
        // ClickThrottle stops a quick repeat tap from opening the withdrawal screen twice.
        if (ClickThrottle.isFastClick())
          return;
        // ARouter navigation with the host activity and request code 4 starts the screen for a
        // result, so the result is delivered to the activity rather than this fragment.
        ARouter.getInstance().build("/iacu/WithdrawActivity").withString("tag_data", moneyInfo.myIncome)
                .navigation(getActivity(), 4);
      }
    } else if (id == R.id.sell_order || id == R.id.sell_pending_group) {
      intent = new Intent(getContext(), ShopOrderBuyAndSellsListActivity.class);
      intent.putExtra("business_type", R.string.shop_my_order_sells);
      // The extra is added only when pending sell orders were reported. Otherwise the order list
      // gets just the business type and tribe id.
      if (hasPendingSell)
        intent.putExtra("order_type"
                , R.string.shop_order_waiting_send_goods);
      intent.putExtra("tribal_id", tribeId);
    } else if (id == R.id.buy_order || id == R.id.buy_pending_group) {
      intent = new Intent(getContext(), ShopOrderBuyAndSellsListActivity.class);
      intent.putExtra("business_type", R.string.shop_my_order_buy);
      if (hasPendingBuy)
        intent.putExtra("order_type"
                , R.string.shop_order_waiting_receive_goods);
      intent.putExtra("tribal_id", tribeId);
    } else if (id == R.id.btn_release_product) {
      intent = new Intent(getContext(), ShopMyProductActivity.class);
      intent.putExtra("tribal_id", tribeId);
    } else if (id == R.id.btn_address) {
      ARouter.getInstance().build("/iacu/AddressManagerActivity").navigation();
    }
    // Intent stays null for the withdraw and address branches and for any unmatched id, so nothing
    // more is started for them.
    if (intent != null)
      startActivity(intent);
  }
  
  /**
   * Returns the current money info. It can be null before the credit request succeeds.
   */
  public DiscountMoneyInfo getMoneyInfo() {
    return moneyInfo;
  }
  
  /**
   * 加载用户总金额
   */
  private void loadCreditInfo() {
    // On success a non-null result replaces moneyInfo and updates the balance text, and a null
    // result is ignored. On failure a toast shows the server's error message.
    RequestBuilderImpl
            .<DiscountMoneyInfo>create(getContext())
            .bindWithLoading(RetrofitFactory.createService(ShopUserService.class)
                    .getUserCreditInfo(), this)
            .execute(new BaseResultCallback<DiscountMoneyInfo>() {
              @Override
              public void onSuccess(DiscountMoneyInfo info) {
                if (info != null) {
                  moneyInfo = info;
                  balance.setText(info.myIncome);
                }
              }
              
              @Override
              public void onError(RequestResultException exception) {
                ToastUtil.showText(exception.getErrorMessage());
              }
            });
  }
  
  /**
   * @param type 统计周期: day, week 或 month
   */
  private void loadBuyInfo(final String type) {
    // The request body is the tribe id and period serialized to JSON. A non-null buyInfo is cached
    // in the slot matching type and then displayed, while a null one leaves the cache empty so the
    // next selection retries.
    RequestBuilderImpl
            .<DiscountDealInfo>create(getContext())
            .bindWithLoading(RetrofitFactory.createService(ShopUserService.class)
                    .getDiscountBuyInfo(JsonUtil.toJson(new DiscountTimeType(tribeId, type))), this)
            .execute(new BaseResultCallback<DiscountDealInfo>() {
              @Override
              public void onSuccess(DiscountDealInfo info) {
                if (info != null && info.buyInfo != null) {
                  switch (type) {
                    case "day":
                      buyInfos[0] = info.buyInfo;
                      break;
                    case "week":
                      buyInfos[1] = info.buyInfo;
                      break;
                    case "month":
                      buyInfos[2] = info.buyInfo;
                      break;
                  }
                  showBuyInfo(info.buyInfo);
                }
              }
              
              @Override
              public void onError(RequestResultException exception) {
                ToastUtil.showText(exception.getErrorMessage());
              }
            });
  }
  
  /**
   * @param type 统计周期: day, week 或 month
   */
  private void loadSellInfo(final String type) {
    // This mirrors loadBuyInfo for seller statistics and fills sellInfos by the same day, week and
    // month slot mapping.
    RequestBuilderImpl
            .<DiscountDealInfo>create(getContext())
            .bindWithLoading(RetrofitFactory.createService(ShopUserService.class)
                    .getDiscountSellInfo(JsonUtil.toJson(new DiscountTimeType(tribeId, type))), this)
            .execute(new BaseResultCallback<DiscountDealInfo>() {
              @Override
              public void onSuccess(DiscountDealInfo info) {
                if (info != null && info.sellInfo != null) {
                  switch (type) {
                    case "day":
                      sellInfos[0] = info.sellInfo;
                      break;
                    case "week":
                      sellInfos[1] = info.sellInfo;
                      break;
                    case "month":
                      sellInfos[2] = info.sellInfo;
                      break;
                  }
                  showSellInfo(info.sellInfo);
                }
              }
              
              @Override
              public void onError(RequestResultException exception) {
                ToastUtil.showText(exception.getErrorMessage());
              }
            });
  }
  
  /**
   * A single request returns the product total, pending sell and buy counts, and the day-period
   * buyer and seller statistics. Every part of the dashboard except the balance is filled from it.
   */
  private void loadTribeDealInfo() {
    RequestBuilderImpl
            .<DiscountTribeDealInfo>create(getContext())
            .bindWithLoading(RetrofitFactory.createService(ShopUserService.class)
                    .getDiscountTribePayment(JsonUtil.toJson(new TribeId(tribeId))), this)
            .execute(new BaseResultCallback<DiscountTribeDealInfo>() {
              @Override
              public void onSuccess(DiscountTribeDealInfo info) {
                if (info != null) {
                  // An empty or "0" product total picks one label. Any other value picks the
                  // other.
                  releaseProductText.setText(TextUtils.isEmpty(info.productTotal) || "0"
                          .equals(info.productTotal) ? "发布商品" : "管理商品");
                  String sell = info.pendingSell;
                  if (!TextUtils.isEmpty(sell) && !"0".equals(sell)) {
                    hasPendingSell = true;
                    // Counts longer than two characters are capped. For example, "150" has length
                    // 3 and shows "99+" at size 8, while "7" shows as "7" at size 10.
                    if (sell.length() > 2) {
                      sellPending.setText("99+");
                      sellPending.setTextSize(8);
                    } else {
                      sellPending.setText(sell);
                      sellPending.setTextSize(10);
                    }
                    sellPendingGroup.setVisibility(View.VISIBLE);
                  } else {
                    // With no pending sells, the badge group stays as the layout defines it and
                    // the plain order link is shown instead.
                    sellOrder.setVisibility(View.VISIBLE);
                  }
                  String buy = info.pendingBuy;
                  if (!TextUtils.isEmpty(buy) && !"0".equals(buy)) {
                    hasPendingBuy = true;
                    if (buy.length() > 2) {
                      buyPending.setText("99+");
                      buyPending.setTextSize(8);
                    } else {
                      buyPending.setText(buy);
                      buyPending.setTextSize(10);
                    }
                    buyPendingGroup.setVisibility(View.VISIBLE);
                  } else {
                    buyOrder.setVisibility(View.VISIBLE);
                  }
                  // Day slots are overwritten even with null values. A null slot later makes the
                  // day listener request that period separately.
                  sellInfos[0] = info.sellInfo;
                  buyInfos[0] = info.buyInfo;
                  if (info.buyInfo != null)
                    showBuyInfo(info.buyInfo);
                  if (info.sellInfo != null)
                    showSellInfo(info.sellInfo);
                }
              }
              
              @Override
              public void onError(RequestResultException exception) {
                ToastUtil.showText(exception.getErrorMessage());
              }
            });
  }
  
  /**
   * 显示买家交易记录
   */
  private void showBuyInfo(DiscountBuyInfo info) {
    // Each value passes through valueOrZero, so a missing statistic shows "0" instead of blank.
    buyMoney.setText(valueOrZero(info.userMoneySum));
    buyOrderCount.setText(valueOrZero(info.userOrderSum));
    buyUnpaid.setText(valueOrZero(info.userUnpaidSum));
    buyBrowseProduct.setText(valueOrZero(info.userReadLogTotal));
  }
  
  private void showSellInfo(DiscountSellInfo info) {
    sellMoney.setText(valueOrZero(info.incomeTotal));
    sellOrderCount.setText(valueOrZero(info.orderTotal));
    sellUnpaid.setText(valueOrZero(info.corpOrder));
  }
  
  /**
   * Null or empty returns "0". Any other string, including non-numeric text, is returned
   * unchanged.
   */
  private String valueOrZero(String num) {
    return TextUtils.isEmpty(num) ? "0" : num;
  }
  
  /**
   * Type 1 prompts for real-name verification. Any other type prompts for binding a bank card, and
   * only the button label, message and destination differ.
   */
  private void showVerificationDialog(final int type) {
    new MessageDialog.Builder(getContext())
            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            })
            .setPositiveButton(type == 1 ? "去实名" : "去绑定", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (type == 1) {
                  if (ClickThrottle.isFastClick())
                    return;
                  Intent intent = new Intent(getContext(), ShopAuthenticationActivity.class);
                  // The activity is started from the host activity with request code 2, so its
                  // result goes to the activity's onActivityResult rather than this fragment's.
                  getActivity().startActivityForResult(intent, 2);
                } else {
                  if (ClickThrottle.isFastClick())
                    return;
                  // Bank-card binding opens through ARouter with request code 3 on the host
                  // activity.
                  ARouter.getInstance().build("/iacu/BindBankCardActivity").navigation(getActivity(), 3);
                }
              }
            })
            .setMessage(type == 1 ? "您需要完成实名验证才能提现" : "您需要绑定银行卡才能提现").create().show();
  }
  
  /**
   * Updates both the stored income and the displayed balance, so a later withdraw click passes the
   * new amount.
   */
  public void updateBalance(String money) {
    moneyInfo.myIncome = money;
    balance.setText(money);
  }
}
