/*
 * Binds one comment record into a list row: it loads a round avatar, shows the author's name, an
 * organisation label and expandable content text, and decides whether the delete action appears.
 * Clicks on the delete text go to the CommentActionListener given at construction, along with the
 * comment and its row position. A click on the avatar opens a friend detail screen through
 * ARouter. The view fields are filled by CommentItem_ViewBinding before convert runs.
 */
package com.dorrivel.iacu.adapter.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.tribe.Comment;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.CircleTransform;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.StringUtils;

public class CommentItem extends BaseConvertHelper<Comment> {
    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.label)
    TextView label;

    @BindView(R.id.content)
    ExpandableTextView content;

    @BindView(R.id.delete)
    TextView delete;

    /**
     * When true, every comment shows the delete action, whoever wrote it.
     */
    private boolean canDelete;

    /**
     * May be null; delete clicks are then ignored.
     */
    private CommentActionListener clickListener;

    public CommentItem(boolean canDelete, CommentActionListener clickListener) {
        this.clickListener = clickListener;
        this.canDelete = canDelete;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_tribes_comment;
    }

    @Override
    public void convert(Comment comment, int position) {
        ImageLoader.withContext(icon.getContext())
                .load(comment.logoAvatar)
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .transform(new CircleTransform(icon.getContext()))
                .into(icon);

        name.setText(comment.realName);
        // Organisation and duty are joined with a space only when both are present: "A" and "B"
        // give "A B", "A" alone gives "A", and two missing values give an empty label.
        String labelText;
        if (!TextUtils.isEmpty(comment.organizationName) && !TextUtils.isEmpty(comment.organizationlDuties)) {
            labelText = comment.organizationName + " " + comment.organizationlDuties;
        } else {
            labelText = StringUtils.nullToEmpty(comment.organizationName) + StringUtils.nullToEmpty(comment.organizationlDuties);
        }
        label.setText(labelText);

        content.setContent(comment.content);
        String userId = LoginPrefs.getUserId(holder.itemView.getContext());
        // the delete action is shown to privileged users and to the comment's author
        if (canDelete || comment.fromCustomerId.equals(userId)) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }
        // The listener is attached even when the delete text is hidden; the position passed on is
        // the one captured at this bind.
        delete.setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onActionClick(v, comment, position);
        });

        icon.setOnClickListener(v -> {
            // An empty account id or "0" makes the avatar click do nothing.
            if (!TextUtils.isEmpty(comment.accid) && (!comment.accid.equals("0"))) {
                ARouter.getInstance()
                        .build("/friend/FriendParticularsActivity")
                        .withString("yun_xin_id", comment.accid)
                        .navigation();
            }
        });

    }
    /**
     * Receives delete clicks from comment rows with the tapped view, the comment and its position.
     */
    public interface CommentActionListener {
        void onActionClick(View view, Comment comment, int position);
    }

}
