/*
 * Shows an enterprise description message with title, description and thumbnail, and on tap opens
 * the enterprise page in show mode for the attachment's id. bindContentView fills the views from
 * the current EnterpriseDescAttachment. onItemClick casts the message's attachment again rather
 * than keeping it in a field.
 */
package com.netease.nim.uikit.session.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.extension.EnterpriseDescAttachment;
import com.dorrivel.lib.util.ImageUrlUtils;

public class MsgViewHolderEnterprise extends MsgViewHolderBase {

    private TextView tvTitle, tvDes, tvTribes;
    private ImageView ivThum, ivLogo;

    public MsgViewHolderEnterprise(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // With no message or attachment nothing is bound and the views keep their earlier content.
        if (message != null && message.getAttachment() != null) {
            EnterpriseDescAttachment attachment = (EnterpriseDescAttachment) this.message.getAttachment();
            tvTitle.setText(attachment.getTitle());
            tvDes.setText(attachment.getContent());

            String thumbPath = attachment.getImage();
            if (thumbPath != null) {
                // A path with "://" is used as is; one without it is passed through
                // ImageUrlUtils.getImageUrl, and null goes to Glide unchanged.
                if (!thumbPath.contains("://")) thumbPath = ImageUrlUtils.getImageUrl(thumbPath);
            }
            RequestOptions options2 = new RequestOptions()
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small);
            // The small default image is shown both while loading and if loading fails.
            Glide.with(context).load(thumbPath).apply(options2).into(ivThum);
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_enterprise_desc;
    }

    @Override
    public void inflateContentView() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvDes = (TextView) findViewById(R.id.tvDes);
        tvTribes = (TextView) findViewById(R.id.tvTribes);
        ivThum = (ImageView) findViewById(R.id.ivThum);
        ivLogo = (ImageView) findViewById(R.id.ivLogo);
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        if (message != null && message.getAttachment() != null) {
            EnterpriseDescAttachment attachment = (EnterpriseDescAttachment) this.message.getAttachment();


            // Passes the fixed mode "enterprise_show" as "type" and the attachment id as "id";
            // skipped when there is no message or attachment.
            ARouter.getInstance()
                    .build("/iacu/EnterpriseEditActivity")
                    .withString("type", "enterprise_show")
                    .withString("id", attachment.getId())
                    .navigation();
        }
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_audio_playing_right_white_bg;
    }

}
