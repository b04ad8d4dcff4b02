/*
 * Shows the user's balances and bank-card state, and routes the wallet buttons to other screens.
 * onResume calls refreshWealth, whose server callback fills the text views and sets three fields:
 * bankCardStatus, identityVerified and activateLink. onViewClicked reads those fields later to
 * decide where a tap goes; withdraw is checked against identity, card status and a minimum amount.
 * The red-packet flow is a bottom popup, then the contact selector started with request code 1 or
 * 2, then onActivityResult, then openWallet, which navigates by route path; the third choice skips
 * the selector.
 */
package com.dorrivel.iacu.ui.fragment.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.ui.activity.mine.BindBankCardActivity;
import com.dorrivel.iacu.ui.activity.mine.DealRecordActivity;
import com.dorrivel.iacu.ui.activity.mine.WaitRecordActivity;
import com.dorrivel.iacu.ui.activity.pay.PayActivity;
import com.dorrivel.iacu.ui.activity.pay.WithdrawActivity;
import com.dorrivel.iacu.ui.activity.users.UserInfoActivity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.adapter.BottomAdapter;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.Wealth;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.BottomPopup;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPropertyFragment extends BaseFragment {

    @BindView(R.id.cash)
    TextView cash;
    @BindView(R.id.goods)
    TextView goods;
    @BindView(R.id.is_bind)
    TextView isBind;
    @BindView(R.id.presell_goods)
    TextView presellGoods;
    @BindView(R.id.activate_presell)
    TextView activatePresell;
    @BindView(R.id.activate_presell_group)
    RelativeLayout activatePresellGroup;
    /**
     * Stays false until a refresh succeeds, so withdraw and bind-card taps before the data arrives
     * show the real-name dialog.
     */
    private boolean identityVerified = false;
    /**
     * Raw card status code from the server; it is null before the first refresh, and both switches
     * turn null into "", which matches no case.
     */
    private String bankCardStatus;

    /**
     * Absolute activation URL built in refreshWealth; it is null until a refresh succeeds and is
     * passed as the "link" extra.
     */
    private String activateLink;

    /**
     * Requests the user's credit with a loading indicator tied to this fragment; on success it
     * fills the balance views and updates the fields that onViewClicked reads.
     */
    private void refreshWealth() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(UserApiHolder.getUserApi().getUserCredit(), this)
                .execute(new BaseResultCallback<Wealth>() {
                    @Override
                    public void onSuccess(Wealth wealth) {
                        if (wealth != null) {
                            // A value containing "://" is used as is; anything else is treated as
                            // a path under the web base URL, e.g. "/act" becomes
                            // ApiConfig.getWebUrl() + "/act".
                            activateLink = wealth.activatePage.contains("://") ? wealth.activatePage : ApiConfig.getWebUrl() + wealth.activatePage;
                            // Only the exact string "1" shows the activation group; null or any
                            // other value hides it.
                            activatePresellGroup.setVisibility("1".equals(wealth.hasActivate) ? View.VISIBLE : View.GONE);
                            activatePresell.setText(wealth.waitActivateCredit);
                            presellGoods.setText(wealth.credit);
                            goods.setText(wealth.MCredit);
                            cash.setText(wealth.cash);
                            bankCardStatus = wealth.isBingdingBankCard;
                            // Verified means non-empty and not "0": "2" gives true, while null, ""
                            // or "0" give false.
                            identityVerified = !TextUtils.isEmpty(wealth.authenticationIdenity) && !wealth.authenticationIdenity.equals("0");
                            // Null becomes "" because a switch on a null String throws
                            // NullPointerException; a code with no case, such as "4", leaves the
                            // previous label text in place.
                            switch (bankCardStatus == null ? "" : bankCardStatus) {
                                case "0":
                                    isBind.setText("未绑定");
                                    break;
                                case "1":
                                    isBind.setText("审核中");
                                    break;
                                case "2":
                                    isBind.setText("已绑定");
                                    break;
                                case "3":
                                    isBind.setText("冻结中");
                                    break;
                                case "5":
                                    isBind.setText("审核失败");
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {

                        // A failed refresh only shows a toast; the views and fields keep their
                        // earlier values.
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * The argument bundle is empty; the fragment reads no arguments.
     */
    public static MyPropertyFragment newInstance() {
        MyPropertyFragment fragment = new MyPropertyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    // sessionType: 1 = single contact, 2 = team, 3 = WeChat (no session account)
    private void openWallet(ArrayList<String> members, int sessionType) {

        // For type 3 sessionId stays "". For types 1 and 2 it takes the first selected account and
        // returns without navigating when the list is null or empty.
        String sessionId = "";
        if (sessionType != 3) {

            if (members == null || members.isEmpty())
                return;

            sessionId = members.get(0);
        }

        // "type" is sent as a string. "tag" carries the team's member count only for type 2,
        // looked up by sessionId through the NimUIKit team provider; for other types it is "".
        ARouter.getInstance()
                .build("/iacu/MCurrencyPackageActivity")
                .withString("YUNXIN_ACCOUNT_ID", sessionId)
                .withString("type", String.valueOf(sessionType))
                .withString("tag", sessionType == 2 ? String.valueOf(NimUIKit.getTeamProvider().getTeamById(sessionId).getMemberCount()) : "")
                .withString("html_link", "file:///android_asset/h5/drawnright_wallet.html")
                .navigation();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_property;
    }

    /**
     * Nothing is set up here; data is loaded from onResume instead.
     */
    @Override
    public void init(Bundle savedInstanceState) {

    }


    /**
     * Builds a three-item bottom popup. The tapped item's text picks the branch, and because
     * default shares the first case, any unmatched text acts as the personal choice.
     */
    private void showSessionTypeDialog() {
        final List<String> data1 = new ArrayList<>();
        data1.add("个人");
        data1.add("群组");
        data1.add("微信");

        final BottomPopup popup = new BottomPopup(getActivity());
        popup.setHeaderText("选择会话类型");
        popup.setData(data1);
        popup.setItemClickListener(new BottomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, String text) {
                popup.dismiss();

                ContactSelectActivity.Option option = new ContactSelectActivity.Option();
                option.multi = false;

                // action is used as the contact selector's request code. onActivityResult passes
                // it straight to openWallet as sessionType, so 1 and 2 must keep matching
                // openWallet's types.
                int action = 0;
                switch (text) {
                    case "个人":
                    default:
                        action = 1;
                        option.type = ContactSelectActivity.ContactSelectType.BUDDY;
                        option.title = "选择发送的人";
                        NimUIKit.startContactSelector(getContext(), option, action);
                        break;
                    case "群组":
                        action = 2;
                        option.type = ContactSelectActivity.ContactSelectType.TEAM;
                        option.title = "选择发送的群";
                        NimUIKit.startContactSelector(getContext(), option, action);
                        break;
                    case "微信":
                        // Opens the wallet with no members; type 3 bypasses the empty-member check
                        // in openWallet.
                        openWallet(null, 3);
                        break;
                }
            }
        });
        popup.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled selections do nothing. Request codes 1 and 2 become the session type, and
        // "RESULT_DATA" holds the selected account ids.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 2:
                    openWallet(data.getStringArrayListExtra("RESULT_DATA"), requestCode);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume updates the balances and card status after returning from
        // recharge, withdraw or bind-card screens.
        refreshWealth();
    }

    @OnClick({R.id.activate, R.id.recharge, R.id.withdraw, R.id.tvWaitRecord, R.id.record, R.id.bind_bank_card, R.id.send_red_packet, R.id.tvOldTransactionRecord})
    public void onViewClicked(View view) {
        // intent stays null for branches that only show a toast or a dialog, and the null check at
        // the end skips startActivity for them.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.recharge:
                intent = new Intent(getContext(), PayActivity.class);
                intent.putExtra("title", "现金充值");
                intent.putExtra("type", 1);
                break;
            case R.id.withdraw:
                // The identity check comes before the card check; break leaves intent null, so
                // only the dialog appears.
                if (!identityVerified) {
                    showRealNameDialog("提现");
                    break;
                }
                // Uses the same status codes as refreshWealth. Status "0" sends the user to bind a
                // card, "2" allows withdrawal, and the others only show a toast.
                switch (bankCardStatus == null ? "" : bankCardStatus) {
                    case "0":
                        intent = new Intent(getContext(), BindBankCardActivity.class);
                        break;
                    case "1":
                        ToastUtil.showText("银行卡审核中");
                        break;
                    case "2":
                        try {
                            // Parses the displayed cash text, not a stored number. "9.5" shows the
                            // minimum-amount toast, "12.00" continues, and text that cannot be
                            // parsed throws and shows the retry toast. return rather than break
                            // ensures nothing is started.
                            if (Float.valueOf(cash.getText().toString()) < 10) {
                                ToastUtil.showText("金额少于10元不能提现");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showText("获取金额失败，请重试");
                            return;
                        }
                        // The withdraw screen receives the balance exactly as displayed.
                        intent = new Intent(getContext(), WithdrawActivity.class).putExtra("tag_data", cash.getText().toString());
                        break;
                    case "3":
                        ToastUtil.showText("银行卡冻结中");
                        break;
                    case "5":
                        ToastUtil.showText("银行卡审核失败");
                        break;
                }
                break;
            case R.id.record:
                intent = new Intent(getContext(), DealRecordActivity.class);
                break;
            case R.id.bind_bank_card:
                if (!identityVerified) {
                    showRealNameDialog("绑定银行卡");
                    break;
                }
                intent = new Intent(getContext(), BindBankCardActivity.class);
                break;
            case R.id.send_red_packet:
                showSessionTypeDialog();
                break;
            case R.id.tvOldTransactionRecord:
                intent = new Intent(getContext(), DealRecordActivity.class);
                // The same record activity is reused; the action marks the older-records view.
                intent.setAction("ACTION_OLD_TRANSACTION_RECORD");
                break;

            case R.id.tvWaitRecord:
                intent = new Intent(getContext(), WaitRecordActivity.class);
                break;

            case R.id.activate:
                intent = new Intent(getContext(), UserInfoActivity.class);
                // Opens the info screen on the activation link from the last refresh; the link is
                // null if no refresh has succeeded.
                intent.putExtra("tag", true);
                intent.putExtra("link", activateLink);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }

    }

    /**
     * title is placed in the message after the fixed prefix. The positive button opens
     * UserInfoActivity on the authentication page under ApiConfig.getSiteUrl(), and the negative
     * button only dismisses the dialog.
     */
    private void showRealNameDialog(String title) {
        new MessageDialog.Builder(getContext())
                .setMessage("您需要完成实名验证才能" + title)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("去实名", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(getContext(), UserInfoActivity.class);
                        intent.putExtra("link", ApiConfig.getSiteUrl() + "index.php/_BUSINESS/Member/info/AuthenticationView?mac_type=APP&authentication=true&isneedsetpaypassword=true");
                        startActivity(intent);
                    }
                }).create().show();
    }
}
