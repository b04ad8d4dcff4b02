/*
 * Shows a result message passed in the arguments and, when a title is given, sets it as the host's
 * toolbar title. A non-empty title casts the host activity to CreditApplicationActivity, so any
 * other host would throw ClassCastException. The button closes the whole activity, not just this
 * fragment.
 */
package com.dorrivel.iacu.ui.fragment.credit;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.ui.activity.credit.CreditApplicationActivity;
import com.dorrivel.lib.util.StringUtils;

public class CreditApplyCompleteFragment extends BaseFragment {

    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.hint_text)
    TextView hintText;

    public static CreditApplyCompleteFragment newInstance(String hint,String toolbarTitle) {

        Bundle args = new Bundle();

        CreditApplyCompleteFragment fragment = new CreditApplyCompleteFragment();
        args.putString("hint_text", hint);
        args.putString("title", toolbarTitle );
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutRes() {
        return R.layout.fragment_credit_apply_complete;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Both values come from the Bundle built in newInstance; a missing hint key yields null
        // text.
        String hint = getArguments().getString("hint_text");
        hintText.setText(hint);
        String title = getArguments().getString("title");
        // An empty or absent title leaves the toolbar as the activity set it.
        if(!StringUtils.isEmpty(title)){
            ((CreditApplicationActivity)getActivity()).setToolbarTitle(title);
        }
    }

    @Override
    public void initEvent() {

    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Finishes the host activity, ending the whole application flow rather than popping back
        // to the form.
        getActivity().finish();
    }
}
