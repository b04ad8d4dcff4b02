/*
 * Shows a contact-card message with the avatar and name of the user whose id the
 * BusinessCardAttachment carries, plus its introduction and a fixed label, and opens that user's
 * profile route on tap. bindContentView stores the attachment in a field that onItemClick later
 * reads, so a tap acts on the message bound last. Name and avatar come from the user-info
 * provider: directly when it already holds the user, otherwise through an asynchronous callback.
 * Both paths end in setNameAndAvatar.
 */
package com.netease.nim.uikit.session.viewholder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.extension.BusinessCardAttachment;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class MsgViewHolderBusinessCard extends MsgViewHolderBase {
    /**
     * Set on each bind with a non-null attachment and null before the first one, which onItemClick
     * checks.
     */
    private BusinessCardAttachment businessCardAttachment;
    private ImageView cardImg;
    private TextView cardTitle;
    private TextView cardIntroduce;
    private TextView cardTips;

    public MsgViewHolderBusinessCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        if (message != null && message.getAttachment() != null) {

            businessCardAttachment = (BusinessCardAttachment) message.getAttachment();
            // A null result means the provider has no copy ready, so the asynchronous fetch below
            // is used instead.
            UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(businessCardAttachment.getYx_userId());
            if (info == null) {
           NimUIKit.getUserInfoProvider().getUserInfoAsync(businessCardAttachment.getYx_userId(), new SimpleCallback<NimUserInfo>() {
                    @Override
                    public void onResult(boolean success, NimUserInfo result, int code) {
                        // On failure setNameAndAvatar is not called, and the avatar and title
                        // views keep whatever they showed before.
                        if (success) {
                            setNameAndAvatar(result);
                        }
                    }
                });
            } else {
                setNameAndAvatar(info);
            }

            // TextUtils.isEmpty is true for both null and "", so either shows as empty text.
            cardIntroduce.setText(TextUtils.isEmpty(businessCardAttachment.getIntroduce()) ? "" : businessCardAttachment.getIntroduce());
            cardTips.setText("个人名片");
        }
    }

    /**
     * Used by both the cached and the asynchronous path; the placeholder doubles as the error
     * image, and a null or empty name is shown as "".
     */
    private void setNameAndAvatar(UserInfo userInfo) {

        Glide.with(context).load(userInfo.getAvatar()).apply(new RequestOptions().error(R.mipmap.default_img_small).placeholder(R.mipmap.default_img_small).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(cardImg);
        cardTitle.setText(TextUtils.isEmpty(userInfo.getName()) ? "" : userInfo.getName());
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_business_card;
    }

    @Override
    public void inflateContentView() {
        cardImg = view.findViewById(R.id.message_item_card_img);
        cardTitle = view.findViewById(R.id.message_item_card_title);
        cardIntroduce = view.findViewById(R.id.message_item_card_introduce);
        cardTips = view.findViewById(R.id.message_item_card_tips);

    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        // A null or empty user id suppresses navigation; "type" is always sent as true.
        if (businessCardAttachment != null && !TextUtils.isEmpty(businessCardAttachment.getYx_userId())) {
            ARouter.getInstance().build("/friend/FriendParticularsActivity")
                    .withString("yun_xin_id", businessCardAttachment.getYx_userId())
                    .withBoolean("type", true)
                    .navigation();
        }
    }

    @Override
    protected int rightBackground() {
        // Same white background drawable the other holders here return for the right-hand bubble.
        return R.drawable.nim_message_audio_playing_right_white_bg;

    }
}
