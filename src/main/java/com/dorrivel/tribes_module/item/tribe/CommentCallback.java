/*
 * Relays the delete and reply actions of one comment row to the enclosing post row's
 * ShowItemListener, adding the post id and the post row's current layout position.
 */
package com.dorrivel.tribes_module.item.tribe;

class CommentCallback implements EnterpriseShowCommentItem.CommentListener {
    final CommentListAdapter commentListAdapter;

    CommentCallback(CommentListAdapter commentListAdapter) {
        this.commentListAdapter = commentListAdapter;
    }

    @Override
    public void onDelete(String commentId) {
        commentListAdapter.item.listener.onDeleteComment(commentListAdapter.post.id, commentId, commentListAdapter.item.holder.getLayoutPosition());
    }

    @Override
    public void onReplyTo(String toCustomerId, String nickname) {
        // Passing true marks this as a reply, unlike the plain post comment that
        // EnterpriseShowItem sends with false.
        commentListAdapter.item.listener.onComment(commentListAdapter.post.id, toCustomerId, true, nickname, commentListAdapter.item.holder.getLayoutPosition());
    }
}
