/*
 * Renders an official notice message with its title, content, a name line, a thumbnail and a logo
 * loaded through Glide, and opens the notice detail page when it is tapped. Unlike the packet
 * holders it keeps no attachment field: bindContentView and onItemClick each read and cast the
 * message's attachment again. inflateContentView must have found the five views before
 * bindContentView fills them.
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
import com.netease.nim.uikit.session.extension.NoticeAttachment;
import com.dorrivel.lib.util.ImageUrlUtils;

/**
 * 官方公告
 *
 */
public class MsgViewHolderNotice extends MsgViewHolderBase {

    private TextView tvTitle;
    private TextView tvDes;
    private TextView tvTribes;
    private ImageView ivThum;
    private ImageView ivLogo;

    public MsgViewHolderNotice(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // Binds nothing when the message or its attachment is null.
        if(message!=null&&message.getAttachment()!=null) {
            NoticeAttachment attachment = (NoticeAttachment) message.getAttachment();
            tvTitle.setText(attachment.getTitle());
            tvDes.setText(attachment.getContent());
            tvTribes.setText(attachment.getName());

            String thumUrl = attachment.getImage();
            if (thumUrl != null && !thumUrl.contains("://")) {
                thumUrl = ImageUrlUtils.getImageUrl(thumUrl);
            }
            // The same small default image serves as both placeholder and error image.
            Glide.with(context).load(thumUrl).apply(new RequestOptions().placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small)).into(ivThum);
            String logoUrl = attachment.getLogo();
            // The logo goes through the same "://" check as the thumbnail.
            if (logoUrl != null && !logoUrl.contains("://")) {
                logoUrl = ImageUrlUtils.getImageUrl(logoUrl);
            }
            Glide.with(context).load(logoUrl).apply(new RequestOptions().placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small)).into(ivLogo);
        }
    }

    @Override
    public int getContentResId() {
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
        // Runs the base click handling first, then routes with a fixed title text, the notice URL
        // and a tag of true.
        super.onItemClick();
        if(message!=null&&message.getAttachment()!=null) {
            NoticeAttachment attachment = (NoticeAttachment) message.getAttachment();
            ARouter.getInstance().build("/iacu/TribesDetailsActivity")
                    .withString("title", "公告详情")
                    .withString("tribal_h5_url", attachment.getUrl())
                    .withBoolean("tag", true)
                    .navigation();
        }
    }

    /**
     * Overrides only the right-hand bubble background with a white background drawable.
     */
    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_audio_playing_right_white_bg;
    }
}
