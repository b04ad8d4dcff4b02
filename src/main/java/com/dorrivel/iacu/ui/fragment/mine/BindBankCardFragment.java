/*
 * Loads the user's bank card record, shows it in editable fields and read-only labels, and
 * switches the layout between an entry form and a bound-card panel depending on whether a card id
 * exists and what status the server returns. The visible text of the bind and unbind buttons then
 * decides what a click does: bind, re-bind or confirm-and-unbind. Binding needs an SMS code,
 * requested for the entered phone number and guarded by a 60-second countdown on the code button.
 * Every successful bind or unbind reloads the record, which redraws the layout and reports the
 * resulting status to the host activity as a result extra. The fields bankCardId, clearPending and
 * submitting carry state between these requests.
 */
package com.dorrivel.iacu.ui.fragment.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.user.AddBankCardParams;
import com.dorrivel.iacu.data.model.params.user.BankCardId;
import com.dorrivel.iacu.data.model.params.user.GetCodeParams;
import com.dorrivel.iacu.data.model.response.user.BankCardInfo;
import com.dorrivel.iacu.data.service.UserService;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.status.StatusBars;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.CustomDialog;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * @description: 绑定银行卡
 */
public class BindBankCardFragment extends BaseFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_unbounded)
    LinearLayout llUnbounded;
    @BindView(R.id.ll_bind)
    LinearLayout llBind;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.real_name)
    UnPasteFormatEditText realName;
    @BindView(R.id.id_num)
    UnPasteFormatEditText idNum;
    @BindView(R.id.card_num)
    UnPasteFormatEditText cardNum;
    @BindView(R.id.phone_num)
    UnPasteFormatEditText phoneNum;
    @BindView(R.id.auth_code)
    UnPasteFormatEditText authCode;
    @BindView(R.id.get_auth_code)
    TextView getAuthCode;
    @BindView(R.id.bind_btn)
    TextView bindBtn;
    @BindView(R.id.iv_card_num_close)
    ImageView ivCardNumClose;
    @BindView(R.id.iv_phone_num_close)
    ImageView ivPhoneNumClose;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_id_num)
    TextView tvIdNum;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.unbind_btn)
    TextView unbindBtn;
    /**
     * Id of the card from the last load; empty means no card was ever bound, and it is the id sent
     * when unbinding.
     */
    private String bankCardId;
    /**
     * Starts true and is set again after an unbind, so the next load that shows the empty entry
     * form wipes card, phone and code once; later reloads, such as after a failed bind attempt,
     * keep what the user typed.
     */
    private boolean clearPending = true;
    /**
     * Set before a bind or unbind request and cleared when that request fails or the reload
     * completes; onViewClicked ignores clicks while it is true.
     */
    private boolean submitting = false;
    /**
     * Assigned in onAttach by casting the host activity, so attaching to a host that does not
     * implement StatusListener throws ClassCastException.
     */
    StatusListener statusListener;
    /**
     * Tag put on the code button when the countdown finishes; any tag other than waitTag lets a
     * click send a new code.
     */
    private final String noteTag = "note";
    /**
     * Tag put on the code button on every countdown tick; getAuthCodeClicked returns early while
     * it is set.
     */
    private final String waitTag = "wait";
    /**
     * Current countdown subscription; disposed before a new one starts and in onDestroyView so no
     * tick writes to a destroyed view.
     */
    private DisposableSubscriber<Integer> countdown;

    public interface StatusListener {
        void onStatusChanged(int status);
    }

    /**
     * 获取验证码
     */
    private void sendAuthCode() {
        // No request is made without a phone number; the user only sees a toast.
        if (TextUtils.isEmpty(phoneNum.getText().toString())) {
            ToastUtil.showText("请输入手机号");
            return;
        }
        // Request body is the entered phone number plus the literal "10", serialized to JSON.
        String params = JsonUtil.toJson(new GetCodeParams(phoneNum.getText().toString(), "10"));
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(UserApiHolder.getUserApi().sendCode(params), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showText("发送验证码成功");
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button clickable.
                        startCountdown(1);
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    /**
     * 初始化加载用户银行卡信息
     */
    private void loadBankCardInfo() {
        RequestBuilderImpl.create(getContext()).bindWithLoading(
                RetrofitFactory.createService(UserService.class).getBankCardInfo(), this
        ).execute(new BaseResultCallback<BankCardInfo>() {
            @Override
            public void onSuccess(BankCardInfo result) {
                // The reload resets submitting on success or error, so after a bind or unbind it
                // stays true until the reload finishes.
                submitting = false;
                // A null record changes nothing on screen and sets no activity result.
                if (result != null) {
                    bankCardId = result.id;
                    // A verified value takes priority over the plain one and locks the field; with
                    // no verified value the field stays editable only while the plain value is
                    // also empty. Example: verifyName "" and name "A" shows "A" with the field
                    // disabled.
                    if (TextUtils.isEmpty(result.verifyName)) {
                        realName.setText(result.name);
                        tvRealName.setText(result.name);
                        realName.setEnabled(TextUtils.isEmpty(result.name));
                    } else {
                        realName.setText(result.verifyName);
                        tvRealName.setText(result.verifyName);
                        realName.setEnabled(false);
                    }
                    if (TextUtils.isEmpty(result.verifyIdentity)) {
                        idNum.setText(result.identity);
                        tvIdNum.setText(result.identity);
                        idNum.setEnabled(TextUtils.isEmpty(result.identity));
                    } else {
                        idNum.setText(result.verifyIdentity);
                        tvIdNum.setText(result.verifyIdentity);
                        idNum.setEnabled(false);
                    }
                    // Unlike name and id, the card field's enabled state is not set here; it comes
                    // from editable further down.
                    if (TextUtils.isEmpty(result.verifyCardNumber)) {
                        cardNum.setText(result.cardNumber);
                        tvCardNum.setText(result.cardNumber);
                    } else {
                        cardNum.setText(result.verifyCardNumber);
                        tvCardNum.setText(result.verifyCardNumber);
                    }
                    // The enabled state set in this branch is overwritten by
                    // phoneNum.setEnabled(editable) at the end of this method.
                    if (TextUtils.isEmpty(result.verify_bankmobile)) {
                        phoneNum.setText(result.bankmobile);
                        tvPhoneNum.setText(result.bankmobile);
                        phoneNum.setEnabled(TextUtils.isEmpty(result.bankmobile));
                    } else {
                        phoneNum.setText(result.verify_bankmobile);
                        tvPhoneNum.setText(result.verify_bankmobile);
                        phoneNum.setEnabled(false);
                    }
                    // Defaults used when a branch does not set them: fields locked and status "4"
                    // reported to the host.
                    boolean editable = false;
                    String status = "4";
                    // An empty id means no card has ever been bound, so the entry form is shown
                    // with the code row.
                    if (TextUtils.isEmpty(bankCardId)) {
                        bindBtn.setVisibility(View.VISIBLE);
                        // 1.如果从来没有绑定过
                        bindBtn.setText("立即绑定");
                        // Clears only once per clearPending cycle, so text typed before a failed
                        // bind survives the reload.
                        if (clearPending) {
                            clearPending = false;
                            cardNum.setText("");
                            tvCardNum.setText("");
                            phoneNum.setText("");
                            tvPhoneNum.setText("");
                            authCode.setText("");
                        }
                        llCode.setVisibility(View.VISIBLE);
                        llUnbounded.setVisibility(View.VISIBLE);
                        llBind.setVisibility(View.GONE);
                        editable = true;
                    } else {
                        // Status codes handled here: "1" and "5" show the entry form as a re-bind,
                        // "2" shows the bound panel with unbind, "3" shows the bound panel frozen
                        // with the bind button disabled, "4" behaves like never bound; any other
                        // value is only passed through to the activity result.
                        if (!TextUtils.isEmpty(result.status)) {
                            switch (result.status) {
                                case "1":
                                    // Shows the plain card number even when a verified one was
                                    // chosen above.
                                    cardNum.setText(result.cardNumber);
                                    tvCardNum.setText(result.cardNumber);
                                    bindBtn.setText("重新绑定");
                                    llCode.setVisibility(View.VISIBLE);
                                    llUnbounded.setVisibility(View.VISIBLE);
                                    llBind.setVisibility(View.GONE);
                                    editable = true;
                                    status = "1";
                                    break;
                                case "2":
                                    bindBtn.setText("解除绑定");
                                    cardNum.setText(result.cardNumber);
                                    tvCardNum.setText(result.cardNumber);
                                    llCode.setVisibility(View.GONE);
                                    llUnbounded.setVisibility(View.GONE);
                                    llBind.setVisibility(View.VISIBLE);
                                    unbindBtn.setText("解除绑定");
                                    status = "2";
                                    break;
                                case "3":
                                    bindBtn.setText("冻结中");
                                    // The bind button stays disabled after this; no other line in
                                    // this class enables it again.
                                    bindBtn.setEnabled(false);
                                    cardNum.setText(result.cardNumber);
                                    tvCardNum.setText(result.cardNumber);
                                    llCode.setVisibility(View.GONE);
                                    llUnbounded.setVisibility(View.GONE);
                                    llBind.setVisibility(View.VISIBLE);
                                    unbindBtn.setText("冻结中");
                                    status = "3";
                                    break;
                                case "4":
                                    bindBtn.setText("立即绑定");
                                    if (clearPending) {
                                        clearPending = false;
                                        cardNum.setText("");
                                        tvCardNum.setText("");
                                        phoneNum.setText("");
                                        tvPhoneNum.setText("");
                                        authCode.setText("");
                                    }
                                    llCode.setVisibility(View.VISIBLE);
                                    llUnbounded.setVisibility(View.VISIBLE);
                                    llBind.setVisibility(View.GONE);
                                    unbindBtn.setText("立即绑定");
                                    editable = true;
                                    status = "4";
                                    break;
                                case "5":
                                    bindBtn.setText("重新绑定");
                                    llCode.setVisibility(View.VISIBLE);
                                    llUnbounded.setVisibility(View.VISIBLE);
                                    llBind.setVisibility(View.GONE);
                                    editable = true;
                                    status = "5";
                                    break;
                                // An unknown status leaves the layout and button text as they were
                                // and reports the raw value.
                                default:
                                    status = result.status;
                                    break;
                            }
                        } else {
                            // A card id with no status shows the bind text and unlocks the fields
                            // without changing which panels are visible.
                            bindBtn.setText("立即绑定");
                            editable = true;
                        }
                    }
                    // The host receives the status under the extra "tag"; for status "2" that is
                    // "2", and for a never-bound card it is "4".
                    getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("tag", status));
                    // These two lines decide the final enabled state of card and phone for every
                    // branch, including the phone branches above.
                    cardNum.setEnabled(editable);
                    phoneNum.setEnabled(editable);
                }
            }

            @Override
            public void onError(RequestResultException exception) {
                submitting = false;
                ToastUtil.showText(exception.getErrorMessage());
            }
        });
    }

    /**
     * Three watchers share one rule: the bind button looks active only while card number, phone
     * and code are all non-empty. It changes only text color and background, not whether the
     * button can be clicked. Text set by loadBankCardInfo also fires them.
     */
    private void bindTextWatchers() {
        cardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (cardNum.getText().toString().length() > 0 &&
                        phoneNum.getText().toString().length() > 0 &&
                        authCode.getText().toString().length() > 0) {
                    bindBtn.setTextColor(Color.parseColor("#FFFFFF"));
                    bindBtn.setBackgroundResource(R.drawable.submit_style8_1);
                } else {
                    bindBtn.setTextColor(Color.parseColor("#B5B5B5"));
                    bindBtn.setBackgroundResource(R.drawable.submit_style8);
                }
                // The clear icon appears only while the card field has text.
                if (cardNum.getText().toString().length() > 0) {
                    ivCardNumClose.setVisibility(View.VISIBLE);
                } else {
                    ivCardNumClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (cardNum.getText().toString().length() > 0 &&
                        phoneNum.getText().toString().length() > 0 &&
                        authCode.getText().toString().length() > 0) {
                    bindBtn.setTextColor(Color.parseColor("#FFFFFF"));
                    bindBtn.setBackgroundResource(R.drawable.submit_style8_1);
                } else {
                    bindBtn.setTextColor(Color.parseColor("#B5B5B5"));
                    bindBtn.setBackgroundResource(R.drawable.submit_style8);
                }
                // The code button's background and the phone clear icon both follow whether the
                // phone field has text.
                if (phoneNum.getText().toString().length() > 0) {
                    getAuthCode.setBackgroundResource(R.drawable.submit_style9_1);
                    ivPhoneNumClose.setVisibility(View.VISIBLE);
                } else {
                    getAuthCode.setBackgroundResource(R.drawable.submit_style9);
                    ivPhoneNumClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        authCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The code field has no clear icon, so this watcher only updates the bind button.
                if (cardNum.getText().toString().length() > 0 &&
                        phoneNum.getText().toString().length() > 0 &&
                        authCode.getText().toString().length() > 0) {
                    bindBtn.setTextColor(Color.parseColor("#FFFFFF"));
                    bindBtn.setBackgroundResource(R.drawable.submit_style8_1);
                } else {
                    bindBtn.setTextColor(Color.parseColor("#B5B5B5"));
                    bindBtn.setBackgroundResource(R.drawable.submit_style8);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Clearing through setText fires the card watcher, which then hides this icon and greys
        // the bind button.
        ivCardNumClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardNum.setText("");
            }
        });
        ivPhoneNumClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneNum.setText("");
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    /**
     * Arguments are empty; all data comes from loadBankCardInfo.
     */
    public static BindBankCardFragment newInstance() {
        Bundle args = new Bundle();
        BindBankCardFragment fragment = new BindBankCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the positive button starts the unbind request; cancelling just dismisses the dialog.
     */
    private void showUnbindConfirm() {
        new CustomDialog.CustomDialogBuilder(getContext())
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissed before the request so the loading indicator from
                        // bindWithLoading is not hidden behind it.
                        dialog.dismiss();
                        unbindBankCard();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setMessage("是否确认解除绑定当前银行卡").create().show();
    }

    private void unbindBankCard() {
        // Set before the request so repeated clicks on the bind button are ignored while it runs.
        submitting = true;
        RequestBuilderImpl.create(getContext()).bindWithLoading(
                RetrofitFactory.createService(UserService.class).deleteBankCard(
                        JsonUtil.toJson(new BankCardId(bankCardId))), this
        ).execute(new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Makes the following reload wipe card, phone and code; name and id are cleared
                // here directly and are refilled by the reload if the server still has them.
                clearPending = true;
                realName.setText("");
                idNum.setText("");
                cardNum.setText("");
                tvRealName.setText("");
                tvIdNum.setText("");
                tvCardNum.setText("");
                loadBankCardInfo();
                ToastUtil.showText("解除绑定成功");
                // Resets the code button label; the countdown subscription itself is not disposed
                // here.
                getAuthCode.setText("获取验证码");
            }

            @Override
            public void onError(RequestResultException exception) {
                ToastUtil.showText(exception.getErrorMessage());
                submitting = false;
            }
        });
    }

    private void bindBankCard() {
        String str_name = realName.getText().toString();
        String str_idNum = idNum.getText().toString();
        String str_cardNum = cardNum.getText().toString();
        String str_phoneNum = phoneNum.getText().toString();
        String str_authCode = authCode.getText().toString();
        // Fields are checked in form order and only the first empty one is reported; no request is
        // sent until all five are filled.
        if (TextUtils.isEmpty(str_name)) {
            ToastUtil.showText("真实姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(str_idNum)) {
            ToastUtil.showText("身份证不能为空");
            return;
        }
        if (TextUtils.isEmpty(str_cardNum)) {
            ToastUtil.showText("银行卡号不能为空");
            return;
        }
        if (TextUtils.isEmpty(str_phoneNum)) {
            ToastUtil.showText("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(str_authCode)) {
            ToastUtil.showText("验证码不能为空");
            return;
        }
        // Set only after validation passes, so a rejected form never blocks later clicks.
        submitting = true;
        String newcardparams = JsonUtil.toJson(new AddBankCardParams(
                str_cardNum, str_idNum, str_name, str_phoneNum, str_authCode)
        );
        RequestBuilderImpl.create(getContext()).bindWithLoading(
                RetrofitFactory.createService(UserService.class).addBankCard(newcardparams), this
        ).execute(new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // submitting stays true until this reload finishes, then loadBankCardInfo resets
                // it.
                loadBankCardInfo();
                ToastUtil.showText("绑定成功");
            }

            @Override
            public void onError(RequestResultException exception) {
                ToastUtil.showText(exception.getErrorMessage());
                submitting = false;
            }
        });
    }

    /**
     * The period argument is not read; the length is always 60 seconds from CountdownUtils.
     */
    private void startCountdown(int period) {
        // Disposing first keeps two countdowns from writing to the same button.
        if (countdown != null) {
            countdown.dispose();
        }
        countdown = CountdownUtils.countdownSeconds(60)
                .subscribeWith(new DisposableSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer second) {
                        // Each tick shows the remaining seconds, e.g. 42 gives "(42s)", and marks
                        // the button as waiting.
                        try {
                            StringBuilder sb = new StringBuilder();
                            sb.append("(").append(second).append("s)");
                            getAuthCode.setText(String.valueOf(sb));
                            getAuthCode.setTag(waitTag);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error is only logged; the button text and tag keep whatever the last
                        // tick set.
                        Log.e(getClass().getSimpleName(), "onError: " + throwable.toString());
                    }

                    @Override
                    public void onComplete() {
                        // On completion the label invites a resend and the tag changes to noteTag
                        // so clicks send again.
                        try {
                            getAuthCode.setText("重发送验证码");
                            getAuthCode.setTag(noteTag);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void setStatusBar(int color) {
        StatusBars.getStatusBar(getActivity()).setColor(color);
    }

    @OnClick(R.id.get_auth_code)
    public void getAuthCodeClicked() {
        // The tag is null before the first countdown, so the first click always sends.
        if (waitTag.equals(getAuthCode.getTag())) {
            return;
        }
        sendAuthCode();
    }

    @Override
    public void onDestroyView() {
        // Disposed before super so later ticks do not touch views after they are released.
        if (countdown != null) {
            countdown.dispose();
        }
        super.onDestroyView();
    }


    @Override
    public void init(Bundle state) {
        // The record is requested first, then the watchers and close buttons are wired.
        loadBankCardInfo();
        bindTextWatchers();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        statusListener = (StatusListener) getActivity();
    }

    @OnClick(R.id.bind_btn)
    public void onViewClicked() {
        // Taps closer together than ClickThrottle allows are dropped before any other check.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if (!submitting) {
            // Dispatch uses the button's visible text as set by loadBankCardInfo; "冻结中" or any
            // other text does nothing.
            switch (bindBtn.getText().toString()) {
                case "立即绑定":
                case "重新绑定":
                    bindBankCard();
                    break;
                case "解除绑定":
                    showUnbindConfirm();
                    break;
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_bind_bank_card;
    }

    @OnClick(R.id.unbind_btn)
    public void onViewClicked2() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // Same dispatch as onViewClicked but on the bound panel's button, whose text is set only
        // for status "2", "3" and "4"; it does not check submitting.
        switch (unbindBtn.getText().toString()) {
            case "立即绑定":
            case "重新绑定":
                bindBankCard();
                break;
            case "解除绑定":
                showUnbindConfirm();
                break;
        }
    }
}
