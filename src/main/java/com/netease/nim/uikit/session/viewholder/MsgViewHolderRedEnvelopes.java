/*
 * Shows a red-envelope message as a packet image with its description, and opens the envelope page
 * when tapped. inflateContentView finds the text and background views that bindContentView fills,
 * so it must run first. bindContentView picks the left or right image by sender and caches the
 * attachment. onItemClick reads that cached attachment and routes only when it carries a package
 * id.
 */
package com.netease.nim.uikit.session.viewholder;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.extension.RedEnvelopesAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 *
 * RedEnvelopesAttachment
 */
public class MsgViewHolderRedEnvelopes extends MsgViewHolderBase {

    private RedEnvelopesAttachment attachment;
    private TextView content;
    private LinearLayout bg;

    public MsgViewHolderRedEnvelopes(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // The logged-in account's own messages get the right-hand image and all others the
        // left-hand one, set before the attachment check.
        if (this.message.getFromAccount().equals(NimUIKit.getAccount())) {
            bg.setBackgroundResource(R.drawable.icon_m_packet_right);
        } else {
            bg.setBackgroundResource(R.drawable.icon_m_packet_left);
        }
        attachment = ((RedEnvelopesAttachment) message.getAttachment());
        // Unlike the other packet holders, the description comes straight from the attachment, so
        // only the attachment itself is checked for null.
        if (attachment == null) {
            return;
        }
        content.setText(attachment.getDesc());

    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_red_envelopes;
    }

    @Override
    public void inflateContentView() {
        content = (TextView) findViewById(R.id.message_item_redpacket_content);
        bg = (LinearLayout)findViewById(R.id.message_item_redpacket_bg);
    }

    @Override
    public void onItemClick() {
        // TextUtils.isEmpty treats null and "" alike, so an envelope without a package id is not
        // opened.
        if (attachment == null || TextUtils.isEmpty(attachment.getPackage_id())) {
            return;
        }
        // type is "1" for P2P and "2" otherwise; tag is empty for P2P or the team's member count
        // as text, such as "12" for a twelve-member team.
        ARouter.getInstance()
                .build("/iacu/MCurrencyPackageActivity")
                .withString("index", attachment.getPackage_id())
                .withString("type",message.getSessionType()==SessionTypeEnum.P2P?"1" : "2")
                .withString("tag", message.getSessionType()==SessionTypeEnum.P2P? "" : ""+NimUIKit.getTeamProvider().getTeamById(message.getSessionId()).getMemberCount())
                .withString("html_link", "file:///android_asset/h5/drawnright_blank.html")
                .navigation();
    }

    /**
     * Both sides return 0 rather than a drawable id; the envelope image set on bg in
     * bindContentView gives the look.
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
