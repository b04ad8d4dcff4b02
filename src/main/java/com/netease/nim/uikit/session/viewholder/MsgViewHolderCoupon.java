/*
 * Shows a package or coupon message with an image, a title built from the member name plus a
 * suffix chosen by package type, and the package name. Tapping opens the attachment URL in the
 * shop page route. bindContentView caches the attachment in a field that onItemClick reads.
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
import com.netease.nim.uikit.session.extension.CouponAttachment;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.ImageUrlUtils;

public class MsgViewHolderCoupon extends MsgViewHolderBase {
    private ImageView img;
    private TextView title;
    private TextView content;
    private CouponAttachment attachment;

    public MsgViewHolderCoupon(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        attachment = (CouponAttachment) message.getAttachment();
        // A null attachment ends binding before any view is touched and leaves the field null, so
        // taps then do nothing.
        if (null == attachment) return;
        String thumbPath = attachment.getPackageImage();
        if (thumbPath != null) {
            // Paths containing "://" are kept and others go through ImageUrlUtils.getImageUrl;
            // only an error drawable is set, no placeholder.
            if (!thumbPath.contains("://")) thumbPath = ImageUrlUtils.getImageUrl(thumbPath);
        }


        RequestOptions options = new RequestOptions()
                .error(R.drawable.nim_default_img_failed)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        ImageLoader.withContext(context).asBitmap().load(thumbPath).apply(options).into(img);
        String titleString = "";
        // Type "1" picks one suffix and types "2" through "5" share another. Any other value, null
        // included, leaves the suffix empty. For example, type "4" with member name "A" gives "A"
        // followed by the coupon suffix, and type "9" gives just "A".
        if ("1".equals(attachment.getPackageType())) {
            titleString = "的货包";
        } else if ("2".equals(attachment.getPackageType())) {
            titleString = "的优惠券";
        } else if ("3".equals(attachment.getPackageType())) {
            titleString = "的优惠券";
        } else if ("4".equals(attachment.getPackageType())) {
            titleString = "的优惠券";
        } else if ("5".equals(attachment.getPackageType())) {
            titleString = "的优惠券";
        }

        // String concatenation turns a null member name into the text "null".
        title.setText(attachment.getTribeMemberName() + titleString);
        content.setText(attachment.getPackageName());
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_coupon;
    }

    @Override
    public void inflateContentView() {
        img = (ImageView) findViewById(R.id.message_item_redpacket_img);
        title = (TextView) findViewById(R.id.message_item_redpacket_title);
        content = (TextView) findViewById(R.id.message_item_redpacket_content);

    }

    @Override
    public void onItemClick() {
        // Navigation needs a bound attachment with a non-empty URL, which is passed as
        // "html_link".
        if (attachment != null && !TextUtils.isEmpty(attachment.getUrl())) {
            ARouter.getInstance().build("/iacu/QuateLioShopActivity").withString("html_link", attachment.getUrl()).navigation();
        }
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_audio_playing_right_white_bg;
    }
}
