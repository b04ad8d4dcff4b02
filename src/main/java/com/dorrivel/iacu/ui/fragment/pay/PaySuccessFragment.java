/*
 * Shows the end-of-payment screen: it reads a message from the hosting activity's launch intent,
 * puts it in the message text view, and closes the activity when the finish button is tapped.
 */
package com.dorrivel.iacu.ui.fragment.pay;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;

public class PaySuccessFragment extends BaseFragment {
    public static final String EXTRA_MESSAGE = "message";

    @BindView(R.id.finish_message)
    TextView finishMessage;

    public static PaySuccessFragment newInstance() {
        Bundle args = new Bundle();

        PaySuccessFragment fragment = new PaySuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The message is read from the activity's intent, not from this fragment's arguments,
        // which newInstance leaves empty, so callers must put EXTRA_MESSAGE on the intent that
        // starts the activity.
        String message = getActivity().getIntent().getStringExtra(EXTRA_MESSAGE);
        finishMessage.setText(message);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_pay_success;
    }

    @OnClick({R.id.finish})
    public void onClick() {
        // Closing the whole activity, not only this fragment, ends the payment flow.
        getActivity().finish();
    }
}
