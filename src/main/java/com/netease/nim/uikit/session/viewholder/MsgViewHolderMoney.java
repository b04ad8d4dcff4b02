/*
 * Shows a money-transfer message as a cash packet image with its description, and opens the
 * transfer page on tap. inflateContentView binds the title and background views that
 * bindContentView fills, so it must run first. bindContentView picks the left or right image by
 * sender and caches the attachment. onItemClick routes from that cached attachment, so it acts on
 * the message last bound to this holder.
 */
package com.netease.nim.uikit.session.viewholder;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.extension.SendMoneyAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 转账类
 *
 */
public class MsgViewHolderMoney extends MsgViewHolderBase {
    private SendMoneyAttachment attachment;
    private TextView title;
    private FrameLayout bg;
    public MsgViewHolderMoney(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // Messages from the logged-in account get the right-hand cash image and all others the
        // left-hand one, set before the attachment check.
        if (this.message.getFromAccount().equals(NimUIKit.getAccount())) {
            bg.setBackgroundResource(R.drawable.icon_cash_packet_right);
        } else {
            bg.setBackgroundResource(R.drawable.icon_cash_packet_left);
        }
        attachment = ((SendMoneyAttachment) message.getAttachment());
        // Without an attachment or its cash data the description is not set, and the field stays
        // null so a later tap does nothing.
        if (attachment == null || attachment.getCash() == null) {
            return;
        }
         title.setText(attachment.getCash().desc);

    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_money;
    }

    @Override
    public void inflateContentView() {
        title = (TextView) findViewById(R.id.title);
        bg = (FrameLayout) findViewById(R.id.red_bg);
    }

    @Override
    public void onItemClick() {
        if (attachment == null || attachment.getCash() == null) {
            return;
        }
        // package_id is passed as the index unchanged; type is "1" for P2P and "2" otherwise, and
        // tag is empty for P2P or the team member count as text, such as "8" for an eight-member
        // team.
        ARouter.getInstance()
                .build("/iacu/SendMoneyActivity")
                .withString("html_link", "file:///android_asset/h5/blank.html")
                .withString("index", attachment.getCash().package_id)
                .withString("type",message.getSessionType()==SessionTypeEnum.P2P?"1" : "2")
                .withString("tag", message.getSessionType()==SessionTypeEnum.P2P? "" : ""+ NimUIKit.getTeamProvider().getTeamById(message.getSessionId()).getMemberCount())
                .navigation();
    }

    /**
     * Both sides return 0 instead of a drawable id; the cash image on bg supplies the look.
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
