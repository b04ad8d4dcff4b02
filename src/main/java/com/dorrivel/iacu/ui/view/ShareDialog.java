/*
 * A bottom sheet dialog that offers share targets and reports the choice to a ShareListener as one
 * of the SHARE_ constants. Values passed to setVisibilities are applied in onCreate, which runs
 * the first time the dialog is shown, so they must be set before that. Picking a target closes the
 * sheet before the listener is called. The tribes-friend entry instead opens a second bottom
 * sheet, FriendShareDialog, whose choices report chat list, contacts friend or contacts group with
 * the outer dialog as the dialog argument.
 */
package com.dorrivel.iacu.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrivel.iacu.R;

/**
 * 分享对话框
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Type codes passed to ShareListener.onShare, with a separate value for each target.
     */
    public static final int SHARE_WEIXIN_FRIEND = 100;
    public static final int SHARE_WEIXIN_CIRCLE = 200;
    public static final int SHARE_CHAT_LIST = 300;
    public static final int SHARE_CONTACTS_FRIEND = 400;
    public static final int SHARE_CONTACTS_GROUP = 500;
    public static final int SHARE_TRIBES_CIRCLE = 600;

    private FriendShareDialog friendDialog;
    /**
     * These are passed straight to setVisibility, so they take View visibility constants; the
     * default 0 is View.VISIBLE.
     */
    private int weixinFriendVisibility = 0;
    private int weixinCircleVisibility = 0;
    private int tribesFriendVisibility = 0;
    private int tribesCircleVisibility = 0;

    public ShareDialog(Context context) {
        super(context);
    }

    public void setVisibilities(int weixinFriendVisibility, int weixinCircleVisibility, int tribesFriendVisibility, int tribesCircleVisibility) {
        this.weixinFriendVisibility = weixinFriendVisibility;
        this.weixinCircleVisibility = weixinCircleVisibility;
        this.tribesFriendVisibility = tribesFriendVisibility;
        this.tribesCircleVisibility = tribesCircleVisibility;
    }

    public interface ShareListener {
        void onShare(Dialog dialog, int type);
    }

    private ShareListener shareListener;

    public void setShareListener(ShareListener listener) {
        shareListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismisses on every click, even with no listener set. Both the type switch and the friend
        // sheet need shareListener to be set.
        dismiss();
        if (shareListener != null) {
            switch (v.getId()) {
                case R.id.tvWeixinFriend:
                    shareListener.onShare(this, SHARE_WEIXIN_FRIEND);
                    break;
                case R.id.tvWeixinCircle:
                    shareListener.onShare(this, SHARE_WEIXIN_CIRCLE);
                    break;
                case R.id.tvTribesCircle:
                    shareListener.onShare(this, SHARE_TRIBES_CIRCLE);
                    break;
                case R.id.tvTribesFriend:
                    // Tribes friend reports no type itself, and the result comes from the friend
                    // sheet instead.
                    friendDialog.show();
                    break;
                default:
                    // pass
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_share);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        // The sheet sits at the bottom at full width, with a transparent background and the input
        // method slide animation.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);

        // Created here, so the friend sheet exists only after this dialog has been shown once.
        friendDialog = new FriendShareDialog(getContext());

        TextView wxFriendView = findViewById(R.id.tvWeixinFriend);
        TextView wxCircleView = findViewById(R.id.tvWeixinCircle);
        TextView tbFriendView = findViewById(R.id.tvTribesFriend);
        TextView tbCircleView = findViewById(R.id.tvTribesCircle);

        wxFriendView.setVisibility(weixinFriendVisibility);
        wxCircleView.setVisibility(weixinCircleVisibility);
        tbFriendView.setVisibility(tribesFriendVisibility);
        tbCircleView.setVisibility(tribesCircleVisibility);

        wxFriendView.setOnClickListener(this);
        wxCircleView.setOnClickListener(this);
        tbFriendView.setOnClickListener(this);
        tbCircleView.setOnClickListener(this);
    }

    /**
     * Declared as an inner, non-static class so its clicks can use the outer shareListener and
     * report the outer dialog.
     */
    private class FriendShareDialog extends Dialog implements View.OnClickListener {

        public FriendShareDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_friend);
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setBackgroundDrawable(new ColorDrawable());
            getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);

            View chatListView = findViewById(R.id.tvChatList);
            View contactsFriendView = findViewById(R.id.tvContactsFriend);
            View contactsGroupView = findViewById(R.id.tvContactsGroup);
            View cancel = findViewById(R.id.tvCancle);

            chatListView.setOnClickListener(this);
            contactsFriendView.setOnClickListener(this);
            contactsGroupView.setOnClickListener(this);
            cancel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            dismiss();
            // Cancel has no case of its own and only closes this sheet.
            if (shareListener != null) {
                switch (v.getId()) {
                    case R.id.tvChatList:
                        shareListener.onShare(ShareDialog.this, SHARE_CHAT_LIST);
                        break;
                    case R.id.tvContactsFriend:
                        shareListener.onShare(ShareDialog.this, SHARE_CONTACTS_FRIEND);
                        break;
                    case R.id.tvContactsGroup:
                        shareListener.onShare(ShareDialog.this, SHARE_CONTACTS_GROUP);
                        break;
                    default:
                        // pass
                }
            }
        }
    }
}
