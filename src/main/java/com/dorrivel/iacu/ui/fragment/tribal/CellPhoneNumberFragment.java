/*
 * Sends an invitation by phone number for a tribe. init takes the tribe id from the host
 * activity's "tribal_id" extra. The send button, through onViewClicked, runs sendInvite, which
 * checks the typed number and posts it with that id to TribeService.invite. A successful send
 * shows a toast and closes the activity. An error shows the server's message and leaves the screen
 * open for another try.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.tribes.InviteParams;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class CellPhoneNumberFragment extends BaseFragment {

    @BindView(R.id.phone)
    UnPasteFormatEditText phone;


    /**
     * Starts empty but is overwritten in init; if the intent lacks the extra, it becomes null.
     */
    private String tribalId = "";

    public static CellPhoneNumberFragment newInstance() {
        Bundle args = new Bundle();

        CellPhoneNumberFragment fragment = new CellPhoneNumberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_cell_phone_number;
    }

    @Override
    public void initEvent() {

    }

    private void sendInvite(){
        String phoneNumber=phone.getText().toString();
        // Only emptiness is checked, so any non-empty text is sent exactly as typed.
        if (TextUtils.isEmpty(phoneNumber)){
            ToastUtil.showResource(R.string.input_friend_cell_phone_number);
            return;
        }

        TribeService tribeService = RetrofitFactory.createService(TribeService.class);
        InviteParams inviteParams=new InviteParams("2",tribalId,phoneNumber);
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(tribeService.invite(JsonUtil.toJson(inviteParams)), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showResource(R.string.send_success);
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }


    @Override
    public void init(Bundle savedInstanceState) {

        tribalId = getActivity().getIntent().getStringExtra("tribal_id");

    }


    @OnClick(R.id.send)
    public void onViewClicked() {
        sendInvite();
    }
}
