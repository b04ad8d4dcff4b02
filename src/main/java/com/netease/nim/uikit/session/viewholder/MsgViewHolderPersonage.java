/*
 * Shows a personal card message with a title, description and thumbnail, and opens that user's
 * homepage on tap. bindContentView and onItemClick each cast the message's attachment again
 * instead of sharing a field. inflateContentView must run first so the three views exist when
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
import com.netease.nim.uikit.session.extension.PersonageAttachment;
import com.dorrivel.lib.util.ImageUrlUtils;

/**
 * Keeps only view references; the attachment is read fresh from the message on each bind and
 * click.
 */
public class MsgViewHolderPersonage extends MsgViewHolderBase {
    private TextView tvTitle;
    private TextView tvDes;
    private ImageView ivThum;
    public MsgViewHolderPersonage(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        if(message!=null&&message.getAttachment()!=null) {
            PersonageAttachment attachment = (PersonageAttachment) message.getAttachment();
            tvTitle.setText(attachment.getTitle());
            tvDes.setText(attachment.getContent());
            String thumUrl = attachment.getImage();
            // A value without "://" is treated as a relative path and expanded by
            // ImageUrlUtils.getImageUrl, while a full URL or null is passed to Glide unchanged.
            if (thumUrl != null && !thumUrl.contains("://")) {
                thumUrl = ImageUrlUtils.getImageUrl(thumUrl);
            }
            Glide.with(context).load(thumUrl).apply(new RequestOptions().placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small)).into(ivThum);

        }
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_personage;
    }

    @Override
    public void inflateContentView() {
        tvTitle = (TextView)findViewById(R.id.tvTitle);
        tvDes = (TextView)findViewById(R.id.tvDes);
        ivThum = (ImageView)findViewById(R.id.ivThum);
    }

    @Override
    public void onItemClick() {
        // Runs the base click handling first, then routes with the attachment's user id when an
        // attachment is present.
        super.onItemClick();
        if(message!=null&&message.getAttachment()!=null) {
            PersonageAttachment attachment = (PersonageAttachment) message.getAttachment();
            ARouter.getInstance().build("/iacu/PersonalHomepageActivity")
            .withString("tribal_user_id",attachment.getUserId())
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
