/*
 * Hosts one text box for posting a comment, either on a tribe circle topic or on an enterprise
 * showcase item, picked by the "type" extra of the hosting activity's intent. init reads the
 * extras for that mode, initData sets a reply hint in enterprise mode, and the send button trims
 * the text and routes it to one of two requests. Each successful post sends a broadcast whose
 * action is the class name of a fragment and then finishes the activity.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeCircleService;
import com.dorrivel.tribes_module.remote.api.request.TribeAlbumCalls;
import com.dorrivel.tribes_module.data.request.Id;
import com.dorrivel.tribes_module.data.request.circle.TribeTopicIdContents;
import com.dorrivel.tribes_module.data.request.tribe.CorporationComment;
import com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.EnterpriseShowFragment;

public class CircleCommentFragment extends BaseFragment {

    @BindView(R.id.edt_content)
    UnPasteFormatEditText edtContent;
    @BindView(R.id.send_btn)
    Button sendBtn;
    @BindString(R.string.be_returned_name_hint)
    String beReturnedNameHint;

    /**
     * Topic mode fills tribeId and topicId, and enterprise mode fills objId, commentId,
     * beReturnedName and isReplyComment. The other mode's fields stay null or false.
     */
    private String tribeId;
    private String topicId;
    private String objId;
    private String commentId;
    private String beReturnedName;
    /**
     * Holds a string resource id, not text. R.string.circle_topic or R.string.enterprise_show
     * selects the mode. The default 0 matches neither, so no extras are read and pressing send
     * does nothing.
     */
    private int sourceType;
    private boolean isReplyComment;


    /**
     * The arguments bundle stays empty, and all input comes from the activity intent in init.
     */
    public static CircleCommentFragment newInstance() {
        CircleCommentFragment fragment = new CircleCommentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 社群话题发送评论
     */
    private void sendTopicComment(String comment) {
        // Shows a loading indicator while posting and turns retries off, so a failed post is only
        // reported by a toast and is not sent again.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeCircleService.class).addTopicComment(
                        JsonUtil.toJson(new TribeTopicIdContents(tribeId, topicId, comment))), this)
                .setRetryEnabled(false)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showText(getResultMessage());
                        // RESULT_OK tells the caller a comment was added. The broadcast carries
                        // this class's name as its action, so it reaches receivers registered for
                        // that action.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().sendBroadcast(new Intent(CircleCommentFragment.class.getName()));
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException throwable) {
                        ToastUtil.showText(throwable.getErrorMessage());
                    }
                });
    }

    /**
     * 企业发送评论
     */
    private void sendEnterpriseComment(String comment) {
        TribeAlbumCalls.requestAlbumId(this, JsonUtil.toJson(
                new CorporationComment(objId, comment, isReplyComment ? commentId : null)), new BaseResultCallback<Id>() {
            @Override
            public void onSuccess(Id data) {
                // Unlike the topic path, this one shows no toast and sets no activity result
                // before finishing.
                getActivity().sendBroadcast(new Intent(EnterpriseShowFragment.class.getName()));
                getActivity().finish();
            }

            @Override
            public void onError(RequestResultException throwable) {
                ToastUtil.showText(throwable.getErrorMessage());
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_circle_comment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        sourceType = getActivity().getIntent().getIntExtra("type",0);
        if (sourceType == R.string.circle_topic) {
            tribeId = getActivity().getIntent().getStringExtra("tribe_id");
            topicId = getActivity().getIntent().getStringExtra("topic_id");
        } else if (sourceType == R.string.enterprise_show) {
            objId = getActivity().getIntent().getStringExtra("obj_id");
            // A comment_type of true marks a reply to an existing comment. That comment's id and
            // author name come from comment_id and comment_be_returned_name.
            isReplyComment = getActivity().getIntent().getBooleanExtra("comment_type", false);
            commentId = getActivity().getIntent().getStringExtra("comment_id");
            beReturnedName = getActivity().getIntent().getStringExtra("comment_be_returned_name");
        }
    }

    @Override
    public void initData() {
        if (sourceType == R.string.enterprise_show) {
            if (isReplyComment) {
                // The hint resource is used as a format pattern with the replied-to name as its
                // argument. A plain comment keeps the layout's own hint.
                edtContent.setHint(String.format(beReturnedNameHint, beReturnedName));
            }
        }
    }

    @OnClick(R.id.send_btn)
    public void onViewClicked() {
        String content = edtContent.getText().toString().trim();
        // Trimming first means input of only spaces counts as empty, so it just shows a prompt
        // toast.
        if (StringUtils.isEmpty(content)) {
            ToastUtil.showText("请输入评论内容");
        } else {
            if (sourceType == R.string.enterprise_show) {
                sendEnterpriseComment(content);
            } else if (sourceType == R.string.circle_topic) {
                sendTopicComment(content);
            }
        }
    }
}
