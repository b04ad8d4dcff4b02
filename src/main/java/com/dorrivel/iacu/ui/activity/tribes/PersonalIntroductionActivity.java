/*
 * Lets the user edit the introduction passed in through the "tribal_user_brief" intent extra, with
 * a live counter of remaining characters, and saves it from the toolbar. init fills the text field
 * and the counter, and initEvent adds a watcher that recomputes the counter after every edit.
 * Saving sends the trimmed text along two paths: as the IM user signature through NIMClient's
 * UserService, and as the brief through the user API. Only the result of the second request
 * decides the toast and whether the screen closes.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.params.tribes.BriefParams;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * FileName：PersonalIntroductionActivity
 * <p>
 * Description: 部落身份介绍
 */
public class PersonalIntroductionActivity extends BaseActivity {


    /**
     * 最大输入长度
     */
    private static final int MAX_LENGTH = 200;
    @BindView(R.id.introduction)
    UnPasteFormatEditText introduction;
    @BindView(R.id.count)
    TextView count;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_personal_introduction;
    }

    @Override
    public void init(Bundle bundle) {
        // The extra may be absent, so the counter treats null as zero length: "hello" shows 195,
        // and no extra shows 200.
        String tribalUserBrief = getIntent().getStringExtra("tribal_user_brief");
        introduction.setText(tribalUserBrief);
        count.setText((MAX_LENGTH - (tribalUserBrief == null ? 0 : tribalUserBrief.length()))+"");
    }

    @Override
    public void initEvent() {
        introduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses afterTextChanged so that s already holds the final text; 12 characters
                // shows "188". Here count is the TextView field, while in onTextChanged the
                // parameter of the same name hides it.
                count.setText((MAX_LENGTH - s.length())+"");
            }
        });
    }

    @OnClick({R.id.toolbar_cancel, R.id.toolbar_save})
    public void onViewClicked(View view) {
        // Cancel closes the screen without sending anything.
        switch (view.getId()) {
            case R.id.toolbar_cancel: // 取消
                finish();
                break;
            case R.id.toolbar_save: // 保存
                saveIntroduction();
                break;
            default:
        }
    }

    /**
     * 保存输入内容
     */
    private void saveIntroduction() {
        // Trimming means input made only of whitespace counts as empty, so it shows the prompt and
        // sends no request.
        String content = introduction.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            ToastUtil.showResource(R.string.please_input_the_personal_introduction_content);
            return;
        }

        Map<UserInfoFieldEnum, Object> fields = new HashMap<UserInfoFieldEnum, Object>(1);
        fields.put(UserInfoFieldEnum.SIGNATURE, StringUtils.isEmpty(content) ? "" : content);

        // The callback body is empty, so the result of this signature update never affects the
        // flow. The screen does not wait for it.
        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int i, Void aVoid, Throwable throwable) {

            }
        });

        // The brief is sent as JSON built from BriefParams. On success the activity finishes. On
        // error it stays open and shows the server message, so the user can edit and save again.
        RequestBuilderImpl.create(this).bindNoLoading(UserApiHolder.getUserApi()
                .updateBrief(JsonUtil.toJson(new BriefParams(content))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showResource(R.string.save_success);
                        PersonalIntroductionActivity.this.finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }
}
