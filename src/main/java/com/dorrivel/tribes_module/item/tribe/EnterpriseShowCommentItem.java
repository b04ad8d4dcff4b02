/*
 * Binds one comment under a post: avatar, display name, time and text, with the text prefixed by a
 * reply target when there is one. A tap on the row goes to the CommentListener. On the viewer's
 * own comment it opens an action sheet whose first entry deletes the comment; on anyone else's it
 * starts a reply.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.ui.view.actionsheet.ActionSheet;
import com.dorrivel.lib.ui.view.actionsheet.SheetCallbacks;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.activity.bean.ReplyMessage;
import com.dorrivel.tribes_module.e.FallbackUtils;

/**
 * [评论回复]条目
 */
public class EnterpriseShowCommentItem extends BaseConvertHelper<ReplyMessage> {
    @BindView(3430)
    ImageView images;
    @BindView(3183)
    ImageView commentImg;
    @BindView(3186)
    TextView commentName;
    @BindView(3188)
    TextView commentTime;
    @BindView(3187)
    TextView commentText;

    /**
     * Compared with each comment's author id on tap; it must not be null, because equals is called
     * on it.
     */
    private String currentUserId = "";
    /**
     * While this is unset, taps on the row do nothing.
     */
    private CommentListener listener;

    public EnterpriseShowCommentItem(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_enterprise_comment;
    }

    @Override
    public void convert(final ReplyMessage message, int position) {
        ImageLoader
                .withContext(getContext())
                .asBitmap()
                .placeholder(R.mipmap.member_default)
                .error(R.mipmap.member_default)
                .load(FallbackUtils.resolveUrl(message.briefAvatar,message.wechatAvatar))
                .into(commentImg);
        commentName.setText(FallbackUtils.chooseFirstValid(message.realName, message.memberName, ""));
        commentTime.setText(StringUtils.isEmpty(message.createdAt) ? "" : message.createdAt);

        // Example: with toCustomerId set, toRealName "Li" and content "ok", the text is "回复Li：ok";
        // with toCustomerId empty it is just "ok".
        StringBuffer sb = new StringBuffer();
        if (!StringUtils.isEmpty(message.toCustomerId)) {
            sb.append("回复");
            sb.append(FallbackUtils.chooseFirstValid(message.toRealName, message.toMemberName, ""));
            sb.append("：");
        }
        sb.append(message.content);
        commentText.setText(sb.toString());

        // Set on every convert so that a recycled row acts on the message it now shows, not the
        // one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The viewer's own comment gets the delete sheet. Others go to onReplyTo with
                    // the comment's own id and its author's display name, which CommentCallback
                    // forwards as a reply.
                    if (currentUserId.equals(message.customerId)) {
                        final ActionSheet sheet = new ActionSheet(getContext());
                        // Only the first entry of the del_content array deletes; picking any other
                        // entry just dismisses the sheet.
                        sheet.show(getContext().getResources().getStringArray(R.array.del_content), new SheetCallbacks.OnItemSelectedListener<Integer>() {
                            @Override public void onSelect(Integer position) {
                                sheet.dismiss();
                                if (position == 0) {
                                    //删除该评论
                                    listener.onDelete(message.id);
                                }
                            }
                        });
                    } else {
                        //回复该评论
                        listener.onReplyTo(message.id, FallbackUtils.chooseFirstValid(message.realName,message.memberName,""));
                    }
                }
            }
        });
    }

    /**
     * Must be set before taps matter; CommentListAdapter sets a CommentCallback right after
     * construction.
     */
    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    public interface CommentListener {
        void onDelete(String commentId);
        void onReplyTo(String toCustomerId, String nickname);
    }
}
