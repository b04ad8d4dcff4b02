/*
 * Shows the cancellation rules and gates the cancel request: the agreement link opens the
 * agreement text, and the cancel button acts only once the agreement box is ticked. It then asks
 * the server whether the logged-in user may cancel, sending the user id as JSON. An unfinished
 * order, tribe ownership or unpaid credit ends in a notice dialog; otherwise the wallet balances
 * are shown and the user may go on to the validation screen.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.params.commerce.ShareMessageParam;
import com.dorrivel.lib.bean.CheckLogoutBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.logout.LogoutApi;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.OverallSingleDiaLog;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;

import skin.support.widget.SkinCompatSupportable;

/**
 * @description 注销说明页面
 */

public class CancelAccountInstructionsActivity extends BaseActivity implements SkinCompatSupportable {

    @BindView(R.id.btn_cancel)
    TextView mBtnCancel;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_cancel_account_instructions;
    }


    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }


    @OnClick({R.id.agreement, R.id.btn_cancel})
    public void onClick(View view) {
        if (view.getId() == R.id.agreement) {
            startActivity(new Intent(this, CancellationAgreementActivity.class));
        } else if (view.getId() == R.id.btn_cancel) {     // 校验是否注销
            // An unticked box stops here with a toast, and no request is sent.
            if (cbAgreement.isChecked()) {
                submitCancelCheck();
            } else {
                ToastUtil.showText("请勾选并同意以上规则");
            }
        }
    }

    // 注销校验
    private void submitCancelCheck() {
        // The logged-in user's id is the only input; it is wrapped in a ShareMessageParam and
        // serialised to JSON for the check call.
        String userId = LoginManager.getUserSimpleInfo().userId;
        RequestBuilderImpl.create(this)
                .bindWithLoading(
                        RetrofitFactory.createService(LogoutApi.class).checkLogout(
                                JsonUtil.toJson(new ShareMessageParam(userId))
                        ), CancelAccountInstructionsActivity.this
                ).execute(new BaseResultCallback<CheckLogoutBean>() {
            @Override
            public void onSuccess(CheckLogoutBean model) {
                // Checks run in this order and the first flag equal to 1 wins, so a user with both
                // an unfinished order and unpaid credit sees only the order message; any other
                // value counts as clear.
                if (model.unfilledOrders == 1) { // 未完成订单
                    showMessageDialog("您的账户有未完成订单");
                } else if (model.tribeMaster == 1) {  // 是部落主
                    showMessageDialog("您是部落主请联系客服人员完成部落转让");
                } else if (model.notStillCredit == 1) { // 该用户有未还授信
                    showMessageDialog("您有未还授信");
                } else {  // 可以注销
                    // Reached only when no block flag is 1; the balances go as strings straight
                    // into the refund dialog, which opens even when both are zero.
                    CheckLogoutBean.AccountMoney accountMoney = model.accountMoney;
                    showRefundDialog(accountMoney.cash, accountMoney.credit);
                }
            }

            @Override
            public void onError(RequestResultException e) {
                // A failed request only shows its error message, and the user stays on this
                // screen.
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }


    /**
     * Builds a cancelable single-button notice through OverallSingleDiaLog, scoped to this
     * activity's lifecycle.
     */
    private void showMessageDialog(String msg) {
        OverallSingleDiaLog.getInstance(this, getLifecycle())
                .createBuilder()
                .setMessage(msg)
                .setCancelable(true)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show()
                .show();
    }


    // 提示用户有余额是否继续注销
    private void showRefundDialog(String cash, String credit) {
        // The negative button just closes; the positive one, drawn in red, opens the validation
        // screen and then dismisses.
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        MessageDialog dialog = builder.setTitle("您的支付账户有余额\n是否继续进行账户注销")
                .setMessage("现金钱包：" + cash + "\n" + "提货券钱包：" + credit)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveColor(Color.parseColor("#ff4544"))
                .setPositiveButton("仍要注销", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancellation goes on in CancelAccountValidationActivity, and this screen
                        // stays under it on the stack.
                        Intent intent = new Intent(CancelAccountInstructionsActivity.this, CancelAccountValidationActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    /**
     * Empty, so no views here are recoloured when the skin changes.
     */
    @Override
    public void applySkin() {

    }
}
