/*
 * Runs the invitation application form's send-code button. A click disables the button, swaps its
 * background and starts a 60-second countdown tied to the fragment's lifecycle. Each tick writes
 * the remaining seconds into the label through the post_retransmission format string, and
 * completion restores the button. The views and that format string are assigned by the matching
 * view binding before any click can arrive.
 */
package com.dorrivel.iacu.ui.fragment.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import io.reactivex.subscribers.DisposableSubscriber;

public class TribalInvitationApplicationFragment extends BaseFragment {

    @BindView(R.id.phone_edit)
    UnPasteFormatEditText phoneEdit;
    @BindView(R.id.code_edit)
    UnPasteFormatEditText codeEdit;
    @BindView(R.id.send_code)
    Button sendCode;
    @BindView(R.id.real_name_edit)
    UnPasteFormatEditText realNameEdit;
    @BindView(R.id.submit_invite)
    Button submitInvite;
    @BindString(R.string.post_retransmission)
    String postRetransmission;

    /**
     * An empty Bundle is attached so that later getArguments() calls on this fragment return a
     * Bundle rather than null.
     */
    public static TribalInvitationApplicationFragment newInstance() {
        TribalInvitationApplicationFragment fragment = new TribalInvitationApplicationFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribal_invitation_application;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.send_code, R.id.submit_invite})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.send_code) {
            // Clicks are turned off before the countdown starts, so a second tap cannot launch a
            // parallel countdown that writes into the same label.
            sendCode.setClickable(false);
            sendCode.setBackgroundResource(R.drawable.cancel_style);
            // Each emitted value is formatted into the label, so a tick of 42 shows the retransmit
            // text with 42 in it. The subscription is scoped to this fragment through
            // RxLifecycleUtils.
            CountdownUtils.countdownSeconds(60)
                    .as(RxLifecycleUtils.<Integer>scope(this))
                    .subscribe(new DisposableSubscriber<Integer>() {
                        @Override
                        public void onNext(Integer time) {
                            sendCode.setText(String.format(postRetransmission, time));
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            // These three calls undo the clickable, background and label changes
                            // made before the countdown started.
                            sendCode.setClickable(true);
                            sendCode.setText(R.string.send_identifying_code);
                            sendCode.setBackgroundResource(R.drawable.brown_8c_round_style);
                        }
                    });
        }
    }
}
