/*
 * Lets the user edit or delete one social identity that the host activity passes in its intent
 * under "tribal_social_identity". init reads that identity and fills the header and the two text
 * fields. The save button validates both fields and sends an update request, and the delete button
 * asks for confirmation before sending a delete request. On success, each request sets RESULT_OK
 * with an intent whose "type" extra tells the caller what happened, then finishes the activity.
 * Without an identity, the views keep their layout defaults, and save and delete do nothing.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.tribes.IdentityParams;
import com.dorrivel.iacu.data.model.response.tribe.SocialIdentity;
import com.dorrivel.iacu.data.model.response.user.DeleteSocial;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.iacu.data.service.UserService;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

/**
 * 修改社会认知
 */

public class UpdateIdentityFragment extends BaseFragment {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tab)
    TextView tab;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.organization)
    UnPasteFormatEditText organization;
    @BindView(R.id.post)
    UnPasteFormatEditText post;

    /**
     * Identity being edited. It is null when the intent carries none, which makes submitUpdate and
     * deleteIdentity return early. After a successful update it is changed in place and sent back
     * to the caller.
     */
    private SocialIdentity identity;


    /**
     * The arguments bundle stays empty because all input comes from the host activity's intent, so
     * that activity must carry the identity extra.
     */
    public static UpdateIdentityFragment newInstance() {
        UpdateIdentityFragment fragment = new UpdateIdentityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // This is read from the activity's intent, not from getArguments(), so the fragment
        // depends on whichever activity hosts it.
        identity = getActivity().getIntent().getParcelableExtra("tribal_social_identity");
        if (identity != null) {
            showIdentityInfo();
        }
    }

    @Override
    public void initEvent() {

    }

    /**
     * The icon and the two labels depend only on type. The text fields are filled with the current
     * values so the user edits them rather than retyping them.
     */
    private void showIdentityInfo() {
        // "1": business organization, "2": non-business organization, anything else: social organization
        switch (identity.type) {
            case "1":
                icon.setImageResource(R.mipmap.building_1_s);
                tab.setText(R.string.business_organization);
                title.setText(R.string.company);
                break;
            case "2":
                icon.setImageResource(R.mipmap.building_2_s);
                tab.setText(R.string.non_business_organization);
                title.setText(R.string.organization);
                break;
            default:
                icon.setImageResource(R.mipmap.hammer_s);
                tab.setText(R.string.social_organization);
                title.setText(R.string.organization);
                break;
        }

        organization.setText(identity.organizationName);
        post.setText(identity.organizationlDuties);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_update_identity;
    }


    /**
     * One handler serves all three buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.save, R.id.btn_delete, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save:
                submitUpdate();
                break;
            case R.id.btn_delete:
                showDeleteConfirm();
                break;
            case R.id.btn_back:
                // Back finishes without setting a result, so the caller receives no change.
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * The fields are checked in order, name then post, so when both are empty only the name prompt
     * is shown.
     */
    private void submitUpdate() {
        if (identity == null) {
            return;
        }
        final String organizationName = organization.getText().toString();
        final String oDuties = post.getText().toString();
        if (TextUtils.isEmpty(organizationName)) {
            ToastUtil.showResource(R.string.please_input_the_mechanism_name);
            return;
        }
        if (TextUtils.isEmpty(oDuties)) {
            ToastUtil.showResource(R.string.please_input_the_mechanism_post);
            return;
        }

        // The identity's own type and id are kept, so the request targets the existing record and
        // only the name and post come from the fields.
        IdentityParams params = new IdentityParams(
                identity.type,
                organizationName,
                oDuties,
                "2",
                identity.id
        );

        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(TribeUserService.class).setUserIdentity(JsonUtil.toJson(params)), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showResource(R.string.update_success);
                        // The local object is changed only after the server accepts the update, so
                        // on error it still holds the old values.
                        identity.organizationlDuties = oDuties;
                        identity.organizationName = organizationName;
                        // "type" 1 marks an update, and the whole edited identity goes back under
                        // "tag_data" so the caller can replace its entry.
                        getActivity().setResult(
                                Activity.RESULT_OK,
                                new Intent()
                                        .putExtra("type", 1)
                                        .putExtra("tag_data", identity));
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On failure the screen stays open with the user's edits in place, so
                        // saving can be retried.
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });

    }

    /**
     * Deletion starts only from the positive button; the negative button just closes the dialog.
     */
    private void showDeleteConfirm() {
        new MessageDialog.Builder(getContext())
                .setMessage("是否确认删除")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteIdentity();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * The delete request is built from the identity's customerId and id. Unlike the update, it is
     * bound with bindWithLoading.
     */
    private void deleteIdentity() {
        if (identity == null) {
            return;
        }
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(
                        RetrofitFactory.createService(UserService.class).deleteSocial(JsonUtil.toJson(new DeleteSocial(identity.customerId, identity.id))),
                        this
                )
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showText("删除成功");
                        // "type" 0 marks a deletion, and only the id is returned under "tag" so
                        // the caller can drop the entry with that id.
                        getActivity().setResult(
                                Activity.RESULT_OK,
                                new Intent()
                                        .putExtra("tag", identity.id)
                                        .putExtra("type", 0)
                        );
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On failure nothing is returned and the screen stays open.
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }
}
