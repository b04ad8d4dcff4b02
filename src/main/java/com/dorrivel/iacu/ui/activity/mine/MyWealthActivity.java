/*
 * Shows the user's balances and routes to recharge, detail and credit-application screens. Every
 * onResume reloads the wealth record through a loading-bound request. On success, showWealth
 * copies the non-empty fields into the bound TextViews, sums two of them for the total and stores
 * payPdExist. onClick reads that stored flag, so the flag reflects the last successful load.
 */
package com.dorrivel.iacu.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.activity.browse.TradeDetailActivity;
import com.dorrivel.iacu.ui.activity.credit.CreditApplicationActivity;
import com.dorrivel.iacu.ui.activity.pay.PayActivity;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.Wealth;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;

import java.math.BigDecimal;

public class MyWealthActivity extends BaseActivity {

    private static final String TAG = "MyWealthActivity";
    @BindView(R.id.m_balance)
    TextView mBalance;
    @BindView(R.id.cash_balance)
    TextView cashBalance;
    @BindView(R.id.credit)
    TextView credit;
    @BindView(R.id.wealth_balance)
    TextView wealthBalance;
    @BindView(R.id.vouch_apply_for)
    LinearLayout vouchApplyFor;
    @BindView(R.id.guarantor_credit)
    TextView guarantorCredit;
    /**
     * Set from the last loaded Wealth and passed to PayActivity as pw_exist. It stays false until
     * a load succeeds.
     */
    private boolean payPdExist;


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume, not once, refreshes the values after returning from the pay or
        // application screens started in onClick.
        loadWealth();
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_wealth;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @OnClick({R.id.wealth_detail, R.id.m_buy, R.id.cash_recharge, R.id.quota_apply_for, R.id
            .yi_bei_apply_for})
    public void onClick(View view) {
        // Ids not listed below leave intent null, so nothing is started.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.wealth_detail: // 交易明细
                intent = new Intent(this, TradeDetailActivity.class);
                break;
            case R.id.m_buy: // M点购买
                intent = new Intent(this, PayActivity.class);
                // Purchase and cash recharge both open PayActivity and are told apart by the title
                // extra. Only this branch carries pw_exist.
                intent.putExtra("title", "充值提货权");
                intent.putExtra("pw_exist", payPdExist);
                break;
            case R.id.cash_recharge: // 充值
                intent = new Intent(this, PayActivity.class);
                intent.putExtra("title", "现金充值");
                break;
            case R.id.quota_apply_for: // 申请担保额度
                intent = new Intent(this, CreditApplicationActivity.class);
                // The extra is a string resource id, an int, and it tells the two application
                // modes apart.
                intent.putExtra("type", R.string.application_for_guarantee);
                break;
            case R.id.yi_bei_apply_for: // 申请信用额度
                intent = new Intent(this, CreditApplicationActivity.class);
                intent.putExtra("type", R.string.credit_apply);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void initEvent() {

    }

    /**
     * 计算M点余额和额度的和
     *
     * @return 字符串
     */
    private String computeTotalBalance() {
        // Both views must hold decimal text, or BigDecimal throws NumberFormatException. For
        // example, "12.50" plus "100" gives "112.50". BigDecimal keeps the sum exact, with no
        // float rounding.
        return new BigDecimal(mBalance.getText().toString()).add(new BigDecimal(credit.getText().toString()))
                .toString();
    }

    /**
     * 加载我的财富
     */
    private void loadWealth() {
        RequestBuilderImpl
                .create(this)
                .bindWithLoading(UserApiHolder.getUserApi().getUserCredit(), this)
                .execute(new BaseResultCallback<Wealth>() {
                    @Override
                    public void onSuccess(Wealth data) {
                        showWealth(data);
                    }

                    @Override
                    public void onError(RequestResultException err) {
                        ToastUtil.showText(err.getErrorMessage());
                    }
                });
    }

    /**
     * 显示我的财富
     *
     * @param wealth 财富
     */
    private void showWealth(Wealth wealth) {
        // An empty field leaves the previous text in place, so the total below may mix new and
        // earlier values.
        if (!StringUtils.isEmpty(wealth.cash)) {
            cashBalance.setText(wealth.cash);
        }
        if (!StringUtils.isEmpty(wealth.MCredit)) {
            mBalance.setText(wealth.MCredit);
        }
        if (!StringUtils.isEmpty(wealth.credit)) {
            credit.setText(wealth.credit);
        }
        if (!StringUtils.isEmpty(wealth.guaranteeTotal)) {
            guarantorCredit.setText(wealth.guaranteeTotal);
        }
        // This runs after mBalance and credit are updated, so the sum uses the newly loaded
        // values.
        wealthBalance.setText(computeTotalBalance());
        payPdExist = wealth.payPdExist;
        // creditStatus alone decides whether the guarantee application row is shown.
        vouchApplyFor.setVisibility(wealth.creditStatus ? View.VISIBLE : View.GONE);
    }
}
