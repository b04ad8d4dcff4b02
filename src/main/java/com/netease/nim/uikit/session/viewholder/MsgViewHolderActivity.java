/*
 * Shows a chat message carrying an ActivityAttachment as a card with title, description, name,
 * thumbnail and logo, and opens a detail page when tapped. inflateContentView looks up the views
 * once, and bindContentView then fills them from the current message. onItemClick reads the
 * attachment from the message again rather than keeping it in a field. Image paths are normalised
 * before Glide loads them.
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
import com.netease.nim.uikit.session.extension.ActivityAttachment;
import com.dorrivel.lib.util.ImageUrlUtils;

public class MsgViewHolderActivity extends MsgViewHolderBase {

    /**
     * Assigned in inflateContentView; bindContentView dereferences them, so it relies on that
     * lookup having run first.
     */
    private TextView tvTitle, tvDes, tvTribes;
    private ImageView ivThum, ivLogo;

    public MsgViewHolderActivity(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // With no message or attachment the views are left as they were, which a recycled holder
        // then keeps showing.
        if (message != null && message.getAttachment() != null) {
            ActivityAttachment attachment = (ActivityAttachment) this.message.getAttachment();
            tvTitle.setText(attachment.getTitle());
            tvDes.setText(attachment.getContent());
            tvTribes.setText(attachment.getName());
            String thumbPath = attachment.getImage();
            if (thumbPath != null) {
                // A path already containing "://" is loaded unchanged; one without it, such as
                // "img/a.png", is first passed through ImageUrlUtils.getImageUrl. A null path
                // skips the rewrite and reaches Glide as null.
                if (!thumbPath.contains("://")) thumbPath = ImageUrlUtils.getImageUrl(thumbPath);
            }
            RequestOptions options2 = new RequestOptions()
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small);
            // The same drawable serves as placeholder while loading and as the image after a
            // failed load.
            Glide.with(context).load(thumbPath).apply(options2).into(ivThum);

            String logoPath = attachment.getLogo();
            if (null != logoPath) {
                // Logo path follows the same rule as the thumbnail: only values without "://" are
                // rewritten.
                if (!logoPath.contains("://")) logoPath = ImageUrlUtils.getImageUrl(logoPath);
            }

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small);
            Glide.with(context).load(logoPath).apply(options).into(ivLogo);
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_activity;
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
            ActivityAttachment attachment = (ActivityAttachment) this.message.getAttachment();


            // Sends a fixed title, the attachment URL under "tribal_h5_url" and "tag" as true; no
            // navigation happens when the message or its attachment is null.
            ARouter.getInstance().build("/iacu/TribesDetailsActivity")
                    .withString("title", "活动详情")
                    .withString("tribal_h5_url", attachment.getUrl())
                    .withBoolean("tag", true)
                    .navigation();
        }
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_audio_playing_right_white_bg;
    }

}
