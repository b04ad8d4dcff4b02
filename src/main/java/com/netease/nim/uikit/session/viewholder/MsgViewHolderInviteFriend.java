/*
 * Shows a tribe invitation message with the inviter's real name, the tribe name, the invitation
 * text and the tribe logo, and opens the invitation audit screen on tap. inflateContentView must
 * fill the title, content and logo views before bindContentView uses them. bindContentView stores
 * the cast attachment in a field that onItemClick reads later. Only the right-hand bubble
 * background is overridden.
 */
package com.netease.nim.uikit.session.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.extension.InvitationFriendAttachment;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.ImageUrlUtils;

/**
 * 邀请好友类
 *
 */
public class MsgViewHolderInviteFriend extends MsgViewHolderBase {
    /**
     * Holds the attachment from the last bind; onItemClick checks it and its friend object for
     * null before routing.
     */
    private InvitationFriendAttachment friend;
    private TextView title;
    private TextView content;
    private ImageView logo;
    public MsgViewHolderInviteFriend(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        friend  = (InvitationFriendAttachment) message.getAttachment();
       // Returns before touching any view when the attachment or its friend data is missing, so
       // the title, content and logo are left unset.
       if (friend == null || friend.getFriend() == null) {
            return;
        }
        // The title joins three parts in order: the real name, then the fixed joining text, then
        // the tribe name.
        title.setText(friend.getFriend().getRealName()+"邀请你加入"+friend.getFriend().getTribeName());
        content.setText(friend.getFriend().getContent());

        // The tribe logo value always goes through ImageUrlUtils.getImageUrl before loading. The
        // same default_img_small resource is passed to both error and placeholder.
        ImageLoader.withContext(context).load(ImageUrlUtils.getImageUrl(friend.getFriend().getTribeLogo())).error(R.mipmap.default_img_small).placeholder(R.mipmap.default_img_small).into(logo);

    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_invita_friend;
    }

    @Override
    public void inflateContentView() {
        title = (TextView) findViewById(R.id.message_item_invite_title);
        content = (TextView) findViewById(R.id.message_item_invite_content);
        logo =(ImageView) findViewById(R.id.message_item_invite_img);
    }

    @Override
    public void onItemClick() {
        if (friend == null || friend.getFriend() == null) {
            return;
        }
         // Routes with the tribe id from the attachment and a fixed int type of 1.
         ARouter.getInstance().build("/iacu/TribalInvitationSubmitAuditFragment")
                .withString("tribe_id", friend.getFriend().getTribeId())
                .withInt("type", 1)
                .navigation();

    }


    /**
     * Overrides only the right-hand bubble background with a white background drawable.
     */
    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_audio_playing_right_white_bg;
    }
}
