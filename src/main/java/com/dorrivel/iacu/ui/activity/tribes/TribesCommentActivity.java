/*
 * Lets the user write a comment about one tribe member, named by the "tribal_user_id" extra, and
 * posts it. A counter shows how many of 200 characters remain as the text changes. Publishing
 * trims the text, refuses an empty result with a toast and otherwise sends it; on success the
 * activity returns RESULT_OK to its caller and closes.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.params.tribes.CommentParams;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class TribesCommentActivity extends BaseActivity {

    @BindView(R.id.evaluate)
    UnPasteFormatEditText evaluate;
    @BindView(R.id.count)
    TextView count;
    private String tribalUserId;
    /**
     * Used only for the remaining-characters display shown in count.
     */
    private static final int MAX_LENGTH = 200;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tribes_comment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tribalUserId = getIntent().getStringExtra("tribal_user_id");
        // Starts at the full 200, since the field is empty until the first edit.
        count.setText(String.valueOf(MAX_LENGTH));
    }

    @Override
    public void initEvent() {
        evaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed from the whole text after each edit: 15 characters show 185.
                count.setText("" + (MAX_LENGTH - s.length()));
            }
        });
    }

    @OnClick({R.id.toolbar_back, R.id.publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.publish:
                submitComment();
                break;
        }
    }

    private void submitComment() {
        // Trimming makes whitespace-only input count as empty, so it never reaches the request.
        String comment = evaluate.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastUtil.showResource(R.string.please_input_the_evaluation_content);
            return;
        }
        RequestBuilderImpl.create(this)
                .bindNoLoading(UserApiHolder.getUserApi().commentUser(JsonUtil.toJson(new CommentParams(tribalUserId, comment))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showResource(R.string.comment_success);
                        // RESULT_OK tells the caller a comment was added; on error the page stays
                        // open with the text kept so publishing can be tried again.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }
}
