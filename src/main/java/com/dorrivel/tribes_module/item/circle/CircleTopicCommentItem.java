/*
 * Fills one row of a comment-and-reply list from a ReplyMessage: the poster's avatar, name,
 * company, text, time and an optional tribe-name label. The view fields must already be bound by
 * the matching view-binding class before convert runs. The value passed to setType chooses whether
 * the label is shown and which avatar URL is loaded. The user id given to the constructor decides
 * whether tapping the row offers a delete sheet, and a delete choice is passed to the listener set
 * through setOnDeleteCommentListener.
 */
package com.dorrivel.tribes_module.item.circle;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.ui.view.actionsheet.ActionSheet;
import com.dorrivel.lib.ui.view.actionsheet.SheetCallbacks;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.activity.bean.ReplyMessage;
import com.dorrivel.tribes_module.e.FallbackUtils;

/**
 * 评论和回复的列表
 * <p>
 */

public class CircleTopicCommentItem extends BaseConvertHelper<ReplyMessage> {

    /**
     * Only the value 1 turns on the tribe label and the brief or WeChat avatar. The default 0,
     * like any other value, loads logoAvatar and keeps the label invisible.
     */
    private int type;
    private String currentUserId = "";

    /**
     * The id must not be null, because the row click handler calls equals on it.
     */
    public CircleTopicCommentItem(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    @BindView(R.id.images)
    ImageView images;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.head_names)
    TextView headNames;
    @BindView(R.id.head_company)
    TextView headCompany;
    @BindView(R.id.head_content)
    TextView headContent;
    @BindView(R.id.head_time)
    TextView headTime;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.comment_group)
    View commentGroup;

    @Override
    public void convert(final ReplyMessage message, int pos) {
        // True only when globalVersion is exactly "0".
        boolean find = false;
        if (!TextUtils.isEmpty(message.globalVersion) && "0".equals(message.globalVersion)) {
            find = true;
        }

        // INVISIBLE rather than GONE keeps the label's space, so rows line up whether or not the
        // label is shown.
        label.setVisibility(type == 1 && find ? View.VISIBLE : View.INVISIBLE);
        if (1 == type) {
            String circleTag = TextUtils.isEmpty(message.tribeName) ? "" : message.tribeName;
            // Names longer than 6 characters are cut. An 8-character name becomes its first 6
            // characters plus "...", and a name of 6 or fewer characters is shown whole.
            if (!TextUtils.isEmpty(message.tribeName) && message.tribeName.length() > 6) {
                circleTag = message.tribeName.substring(0, 6) + "...";
            }
            label.setText(circleTag);
        }

        // Only the first row (pos 0) shows this image; the others hide it but keep its space.
        images.setVisibility(pos == 0 ? View.VISIBLE : View.INVISIBLE);
        ImageLoader.withContext(getContext())
                .asBitmap()
                .placeholder(R.mipmap.member_default)
                .error(R.mipmap.member_default)
                .load(type == 1 ? (TextUtils.isEmpty(message.briefAvatar) ? message.wechatAvatar : message.briefAvatar) : message.logoAvatar)
                .into(headImg);

        // Candidates are passed in the order real name, member name, mobile.
        headNames.setText(FallbackUtils.chooseFirstValid(message.realName, message.memberName, message.mobile));

        headContent.setText(StringUtils.isEmpty(message.content) ? "" : message.content);

        headCompany.setText(!StringUtils.isEmpty(message.corporationName) ? message.corporationName : "");
        headTime.setText(message.createdAt);

        // Both listeners are set again on every convert, because recycled rows must act on the
        // message they now show. Only the comment's own author gets the sheet; for anyone else a
        // tap does nothing.
        commentGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentUserId.equals(message.customerId)) {
                    final ActionSheet sheet = new ActionSheet(getContext());
                    sheet.show(getContext().getResources().getStringArray(R.array.del_content), new SheetCallbacks.OnItemSelectedListener<Integer>() {
                        @Override
                        public void onSelect(Integer result) {
                            sheet.dismiss();
                            // Option 0 of del_content means delete. The sheet is dismissed for any
                            // choice, and nothing further happens when no listener has been set.
                            if (result == 0 && deleteCommentListener != null) {
                                deleteCommentListener.onDeleteComment(message.id);
                            }
                        }
                    });
                }
            }
        });
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty accid or "0" is treated as having no account, so tapping the avatar
                // then does nothing.
                if (!TextUtils.isEmpty(message.accid) && !message.accid.equals("0")) {
                    ARouter.getInstance().build("/friend/FriendParticularsActivity")
                            .withString("yun_xin_id", message.accid)
                            .navigation();
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_circle_topic_comment;
    }

    /**
     * Read during convert, so the type must be set before rows are bound; rows already shown keep
     * their old look until they are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    private OnDeleteCommentListener deleteCommentListener;

    public interface OnDeleteCommentListener {
        void onDeleteComment(String commentId);
    }

    public void setOnDeleteCommentListener(OnDeleteCommentListener onDeleteCommentListener) {
        this.deleteCommentListener = onDeleteCommentListener;
    }

}
