/*
 * Shows a tribe invitation and lets the user apply with an optional reason. Every resume calls
 * reload, which chooses a request by the intent's type extra: link invites send html_link to
 * sweepInviteCode, while tribe and division invites send tribe_id to chamberFriend. showInviteInfo
 * renders the reply by its status. Status 0 opens the form with an expiry countdown, status 1
 * locks the form and reloads after 10 seconds, and status 2 opens the tribe screen and closes this
 * one. Submitting reloads whether the request succeeds or fails, and a failed load toasts and
 * finishes the activity.
 */
package com.dorrivel.iacu.ui.fragment.invite;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.data.model.params.tribes.CodeUrl;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.model.response.tribe.SweepInviteCode;
import com.dorrivel.iacu.data.port.TribeUserPort;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 部落申请信息提交页面
 */
public class TribalInvitationSubmitAuditFragment extends BaseFragment {
    /**
     * These values match the int "type" extra. Any other value makes reload issue no request at
     * all.
     */
    public static final int TYPE_LINK = 0;
    public static final int TYPE_TRIBE = 1;
    public static final int TYPE_DIVISION = 2;
    /**
     * Read once in init, with TYPE_LINK as the default when the extra is absent.
     */
    private int type;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.submit_invite_hint)
    TextView submitInviteHint;
    @BindView(R.id.user_info_text)
    TextView userInfoText;
    @BindView(R.id.into_tribes)
    ImageView intoTribes;
    @BindView(R.id.time_tip)
    TextView timeTip;
    @BindView(R.id.tribe_name)
    TextView tribeName;
    @BindView(R.id.apply_reason)
    UnPasteFormatEditText applyReason;

    @BindView(R.id.view_group)
    View group;

    /**
     * Starts as the intent's tribe_id and is overwritten in showInviteInfo with the server's
     * tribeId. A later submit therefore targets the tribe the server returned.
     */
    private String tribeId;
    private String htmlLink;
    //邀请失效倒计时
    private DisposableSubscriber<Integer> countdownObserver;

    /**
     * Nothing is put in the arguments Bundle. All inputs come from the host activity's intent in
     * init.
     */
    public static TribalInvitationSubmitAuditFragment newInstance() {
        TribalInvitationSubmitAuditFragment fragment = new TribalInvitationSubmitAuditFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribal_invitation_submit_audit;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Values are read from the hosting activity's intent, so this fragment depends on the
        // extras of whichever activity starts it.
        htmlLink = getActivity().getIntent().getStringExtra("html_link");
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        type = getActivity().getIntent().getIntExtra("type", TYPE_LINK);

        // The content stays hidden until showInviteInfo completes a status 0 or 1 render, so an
        // unfilled screen is never shown.
        group.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume re-fetches the invite status, for example after returning from
        // the tribe details screen.
        reload();
    }

    @OnClick({R.id.submit, R.id.into_tribes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                submitApply();
                break;
            case R.id.into_tribes:
                // Clears every other activity from the stack, then finds MainActivity there and
                // switches it to the home tab.
                ActivityStack.getInstance().finishOthers(MainActivity.class);
                MainActivity activity = (MainActivity) ActivityStack.getInstance().findActivityByName(MainActivity.class.getName());
                activity.switchTab(R.string.home);
                break;
            default:
                break;
        }
    }

    /**
     * The reason is optional: an empty one is left off the request. A reason of 51 characters only
     * shows a toast and sends nothing, while one of exactly 50 is attached.
     */
    public void submitApply() {
        TribeId tribeIdParams = new TribeId(tribeId);
        String applyReasonStr = applyReason.getText().toString();
        if (!TextUtils.isEmpty(applyReasonStr)) {
            if (applyReasonStr.length() > 50) {
                ToastUtil.showText("申请原因不能超过50字");
                return;
            } else {
                tribeIdParams.applyReason = applyReasonStr;
            }
        }
        // Both callbacks end in reload, so the form's state after submitting always comes from a
        // fresh server reply rather than from the local result.
        RequestBuilderImpl.create(getContext()).bindWithLoading(
                UserApiHolder.getUserApi().applyView(JsonUtil.toJson(tribeIdParams)), TribalInvitationSubmitAuditFragment.this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        reload();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        reload();
                    }
                });

    }

    /**
     * Ticks are ignored, and only completion after 10 seconds matters. Status 1 calls this, and
     * each reload that returns status 1 again schedules another one, so polling continues until
     * the status changes.
     */
    public void scheduleRefresh() {
        CountdownUtils
                .countdownSeconds(10)
                .as(RxLifecycleUtils.<Integer>scope(this))
                .subscribe(new DisposableSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer time) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        reload();
                    }
                });
    }

    protected void reload() {
        // TYPE_TRIBE and TYPE_DIVISION issue the same tribe-id request. Only TYPE_LINK uses the
        // invite link.
        switch (type) {
            case TYPE_LINK:
                loadInviteByLink();
                break;
            case TYPE_TRIBE:
                loadInviteByTribeId();
                break;
            case TYPE_DIVISION:
                loadInviteByTribeId();
                break;
        }
    }

    /**
     * Sends the current tribeId, which after the first reply is the server-supplied one. A failure
     * closes the whole activity.
     */
    private void loadInviteByTribeId() {
        RequestBuilderImpl.create(getContext()).bindWithLoading(
                RetrofitFactory.createService(TribeUserService.class).chamberFriend(
                        JsonUtil.toJson(new TribeId(tribeId))), this)
                .execute(new BaseResultCallback<SweepInviteCode>() {
                    @Override
                    public void onSuccess(SweepInviteCode sweepInviteCode) {
                        showInviteInfo(sweepInviteCode);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        getActivity().finish();
                    }
                });
    }

    /**
     * Sends htmlLink wrapped in CodeUrl. As with the tribe-id path, an error toasts the message
     * and finishes the activity.
     */
    private void loadInviteByLink() {
        RequestBuilderImpl.create(getContext()).bindWithLoading(
                TribeUserPort.sweepInviteCode(JsonUtil.toJson(new CodeUrl(htmlLink))), this)
                .execute(new BaseResultCallback<SweepInviteCode>() {
                    @Override
                    public void onSuccess(SweepInviteCode sweepInviteCode) {
                        showInviteInfo(sweepInviteCode);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        getActivity().finish();
                    }
                });
    }

    private void showInviteInfo(final SweepInviteCode info) {
        if (!TextUtils.isEmpty(info.tribeName)) {
            SpannableString nameSpan = new SpannableString(info.tribeName);
            // The span covers the whole tribe name, so tapping any part of it opens
            // TribesDetailsActivity with that tribe's detail URL and id.
            nameSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(getContext(), TribesDetailsActivity.class);
                    intent.putExtra("tribal_h5_url", ApiEndpoints.getTribeDetailUrl(info.tribeId));
                    intent.putExtra("tribe_id", info.tribeId);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The span's default link colour is replaced with the blue colour resource.
                    ds.setColor(getResources().getColor(R.color.blue));
                }
            }, 0, info.tribeName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tribeName.setText("您正在申请加入 ");
            tribeName.append(nameSpan);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            tribeName.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Later submits and tribe-id reloads use this value.
        tribeId = info.tribeId;
        String userName;
        // A name longer than two characters keeps its first two, and one of one or two characters
        // keeps only its first. "ABCD" gives "AB", while "AB" gives "A".
        if (!StringUtils.isEmpty(info.realName)) {
            if (info.realName.length() > 2) {
                userName = info.realName.substring(0, 2);
            } else {
                userName = info.realName.substring(0, 1);
            }
        } else {
            userName = "";
        }
        try {
            // The text is built as the three-character label, then the mobile, then "  (name)"
            // when a name is present. The span offsets below rely on that fixed three-character
            // prefix.
            StringBuffer userInfo = new StringBuffer()
                    .append("账号：")
                    .append(StringUtils.isEmpty(info.mobile) ? "" : info.mobile)
                    .append(StringUtils.isEmpty(userName) ? "" : "  (" + userName + ")");
            Spannable spannable = new SpannableString(userInfo.toString());
            // The spans are 0–3 at 13dp for the label, 3 to 3+mobile length at 25dp, and the rest
            // at 15dp. An 11-digit mobile gives 3–14 large and 14 to the end medium. With no
            // mobile, the middle span is empty and the name part starts at 3.
            spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(), 13.0F)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(), 25.0F)),
                    3, StringUtils.isEmpty(info.mobile) ? 3 : 3 + info.mobile.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(), 15.0F)),
                    StringUtils.isEmpty(info.mobile) ? 3 : 3 + info.mobile.length(), spannable.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            userInfoText.setText(spannable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //0 未申请；1 已申请；2 进入部落
        if (info.status == 0) {
            // Status 0 resets the whole form to editable and empty, because an earlier reload may
            // have shown it locked in status 1.
            submit.setBackgroundResource(R.drawable.brown_round_style);
            intoTribes.setVisibility(View.GONE);
            submitInviteHint.setVisibility(View.GONE);
            applyReason.setVisibility(View.VISIBLE);
            applyReason.setEnabled(true);
            applyReason.setText("");
            submit.setClickable(true);
            // The expiry countdown starts only when the server supplies a time, which is parsed as
            // whole seconds.
            if (!TextUtils.isEmpty(info.time)) {
                startCountdown(Integer.valueOf(info.time));
            }
        } else if (info.status == 1) {
            // Stopping the expiry countdown keeps it from later rewriting the submit label or
            // disabling the button on a form that is already locked.
            if (countdownObserver != null && !countdownObserver.isDisposed()) {
                countdownObserver.dispose();
            }
            submit.setClickable(false);
            submit.setBackgroundResource(R.drawable.cancel_style);
            intoTribes.setVisibility(View.VISIBLE);
            submitInviteHint.setVisibility(View.VISIBLE);
            // A submitted reason is shown read-only, and with no reason the field is hidden
            // entirely.
            if (TextUtils.isEmpty(info.applyReason)) {
                applyReason.setVisibility(View.GONE);
            } else {
                applyReason.setText(info.applyReason);
                applyReason.setEnabled(false);
            }
            scheduleRefresh();
        } else if (info.status == 2) {
            // Note the extra key here is "tribal_id", not the "tribe_id" key used elsewhere.
            // Returning early skips the toolbar title and the group reveal, since this screen is
            // being closed with no transition animation.
            Intent intent = new Intent(getContext(), DivisionTribeActivity.class);
            intent.putExtra("tribal_id", info.tribeId);
            startActivity(intent);
            getActivity().finish();
            getActivity().overridePendingTransition(0, 0);
            return;
        }

        ((SimpleToolbarContainerActivity) getActivity()).setToolbarTitle("回家喽");
        // Reached only for statuses other than 2. This is the first point at which the content
        // group becomes visible.
        group.setVisibility(View.VISIBLE);
    }

    /**
     * Any earlier countdown is disposed first, so only one ticker writes the submit label. Each
     * status 0 reload restarts the countdown from the server's time.
     */
    private void startCountdown(int s) {
        timeTip.setVisibility(View.VISIBLE);
        if (countdownObserver != null && !countdownObserver.isDisposed()) {
            countdownObserver.dispose();
        }

        countdownObserver = new DisposableSubscriber<Integer>() {
            @Override
            public void onNext(Integer time) {
                // At 60 seconds or fewer the label shows seconds. Above that it shows whole
                // minutes by integer division, so 150 shows 2 minutes and 60 shows 60 seconds.
                if (time <= 60) {
                    submit.setText("提交（" + time + "秒后过期）");
                } else {
                    submit.setText("提交（" + time / 60 + "分钟后过期）");
                }
            }

            @Override
            public void onError(Throwable e) {
                if (countdownObserver != null && !countdownObserver.isDisposed()) {
                    countdownObserver.dispose();
                }
            }

            @Override
            public void onComplete() {
                // When the countdown finishes, submit is disabled and relabelled. The background
                // is changed only while a context exists, since the fragment may already be
                // detached.
                submit.setEnabled(false);
                if (getContext() != null) {
                    submit.setBackground(getContext().getResources().getDrawable(R.drawable.submit_failure));
                }
                submit.setText("邀请已失效");
            }
        };

        // The countdown is subscribed through the same lifecycle scope as the other countdowns.
        // The field keeps a handle so later reloads can dispose it.
        CountdownUtils.countdownSeconds(s)
                .as(RxLifecycleUtils.<Integer>scope(this))
                .subscribe(countdownObserver);
    }
}
