/*
 * Edits the user's real name. init prefills the field from the host activity's intent extra
 * "tribal_user_real_name". The save button trims and checks the text, sends it as RealNameParams,
 * and finishes the activity on success. Unlike the identity editor, it sets no result intent on
 * success.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.tribes.RealNameParams;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class UpdateNameFragment extends BaseFragment {

    @BindView(R.id.name)
    UnPasteFormatEditText name;

    /**
     * The arguments bundle stays empty; the initial name comes from the activity's intent.
     */
    public static UpdateNameFragment newInstance() {
        UpdateNameFragment fragment = new UpdateNameFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // If the extra is absent, getStringExtra returns null and the field starts empty.
        name.setText(getActivity().getIntent().getStringExtra("tribal_user_real_name"));
    }

    @Override
    public void initEvent() {
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribe_update_name;
    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        submitName();
    }

    private void submitName() {
        // The text is trimmed before the check, so a name of only spaces is rejected and
        // surrounding spaces are never sent; for example, "  Ann  " is sent as "Ann".
        final String n = name.getText().toString().trim();
        if (TextUtils.isEmpty(n)) {
            ToastUtil.showResource(R.string.please_input_the_modify_name);
            return;
        }
        RealNameParams params = new RealNameParams(n);
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(
                        RetrofitFactory.createService(TribeUserService.class).setUserRealName(JsonUtil.toJson(params)),
                        this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showResource(R.string.save_success);
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On failure the activity stays open with the typed name, so saving can be
                        // retried.
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }
}
