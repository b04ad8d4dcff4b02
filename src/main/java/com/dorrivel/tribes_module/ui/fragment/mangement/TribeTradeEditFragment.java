/*
 * Edits a tribe's industry, following the same pattern as the introduction editor. newInstance
 * stores the tribe id and current industry in arguments, init reads them, and initData fills the
 * text field and sets back navigation. Saving posts UploadUpdateTribeInfo JSON with only the
 * industry filled. On success it broadcasts type "tribe_edit_trade" to the info screen, then pops
 * back to it; on error it shows a toast and stays open.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.remote.api.request.TribeTopicCalls;
import com.dorrivel.tribes_module.data.request.tribe.UploadUpdateTribeInfo;

import okhttp3.MultipartBody;

public class TribeTradeEditFragment extends BaseFragment {
    @BindView(R.id.toolbar) Toolbar toolbar;
    /**
     * This is bound as a plain TextView; the view's actual class comes from the layout.
     */
    @BindView(R.id.edit_text) TextView editText;
    @BindView(R.id.save_btn) Button saveBtn;

    public String tribeId;
    public String industry;

    /**
     * Back navigation pops the back stack instead of finishing the activity, which returns to the
     * screen underneath.
     */
    private void initToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }

    public static TribeTradeEditFragment newInstance(String tribeId, String industry) {
        TribeTradeEditFragment fragment = new TribeTradeEditFragment();
        Bundle args = new Bundle();
        args.putString("tribe_id", tribeId);
        args.putString("industry", industry);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribe_trade_edit;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tribeId = getArguments().getString("tribe_id");
        industry = getArguments().getString("industry");
    }

    @Override
    public void initData() {
        // Null or empty industry shows as empty text.
        editText.setText(StringUtils.isEmpty(industry) ? "" : industry);
        initToolbar();
    }

    @OnClick(R.id.save_btn)
    public void onViewClicked(View view) {
        // The annotation binds only save_btn, so clicks routed through the binding always pass
        // this check.
        if (view.getId() == R.id.save_btn) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The industry text is the third argument; the tribe id is first and the other
            // positions are empty strings.
            builder.addFormDataPart("p", JsonUtil.toJson(new UploadUpdateTribeInfo(tribeId, "", editText.getText().toString(), "", "")));
            TribeTopicCalls.updateTribeBackground(this, builder.build(), new BaseResultCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    Intent intent = new Intent();
                    intent.setAction("tribe_info_edit");
                    intent.setPackage(getContext().getPackageName());
                    intent.putExtra("type", "tribe_edit_trade");
                    // The text is read again at response time, and the receiver stores it in
                    // tribeInfo.industry and in the trade row.
                    intent.putExtra("tribe_edit_trade", editText.getText().toString());
                    getContext().sendBroadcast(intent);

                    ToastUtil.showText("保存成功");
                    getActivity().getSupportFragmentManager().popBackStack();
                }

                @Override
                public void onError(RequestResultException error) {
                    ToastUtil.showText(error.getErrorMessage());
                }
            });
        }
    }
}
