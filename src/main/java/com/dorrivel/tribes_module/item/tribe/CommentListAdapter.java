/*
 * Adapter for the nested comment list under one post; it holds the post row and the post so each
 * comment row's callback can reach the post's listener and id.
 */
package com.dorrivel.tribes_module.item.tribe;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.tribes_module.activity.bean.ReplyMessage;
import com.dorrivel.tribes_module.data.response.tribe.TribePost;

import java.util.List;

class CommentListAdapter extends BaseRvAdapter<ReplyMessage> {
    final EnterpriseShowItem item;
    final TribePost post;

    CommentListAdapter(EnterpriseShowItem item, List<ReplyMessage> items, TribePost post) {
        super(items);
        this.item = item;
        this.post = post;
    }

    @Override
    protected RvConvertViewHolder.Converter createConverter(int viewType) {
        // One converter per created holder, given the post row's current user id so that a row can
        // tell the viewer's own comments from others'.
        EnterpriseShowCommentItem convertHelper = new EnterpriseShowCommentItem(item.currentUserId);
        convertHelper.setListener(new CommentCallback(this));
        return convertHelper;
    }
}
