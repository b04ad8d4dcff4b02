/*
 * Shows a chat message that carries an integral red-packet attachment as a packet image with its
 * description text, and opens the packet page when it is tapped. inflateContentView looks up the
 * text view and background layout, and bindContentView uses both, so it must run first.
 * bindContentView picks the left or right packet image by sender and caches the attachment.
 * onItemClick reads that cached attachment, so a tap acts on whichever message was last bound to
 * this holder.
 */
package com.netease.nim.uikit.session.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.extension.IntegralRedPacketAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 *
 * integralRedPacketAttachment
 */
public class MsgViewHolderIntegralRedPacket extends MsgViewHolderBase {

    /**
     * Reassigned on every bind, even to null, so a tap after binding a message without a red
     * packet returns early instead of routing.
     */
    private IntegralRedPacketAttachment attachment;
    private TextView content;
    private LinearLayout bg;

    public MsgViewHolderIntegralRedPacket(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // The logged-in account's own messages get the right-hand packet image and all others the
        // left-hand one; this runs before the attachment check, so the background is set even when
        // no text is bound.
        if (this.message.getFromAccount().equals(NimUIKit.getAccount())) {
            bg.setBackgroundResource(R.drawable.icon_integral_packet_right);
        } else {
            bg.setBackgroundResource(R.drawable.icon_integral_packet_left);
        }
        attachment = ((IntegralRedPacketAttachment) message.getAttachment());
        // With no attachment or no red packet inside it, the method returns without setting the
        // description.
        if (attachment == null || attachment.getRedPacket() == null) {
            return;
        }
        content.setText(attachment.getRedPacket().desc);

    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_integral_red_packet;
    }

    @Override
    public void inflateContentView() {
        content = (TextView) findViewById(R.id.message_item_redpacket_content);
        bg = (LinearLayout)findViewById(R.id.message_item_redpacket_bg);
    }

    @Override
    public void onItemClick() {
        if (attachment == null || attachment.getRedPacket() == null) {
            return;
        }
        // The id is concatenated with an empty string to make a String extra, type is "1" for a
        // P2P session and "2" otherwise, and tag is empty for P2P or the team's member count, so a
        // 25-member team gives "25".
        ARouter.getInstance()
                .build("/iacu/IntegralRedPacketActivity")
                .withString("index", attachment.getRedPacket().id+"")
                .withString("type",message.getSessionType()==SessionTypeEnum.P2P?"1" : "2")
                .withString("tag", message.getSessionType()==SessionTypeEnum.P2P? "" : ""+NimUIKit.getTeamProvider().getTeamById(message.getSessionId()).getMemberCount())
                .withString("html_link", "file:///android_asset/h5/integral_blank.html")
                .navigation();


    }

    /**
     * Both sides return 0 rather than a drawable id, because the packet image is set directly on
     * bg in bindContentView.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;

    }


}
