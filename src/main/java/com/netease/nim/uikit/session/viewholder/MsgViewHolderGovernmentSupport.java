/*
 * Shows a GovernmentSupportAttachment message as a card with title, description, name, thumbnail
 * and logo, and opens a detail page on tap. It uses the notice item layout. inflateContentView
 * finds the views once, and bindContentView fills them from the current message. onItemClick reads
 * the attachment again to build the route.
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
import com.netease.nim.uikit.session.extension.GovernmentSupportAttachment;
import com.dorrivel.lib.util.ImageUrlUtils;

public class MsgViewHolderGovernmentSupport extends MsgViewHolderBase {

    /**
     * Filled in inflateContentView and required by bindContentView, which would fail on a view
     * still null.
     */
    private TextView tvTitle, tvDes, tvTribes;
    private ImageView ivThum, ivLogo;

    public MsgViewHolderGovernmentSupport(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // A null message or attachment leaves every view unchanged.
        if (message != null && message.getAttachment() != null) {
            GovernmentSupportAttachment attachment = (GovernmentSupportAttachment) this.message.getAttachment();
            tvTitle.setText(attachment.getTitle());
            tvDes.setText(attachment.getContent());
            tvTribes.setText(attachment.getName());
            String thumbPath = attachment.getImage();
            if (thumbPath != null) {
                // Only paths lacking "://" are rewritten: "img/a.png" goes through getImageUrl,
                // while one with a scheme is kept as is.
                if (!thumbPath.contains("://"))
                    thumbPath = ImageUrlUtils.getImageUrl(thumbPath);
            }

            RequestOptions options2 = new RequestOptions()
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small);
            // The default small image appears while loading and on failure.
            Glide.with(context).load(thumbPath).apply(options2).into(ivThum);

            String logoPath = attachment.getLogo();
            if (null != logoPath) {
                // Logo uses the same rule; a null logo path is handed to Glide unchanged.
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
        // The layout must contain all five ids looked up in inflateContentView.
        return R.layout.nim_message_item_notice;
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
            GovernmentSupportAttachment attachment = (GovernmentSupportAttachment) this.message.getAttachment();


            // Same route as the activity card, with a different fixed title, the attachment URL as
            // "tribal_h5_url" and "tag" true.
            ARouter.getInstance().build("/iacu/TribesDetailsActivity")
                    .withString("title", "资讯详情")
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
