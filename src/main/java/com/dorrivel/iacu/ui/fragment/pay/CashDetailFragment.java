/*
 * Shows one cash record, passed as JSON in the host activity's "tag_data" intent extra. init
 * parses it into a WithdrawResponse and fills the text views, signing the amount by type. It shows
 * a tip that a one-second countdown hides again. When the host is a
 * SimpleToolbarContainerActivity, it also sets the toolbar title.
 */
package com.dorrivel.iacu.ui.fragment.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.data.model.response.pay.WithdrawResponse;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.lib.util.JsonUtil;

import io.reactivex.subscribers.DisposableSubscriber;

public class CashDetailFragment extends BaseFragment {

    @BindView(R.id.cash_count)
    TextView cashCount;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.cash_balance)
    TextView cashBalance;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.tip)
    TextView tip;
    private WithdrawResponse withdrawResponse;

    public static CashDetailFragment newInstance() {
        Bundle args = new Bundle();
        CashDetailFragment fragment = new CashDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_cash_detail;
    }

    @Override
    public void init(Bundle state) {

        String data = getActivity().getIntent().getStringExtra("tag_data");
        withdrawResponse = JsonUtil.fromJson(data, WithdrawResponse.class);
        // Views are filled only when parsing yields an object; otherwise they keep their layout
        // defaults and the tip is never shown.
        if (withdrawResponse != null){
            // Type "1" gets "+" and every other type gets "-". For example, type "1" with cash
            // "20.00" shows "+20.00".
            String cash = (withdrawResponse.type.equals("1") ? "+" : "-") + withdrawResponse.cash;
            cashCount.setText(cash);
            type.setText(withdrawResponse.name);
            time.setText(withdrawResponse.createdAt);
            cashBalance.setText(withdrawResponse.endingBalance);
            remark.setText(withdrawResponse.remark);
            tip.setVisibility(View.VISIBLE);
            // hide the tip once the countdown finishes
            CountdownUtils.countdownSeconds(1).subscribeWith(new DisposableSubscriber<Integer>() {
                @Override
                public void onNext(Integer number) {

                }

                @Override
                public void onError(Throwable t) {
                    t.printStackTrace();
                    tip.setVisibility(View.GONE);
                }

                @Override
                public void onComplete() {
                    tip.setVisibility(View.GONE);
                }
            });
        }

        // The title is set only for this host type; any other host activity keeps its own title.
        if(getActivity() instanceof SimpleToolbarContainerActivity){
            SimpleToolbarContainerActivity toolbarContainerActivity = (SimpleToolbarContainerActivity) getActivity();
            toolbarContainerActivity.setToolbarTitle("现金明细");
        }


    }


}
