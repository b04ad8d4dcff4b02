/*
 * Hosts a payment screen whose content is chosen by the title passed in the launching Intent, and
 * switches to a success fragment when a payment result comes back. init shows EXTRA_TITLE in the
 * toolbar and places either a BuyMFragment, given the EXTRA_PW_EXIST flag, or a
 * CashRechargeFragment into R.id.container. onActivityResult reads the pay_result extra for
 * request code 10. On "success" it writes a message built from the static rechargeAmount into this
 * activity's Intent, then showSuccessFragment replaces the container content.
 */
package com.dorrivel.iacu.ui.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.ui.fragment.pay.BuyMFragment;
import com.dorrivel.iacu.ui.fragment.pay.CashRechargeFragment;
import com.dorrivel.iacu.ui.fragment.pay.PaySuccessFragment;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.ToastUtil;

public class PayActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    public static final String EXTRA_TITLE="title";
    private static final String TAG = "PayActivity";
    public static final String EXTRA_PW_EXIST="pw_exist";
    /**
     * Static, so one value is shared by every instance. setRechargeAmount has to run before a
     * successful result arrives, or the message reports the default "0".
     */
    public static String rechargeAmount = "0";

    public static void setRechargeAmount(String rechargeAmount) {
        PayActivity.rechargeAmount = rechargeAmount;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String title=this.getIntent().getStringExtra(EXTRA_TITLE);
        toolbarTitle.setText(title);
        BaseFragment fragment=null;
        // The title text also selects the mode, so a title matching neither literal leaves the
        // container empty under the toolbar.
        if(title.equals("充值提货权")){
            fragment= BuyMFragment.newInstance(getIntent().getBooleanExtra(EXTRA_PW_EXIST, false));
        }else if(title.equals("现金充值")){
            fragment=CashRechargeFragment.newInstance();
        }
        if(fragment!=null){
            FragmentUtils.replace(R.id.container,getSupportFragmentManager(),fragment);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 10 is handled; any other result is ignored here.
        if (resultCode == RESULT_OK && requestCode == 10) {
            if (data == null) {
                return;
            }
            /**
             * 同 支付回调result结果判断,同客户端做出相应处理
             */
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                // The text goes onto this activity's own Intent, so it is readable through the
                // host's getIntent() once the success fragment is showing. Example: with
                // rechargeAmount "50" the amount in the message reads 50.
                this.getIntent().putExtra("message","你已成功充值"+rechargeAmount+"元");
                showSuccessFragment();
            } else if (str.equalsIgnoreCase("fail")) {
                ToastUtil.showText("支付失败!");
            } else if (str.equalsIgnoreCase("cancel")) {
                ToastUtil.showText("用户取消了支付");
            }

        }
    }
    public  void showSuccessFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment=PaySuccessFragment.newInstance();
        ft.replace(R.id.container, fragment);
        // commitAllowingStateLoss lets the replacement go through even when the result arrives
        // after the state has been saved, where commit() would throw. The change can then be lost
        // if the activity is recreated.
        ft.commitAllowingStateLoss();

    }
    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_pay;
    }


    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
