/*
 * Shows a supply-info chat message on the same card layout as shared goods, filling in the image,
 * title and content, and on tap opens the attachment's link in a routed web screen.
 * bindContentView caches the attachment for onItemClick, so taps are ignored until a bind has
 * found a non-null attachment. The views from inflateContentView must exist before binding.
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
import com.netease.nim.uikit.session.extension.SupplyInfoAttachment;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.ImageUrlUtils;

public class MsgViewHolderSupply extends MsgViewHolderBase {

    private TextView tvTitle;
    private ImageView ivImg;
    private TextView tvDes;
    private SupplyInfoAttachment attachment;

    public MsgViewHolderSupply(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // Requires a SupplyInfoAttachment; any other attachment type throws ClassCastException.
        attachment = (SupplyInfoAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }

        String url = attachment.getShareImg();

        // Relative paths are turned into full image URLs
        if (url != null && !url.contains("://")) {
            url = ImageUrlUtils.getImageUrl(url);
        }

        // A failed load shows the failed-image drawable. DiskCacheStrategy.NONE keeps the result
        // out of Glide's disk cache, so the image is fetched again whenever it is not in memory.
        ImageLoader.withContext(context)
                .load(url)
                .centerCrop()
                .apply(new RequestOptions()
                        .error(R.drawable.nim_default_img_failed)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)).into(ivImg);

        tvTitle.setText(attachment.getTitle());
        tvDes.setText(attachment.getContent());
    }

    @Override
    public int getContentResId() {
        // Reuses the share-goods layout, so inflateContentView looks up the same title, des and
        // img ids.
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
        // A null or empty URL makes the tap a no-op.
        if (attachment != null && !TextUtils.isEmpty(attachment.getUrl())) {
            com.alibaba.android.arouter.launcher.ARouter
                    .getInstance()
                    .build("/iacu/SupplyH5Activity")
                    .withString("extra_link", attachment.getUrl())
                    .navigation();
        }
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_audio_playing_right_white_bg;
    }
}
