/*
 * Lets the user pick a gender with two radio buttons and save it. init preselects a button from
 * the host activity's "tag" extra. onViewClicked keeps at most one button checked and sends the
 * save tap to submitSex, which pushes the choice both to the NIM user profile and to the app's own
 * server. Only the server request's success closes the activity; the NIM update's outcome is only
 * logged. BasicSexFragment_ViewBinding assigns the bound view fields directly, so they must stay
 * non-private.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.tribes.EditUserPreservation;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class BasicSexFragment extends BaseFragment {


    /**
     * manBtn and ladyBtn are the only record of the chosen gender; submitSex reads their checked
     * state and keeps no separate field.
     */
    @BindView(R.id.man_btn)
    RadioButton manBtn;

    @BindView(R.id.save)
    TextView save;

    @BindView(R.id.lady_btn)
    RadioButton ladyBtn;
    @BindView(R.id.title)
    TextView title;


    /**
     * Attaches an empty argument bundle; the fragment takes its inputs from the host activity's
     * intent in init, not from arguments.
     */
    public static BasicSexFragment newInstance() {
        Bundle args = new Bundle();
        BasicSexFragment fragment = new BasicSexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_basic_sex;
    }

    private void submitSex() {

        // With neither button checked no request is sent, and a dialog asks for a choice instead.
        if (manBtn.isChecked() || ladyBtn.isChecked()) {
            Map<UserInfoFieldEnum, Object> fields = new HashMap(1);
            // The ternary picks MALE whenever manBtn is checked, so manBtn wins if both were ever
            // checked at once.
            GenderEnum genderEnum = manBtn.isChecked() ? GenderEnum.MALE : GenderEnum.FEMALE;
            fields.put(UserInfoFieldEnum.GENDER, genderEnum.getValue());
            // The callback only logs, so a failed NIM update neither blocks the server save below
            // nor reaches the user.
            NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallbackWrapper() {
                @Override
                public void onResult(int code, Object result, Throwable exception) {
                    Log.e("onResult", "result:" + result, exception);

                }
            });

            TribeUserService accountService = RetrofitFactory.createService(TribeUserService.class);
            // The server receives "1" for male and "0" otherwise, the same code init reads back
            // from the "tag" extra, where "1" maps to male and anything else to female.
            EditUserPreservation editUserPreservation=new EditUserPreservation(0,manBtn.isChecked()?"1":"0");
            RequestBuilderImpl.create(getContext())
                    .bindWithLoading(accountService.editUserPreservation(JsonUtil.toJson(editUserPreservation)), this)
                    .execute(new BaseResultCallback<String>() {

                        @Override
                        public void onSuccess(String result) {
                            ToastUtil.showText("保存成功");
                            // The activity closes only on server success, so a failed save leaves
                            // the screen open behind the error toast.
                            getActivity().finish();
                        }

                        @Override
                        public void onError(RequestResultException exception) {
                            ToastUtil.showText(exception.getErrorMessage());
                        }
                    });

        } else {

            new MessageDialog.Builder(getContext())
                    .setMessage("请选择性别")
                    .setSingleButton(true)
                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
            return;
        }



    }

    @Override
    public void init(Bundle savedInstanceState) {
        title.setText("性别");
        save.setVisibility(View.VISIBLE);
        // A null or empty tag leaves both buttons unchecked, so the user must choose before
        // saving. "1" checks male and any other non-empty value checks female.
        String tag=getActivity().getIntent().getStringExtra("tag");
        if (!TextUtils.isEmpty(tag)){
            switch (tag) {
                case "1":
                    manBtn.setChecked(true);
                    break;
                default:
                    ladyBtn.setChecked(true);
                    break;
            }
        }
    }


    /**
     * One handler serves two kinds of target: the man and lady row views and the radio buttons
     * themselves.
     */
    @OnClick({R.id.back, R.id.save, R.id.man, R.id.man_btn, R.id.lady, R.id.lady_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the row sets both buttons explicitly, because the row is not itself a
            // checkable button.
            case R.id.man:
                manBtn.setChecked(true);
                ladyBtn.setChecked(false);
                break;
            // A RadioButton checks itself when tapped, so only the opposite button needs clearing
            // here.
            case R.id.man_btn:
                ladyBtn.setChecked(false);
                break;
            case R.id.lady:
                manBtn.setChecked(false);
                ladyBtn.setChecked(true);
                break;
            case R.id.lady_btn:
                manBtn.setChecked(false);
                break;
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.save:
                submitSex();
                break;
            default:
                break;
        }
    }
}
