/*
 * Receives WeChat OpenSDK payment results. For a successful payment it runs a follow-up chosen by
 * the wechat_pay_type int in the wechat_pay preferences. The follow-ups are: put
 * PaySuccessFragment into an open PayActivity, open PaySuccessActivity, refresh and open a shop
 * order list, or post a wechat_pay event. Every payment response ends with a toast of the result
 * text and finish; responses of other types are ignored.
 */
package com.dorrivel.iacu.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.pay.PayActivity;
import com.dorrivel.iacu.ui.activity.pay.PaySuccessActivity;
import com.dorrivel.iacu.ui.fragment.pay.PaySuccessFragment;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.WeChatHelper;
import com.dorrivel.shop_module.data.event.UpdateOrderListStats;
import com.dorrivel.shop_module.ui.activity.management.ShopOrderBuyAndSellsListActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused for intents delivered to onNewIntent.
     */
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_entry);
        wxApi = WXAPIFactory.createWXAPI(this, WeChatHelper.appId);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current before handleIntent dispatches the new response to onResp.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String result;
            switch (resp.errCode) {
                case 0:
                    result = "支付成功";
                    try {
                        SharedPrefs config = SharedPrefs.getNamed(this, "wechat_pay");
                        // The preference saved before the payment picks the follow-up. A missing
                        // value reads as -1, matches no case, and leaves only the success toast.
                        switch (config.getInt("wechat_pay_type", -1)) {
                            case 1:
                                // Nothing happens when no PayActivity is on the ActivityStack;
                                // otherwise PaySuccessFragment replaces whatever is in its
                                // container.
                                if (null != ActivityStack.getInstance().findActivityByName(PayActivity.class.getName())) {
                                    final AppCompatActivity activity = (AppCompatActivity) ActivityStack.getInstance().findActivityByName(PayActivity.class.getName());
                                    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                                    ft.replace(R.id.container, PaySuccessFragment.newInstance());
                                    // commitAllowingStateLoss avoids the IllegalStateException
                                    // that commit throws once PayActivity has saved its state,
                                    // which can happen while it sits behind this activity.
                                    ft.commitAllowingStateLoss();
                                }
                                break;
                            case 2:
                                Intent intent = new Intent(this, PaySuccessActivity.class);
                                Bundle orderInfo = new Bundle();
                                // Order number and fee come from the same preferences; the fee is
                                // put under the key total_free, and the receiving screen must read
                                // it by that key.
                                orderInfo.putString("order_num", config.getString("order_num", ""));
                                orderInfo.putString("total_free", config.getString("total_fee", ""));
                                intent.putExtras(orderInfo);
                                startActivity(intent);
                                ActivityStack.getInstance().finishAllButBottom();
                                break;
                            case 3:
                                // Posts the stored position, list type, check event and order sn,
                                // with defaults of -1 or empty, then opens the buy-side order list
                                // for the stored tribe id.
                                EventBusUtils.post(new EvenBusBean<>("easy_refresh_order_state", new UpdateOrderListStats(config.getInt("position", -1), config.getString("easy_order_list_type", ""), config.getInt("easy_order_check_event", -1), config.getString("easy_order_sn", ""))));
                                startActivity(new Intent(this, ShopOrderBuyAndSellsListActivity.class)
                                        .putExtra("business_type", R.string.shop_my_order_buy)
                                        .putExtra("tribal_id", config.getString("tribe_id", "")));
                                break;
                            case 4:
                                EventBusUtils.post(new EvenBusBean<>("wechat_pay", 4));
                                break;
                            case 5:
                                EventBusUtils.post(new EvenBusBean<>("wechat_pay", 5));
                                break;
                            case 6:
                                // Only type 6 replaces the success text before the toast.
                                result = "换购成功";
                                EventBusUtils.post(new EvenBusBean<>("wechat_pay", 6));
                                break;
                        }
                    } catch (Exception e) {
                        // Any exception in the follow-up is printed and swallowed, so the toast
                        // and finish below still run.
                        e.printStackTrace();
                    }
                    break;
                // Non-zero codes only choose the toast text; no follow-up runs for them.
                case -1:
                    result = "支付失败";
                    break;
                case -2:
                    result = "取消支付";
                    break;
                case -3:
                    result = "支付失败2";
                    break;
                case -4:
                    result = "支付失败: 用户授权失败";
                    break;
                case -5:
                    result = "支付失败: 不支持微信支付";
                    break;
                default:
                    result = "支付失败";
                    break;
            }
            // Runs for every pay response, whichever branch was taken above.
            ToastUtil.showText(result);
            finish();
        }
    }
}
