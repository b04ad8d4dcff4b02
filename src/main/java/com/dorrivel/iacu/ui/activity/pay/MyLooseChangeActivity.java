/*
 * Shows the user's cash balance from the user credit API and runs the withdraw checks in a fixed
 * order: real-name verification, then bank card status, then a minimum amount of 10. Only after
 * all three checks does it open WithdrawActivity with the displayed amount. Results from the
 * withdraw, real-name and bind-card screens update the cached state: loadWealth is rerun,
 * authenticated is set, or bankCardStatus is set. The remaining buttons open the transaction
 * record or the tribe page.
 */
package com.dorrivel.iacu.ui.activity.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.activity.mine.BindBankCardActivity;
import com.dorrivel.iacu.ui.activity.mine.DealRecordActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.Wealth;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.shop_module.ui.activity.authentication.ShopAuthenticationActivity;

/**
 * @desc 我的零钱
 */
public class MyLooseChangeActivity extends BaseActivity {
    /**
     * Also serves as the source of the withdraw amount: tryWithdraw parses its text.
     */
    @BindView(R.id.cash)
    TextView cash;
    /**
     * Status code from the credit API or from the bind-card result. Only "2" allows withdrawal.
     */
    private String bankCardStatus;
    /**
     * True when the credit data's authenticationIdenity is non-empty and not "0", or after a
     * successful real-name result.
     */
    private boolean authenticated;
    private String tribalH5Url;
    /**
     * Request codes that onActivityResult switches on; they must stay distinct.
     */
    private final int requestCodeWithdraw = 0;//提现成功
    private final int requestCodeRealName = 1;//实名成功
    private final int requestCodeBindCard = 2;//绑卡成功

    /**
     * "0" prompts for binding with a "去绑定" button. "1", "3" and "5" show a status message with
     * "查看状态". "2" goes straight to tryWithdraw. Null or any other code, such as "4", does nothing.
     * Every dialog's confirm button opens BindBankCardActivity for a result.
     */
    private void handleBankCardStatus() {
        String dialogMessage = null;
        String buttonText = "查看状态";
        switch (bankCardStatus == null ? "" : bankCardStatus) {
            case "0":
                dialogMessage = "您需要绑定银行卡才能提现";
                buttonText = "去绑定";
                break;
            case "1":
                dialogMessage = "您绑定的银行卡审核中";
                break;
            case "2":
                tryWithdraw();
                break;
            case "3":
                dialogMessage = "您绑定的银行卡冻结中";
                break;
            case "5":
                dialogMessage = "您绑定的银行卡审核失败";
                break;
        }
        if (!TextUtils.isEmpty(dialogMessage)) {
            showConfirmDialog(dialogMessage, buttonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Ignores rapid repeat taps so the bind screen is not opened twice.
                    if (ClickThrottle.isFastClick()) return;
                    dialog.dismiss();
                    Intent intent = new Intent(MyLooseChangeActivity.this, BindBankCardActivity.class);
                    startActivityForResult(intent, requestCodeBindCard);
                }
            });
        }
    }

    /**
     * Shows a loading indicator during the request. An empty cash value is shown as "0.00". Errors
     * only show a toast and leave the earlier state unchanged.
     */
    private void loadWealth() {
        RequestBuilderImpl.create(this)
                .bindWithLoading(UserApiHolder.getUserApi().getUserCredit(), this)
                .execute(new BaseResultCallback<Wealth>() {
                    @Override
                    public void onSuccess(Wealth wealth) {
                        if (wealth == null) return;
                        cash.setText(TextUtils.isEmpty(wealth.cash)?"0.00":wealth.cash);
                        bankCardStatus = wealth.isBingdingBankCard;
                        authenticated = !(TextUtils.isEmpty(wealth.authenticationIdenity)
                                || wealth.authenticationIdenity.equals("0"));
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    private void showConfirmDialog(String message, String positiveButtonText,
                                   DialogInterface.OnClickListener confirmListener) {
        new MessageDialog.Builder(this).setMessage(message)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(positiveButtonText, confirmListener).create().show();
    }

    /**
     * Text such as "9.99" is rejected with a toast, while "10.00" passes. Text that is not a
     * number shows a retry toast. The throttle check comes after the amount check, so a fast
     * repeat tap can still show the amount toast.
     */
    private void tryWithdraw() {
        try {
            if (Float.valueOf(cash.getText().toString()) < 10) {
                ToastUtil.showText("金额少于10元不能提现");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showText("获取金额失败，请重试");
            return;
        }
        if (ClickThrottle.isFastClick()) return;
        Intent intent = new Intent(MyLooseChangeActivity.this, WithdrawActivity.class);
        intent.putExtra("tag_data", cash.getText().toString());
        startActivityForResult(intent, requestCodeWithdraw);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_loose_change;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Kept for the consume button, which passes it to TribesDetailsActivity.
        tribalH5Url = getIntent().getStringExtra("html_link");
        loadWealth();
    }

    @Override
    public void initEvent() {
    }

    /**
     * After a withdrawal, the balance is reloaded. After real-name verification, the flow
     * continues straight to the bank card check. A bind-card result only stores the new status
     * from "tag", and a null intent leaves it unchanged; the user must tap withdraw again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestCodeWithdraw://提现成功，重新刷新钱包
                    loadWealth();
                    break;
                case requestCodeRealName://实名成功
                    authenticated = true;
                    handleBankCardStatus();
                    break;
                case requestCodeBindCard://绑卡成功
                    if (data == null) return;
                    bankCardStatus = data.getStringExtra("tag");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * back finishes at once. withdraw runs the check chain. cash_detail and consume only build an
     * intent, which is started at the end of the method.
     */
    @OnClick({R.id.back, R.id.cash_detail,
            R.id.withdraw, R.id.consume})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cash_detail:
                intent = new Intent(MyLooseChangeActivity.this, DealRecordActivity.class);
                intent.putExtra("type", true);
                break;
            case R.id.withdraw:
                //先实名
                if (!authenticated) {
                    // Without real-name verification, the confirm button opens
                    // ShopAuthenticationActivity for a result, and onActivityResult resumes the
                    // flow from there.
                    showConfirmDialog("您需要完成实名验证才能提现", "去实名",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (ClickThrottle.isFastClick()) return;
                                    dialog.dismiss();
                                    Intent intent = new Intent(MyLooseChangeActivity.this, ShopAuthenticationActivity.class);
                                    intent.putExtra("type", true);
                                    startActivityForResult(intent, requestCodeRealName);
                                }
                            });
                } else
                    handleBankCardStatus();
                break;
            case R.id.consume:
                intent = new Intent(MyLooseChangeActivity.this, TribesDetailsActivity.class);
                intent.putExtra("tribal_h5_url", tribalH5Url);
                break;
        }
        if (intent != null)
            startActivity(intent);
    }
}
