/*
 * Fetches a tribe invite link for the tribe named in the host activity's intent and shows it as a
 * 207dp QR code. Managers get a 30-minute countdown whose end requests a new code, which restarts
 * the countdown. Other users see a static face-to-face scan hint. A request runs on every resume,
 * and one failed request is retried once.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.model.response.tribe.InviteCodeUrl;
import com.dorrivel.iacu.data.port.TribeUserPort;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.StringUtils;

public class TribesInviteCodeFragment extends BaseFragment {
    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.count_down)
    TextView countDown;
    @BindString(R.string.invite_qr_code_countdown_tips)
    String inviteQrCodeCountdownTips;

    private String tribalId = "";
    /**
     * isHost and managerId come from intent extras; a value of 1 in either one marks the user as a
     * manager unless isAvoid is set.
     */
    private int isHost = 0;
    private int managerId = 0;
    private boolean isAvoid;
    /**
     * True after one automatic retry; reset on success and on each resume so a later failure can
     * retry again.
     */
    private boolean hasRetried;

    /**
     * 请求邀请码
     */
    private void requestInviteCode() {
        boolean isManager = false;
        // Manager rule: not avoided and isHost or managerId equal to 1. For example, isHost=0,
        // managerId=1, isAvoid=false sends isManager "1".
        if (!isAvoid && (isHost == 1 || managerId == 1)) {
            isManager = true;
        }
        TribeId tribeId = new TribeId(tribalId);
        tribeId.isManager = isManager ? "1" : "0";
        // Keeps the first 10 digits of the millisecond clock; for current 13-digit values that is
        // whole seconds since the epoch.
        tribeId.createTime = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        // The flag is copied into an effectively final local so the anonymous callback can read
        // it.
        boolean finalIsManager = isManager;
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(TribeUserPort.createInviteCode(JsonUtil.toJson(tribeId)), TribesInviteCodeFragment.this)
                .execute(new BaseResultCallback<InviteCodeUrl>() {
                    @Override
                    public void onSuccess(InviteCodeUrl inviteCodeUrl) {
                        hasRetried = false;
                        // An empty URL skips drawing, so the previous QR image, if any, stays on
                        // screen.
                        if (!StringUtils.isEmpty(inviteCodeUrl.urlShort)) {
                            try {
                                MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                                int qrSize = DensityUtil.dp2px(getContext(), 207f);
                                // A square matrix of qrSize pixels per side is encoded; a
                                // WriterException is only logged and leaves the image unchanged.
                                BitMatrix bitMatrix = multiFormatWriter.encode(inviteCodeUrl.urlShort, BarcodeFormat.QR_CODE, qrSize, qrSize);
                                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                                qrCode.setImageBitmap(barcodeEncoder.createBitmap(bitMatrix));
                            } catch (WriterException e) {
                                e.printStackTrace();
                            }
                        }
                        // Non-managers and avoided users get a fixed hint; managers start the
                        // timed refresh cycle.
                        if (!finalIsManager || isAvoid) {
                            countDown.setText("面对面扫二维码进部落");
                        } else {
                            startCountDown();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // A failure re-requests once; further attempts wait for the next resume.
                        if (!hasRetried) {
                            hasRetried = true;
                            requestInviteCode();
                        }
                    }
                });
    }

    public static TribesInviteCodeFragment newInstance() {
        TribesInviteCodeFragment fragment = new TribesInviteCodeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tribalId = getActivity().getIntent().getStringExtra("tribal_id");
        isHost = getActivity().getIntent().getIntExtra("isHost", 0);
        managerId = getActivity().getIntent().getIntExtra("tribeManagerId", 0);
        isAvoid = getActivity().getIntent().getBooleanExtra("is_avoid", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the retry flag before requesting gives each return to the foreground a fresh
        // code and one new retry.
        hasRetried = false;
        requestInviteCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_invite_code;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {

    }

    /**
     * Shows the countdown tip, then counts 30 × 60 = 1800 seconds through a subscription scoped to
     * this fragment. Completion requests a new code, and for managers that starts this method
     * again.
     */
    public void startCountDown() {
        int finalMintue = 30;
        String countDownStr = String.format(inviteQrCodeCountdownTips, finalMintue);
        SpannableString countDownSpan = new SpannableString(countDownStr);
        // Characters at indexes 16 and 17 of the formatted tip are coloured red, so the string
        // resource's wording must keep the minute value at that spot.
        countDownSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.red)), 16, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        countDown.setText(countDownSpan);

        CountdownUtils.countdownSeconds(finalMintue * 60)
                .as(RxLifecycleUtils.<Integer>scope(this))
                .subscribe(new io.reactivex.subscribers.DisposableSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer countdownT) {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                        requestInviteCode();
                    }
                });
    }
}
