/*
 * Shows a real-name authentication form with name, mobile, ID number and bank card fields, and a
 * choice between bank card and ID card verification. init underlines the agreement name inside the
 * agreement label. initEvent makes the radio group switch which of the two input groups is visible
 * and records the choice in bankCardSelected. Clicks go to onViewClicked, which closes the
 * activity for the back button.
 */
package com.dorrivel.iacu.ui.fragment.verification;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.lib.util.SpanBuilder;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

/**
 * 实名认证
 */

public class RealNameAuthenticationFragment extends BaseFragment {
    @BindView(R.id.real_name)
    UnPasteFormatEditText realName;
    @BindView(R.id.mobile)
    UnPasteFormatEditText mobile;
    @BindView(R.id.id_num)
    UnPasteFormatEditText idNum;
    @BindView(R.id.bank_card_num)
    UnPasteFormatEditText bankCardNum;
    @BindView(R.id.bank_card_btn)
    RadioButton bankCardBtn;
    @BindView(R.id.id_card_btn)
    RadioButton idCardBtn;
    @BindView(R.id.bank_card_group)
    LinearLayout bankCardGroup;
    @BindView(R.id.id_card_front)
    TextView idCardFront;
    @BindView(R.id.id_card_against)
    TextView idCardAgainst;
    @BindView(R.id.id_card_group)
    LinearLayout idCardGroup;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.agree)
    CheckBox agree;
    @BindView(R.id.agree_text)
    TextView agreeText;

    //银行卡
    private boolean bankCardSelected = true;

    public static RealNameAuthenticationFragment newInstance() {
        RealNameAuthenticationFragment fragment = new RealNameAuthenticationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //同意实名认证协议
        SpanBuilder.of("同意实名认证协议")
                .setUnderlineFor("实名认证协议")
                .into(agreeText);
    }

    @Override
    public void initEvent() {
        // Each change shows exactly one of the two groups and hides the other, and keeps the flag
        // in step with that choice.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than bank_card_btn goes to the ID card branch, including -1, which
                // RadioGroup reports when its check is cleared.
                if (checkedId == R.id.bank_card_btn){
                    bankCardGroup.setVisibility(View.VISIBLE);
                    idCardGroup.setVisibility(View.GONE);
                    bankCardSelected = true;
                }else {
                    bankCardGroup.setVisibility(View.GONE);
                    idCardGroup.setVisibility(View.VISIBLE);
                    bankCardSelected = false;
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_real_name_authentication;
    }

    @OnClick({R.id.back, R.id.bank_card_btn, R.id.id_card_btn, R.id.id_card_front
            , R.id.id_card_against, R.id.agree, R.id.agree_text})
    public void onViewClicked(View view) {
        // The back button finishes the host activity without setting a result.
        if (view.getId() == R.id.back) {
            getActivity().finish();
        }
    }
}
