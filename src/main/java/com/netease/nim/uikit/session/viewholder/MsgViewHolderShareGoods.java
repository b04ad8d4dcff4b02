/*
 * Shows a shared-goods chat message as a card with an image, a headline and a description. A tap
 * opens the attachment's link in one of two routed screens. inflateContentView must run before
 * bindContentView, because binding writes into the views it looks up. bindContentView stores the
 * attachment in a field and onItemClick reads only that field, so a tap does nothing until a bind
 * has found an attachment.
 */
package com.netease.nim.uikit.session.viewholder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.extension.ShareGoodsAttachment;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.ImageUrlUtils;

public class MsgViewHolderShareGoods extends MsgViewHolderBase {

    private TextView tvTitle;
    private ImageView ivImg;
    private TextView tvDes;
    private ShareGoodsAttachment attachment;

    public MsgViewHolderShareGoods(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // The cast requires the message to carry a ShareGoodsAttachment; any other attachment type
        // throws ClassCastException. A null attachment leaves the field null, which also disables
        // clicks.
        attachment = (ShareGoodsAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }

        String url = attachment.getGoodsImage();

        // Relative paths are turned into full image URLs
        if (url != null && !url.contains("://")) {
            url = ImageUrlUtils.getImageUrl(url);
        }

        ImageLoader.withContext(context)
                .load(url)
                .centerCrop()
                .apply(new RequestOptions()
                        .error(R.drawable.nim_default_img_failed)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)).into(ivImg);

        tvTitle.setText(attachment.getHeadline());
        tvDes.setText(attachment.getDescribeContent());
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_share_goods;
    }

    @Override
    public void inflateContentView() {
        tvTitle = findViewById(R.id.title);
        tvDes = findViewById(R.id.des);
        ivImg = findViewById(R.id.img);
    }

    @Override
    public void onItemClick() {
        if (attachment != null && !TextUtils.isEmpty(attachment.getUrl())) {
            // "1".equals is null-safe: a null or any other source falls to the else branch, which
            // also uses a different extra key, html_link.
            if ("1".equals(attachment.getSource())) {
                com.alibaba.android.arouter.launcher.ARouter
                        .getInstance()
                        .build("/iacu/ShanHuoH5Activity")
                        .withString("extra_link", attachment.getUrl())
                        .navigation();
            } else {
                com.alibaba.android.arouter.launcher.ARouter
                        .getInstance()
                        .build("/iacu/QuateLioShopActivity")
                        .withString("html_link", attachment.getUrl())
                        .navigation();
            }
        }
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_audio_playing_right_white_bg;
    }
}
