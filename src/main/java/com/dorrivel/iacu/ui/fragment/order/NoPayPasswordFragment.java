/*
 * A dialog shown when the user has no payment password. onCreateView inflates the layout, binds
 * the click handlers, makes the window background transparent and removes the title. Both buttons
 * dismiss the dialog. go_to_password first starts ModifyPasswordActivity with modify_type
 * "modify_pay_password".
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.users.ModifyPasswordActivity;

/**
 * 设置支付密码Dialog
 */
public class NoPayPasswordFragment extends DialogFragment {

    public static NoPayPasswordFragment newInstance() {
        NoPayPasswordFragment fragment = new NoPayPasswordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.no_pay_password_dialog, container, false);
        ButterKnife.bind(this, view);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        return view;
    }

    @OnClick({R.id.go_to_password, R.id.pop_cancel})
    public void onClick(View view) {

        // Both IDs arrive here, and only go_to_password opens the password screen before the
        // dismiss.
        if (view.getId() == R.id.go_to_password) {
            Intent intent = new Intent(getContext(), ModifyPasswordActivity.class);
            intent.putExtra("modify_type", "modify_pay_password");
            startActivity(intent);
        }

        dismiss();
    }
}
