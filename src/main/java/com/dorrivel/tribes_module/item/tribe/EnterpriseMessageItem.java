/*
 * Binds one message-history row: the sender's name and avatar, the text, an optional attached
 * image and a time string. Rows whose type is "2" show a praise icon in place of the text.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.response.tribe.MessageItem2;
import com.dorrivel.tribes_module.e.FallbackUtils;

public class EnterpriseMessageItem extends BaseConvertHelper<MessageItem2> {
    @BindView(3656)
    TextView name;
    @BindView(3189)
    TextView company;
    @BindView(3210)
    TextView content;
    @BindView(3775)
    ImageView praise;
    @BindView(4081)
    TextView time;
    @BindView(3389)
    ImageView historyLogoImg;
    @BindView(3576)
    ImageView messageImg;
    @BindView(3636)
    TextView messageText;
    @BindView(3215)
    LinearLayout contentLayout;
    @BindView(3849)
    RelativeLayout rightLayout;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_tribes_module_item_message_history;
    }

    @Override
    public void convert(MessageItem2 item, int position) {
        // The name falls back through real name, then member name, then an empty string, via
        // chooseFirstValid.
        name.setText(FallbackUtils.chooseFirstValid(item.realName, item.memberName, ""));

        content.setText(StringUtils.isEmpty(item.content) ? "" : item.content);

        ImageLoader
                .withContext(getContext())
                .asBitmap()
                .placeholder(R.mipmap.member_default)
                .error(R.mipmap.member_default)
                .load(FallbackUtils.resolveUrl(item.briefAvatar,item.wechatAvatar))
                .into(historyLogoImg);

        // Visibility is set in both branches because rows are recycled; otherwise a row reused for
        // a message without images would keep the previous image visible.
        if (StringUtils.isEmpty(item.images)) {
            messageImg.setVisibility(View.GONE);
        } else {
            messageImg.setVisibility(View.VISIBLE);
            ImageLoader
                    .withContext(getContext())
                    .asBitmap()
                    .error(R.mipmap.default_img_small)
                    .placeholder(R.mipmap.default_img_small)
                    .load(ImageUrlUtils.getImageUrl(item.images))
                    .into(messageImg);
        }

        // These two visibilities are complementary, so exactly one of the praise icon and the
        // content text shows. The type must be non-null here, since equals is called on it.
        praise.setVisibility(item.type.equals("2")?View.VISIBLE:View.GONE);
        content.setVisibility(!item.type.equals("2")?View.VISIBLE:View.GONE);

        // createdAt is shown as it comes, with no empty check.
        time.setText(item.createdAt);
    }
}
