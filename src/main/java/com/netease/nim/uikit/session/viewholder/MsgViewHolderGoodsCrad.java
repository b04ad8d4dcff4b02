/*
 * Shows a goods card message with image, headline and description taken from the attachment's
 * goods card, and opens the card's URL in the shop page route on tap. bindContentView stores the
 * attachment in a field that onItemClick checks before navigating.
 */
package com.netease.nim.uikit.session.viewholder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.extension.GoodsCardAttachment;
import com.dorrivel.lib.ImageLoader;

public class MsgViewHolderGoodsCrad extends MsgViewHolderBase {
    private ImageView img;
    private TextView title;
    private TextView content;
    private GoodsCardAttachment attachment;

    public MsgViewHolderGoodsCrad(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        attachment = (GoodsCardAttachment) message.getAttachment();
        // A missing attachment or goods card ends binding early and leaves the views as they were.
        if (attachment == null || attachment.getGoodsCard() == null) return;
       RequestOptions options = new RequestOptions()
                .error(R.drawable.nim_default_img_failed)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // The image value is loaded as given, with no path rewriting, and only an error drawable
        // is set.
        ImageLoader.withContext(context).asBitmap().load(attachment.getGoodsCard().coupon_image).apply(options).into(img);
        title.setText(attachment.getGoodsCard().headline);
        content.setText(attachment.getGoodsCard().describe);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_goodscrad;
    }

    @Override
    public void inflateContentView() {
        img = (ImageView) findViewById(R.id.message_item_goodscard_img);
        title = (TextView) findViewById(R.id.message_item_goodscard_title);
        content = (TextView) findViewById(R.id.message_item_goodscard_content);

    }

    @Override
    public void onItemClick() {
        // Attachment, goods card and a non-empty URL must all be present; otherwise the tap does
        // nothing.
        if (attachment != null && attachment.getGoodsCard() != null && !TextUtils.isEmpty(attachment.getGoodsCard().url)) {
            ARouter.getInstance().build("/iacu/QuateLioShopActivity").withString("html_link", attachment.getGoodsCard().url).navigation();
        }
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_audio_playing_right_white_bg;
    }
}
