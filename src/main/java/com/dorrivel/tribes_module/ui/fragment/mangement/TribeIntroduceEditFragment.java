/*
 * Edits a tribe's introduction text. newInstance stores the tribe id and current text in
 * arguments, init reads them back, and initData puts the text into the editor. Saving posts a
 * multipart form whose "p" part is UploadUpdateTribeInfo JSON carrying the edited text. On success
 * it broadcasts type "tribe_edit_introduce" so TribeInfoEditFragment updates its row, then pops
 * itself off the back stack.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.remote.api.request.TribeTopicCalls;
import com.dorrivel.tribes_module.data.request.tribe.UploadUpdateTribeInfo;

import okhttp3.MultipartBody;

public class TribeIntroduceEditFragment extends BaseFragment {
    @BindView(R.id.edit_text) UnPasteFormatEditText editText;
    @BindView(R.id.save_btn) Button saveBtn;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Both fields are filled from the arguments in init; content may be null if the caller passed
     * null.
     */
    public String tribeId;
    public String content;

    public static TribeIntroduceEditFragment newInstance(String tribeId, String content) {
        TribeIntroduceEditFragment fragment = new TribeIntroduceEditFragment();
        Bundle args = new Bundle();
        args.putString("tribe_id", tribeId);
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribe_introduce_edit;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tribeId = getArguments().getString("tribe_id");
        content = getArguments().getString("content");
    }

    @Override
    public void initData() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        // Null or empty content shows as an empty editor.
        editText.setText(StringUtils.isEmpty(content) ? "" : content);
    }

    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Arguments go in this order: tribeId, three empty strings, then the edited text as the
        // last value.
        builder.addFormDataPart("p", JsonUtil.toJson(new UploadUpdateTribeInfo(tribeId, "", "", "", editText.getText().toString())));
        TribeTopicCalls.updateTribeBackground(this, builder.build(), new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Intent i = new Intent();
                i.setAction("tribe_info_edit");
                // Setting the package keeps the broadcast inside this app, matching the
                // not-exported receiver.
                i.setPackage(getContext().getPackageName());
                i.putExtra("type", "tribe_edit_introduce");
                // The editor is read again when the response arrives, so the broadcast carries the
                // text shown at that moment.
                i.putExtra("tribe_edit_introduce", editText.getText().toString());
                getContext().sendBroadcast(i);

                ToastUtil.showText("保存成功");
                getActivity().getSupportFragmentManager().popBackStack();
            }

            @Override
            public void onError(RequestResultException error) {
                // On failure the editor stays open with its text, so the user can save again.
                ToastUtil.showText(error.getErrorMessage());
            }
        });
    }
}
